/*
 * Confirms that Clojure's proxy macro, evaluated in the clj-http.core namespace, yields exactly
 * the two classes the other tests construct directly. load-string evaluates an ns form that
 * imports both base types, then returns a vector holding a function that builds a stream proxy and
 * a request proxy built at once.
 */
package clj_http.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import clj_http.core.proxy$java.io.FilterInputStream$ff19274a;
import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBase$ff19274a;
import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IProxy;
import clojure.lang.IPersistentVector;

import java.io.ByteArrayInputStream;

import org.apache.http.HttpRequest;
import org.junit.Test;

public class ProxyJoinTest {

    private boolean wrappedClosed;

    @Test
    public void clojureProxiesInCljHttpCoreAreTheseClasses() throws Exception {
        IPersistentVector made = (IPersistentVector) Clojure.var("clojure.core", "load-string").invoke(
                "(ns clj-http.core (:import (java.io FilterInputStream)"
                + " (org.apache.http.client.methods HttpEntityEnclosingRequestBase)))"
                + "[(fn [in] (proxy [FilterInputStream] [in] (close [] (proxy-super close))))"
                + " (proxy [HttpEntityEnclosingRequestBase] [] (getMethod [] \"DELETE\"))]");

        // Calling the function wraps the flagged stream, and its close mapping uses proxy-super to
        // reach the inherited close.
        Object stream = ((IFn) made.nth(0)).invoke(new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() {
                wrappedClosed = true;
            }
        });
        assertSame(FilterInputStream$ff19274a.class, stream.getClass());
        ((FilterInputStream$ff19274a) stream).close();
        // The flag shows that proxy-super close reached the wrapped stream's own close.
        assertTrue(wrappedClosed);
        // The proxy macro installed its close function under the method name "close".
        assertTrue(((IProxy) stream).__getClojureFnMappings().containsKey("close"));

        Object request = made.nth(1);
        assertSame(HttpEntityEnclosingRequestBase$ff19274a.class, request.getClass());
        // getRequestLine takes the method from the mapped getMethod, giving DELETE.
        assertEquals("DELETE", ((HttpRequest) request).getRequestLine().getMethod());
    }
}
