/*
 * Inflates the main layout through view binding, makes its toolbar the action bar and links the
 * view pager's fragment pages to the tab strip.
 */
package com.norvoro.top;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvoro.top.databinding.ActivityMainBinding;
import com.norvoro.top.ui.main.SectionsPagerAdapter;

/**
 * Launcher: the football and channels tabs of SectionsPagerAdapter under the toolbar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainToolbar);
        binding.viewPager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager()));
        // Called after the adapter is set, so that the tabs are built from the adapter's pages and
        // their titles.
        binding.pestanias.setupWithViewPager(binding.viewPager);
    }
}
