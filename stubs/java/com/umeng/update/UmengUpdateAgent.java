/* Stand-in for the Umeng update SDK (com.umeng.update), not served by any registry:
   it never finds an update, so both calls do nothing. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void setDefault() {
    }

    /**
     * The Umeng SDK checks its server for a newer version here; this stub checks nothing and
     * returns at once.
     */
    public static void silentUpdate(Context context) {
    }
}
