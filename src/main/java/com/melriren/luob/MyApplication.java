/*
 * Configures the Youku player base application. Both the caching and the cached activity hooks
 * return FileManagerPage, and downloads go under the path that configDownloadPath returns.
 */
package com.melriren.luob;

import android.app.Activity;

import com.melriren.luob.ui.FileManagerPage;
import com.youku.player.YoukuPlayerBaseApplication;

public class MyApplication extends YoukuPlayerBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Class<? extends Activity> getCachingActivityClass() {
        return FileManagerPage.class;
    }

    @Override
    public Class<? extends Activity> getCachedActivityClass() {
        return FileManagerPage.class;
    }

    @Override
    public String configDownloadPath() {
        return "/LuoboApp/movie/";
    }
}
