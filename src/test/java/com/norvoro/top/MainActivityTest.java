/*
 * Starts MainActivity in Robolectric on an empty database. It then checks that the tab strip holds
 * two tabs titled from string resources. Selecting each tab must move the pager to that page,
 * whose adapter item is the matching fragment with its list on screen.
 */
package com.norvoro.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheFootballAndChannelsTabs() throws Exception {
        // Called before the activity is built, so the database file property is already set when
        // the tabs begin loading.
        TestDatabase.use("{}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.pestanias);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_text_1), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_text_2), tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pages.getItem(0) instanceof frag_fut);
        // isShown holds only when the view and every ancestor are visible and attached to a
        // window.
        assertTrue(pages.getItem(0).getView().findViewById(R.id.rview_frag_fut).isShown());

        tabs.getTabAt(1).select();
        // settle runs the main looper until the pager reports page 1 or its rounds run out. The
        // assertion after it then reports the failure instead of the wait hanging.
        TestDatabase.settle(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pages.getItem(1) instanceof frag_can);
        assertTrue(pages.getItem(1).getView().findViewById(R.id.recycler_can).isShown());
    }
}
