/* Stand-in for the Umeng social SDK's listeners (com.umeng.socialize), not served by any registry. */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SocializeUser;

public class SocializeListeners {
    public interface FetchUserListener {
        void onStart();

        void onComplete(int status, SocializeUser user);
    }
}
