/*
 * Serves a fixed list of fragments to a ViewPager, so page i is list element i and the page count
 * is the list size.
 */
package com.bellatia.photoresize.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The ViewPager's adapter: position i shows the i-th fragment of the list.
 */
public class MainAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> arrFragments;

    /**
     * The list is stored as given, so it must hold every page before the pager asks for items;
     * only the page on screen reaches the resumed state.
     */
    public MainAdapter(FragmentManager fragmentManager, ArrayList<Fragment> arrFragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.arrFragments = arrFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return arrFragments.get(position);
    }

    @Override
    public int getCount() {
        return arrFragments.size();
    }
}
