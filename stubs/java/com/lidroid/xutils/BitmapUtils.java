/* Stand-in for the xUtils 2 library (com.lidroid.xutils), not served by any registry:
   BitmapUtils.display loads an image from an http(s) URL or a file path off the main thread
   and sets it on the ImageView; an image that cannot be had leaves the view as it is. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "BitmapUtils");
        t.setDaemon(true);
        return t;
    });

    /**
     * The context is ignored and no bitmap is cached, unlike xUtils BitmapUtils, which keeps
     * memory and disk caches.
     */
    public BitmapUtils(Context context) {
    }

    public void display(final ImageView view, final String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = load(uri);
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            }
        });
    }

    private static Bitmap load(String uri) {
        try {
            if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                // Read through our own stream: BitmapFactory.decodeFile's close needs
                // --add-opens java.base/java.io under Robolectric on Java 17.
                try (InputStream in = new FileInputStream(uri)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
