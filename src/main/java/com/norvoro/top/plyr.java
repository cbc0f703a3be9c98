/*
 * Plays a video stream in an ExoPlayer view or shows a web page in a WebView, depending on the
 * "navegador" intent extra, and picks the stream format from the "modo" extra. With "no" the
 * address is played directly. With "si" and "yes" the page is loaded and its requests are watched
 * for URLs containing "m3u8", which then feed the player. With "ok" and "web2" the page is only
 * shown. startPlyr builds the player from the static uriVideo and the saved window and position,
 * releasePlayer stores those values and frees the player, and the lifecycle callbacks call the two
 * in turn.
 */
package com.norvoro.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public class plyr extends AppCompatActivity {

    /**
     * Shows the ExoPlayer; onResume uses whether it still holds a player to decide if one should
     * be rebuilt.
     */
    StyledPlayerView exoPlayerView;
    ExoPlayer exoPlayer;
    /**
     * Playback place saved by releasePlayer and read by startPlyr's seekTo; both start at zero, so
     * the first start plays from the beginning of window 0.
     */
    int currentWindow = 0;
    long playBackPosition = 0;
    boolean playWhenReady = true;
    /**
     * URL the player opens, shared by every instance because it is static; in the sniffing modes
     * it is set once, by the first m3u8 request.
     */
    public static String uriVideo = "";
    /**
     * Holds the most recent sniffed m3u8 URL; startPlyr never reads it.
     */
    public static String uriVideo2 = "";
    BandwidthMeter bandwidthMeter;
    String userAgent;
    DefaultHttpDataSource.Factory factory;
    DefaultDataSourceFactory dataSourceFactory;
    /**
     * Page to load for every mode except "no", where the same extra goes into uriVideo instead.
     */
    String direccion;
    String modo;
    String navegador;
    WebView webView;
    ProgressBar PB_EXO;
    FrameLayout frameLayout;
    /**
     * Counts sniffed m3u8 URLs; once it passes 1, later matches are ignored, so the player is
     * started at most once per page.
     */
    int contador = 0;

    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cache directory is emptied on every creation, before any page or stream is loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plyr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        plyr.deleteCache(plyr.this);
        modo = getIntent().getStringExtra("modo");
        navegador = getIntent().getStringExtra("navegador");
        // The "navegador" extra must be present, since equals is called on it directly; a value
        // matching no branch leaves both direccion and uriVideo unset.
        if (navegador.equals("si")) {
            direccion = getIntent().getStringExtra("direccion");
        } else if(navegador.equals("no")) {
            uriVideo = getIntent().getStringExtra("direccion");
        } else if(navegador.equals("ok")) {
            direccion = getIntent().getStringExtra("direccion");
        } else if(navegador.equals("yes")) {
            direccion = getIntent().getStringExtra("direccion");
        }else if(navegador.equals("web2")) {
            direccion = getIntent().getStringExtra("direccion");
        }

        // The spinner stays visible until a mode hides it or the player reports READY or IDLE.
        PB_EXO = findViewById(R.id.PB_exo);
        PB_EXO.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.navegador_exo);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exoPlayerView = findViewById(R.id.exoplayer);

        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

        userAgent = Util.getUserAgent(this, "ExoplayerDemo/2.5.0(Linux;Android 6.0.1) ExoPlayerLib/2.8.4");

        // Builds HTTP sources that send the custom user agent, follow redirects between http and
        // https, wait up to 60 seconds to connect or read, and report transfers to the bandwidth
        // meter.
        factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent(userAgent);
        factory.setAllowCrossProtocolRedirects(true);
        factory.setConnectTimeoutMs(60000);
        factory.setReadTimeoutMs(60000);
        factory.setTransferListener((TransferListener) bandwidthMeter);
        factory.createDataSource();

        // Wraps the HTTP factory so that local and content URIs can also be opened, while network
        // URIs go through the HTTP settings above.
        dataSourceFactory = new DefaultDataSourceFactory(this, (TransferListener) bandwidthMeter, factory);

        if(navegador.equals("si")) {

            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new WebViewClient() {

                @SuppressLint("WebViewClientOnReceivedSslError")
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
                    try {
                        if (url.contains("m3u8")) {
                            // Counter and view changes are posted to the UI thread because the
                            // views and the player can only be touched there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Trace: the first m3u8 request sets uriVideo and uriVideo2,
                                    // contador goes from 0 to 1 and the player starts; a second
                                    // sets only uriVideo2 and makes contador 2 without starting
                                    // again; from the third on, nothing happens.
                                    if (contador <= 1){
                                            if(contador == 0) {
                                                uriVideo = url;
                                            }
                                            uriVideo2 = url;

                                        contador++;
                                        exoPlayerView.setVisibility(View.VISIBLE);
                                        // On this path the player starts on the first match
                                        // alone, when contador has just become 1.
                                        if (contador == 1){
                                            startPlyr();
                                            // Loading stops once the stream is found; startPlyr
                                            // has already destroyed the WebView just before this
                                            // call.
                                            webView.stopLoading();
                                            PB_EXO.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                // Wraps the UTF-8 bytes of a fixed text as a text/css response, or returns null if
                // the encoding fails.
                private WebResourceResponse getResponseData() {
                    try {
                        ByteArrayInputStream data = new ByteArrayInputStream("Access Denied".getBytes("UTF-8"));
                        return new WebResourceResponse("text/css", "UTF-8", data);
                    } catch (IOException e) {
                        return null;
                    }
                }
            });

            webView.loadUrl(direccion);
        }
        else if(navegador.equals("no")) {
            // The address was stored in uriVideo above, so the player can start with no page in
            // between.
            startPlyr();
        }
        else if(navegador.equals("ok")){

            // Autoplay without a tap is allowed, so page videos can start on their own.
            WebSettings optionsWeb = webView.getSettings();
            optionsWeb.setMediaPlaybackRequiresUserGesture(false);
            webView.loadUrl(direccion);

            frameLayout = findViewById(R.id.cont_web);
            // webview
            WebChromeClient chromeClient = new WebChromeClient() {

                // Called when the page asks for full screen, for example on a video element; a
                // second request while one view is already shown is turned down at once through
                // its callback.
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);

                    if (mCustomView != null) {
                        callback.onCustomViewHidden();
                        return;
                    }

                    mCustomView = view;
                    // The page's full-screen view replaces the WebView inside cont_web, and the
                    // immersive flags hide the status and navigation bars until the user swipes.
                    webView.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.addView(view);
                    mCustomViewCallback = callback;
                    frameLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }

                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    // Nothing to undo when no full-screen view was shown.
                    if (mCustomView == null) {
                        return;
                    }

                    // Hide player
                    webView.setVisibility(View.VISIBLE);
                    mCustomView.setVisibility(View.GONE);
                    frameLayout.removeView(mCustomView);
                    // The page is told its full-screen view is gone, and mCustomView is cleared so
                    // that a later full-screen request is accepted.
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomView = null;
                }
            };

            webView.setWebChromeClient(chromeClient);
            webView.setVisibility(View.VISIBLE);
            PB_EXO.setVisibility(View.GONE);
            exoPlayerView.setVisibility(View.GONE);

        }
        else if (navegador.equals("yes")) {

            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new WebViewClient() {

                @SuppressLint("WebViewClientOnReceivedSslError")
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
                    try {
                        if (url.contains("m3u8")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike "si", this branch starts on the second match yet
                                    // still plays the first URL: the first request sets uriVideo
                                    // and makes contador 1; the second only updates uriVideo2,
                                    // makes contador 2 and starts the player.
                                    if (contador <= 1){
                                        if(contador == 0) {
                                            uriVideo = url;
                                        }
                                        uriVideo2 = url;
                                        contador++;
                                        exoPlayerView.setVisibility(View.VISIBLE);

                                        if (contador >= 2){
                                        startPlyr();
                                        webView.stopLoading();
                                        PB_EXO.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            // Returning null here and below lets the page keep loading every
                            // resource itself.
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                private WebResourceResponse getResponseData() {
                    try {
                        ByteArrayInputStream data = new ByteArrayInputStream("Access Denied".getBytes("UTF-8"));
                        return new WebResourceResponse("text/css", "UTF-8", data);
                    } catch (IOException e) {
                        return null;
                    }
                }
            });

            webView.loadUrl(direccion);
        }else if (navegador.equals("web2")) {

            webView.setDrawingCacheEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                // Lets an https page load http resources; the setting exists only from Lollipop
                // on.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // A plain WebViewClient keeps links opening inside this WebView rather than in another
            // app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(direccion);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);


            webView.setVisibility(View.VISIBLE);
            PB_EXO.setVisibility(View.GONE);
            exoPlayerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh player each call, so a caller must first have released or never had one; the
     * saved window and position let a rebuilt player pick up where the old one stopped.
     */
    private void startPlyr() {

        exoPlayerView.setVisibility(View.VISIBLE);
        exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayerView.setPlayer(exoPlayer);

        BaseMediaSource source = null;
        // The "modo" extra picks the source type: "hls" for HLS playlists, "pro" for single files,
        // "dash" for DASH and "ss" for SmoothStreaming; any other value leaves source null.
        if (modo.equals("hls")) {
            if (!uriVideo.equals(null))
                source = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(MediaItem.fromUri(Uri.parse(uriVideo)));

        } else if (modo.equals("pro")) {
            if (!uriVideo.equals(null))
                source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uriVideo)));

        } else if (modo.equals("dash")) {
            if (!uriVideo.equals(null))
                source = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uriVideo)));

        } else if (modo.equals("ss")) {
            if (!uriVideo.equals(null))
                source = new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uriVideo)));

        }

        exoPlayerView.setKeepScreenOn(true);
        exoPlayer.setMediaSource(source);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // On the first start this seeks to window 0 at 0 ms; after a release it goes back to the
        // values releasePlayer stored.
        exoPlayer.seekTo(currentWindow, playBackPosition);
        // The WebView is no longer needed once the player owns the screen.
        webView.destroy();

        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @SuppressLint("SwitchIntDef")
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);

                // The spinner follows loading: it is shown while buffering and hidden when ready
                // or idle.
                if (playbackState == ExoPlayer.STATE_BUFFERING) {
                    PB_EXO.setVisibility(View.VISIBLE);
                } else if (playbackState == ExoPlayer.STATE_READY) {
                    PB_EXO.setVisibility(View.GONE);
                } else if (playbackState == ExoPlayer.STATE_ENDED) {
                    // At the end, playback returns to the start of the current window.
                    exoPlayer.seekTo(0);
                } else if (playbackState == ExoPlayer.STATE_IDLE) {
                    PB_EXO.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                // Keeps currentWindow up to date when playback jumps to another window, such as
                // after a seek or a transition.
                int newIndex = exoPlayer.getCurrentWindowIndex();
                if (newIndex != currentWindow) {
                    currentWindow = newIndex;
                }
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                Player.Listener.super.onCues(cueGroup);
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // From API 24 on, an activity can stay visible while paused in multi-window mode, so the
        // player is freed only once the activity is stopped.
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system bars are hidden on older devices and whenever no player is live.
        if ((Util.SDK_INT < 24 || exoPlayer == null)) {
            hideSystemUi();
        }
        // A player released in onStop or onPause is built again at its saved place. The view keeps
        // its player only once one was started.
        if (exoPlayer == null && exoPlayerView.getPlayer() != null) {
            startPlyr();
        }
    }

    @Override
    protected void onPause() {
        // Before API 24, pausing means the activity is leaving the screen, so the player is freed
        // here instead of in onStop.
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
        super.onPause();
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Lean-back flags: status and navigation bars are hidden, and with immersive sticky they
        // come back only briefly after a swipe.
        exoPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void releasePlayer() {
        // Play state, position and window are read before release because the player cannot be
        // queried afterwards; setting the field to null lets onResume see that a rebuild is
        // needed.
        if (exoPlayer != null) {
            playWhenReady = exoPlayer.getPlayWhenReady();
            playBackPosition = exoPlayer.getCurrentPosition();
            currentWindow = exoPlayer.getCurrentWindowIndex();
            exoPlayer.release();
            exoPlayer = null;

        }

    }

    /**
     * Full-screen view from the page in "ok" mode, and the callback used to close it; both are
     * null while the page is shown normally.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // In "ok" mode the WebView's children are also removed before it is destroyed.
        if (navegador.equals("ok")) {
            frameLayout.removeView(webView);
            webView.removeAllViews();

        }
        webView.destroy();

    }

    /**
     * Any exception while clearing the cache is printed and dropped, so creation goes on.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first and returns true only when everything, the directory itself included, is
     * gone. A directory holding one file and one empty folder is cleared child by child, then
     * removed. A failing child stops the walk at once with false, leaving the rest in place. Null,
     * or a path that is neither file nor directory, gives false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }



}
