/* Stand-in for the Youku player SDK's application base (com.youku.player), not served by any registry. */
package com.youku.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public abstract class YoukuPlayerBaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public abstract Class<? extends Activity> getCachingActivityClass();

    public abstract Class<? extends Activity> getCachedActivityClass();

    public abstract String configDownloadPath();

    /** There is no player service to stop, so this does nothing. */
    public static void exit() {
    }
}
