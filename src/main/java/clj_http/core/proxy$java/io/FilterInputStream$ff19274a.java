/*
 * Wraps an input stream so that each overridden method first looks up a Clojure function in fnMap
 * under its own method name. When a function is found, the method calls it with this stream
 * followed by the original arguments; otherwise it falls back to the FilterInputStream behaviour
 * over the wrapped stream. __initClojureFnMappings installs the map and __updateClojureFnMappings
 * later merges into it. The update needs an earlier init, because it calls cons on the current
 * map.
 */
package clj_http.core.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.FilterInputStream;
import java.io.InputStream;

public class FilterInputStream$ff19274a extends FilterInputStream implements IProxy {

    /**
     * Maps method-name strings to functions; volatile so a map swapped in by one thread is seen by
     * readers on other threads.
     */
    private volatile IPersistentMap fnMap;

    public FilterInputStream$ff19274a(InputStream in) {
        super(in);
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        fnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Conses the new map onto the persistent map, which merges its entries, so a function
        // given again for a name replaces the earlier one while other names keep theirs.
        fnMap = (IPersistentMap) fnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return fnMap;
    }

    public int read(byte[] buffer) {
        try {
            // All three read overloads look up the same "read" key, so one function must accept 2,
            // 4 or 1 arguments: this, then the buffer, offset and length as passed.
            Object f_or_null = RT.get(fnMap, "read");
        // The function's result must be a Number; its intValue is returned, so a function
        // returning -1 reports end of stream just as the superclass does.
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this,buffer)).intValue():super.read(buffer);
        } catch (Throwable ex) {
            // Lets IOException and other checked exceptions from the function or the superclass
            // escape unwrapped, though the override declares no throws clause.
            throw rethrow(ex);
        }
    }

    public int available() {
        try {
            Object f_or_null = RT.get(fnMap, "available");
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this)).intValue():super.available();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public boolean equals(Object other) {
        Object f_or_null = RT.get(fnMap, "equals");
        return (f_or_null!=null)?((Boolean)((IFn)f_or_null).invoke(this,other)).booleanValue():super.equals(other);
    }

    public int read(byte[] buffer, int offset, int length) {
        try {
            Object f_or_null = RT.get(fnMap, "read");
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this,buffer,offset,length)).intValue():super.read(buffer,offset,length);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void mark(int readLimit) {
        Object f_or_null = RT.get(fnMap, "mark");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,readLimit);
            return;
        }
        super.mark(readLimit);
    }

    public int hashCode() {
        Object f_or_null = RT.get(fnMap, "hashCode");
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this)).intValue():super.hashCode();
    }

    public void reset() {
        try {
            Object f_or_null = RT.get(fnMap, "reset");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        super.reset();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public Object clone() {
        try {
            Object f_or_null = RT.get(fnMap, "clone");
        return (f_or_null!=null)?((IFn)f_or_null).invoke(this):super.clone();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void close() {
        try {
            Object f_or_null = RT.get(fnMap, "close");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        super.close();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public boolean markSupported() {
        Object f_or_null = RT.get(fnMap, "markSupported");
        return (f_or_null!=null)?((Boolean)((IFn)f_or_null).invoke(this)).booleanValue():super.markSupported();
    }

    public String toString() {
        Object f_or_null = RT.get(fnMap, "toString");
        return (f_or_null!=null)?(String)((IFn)f_or_null).invoke(this):super.toString();
    }

    public long skip(long count) {
        try {
            Object f_or_null = RT.get(fnMap, "skip");
        // The count is boxed with Numbers.num before the call and the result is narrowed with
        // longValue, so a function returning 3.7 makes skip return 3.
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this,Numbers.num(count))).longValue():super.skip(count);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public int read() {
        try {
            Object f_or_null = RT.get(fnMap, "read");
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this)).intValue():super.read();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
