package com.live.newstv;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Serves stubs/newsserver/data.json on 127.0.0.1 for each test and points the app at it. */
public abstract class ServerTest {
    protected NewsServer server;

    @Before
    public void startServer() throws IOException {
        server = new NewsServer(NewsServer.DATA, 0);
        System.setProperty("newstv.base_url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, as the HTTP callbacks arrive from another thread. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Points the app at a socket that takes connections and never answers; closing it fails them. */
    static ServerSocket silentServer() throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("newstv.base_url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        return socket;
    }

    /** Runs the main looper for half a second, for callbacks that must not come. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the TextView with that id in each shown row, once the list has rows. */
    static List<String> rowTexts(RecyclerView list, int id) {
        waitFor(() -> list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
