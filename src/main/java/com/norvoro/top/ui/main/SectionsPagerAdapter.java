/*
 * Supplies the two tab pages: position 0 is a frag_fut and position 1 a frag_can, each built once
 * in the constructor and returned on every getItem call, with tab titles taken from TAB_TITLES at
 * the same index.
 */
package com.norvoro.top.ui.main;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvoro.top.R;
import com.norvoro.top.frag_can;
import com.norvoro.top.frag_fut;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;

    Fragment fragmentfut,fragmentCan;
    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        fragmentfut = new frag_fut();
        fragmentCan= new frag_can();

    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return fragmentfut;
            case 1:
                return fragmentCan;
        }

        // Reached only for positions other than 0 and 1, which getCount of 2 keeps the pager from
        // requesting.
        return  null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past 1 would index beyond TAB_TITLES and throw.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }


    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
