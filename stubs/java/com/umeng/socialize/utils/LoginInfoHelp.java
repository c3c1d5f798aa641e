/* Stand-in for the Umeng social SDK's login state (com.umeng.socialize), not served by any registry:
   nobody is signed in unless a test calls signIn, and a session expires only when a test sets expired. */
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SnsAccount;

public class LoginInfoHelp {
    public static SnsAccount account;
    /** For tests only: the signed-in session has expired, so fetching the user fails. */
    public static boolean expired;

    public static boolean isPlatformLogin(Context context) {
        return account != null;
    }

    /** For tests only: signs in an account with this name and avatar URL. */
    public static void signIn(String userName, String iconUrl) {
        account = new SnsAccount(userName, iconUrl);
    }

    /** For tests only: signs the account out again. */
    public static void signOut() {
        account = null;
        expired = false;
    }
}
