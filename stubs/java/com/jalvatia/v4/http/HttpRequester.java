/* Stand-in for the ad SDK's HttpRequester (com.jalvatia.v4.http), not served by any registry:
   ByteArrayResponseHandler only keeps a reference to its owner, so this is empty. */
package com.jalvatia.v4.http;

public class HttpRequester {
    public HttpRequester() {
    }
}
