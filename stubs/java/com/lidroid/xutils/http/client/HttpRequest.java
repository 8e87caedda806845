// Stand-in for lidroid xUtils 2's HttpRequest (not served by any registry): one Apache HttpClient request.
package com.lidroid.xutils.http.client;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

public class HttpRequest extends HttpEntityEnclosingRequestBase {

    private final HttpMethod method;

    public HttpRequest(HttpMethod method, String url) {
        this.method = method;
        setURI(URI.create(url));
    }

    @Override
    public String getMethod() {
        return method.name();
    }

    public enum HttpMethod {
        /**
         * Only GET and POST here; xUtils also has PUT, DELETE and others.
         */
        GET, POST
    }
}
