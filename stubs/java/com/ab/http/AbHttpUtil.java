/* Stand-in for the AndBase library (com.ab.http), not served by any registry:
   AbHttpUtil.get makes a real GET with Apache httpclient 4.5 off the main thread and answers
   the listener on the main thread. */
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ab.global.AbAppException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AbHttpUtil {
    private static AbHttpUtil instance;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "AbHttpUtil");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private int timeout = 10000;

    private AbHttpUtil(Context context) {
        this.context = context;
    }

    public static synchronized AbHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AbHttpUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void setTimeout(int ms) {
        this.timeout = ms;
    }

    /**
     * Only the http scheme is registered, so an https URL fails here and reaches onFailure,
     * whereas AndBase's own client also accepts https.
     */
    public void get(String url, AbRequestParams params, final AbHttpListener listener) {
        if (params != null) {
            String query = params.toQueryString();
            if (!query.isEmpty()) {
                url = url + "?" + query;
            }
        }
        final String fullUrl = url;
        final int ms = timeout;
        EXECUTOR.execute(() -> {
            boolean ok = false;
            String content;
            // Plain http only: android-all's old org.apache.http.conn.ssl classes shadow httpclient's,
            // so the builder's default https factory fails to load.
            RegistryBuilder<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory());
            RequestConfig config = RequestConfig.custom().setConnectTimeout(ms).setSocketTimeout(ms)
                    .setConnectionRequestTimeout(ms).build();
            try (CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties()
                    .setConnectionManager(new BasicHttpClientConnectionManager(registry.build()))
                    .setDefaultRequestConfig(config).build();
                 CloseableHttpResponse response = client.execute(new HttpGet(fullUrl))) {
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    content = EntityUtils.toString(response.getEntity(), "UTF-8");
                    ok = true;
                } else {
                    content = "HTTP " + status;
                }
            } catch (Exception e) {
                content = new AbAppException(e).getMessage();
            }
            final boolean success = ok;
            final String result = content;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (success) {
                    listener.onSuccess(result);
                } else {
                    listener.onFailure(result);
                }
            });
        });
    }
}
