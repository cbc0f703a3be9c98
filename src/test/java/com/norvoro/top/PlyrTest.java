package com.norvoro.top;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** plyr started as the tabs start it, on urls of a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PlyrTest {

    private HttpServer server;
    /**
     * Written from the server's handler threads and read on the test thread, hence a copy-on-write
     * list; getPath records paths without any query string.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // A 404 with length -1 sends no body, because the tests only need the request to
            // arrive, not a playable stream.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void directModeStartsThePlayerOnTheUrlForEachModo() throws Exception {
        // Each modo gets its own activity. Navegador "no" is the direct-play case, in which the
        // media item must carry the URL unchanged.
        for (String modo : new String[]{"hls", "pro", "dash", "ss"}) {
            String path = "/video." + modo;
            ActivityController<plyr> player = open(url(path), modo, "no");
            assertEquals(Uri.parse(url(path)), player.get().exoPlayer.getCurrentMediaItem().localConfiguration.uri);
            // The player fetches on its own threads, so settle polls until the path reaches the
            // server rather than checking at once.
            TestDatabase.settle(() -> requested.contains(path));
            assertTrue(modo + " was not fetched", requested.contains(path));
            // Each pass tears down its activity through pause, stop and destroy, Android's own
            // order, before the next modo opens a new one.
            player.pause().stop().destroy();
        }
    }

    @Test
    public void pageModesPlayTheM3u8ThatThePageRequests() throws Exception {
        plyr si = open(url("/pagina"), "hls", "si").get();
        WebView page = si.findViewById(R.id.navegador_exo);
        assertEquals(url("/pagina"), shadowOf(page).getLastLoadedUrl());
        // A request that is not an m3u8, such as a stylesheet, must leave exoPlayer null.
        request(page, url("/estilo.css"));
        assertNull(si.exoPlayer);
        request(page, url("/uno.m3u8"));
        assertEquals(Uri.parse(url("/uno.m3u8")), si.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // Once playback starts from the page, the WebView has been destroyed.
        assertTrue(shadowOf(page).wasDestroyCalled());
        // A second m3u8 that the page asked for before it was stopped starts no second player.
        ExoPlayer playing = si.exoPlayer;
        request(page, url("/dos.m3u8"));
        assertSame(playing, si.exoPlayer);

        // With navegador "yes", the first m3u8 starts nothing. Only a second one starts the
        // player, and it plays the first URL.
        plyr yes = open(url("/pagina"), "hls", "yes").get();
        page = yes.findViewById(R.id.navegador_exo);
        request(page, url("/primero.m3u8"));
        assertNull(yes.exoPlayer);
        request(page, url("/segundo.m3u8"));
        assertEquals(Uri.parse(url("/primero.m3u8")), yes.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void okModeShowsThePageAndOneFullscreenViewAtATime() throws Exception {
        plyr ok = open(url("/pagina"), "hls", "ok").get();
        WebView page = ok.findViewById(R.id.navegador_exo);
        FrameLayout fullscreen = ok.findViewById(R.id.cont_web);
        assertEquals(url("/pagina"), shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, ok.findViewById(R.id.exoplayer).getVisibility());

        // The client that plyr installed handles HTML5 fullscreen: showing a custom view moves it
        // into cont_web and hides the page.
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // Records which callback was invoked: index 0 for the first view, index 1 for the second.
        boolean[] hidden = new boolean[2];
        View video = new View(ok);
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        assertSame(video, fullscreen.getChildAt(0));
        assertEquals(View.GONE, page.getVisibility());
        // A second show while a view is already fullscreen is refused at once through its own
        // callback, and the container keeps its single child.
        chrome.onShowCustomView(new View(ok), () -> hidden[1] = true);
        assertTrue(hidden[1]);
        assertEquals(1, fullscreen.getChildCount());

        // Hiding calls the first view's callback, empties the container and makes the page visible
        // again.
        chrome.onHideCustomView();
        assertTrue(hidden[0]);
        assertEquals(0, fullscreen.getChildCount());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void web2ModeShowsThePageWithMixedContent() throws Exception {
        ActivityController<plyr> player = open(url("/pagina"), "hls", "web2");
        plyr web2 = player.get();
        WebView page = web2.findViewById(R.id.navegador_exo);
        assertEquals(url("/pagina"), shadowOf(page).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, page.getSettings().getMixedContentMode());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, web2.findViewById(R.id.exoplayer).getVisibility());
        assertNull(web2.exoPlayer);
        // A full pause, stop, start and resume cycle must still leave no player, so the rebuild
        // that restarting does in direct mode is not run for web2.
        player.pause().stop().start().resume();
        assertNull(web2.exoPlayer);
    }

    @Test
    public void stopReleasesThePlayerAndStartRebuildsItInPlaceAndEachStartEmptiesTheCache() throws Exception {
        // Files and a nested folder are placed in the app's cache directory before opening, and
        // the player's start must delete both, nested levels included.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File nested = new File(cache, "carpeta/dentro");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "a.ts").createNewFile());
        assertTrue(new File(cache, "b.ts").createNewFile());

        ActivityController<plyr> player = open(url("/video.mp4"), "pro", "no");
        assertFalse(new File(cache, "b.ts").exists());
        assertFalse(new File(cache, "carpeta").exists());

        // seekTo(0, 1500) means window 0 at 1500 ms. After stop, the player is released to null
        // but both values are kept in playBackPosition and currentWindow.
        player.get().exoPlayer.seekTo(0, 1500);
        player.pause().stop();
        assertNull(player.get().exoPlayer);
        assertEquals(1500, player.get().playBackPosition);
        assertEquals(0, player.get().currentWindow);

        // Restarting builds a new player on the same URL and seeks it back to the saved 1500 ms.
        player.start().resume();
        assertEquals(Uri.parse(url("/video.mp4")), player.get().exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(1500, player.get().exoPlayer.getCurrentPosition());
    }

    /**
     * Uses the running server's port, so the URL is valid only between startServer and stopServer.
     */
    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity in the returned
     * controller is already resumed and ready for pause and stop.
     */
    private static ActivityController<plyr> open(String direccion, String modo, String navegador) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), plyr.class);
        intent.putExtra("direccion", direccion);
        intent.putExtra("modo", modo);
        intent.putExtra("navegador", navegador);
        return Robolectric.buildActivity(plyr.class, intent).setup();
    }

    /** Hands a request of the page to plyr's client from a background thread, as the WebView does. */
    private static void request(WebView page, String url) throws InterruptedException {
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A real WebView calls shouldInterceptRequest off the main thread, so the call is made
        // from its own thread; join waits for it to return.
        Thread webView = new Thread(() -> client.shouldInterceptRequest(page, url));
        webView.start();
        webView.join();
        // Runs whatever the client posted to the main looper, such as building the player, before
        // the caller asserts.
        shadowOf(getMainLooper()).idle();
    }
}
