/*
 * Checks that AbAppException maps its cause to a LuoboAppConfig message by type, and that other
 * exceptions keep their own message unless it is blank or the cause is null.
 */
package com.ab.global;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpHost;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.junit.Test;

public class AbAppExceptionTest {

    private static String message(Exception e) {
        return new AbAppException(e).getMessage();
    }

    @Test
    public void mapsEachKindOfFailureToItsMessage() {
        // HttpHostConnectException extends ConnectException, yet it expects the unknown-host
        // message, so that type has to be matched before the plain connect case.
        assertEquals(LuoboAppConfig.UNKNOWN_HOST_EXCEPTION,
                message(new HttpHostConnectException(new ConnectException(), new HttpHost("app-host.example"))));
        assertEquals(LuoboAppConfig.CONNECT_EXCEPTION, message(new ConnectException()));
        // A connect timeout gets the same message as a refused connection.
        assertEquals(LuoboAppConfig.CONNECT_EXCEPTION, message(new ConnectTimeoutException()));
        assertEquals(LuoboAppConfig.UNKNOWN_HOST_EXCEPTION, message(new UnknownHostException()));
        assertEquals(LuoboAppConfig.SOCKET_EXCEPTION, message(new SocketException()));
        // SocketTimeoutException is not a SocketException subtype, so it has its own message.
        assertEquals(LuoboAppConfig.SOCKET_TIMEOUT_EXCEPTION, message(new SocketTimeoutException()));
        assertEquals(LuoboAppConfig.NULL_POINTER_EXCEPTION, message(new NullPointerException()));
        assertEquals(LuoboAppConfig.CLIENT_PROTOCOL_EXCEPTION, message(new ClientProtocolException()));
    }

    @Test
    public void keepsAnOtherExceptionsMessageOrFallsBack() {
        // The cause's own text is returned unchanged.
        assertEquals("磁盘已满", message(new IllegalStateException("磁盘已满")));
        // A message that is only whitespace counts as missing and gets the fallback.
        assertEquals(LuoboAppConfig.NULL_MESSAGE_EXCEPTION, message(new IllegalStateException(" ")));
        // A null cause also gives the fallback message instead of throwing.
        assertEquals(LuoboAppConfig.NULL_MESSAGE_EXCEPTION, message(null));
    }
}
