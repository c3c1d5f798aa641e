/* Stand-in for the Umeng social SDK's user bean (com.umeng.socialize), not served by any registry. */
package com.umeng.socialize.bean;

public class SocializeUser {
    public SnsAccount mLoginAccount;
}
