/*
 * Tests an HttpEntityEnclosingRequestBase proxy whose HTTP method comes only from a mapped Clojure
 * function. One test sends the proxy through Apache HttpClient to a local JDK HttpServer and
 * checks the method and body the server received. The other shows that calling getMethod without a
 * mapping throws UnsupportedOperationException.
 */
package clj_http.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBase$ff19274a;
import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.PersistentHashMap;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.Test;

public class HttpEntityEnclosingRequestBaseProxyTest {

    /**
     * Volatile because the server handler thread writes these fields and the test thread reads
     * them afterwards.
     */
    private volatile String receivedMethod;
    private volatile String receivedBody;

    @Test
    public void sendsItsMappedMethodWithTheEntity() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            receivedMethod = exchange.getRequestMethod();
            // Clojure's slurp reads the whole request body into a String.
            receivedBody = (String) Clojure.var("clojure.core", "slurp").invoke(exchange.getRequestBody());
            // A length of -1 sends 204 with no response body, so the exchange can be closed at
            // once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpEntityEnclosingRequestBase$ff19274a request = new HttpEntityEnclosingRequestBase$ff19274a();
            request.__initClojureFnMappings(PersistentHashMap.create("getMethod", new AFn() {
                @Override
                public Object invoke(Object self) {
                    return "DELETE";
                }
            }));
            // The URI uses the port the server actually bound, since port 0 was requested.
            request.setURI(new URI("http://127.0.0.1:" + server.getAddress().getPort() + "/items/1"));
            request.setEntity(new StringEntity("{\"id\": 1}", StandardCharsets.UTF_8));
            try (CloseableHttpResponse response = client.execute(request)) {
                assertEquals(204, response.getStatusLine().getStatusCode());
            }
        } finally {
            // Stopping in finally frees the port even when the request or its assertion fails; 0
            // means no wait for open exchanges.
            server.stop(0);
        }
        assertEquals("DELETE", receivedMethod);
        assertEquals("{\"id\": 1}", receivedBody);
    }

    @Test
    public void getMethodWithoutAMappingIsUnsupported() {
        HttpEntityEnclosingRequestBase$ff19274a request = new HttpEntityEnclosingRequestBase$ff19274a();
        request.__initClojureFnMappings(PersistentHashMap.EMPTY);

        // With an empty map there is no function to call for getMethod, so the proxy throws.
        assertThrows(UnsupportedOperationException.class, request::getMethod);
    }
}
