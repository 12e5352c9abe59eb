/*
 * Tests a FilterInputStream proxy class whose methods look up a map from method name to Clojure
 * function. With an empty map, calls fall through to the wrapped stream; a mapped name runs its
 * function instead, with the proxy passed as the only argument. Each test installs mappings on a
 * fresh proxy before calling any stream method, and the two fields record which close path
 * actually ran.
 */
package clj_http.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clj_http.core.proxy$java.io.FilterInputStream$ff19274a;
import clojure.lang.AFn;
import clojure.lang.PersistentHashMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class FilterInputStreamProxyTest {

    private boolean wrappedClosed;
    private int closeFnCalls;

    /**
     * Four bytes, 1 to 4, are enough for a single-byte read, a bulk read and end of stream; close
     * only sets the flag.
     */
    private final InputStream wrapped = new ByteArrayInputStream(new byte[] {1, 2, 3, 4}) {
        @Override
        public void close() {
            wrappedClosed = true;
        }
    };

    /**
     * Counts how many times the mapped close runs; self is the proxy it is invoked on.
     */
    private final AFn closeFn = new AFn() {
        @Override
        public Object invoke(Object self) {
            closeFnCalls++;
            return null;
        }
    };

    @Test
    public void readsTheWrappedStreamWhenNothingIsMapped() {
        FilterInputStream$ff19274a stream = new FilterInputStream$ff19274a(wrapped);
        stream.__initClojureFnMappings(PersistentHashMap.EMPTY);

        assertEquals(1, stream.read());
        byte[] rest = new byte[3];
        // After the first read consumed byte 1, three bytes remain, so read(byte[3]) fills the
        // array and returns 3.
        assertEquals(3, stream.read(rest));
        assertArrayEquals(new byte[] {2, 3, 4}, rest);
        assertEquals(-1, stream.read());
        stream.close();
        assertTrue(wrappedClosed);
    }

    @Test
    public void mappedFnsRunInsteadAndUpdatesKeepEarlierMappings() {
        FilterInputStream$ff19274a stream = new FilterInputStream$ff19274a(wrapped);
        stream.__initClojureFnMappings(PersistentHashMap.create("close", closeFn));
        // The update adds available alongside the earlier close mapping rather than replacing it,
        // as the close assertion below shows.
        stream.__updateClojureFnMappings(PersistentHashMap.create("available", new AFn() {
            @Override
            public Object invoke(Object self) {
                return 42L;
            }
        }));

        // The mapped function returns the Long 42, which comes out of available() as the int 42.
        assertEquals(42, stream.available());
        stream.close();
        assertEquals(1, closeFnCalls);
        // The mapped close replaces the inherited one and never delegates, so the wrapped stream
        // stays open.
        assertFalse(wrappedClosed);
    }

    @Test
    public void anIOExceptionOfTheWrappedStreamComesOutAsItIs() {
        IOException failure = new IOException("broken");
        FilterInputStream$ff19274a stream = new FilterInputStream$ff19274a(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        });
        stream.__initClojureFnMappings(PersistentHashMap.EMPTY);

        // The checked IOException reaches the caller as the very same instance, not wrapped in
        // another exception.
        assertSame(failure, assertThrows(Exception.class, stream::read));
    }
}
