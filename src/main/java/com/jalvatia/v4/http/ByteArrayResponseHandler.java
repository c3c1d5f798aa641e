/*
 * Adapts Apache HttpClient's response-handler callback so that a response yields its entire body
 * as a byte array held in memory.
 */
package com.jalvatia.v4.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * Reads the whole response entity into a byte array.
 */
class ByteArrayResponseHandler implements ResponseHandler<byte[]> {
    final HttpRequester requester;

    ByteArrayResponseHandler(HttpRequester owner) {
        this.requester = owner;
    }

    /**
     * Reads the whole entity at once, so memory use grows with the size of the response body.
     */
    public byte[] readBytes(HttpResponse httpResponse) throws ClientProtocolException, IOException {
        return EntityUtils.toByteArray(httpResponse.getEntity());
    }

    @Override
    public byte[] handleResponse(HttpResponse httpResponse) throws ClientProtocolException, IOException {
        // Delegates to readBytes, so the callback and direct calls return the same bytes.
        return readBytes(httpResponse);
    }
}
