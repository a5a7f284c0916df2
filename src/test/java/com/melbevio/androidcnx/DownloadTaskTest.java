/*
 * Runs DownloadTask against a local HTTP server and checks both the written file and the activity
 * it starts. A successful download must copy the response body byte for byte to the target path
 * and open it as an Android package. A request the server answers with 404 must start nothing.
 */
package com.melbevio.androidcnx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void downloadsTheFileThenOpensIt() throws Exception {
        byte[] body = "apk body".getBytes("UTF-8");
        // Port 0 lets the OS pick a free port, which is read back from getAddress when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        File dest = File.createTempFile("app", ".apk");
        // The activity serves only as the context the task is created with.
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        ShadowApplication application = shadowOf((Application) RuntimeEnvironment.getApplication());
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            // get() waits for the background work; idling the main looper then runs any result
            // callback posted to it before the assertions.
            new DownloadTask(activity).execute(url + "/app.apk", dest.getPath()).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
            Intent intent = application.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.fromFile(dest), intent.getData());
            assertEquals("application/vnd.android.package-archive", intent.getType());

            new DownloadTask(activity).execute(url + "/missing.apk", dest.getPath()).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(application.getNextStartedActivity());
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
