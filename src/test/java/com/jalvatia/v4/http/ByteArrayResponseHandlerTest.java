/*
 * Fetches an image from the local AppServer through an Apache HttpClient and checks that
 * ByteArrayResponseHandler returns the whole response body, byte for byte equal to the file the
 * server reads it from.
 */
package com.jalvatia.v4.http;

import static org.junit.Assert.assertArrayEquals;

import appserver.AppServer;

import com.melriren.luob.AppFixture;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.junit.Test;

public class ByteArrayResponseHandlerTest {

    @Test
    public void readsTheWholeBodyOfAServerResponse() throws Exception {
        AppServer server = AppFixture.startServer();
        // Registers only a plain socket factory for http; with useSystemProperties the client
        // honours the proxy properties that startServer set, so the request to the example host
        // reaches the local server.
        BasicHttpClientConnectionManager plainHttp = new BasicHttpClientConnectionManager(RegistryBuilder
                .<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
        try (CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties()
                .setConnectionManager(plainHttp).build()) {
            byte[] body = client.execute(new HttpGet("http://app-host.example/json/poster1.png"),
                    new ByteArrayResponseHandler(new HttpRequester()));
            // The expected bytes are read from the same file under stubs/data, relative to the
            // working directory.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/poster1.png")), body);
        } finally {
            // Stops the server even when the request or the comparison fails.
            server.stop();
        }
    }
}
