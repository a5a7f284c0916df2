package com.melbevio.androidcnx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void downloadsTheFileThenOpensIt() throws Exception {
        byte[] body = "apk body".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        File dest = File.createTempFile("app", ".apk");
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            new DownloadTask(Robolectric.setupActivity(GuideActivity.class))
                    .execute(url, dest.getPath()).get();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop(0);
        }
        assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(dest), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }
}
