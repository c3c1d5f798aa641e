/* Stand-in for the Umeng social SDK's service (com.umeng.socialize), not served by any registry:
   it hands back the account that a test signed in through LoginInfoHelp.signIn, and fails with no user once
   that session has expired. */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.LoginInfoHelp;

public class UMSocialService {
    /**
     * The listener is called at once on the caller's thread, while the Umeng SDK fetches the user
     * over the network and calls back later.
     */
    public void getUserInfo(Context context, SocializeListeners.FetchUserListener listener) {
        listener.onStart();
        if (LoginInfoHelp.expired) {
            listener.onComplete(-1, null);
            return;
        }
        SocializeUser user = new SocializeUser();
        user.mLoginAccount = LoginInfoHelp.account;
        listener.onComplete(200, user);
    }
}
