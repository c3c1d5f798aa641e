/*
 * Turns a caught exception into one whose message is a fixed user-facing text chosen by the
 * exception's type, taken from the strings in LuoboAppConfig. The type checks run in order and the
 * first match wins. Other exceptions keep their own message, or fall back to a generic text when
 * that message is empty.
 */
package com.ab.global;

import com.ab.util.AbStrUtil;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class AbAppException extends Exception {
    private static final long serialVersionUID = 1;
    private String msg = null;

    public AbAppException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public AbAppException(Exception excp) {
        try {
            // HttpHostConnectException extends ConnectException, and ConnectException extends
            // SocketException, so the narrower types are tested first; moved lower, a host-connect
            // failure would get the plain connect or socket text.
            if (excp instanceof HttpHostConnectException) {
                this.msg = LuoboAppConfig.UNKNOWN_HOST_EXCEPTION;
            } else if (excp instanceof ConnectException) {
                this.msg = LuoboAppConfig.CONNECT_EXCEPTION;
            } else if (excp instanceof ConnectTimeoutException) {
                this.msg = LuoboAppConfig.CONNECT_EXCEPTION;
            } else if (excp instanceof UnknownHostException) {
                this.msg = LuoboAppConfig.UNKNOWN_HOST_EXCEPTION;
            } else if (excp instanceof SocketException) {
                this.msg = LuoboAppConfig.SOCKET_EXCEPTION;
            } else if (excp instanceof SocketTimeoutException) {
                this.msg = LuoboAppConfig.SOCKET_TIMEOUT_EXCEPTION;
            } else if (excp instanceof NullPointerException) {
                this.msg = LuoboAppConfig.NULL_POINTER_EXCEPTION;
            } else if (excp instanceof ClientProtocolException) {
                this.msg = LuoboAppConfig.CLIENT_PROTOCOL_EXCEPTION;
            } else if (excp != null && !AbStrUtil.isEmpty(excp.getMessage())) {
                this.msg = excp.getMessage();
            } else {
                this.msg = LuoboAppConfig.NULL_MESSAGE_EXCEPTION;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The exception-mapping constructor never passes a message to super, so the superclass message
     * is null there and getMessage must return msg instead.
     */
    @Override
    public String getMessage() {
        return this.msg;
    }
}
