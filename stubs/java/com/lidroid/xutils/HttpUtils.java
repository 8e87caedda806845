// Stand-in for lidroid xUtils 2's HttpUtils (not served by any registry): sends each request with
// Apache HttpClient on a worker thread and reports to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Keeps the cookies the server sets; several requests may run at once. */
    private final DefaultHttpClient httpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
        SchemeRegistry schemes = new SchemeRegistry();
        // Only plain http is registered here, so an https url has no scheme; xUtils' HttpUtils
        // also registers https on port 443.
        schemes.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        httpClient = new DefaultHttpClient(new PoolingClientConnectionManager(schemes));
        // Follows the JVM's proxy settings (http.proxyHost/http.proxyPort), read at each request.
        httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(schemes, ProxySelector.getDefault()));
    }

    /** Nothing is cached here, so there is nothing to expire. */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    /**
     * Until this is called, the client keeps HttpClient's own defaults rather than the default
     * timeout that xUtils sets.
     */
    public HttpUtils configTimeout(int timeout) {
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeout);
        return this;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, final RequestParams params, final RequestCallBack<T> callBack) {
        final HttpRequest request = new HttpRequest(method, url);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        // No onLoading progress is ever reported here, unlike xUtils, which reports it while the
        // body is read.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    params.applyTo(request);
                    HttpResponse response = httpClient.execute(request);
                    final int status = response.getStatusLine().getStatusCode();
                    @SuppressWarnings("unchecked")
                    final T body = (T) EntityUtils.toString(response.getEntity(), "UTF-8");
                    if (status >= 300) {
                        fail(callBack, new HttpException(status, response.getStatusLine().getReasonPhrase(), null));
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>(body));
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, new HttpException(0, e.toString(), e));
                }
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
