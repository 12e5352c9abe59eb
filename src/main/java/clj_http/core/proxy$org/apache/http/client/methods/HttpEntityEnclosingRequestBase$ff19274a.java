/*
 * Builds an HTTP request that can carry an entity, where each overridden method looks up a Clojure
 * function in fnMap under its method name. If a function is present, the method calls it with this
 * request and the original arguments instead of the HttpEntityEnclosingRequestBase implementation.
 * Overloads share one key, so a single function has to handle every arity of setHeader, addHeader
 * and headerIterator. getMethod has no fallback, so a request is only usable once a "getMethod"
 * function is mapped. __initClojureFnMappings must set the map before __updateClojureFnMappings is
 * called, since the update conses onto it.
 */
package clj_http.core.proxy$org.apache.http.client.methods;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.concurrent.Cancellable;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.params.HttpParams;

public class HttpEntityEnclosingRequestBase$ff19274a extends HttpEntityEnclosingRequestBase implements IProxy {

    /**
     * Method-name strings to functions; volatile so replacements made by one thread are visible to
     * the others, with no locking around the lookup-then-call in each method.
     */
    private volatile IPersistentMap fnMap;

    public void __initClojureFnMappings(IPersistentMap m) {
        fnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Merges the given entries over the current ones, so remapping a name replaces its
        // function and leaves the rest; calling this before init fails on the null map.
        fnMap = (IPersistentMap) fnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return fnMap;
    }

    public void setParams(HttpParams params) {
        // A mapped function replaces the superclass call outright, so the params are stored only
        // if the function stores them itself.
        Object f_or_null = RT.get(fnMap, "setParams");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,params);
            return;
        }
        super.setParams(params);
    }

    public void setCancellable(Cancellable cancellable) {
        Object f_or_null = RT.get(fnMap, "setCancellable");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,cancellable);
            return;
        }
        super.setCancellable(cancellable);
    }

    public boolean expectContinue() {
        Object f_or_null = RT.get(fnMap, "expectContinue");
        // The function must return a Boolean; booleanValue unboxes it, so a nil result fails with
        // a NullPointerException and any other type with a ClassCastException.
        return (f_or_null!=null)?((Boolean)((IFn)f_or_null).invoke(this)).booleanValue():super.expectContinue();
    }

    public void setHeaders(Header[] headers) {
        Object f_or_null = RT.get(fnMap, "setHeaders");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,headers);
            return;
        }
        super.setHeaders(headers);
    }

    public HeaderIterator headerIterator(String name) {
        Object f_or_null = RT.get(fnMap, "headerIterator");
        // Shares the "headerIterator" key with the no-argument overload, so the function is called
        // with either (this) or (this, name).
        return (f_or_null!=null)?(HeaderIterator)((IFn)f_or_null).invoke(this,name):super.headerIterator(name);
    }

    public Header[] getHeaders(String name) {
        Object f_or_null = RT.get(fnMap, "getHeaders");
        // The cast needs a real Header array; a Clojure vector or list returned by the function is
        // rejected with a ClassCastException.
        return (f_or_null!=null)?(Header[])((IFn)f_or_null).invoke(this,name):super.getHeaders(name);
    }

    public boolean equals(Object other) {
        Object f_or_null = RT.get(fnMap, "equals");
        return (f_or_null!=null)?((Boolean)((IFn)f_or_null).invoke(this,other)).booleanValue():super.equals(other);
    }

    public void setReleaseTrigger(ConnectionReleaseTrigger trigger) {
        Object f_or_null = RT.get(fnMap, "setReleaseTrigger");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,trigger);
            return;
        }
        super.setReleaseTrigger(trigger);
    }

    public HttpEntity getEntity() {
        Object f_or_null = RT.get(fnMap, "getEntity");
        return (f_or_null!=null)?(HttpEntity)((IFn)f_or_null).invoke(this):super.getEntity();
    }

    public void started() {
        Object f_or_null = RT.get(fnMap, "started");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        super.started();
    }

    public void setEntity(HttpEntity entity) {
        Object f_or_null = RT.get(fnMap, "setEntity");
        // When mapped, the superclass never stores the entity, so an unmapped getEntity returns
        // whatever the superclass last stored, which is null if no entity ever reached it.
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,entity);
            return;
        }
        super.setEntity(entity);
    }

    public int hashCode() {
        Object f_or_null = RT.get(fnMap, "hashCode");
        // The result is narrowed with intValue, so a function returning the long 4294967297 yields
        // a hash of 1.
        return (f_or_null!=null)?((Number)((IFn)f_or_null).invoke(this)).intValue():super.hashCode();
    }

    public Header getLastHeader(String name) {
        Object f_or_null = RT.get(fnMap, "getLastHeader");
        return (f_or_null!=null)?(Header)((IFn)f_or_null).invoke(this,name):super.getLastHeader(name);
    }

    public void reset() {
        Object f_or_null = RT.get(fnMap, "reset");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        super.reset();
    }

    public ProtocolVersion getProtocolVersion() {
        Object f_or_null = RT.get(fnMap, "getProtocolVersion");
        return (f_or_null!=null)?(ProtocolVersion)((IFn)f_or_null).invoke(this):super.getProtocolVersion();
    }

    public Header[] getAllHeaders() {
        Object f_or_null = RT.get(fnMap, "getAllHeaders");
        return (f_or_null!=null)?(Header[])((IFn)f_or_null).invoke(this):super.getAllHeaders();
    }

    public void setHeader(Header header) {
        // setHeader(Header) and setHeader(String, String) share this key, so the function receives
        // two or three arguments and must tell the forms apart by count.
        Object f_or_null = RT.get(fnMap, "setHeader");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,header);
            return;
        }
        super.setHeader(header);
    }

    public Object clone() throws CloneNotSupportedException {
        Object f_or_null = RT.get(fnMap, "clone");
        // No rethrow wrapper is needed because the method declares CloneNotSupportedException; the
        // function's result is returned as is, without a cast.
        return (f_or_null!=null)?((IFn)f_or_null).invoke(this):super.clone();
    }

    public HttpParams getParams() {
        Object f_or_null = RT.get(fnMap, "getParams");
        return (f_or_null!=null)?(HttpParams)((IFn)f_or_null).invoke(this):super.getParams();
    }

    public void setConnectionRequest(ClientConnectionRequest request) {
        Object f_or_null = RT.get(fnMap, "setConnectionRequest");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,request);
            return;
        }
        super.setConnectionRequest(request);
    }

    public void abort() {
        Object f_or_null = RT.get(fnMap, "abort");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        // Reached only when "abort" is unmapped; a mapped function replaces the whole superclass
        // abort, including whatever it does to what isAborted reports.
        super.abort();
    }

    // No superclass implementation exists, so the mapping is required.
    public String getMethod() {
        Object f_or_null = RT.get(fnMap, "getMethod");
        if (f_or_null != null) {
            // The function must return a String or nil; nil passes the cast and is returned to the
            // caller.
            return (String)((IFn) f_or_null).invoke(this);
        }
        // The message names the missing key, so the failure points to the mapping that has to be
        // added.
        throw new UnsupportedOperationException("getMethod");
    }

    public void addHeader(String name, String value) {
        // As with setHeader, addHeader(String, String) and addHeader(Header) share one key; this
        // overload passes three arguments and the other passes two.
        Object f_or_null = RT.get(fnMap, "addHeader");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,name,value);
            return;
        }
        super.addHeader(name,value);
    }

    public void removeHeaders(String name) {
        Object f_or_null = RT.get(fnMap, "removeHeaders");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,name);
            return;
        }
        super.removeHeaders(name);
    }

    public boolean isAborted() {
        Object f_or_null = RT.get(fnMap, "isAborted");
        return (f_or_null!=null)?((Boolean)((IFn)f_or_null).invoke(this)).booleanValue():super.isAborted();
    }

    public void completed() {
        Object f_or_null = RT.get(fnMap, "completed");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        super.completed();
    }

    public void setHeader(String name, String value) {
        Object f_or_null = RT.get(fnMap, "setHeader");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,name,value);
            return;
        }
        super.setHeader(name,value);
    }

    public void setConfig(RequestConfig config) {
        Object f_or_null = RT.get(fnMap, "setConfig");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,config);
            return;
        }
        super.setConfig(config);
    }

    public void setProtocolVersion(ProtocolVersion version) {
        Object f_or_null = RT.get(fnMap, "setProtocolVersion");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,version);
            return;
        }
        super.setProtocolVersion(version);
    }

    public RequestConfig getConfig() {
        Object f_or_null = RT.get(fnMap, "getConfig");
        // A nil result passes the cast, so a function may report that no request config is set.
        return (f_or_null!=null)?(RequestConfig)((IFn)f_or_null).invoke(this):super.getConfig();
    }

    public String toString() {
        Object f_or_null = RT.get(fnMap, "toString");
        return (f_or_null!=null)?(String)((IFn)f_or_null).invoke(this):super.toString();
    }

    public HeaderIterator headerIterator() {
        Object f_or_null = RT.get(fnMap, "headerIterator");
        // Calls the shared "headerIterator" function with this request alone.
        return (f_or_null!=null)?(HeaderIterator)((IFn)f_or_null).invoke(this):super.headerIterator();
    }

    public void addHeader(Header header) {
        Object f_or_null = RT.get(fnMap, "addHeader");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,header);
            return;
        }
        super.addHeader(header);
    }

    public URI getURI() {
        Object f_or_null = RT.get(fnMap, "getURI");
        // The function's result is cast to java.net.URI, so a URI held as a string must be
        // converted before it is returned.
        return (f_or_null!=null)?(URI)((IFn)f_or_null).invoke(this):super.getURI();
    }

    public void setURI(URI uri) {
        Object f_or_null = RT.get(fnMap, "setURI");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,uri);
            return;
        }
        super.setURI(uri);
    }

    public void releaseConnection() {
        Object f_or_null = RT.get(fnMap, "releaseConnection");
        // A mapped function replaces the superclass release completely; nothing from the base
        // class runs afterwards.
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this);
            return;
        }
        super.releaseConnection();
    }

    public RequestLine getRequestLine() {
        Object f_or_null = RT.get(fnMap, "getRequestLine");
        return (f_or_null!=null)?(RequestLine)((IFn)f_or_null).invoke(this):super.getRequestLine();
    }

    public Header getFirstHeader(String name) {
        Object f_or_null = RT.get(fnMap, "getFirstHeader");
        return (f_or_null!=null)?(Header)((IFn)f_or_null).invoke(this,name):super.getFirstHeader(name);
    }

    public boolean containsHeader(String name) {
        Object f_or_null = RT.get(fnMap, "containsHeader");
        // Same Boolean rule as expectContinue: a nil or non-Boolean result fails instead of
        // reading as false.
        return (f_or_null!=null)?((Boolean)((IFn)f_or_null).invoke(this,name)).booleanValue():super.containsHeader(name);
    }

    public void removeHeader(Header header) {
        // Only the exact Header given is passed on; removal by name goes through the separate
        // "removeHeaders" mapping.
        Object f_or_null = RT.get(fnMap, "removeHeader");
        if (f_or_null != null) {
            ((IFn) f_or_null).invoke(this,header);
            return;
        }
        super.removeHeader(header);
    }

}
