/*
 * Starts MainActivity in Robolectric on JSON database files that the tests write through
 * TestDatabase. The tests check what the football list and the channels grid show, how they react
 * to pull-to-refresh and to changes in the file, and which activity a tap starts. tab() builds the
 * activity lazily into a shared field, so each test must call TestDatabase.use before its first
 * tab() call. Native graphics mode decodes the channel images into real bitmaps, whose pixel
 * colours the tests compare.
 */
package com.norvoro.top;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The football and channels tabs, run from MainActivity on databases of the tests' own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsTest {

    /**
     * Null until tab() or a test sets it; JUnit makes a fresh instance for each test, so every
     * test starts with no activity.
     */
    private MainActivity activity;

    @Test
    public void footballTabListsTitlesInKeyOrderAndReloadsOnRefresh() throws Exception {
        // Numeric and letter keys are mixed so that the expected order differs from both insertion
        // order and plain string order. Numbers come first by value (2 before 10), then the other
        // keys as strings (a before b).
        File db = TestDatabase.use("{'level1':{'Information':{'fut':'Hoy juegan'},'fut':{"
                + "'b':{'Titulo':'Cuarto'},'10':{'Titulo':'Segundo'},'a':{'Titulo':'Tercero'},'2':{'Titulo':'Primero'}}}}");
        View tab = tab(0);
        RecyclerView list = tab.findViewById(R.id.rview_frag_fut);
        TestDatabase.settle(() -> list.getChildCount() == 4);
        assertEquals(asList("Primero", "Segundo", "Tercero", "Cuarto"), titles(list));
        TextView info = tab.findViewById(R.id.txt_inf_frag_fut);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Hoy juegan", info.getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.PB_frag_fut).getVisibility());

        // The new file drops the Information node and all four entries; after the pull, the list
        // must hold only the new entry and the spinner must be off.
        TestDatabase.write(db, "{'level1':{'fut':{'x':{'Titulo':'Nuevo'}}}}");
        SwipeRefreshLayout swipe = tab.findViewById(R.id.refresh_fut);
        pullToRefresh(swipe);
        TestDatabase.settle(() -> list.getChildCount() == 1);
        assertEquals(asList("Nuevo"), titles(list));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void channelsTabShowsImagesInThreeColumnsAndReloadsOnRefresh() throws Exception {
        // Each channel image is a 4x4 PNG of one colour, so pixel (0,0) of the decoded bitmap
        // shows which entry a cell displays.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        StringBuilder cans = new StringBuilder();
        for (int i = 0; i < colors.length; i++) {
            // Builds the entries keyed 0 to 3 in colour order, separated by commas, for the cans
            // node.
            cans.append(i == 0 ? "" : ",").append("'").append(i).append("':{'Imagen':'").append(image(colors[i])).append("'}");
        }
        File db = TestDatabase.use("{'level1':{'Information':{'cans':'En vivo'},'cans':{" + cans + "}}}");
        View tab = tab(1);
        RecyclerView grid = tab.findViewById(R.id.recycler_can);
        // Also waits for the last cell's drawable, because images arrive after the rows are bound.
        TestDatabase.settle(() -> grid.getChildCount() == 4 && button(grid, 3).getDrawable() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < colors.length; i++) {
            assertEquals(colors[i], ((BitmapDrawable) button(grid, i).getDrawable()).getBitmap().getPixel(0, 0));
        }
        // With three columns, cells 0 to 2 share the first row from left to right, and cell 3
        // starts the second row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(2).getLeft() > grid.getChildAt(1).getLeft());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
        assertEquals("En vivo", ((TextView) tab.findViewById(R.id.text_can_inf)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.PB_can).getVisibility());

        TestDatabase.write(db, "{'level1':{'cans':{'1':{'Imagen':'" + image(Color.BLACK) + "'}}}}");
        SwipeRefreshLayout swipe = tab.findViewById(R.id.refrescar_pagina);
        pullToRefresh(swipe);
        TestDatabase.settle(() -> grid.getChildCount() == 1 && button(grid, 0).getDrawable() != null);
        assertEquals(Color.BLACK, ((BitmapDrawable) button(grid, 0).getDrawable()).getBitmap().getPixel(0, 0));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void absentNodesHideTheInfoAndTheButtonAndTellThereIsNoContent() throws Exception {
        // level1 has no children, so both tabs find their nodes absent and each shows one toast,
        // two in total.
        TestDatabase.use("{'level1':{}}");
        View football = tab(0);
        View channels = tab(1);
        TestDatabase.settle(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No hay contenido disponible", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, football.findViewById(R.id.txt_inf_frag_fut).getVisibility());
        assertEquals(View.GONE, football.findViewById(R.id.PB_frag_fut).getVisibility());
        assertEquals(View.GONE, channels.findViewById(R.id.text_can_inf).getVisibility());
        assertEquals(View.GONE, channels.findViewById(R.id.PB_can).getVisibility());
        // The activation button is hidden as well when there is no Activate node.
        assertEquals(View.GONE, channels.findViewById(R.id.boton_actv).getVisibility());
    }

    @Test
    public void activationButtonOpensItsPageInNavActv() throws Exception {
        // Only an Activate node is present, so the channels tab has a button to show but no
        // entries.
        File db = TestDatabase.use("{'level1':{'Activate':{'url':'https://example.org/activar'}}}");
        View button = tab(1).findViewById(R.id.boton_actv);
        // The progress bar goes away when the load ends, which is the cue that the button's
        // visibility has been decided.
        TestDatabase.settle(() -> tab(1).findViewById(R.id.PB_can).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The click must start Nav_actv with the url in the extra direccion; the test then builds
        // Nav_actv from that same intent to see the page load.
        button.performClick();
        TestDatabase.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Nav_actv.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.org/activar", opened.getStringExtra("direccion"));
        Nav_actv page = Robolectric.buildActivity(Nav_actv.class, opened).setup().get();
        WebView web = page.findViewById(R.id.web_actv);
        assertEquals("https://example.org/activar", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getWebViewClient() != null);

        // Once the Activate node is removed, a click must start no activity and the button must
        // end up hidden.
        TestDatabase.write(db, "{}");
        button.performClick();
        TestDatabase.settle(() -> button.getVisibility() == View.GONE);
        assertEquals(View.GONE, button.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingAnEntryOpensItsUrlOrThePlayer() throws Exception {
        // Each tab holds one entry without Tipo and Web, which must open its url through
        // ACTION_VIEW, and one entry with both, which must open plyr with Tipo as modo and Web as
        // navegador.
        TestDatabase.use("{'level1':{"
                + "'fut':{'1':{'Titulo':'Actualizar Aplicacion','url':'https://example.org/app'},"
                + "'2':{'Titulo':'Final','url':'https://example.org/final.m3u8','Tipo':'hls','Web':'no'}},"
                + "'cans':{'1':{'Imagen':'App recomendada','url':'https://example.org/otra'},"
                + "'2':{'Imagen':'" + image(Color.RED) + "','url':'https://example.org/canal','Tipo':'dash','Web':'si'}}}}");
        RecyclerView list = tab(0).findViewById(R.id.rview_frag_fut);
        RecyclerView grid = tab(1).findViewById(R.id.recycler_can);
        TestDatabase.settle(() -> list.getChildCount() == 2 && grid.getChildCount() == 2);

        // getNextStartedActivity removes the intent it returns, so each click is checked right
        // after it happens, in order.
        list.getChildAt(0).findViewById(R.id.card_boton_fut).performClick();
        assertOpens(Intent.ACTION_VIEW, Uri.parse("https://example.org/app"));
        list.getChildAt(1).findViewById(R.id.card_boton_fut).performClick();
        assertOpensPlayer("https://example.org/final.m3u8", "hls", "no");
        button(grid, 0).performClick();
        assertOpens(Intent.ACTION_VIEW, Uri.parse("https://example.org/otra"));
        button(grid, 1).performClick();
        assertOpensPlayer("https://example.org/canal", "dash", "si");
    }

    @Test
    public void listsFollowTheDatabaseThroughOneListenerUntilTheScreenCloses() throws Exception {
        // The same entries refill both lists later, after they have been emptied.
        String entries = "{'level1':{'fut':{'1':{'Titulo':'Final'}},'cans':{'1':{'Imagen':'Canal'}}}}";
        File db = TestDatabase.use(entries);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        RecyclerView list = tab(0).findViewById(R.id.rview_frag_fut);
        RecyclerView grid = tab(1).findViewById(R.id.recycler_can);
        // Both tabs are pulled twice. If each refresh added another listener, the later write
        // would show more than one toast per tab, which the count of 2 below rules out.
        for (int i = 0; i < 2; i++) {
            TestDatabase.settle(() -> list.getChildCount() == 1 && grid.getChildCount() == 1);
            pullToRefresh(tab(0).findViewById(R.id.refresh_fut));
            pullToRefresh(tab(1).findViewById(R.id.refrescar_pagina));
        }
        TestDatabase.settle(() -> list.getChildCount() == 1 && grid.getChildCount() == 1);

        // Emptied nodes: each tab says so once, and keeps no stale entry.
        TestDatabase.write(db, "{'level1':{}}");
        TestDatabase.settle(() -> list.getChildCount() == 0 && grid.getChildCount() == 0);
        // Two more seconds of looper time let any late or repeated callbacks run before the counts
        // are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, list.getChildCount());
        assertEquals(0, grid.getChildCount());
        assertEquals(2, ShadowToast.shownToastCount());

        // Once the screen is closed, a change reaches neither tab.
        TestDatabase.write(db, entries);
        TestDatabase.settle(() -> list.getChildCount() == 1 && grid.getChildCount() == 1);
        // After destroy, the tabs must no longer react to the database, so the next write must
        // leave the toast count at 2.
        screen.pause().stop().destroy();
        TestDatabase.write(db, "{'level1':{}}");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Creates the activity on first use, after the test has chosen its database, and returns the
     * view of the fragment that the adapter gives for that position.
     */
    private View tab(int position) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private void assertOpens(String action, Uri data) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, opened.getAction());
        assertEquals(data, opened.getData());
    }

    private void assertOpensPlayer(String direccion, String modo, String navegador) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(plyr.class.getName(), opened.getComponent().getClassName());
        assertEquals(direccion, opened.getStringExtra("direccion"));
        assertEquals(modo, opened.getStringExtra("modo"));
        assertEquals(navegador, opened.getStringExtra("navegador"));
    }

    /**
     * Reads the text_name_fut title of each bound row in child order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_name_fut)).getText().toString());
        }
        return titles;
    }

    /**
     * A missing cell yields a blank ImageView with no drawable, so polling conditions such as
     * getDrawable() != null stay false instead of throwing.
     */
    private static ImageView button(RecyclerView grid, int i) {
        return grid.getChildAt(i) == null ? new ImageView(grid.getContext()) : grid.getChildAt(i).findViewById(R.id.button_can);
    }

    /** Starts a refresh as the user's pull does: through the layout's refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        // setRefreshing(true) alone does not call the listener, so the private mListener field is
        // read by reflection and invoked as a user's pull would invoke it.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /**
     * Encodes a 4x4 PNG of one colour as a base64 data URI without line breaks, so it fits in a
     * single JSON string value.
     */
    private static String image(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
