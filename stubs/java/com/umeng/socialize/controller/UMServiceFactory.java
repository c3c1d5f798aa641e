/* Stand-in for the Umeng social SDK's service factory (com.umeng.socialize), not served by any registry. */
package com.umeng.socialize.controller;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
