/*
 * Feeds a fixed list of fragments to a ViewPager: page i is fragments.get(i), and the page count
 * is the list size. FragmentPagerAdapter keeps the created fragments in the manager and reuses
 * them by position.
 */
package com.beldelin.ebiz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    FragmentManager fragmentManager;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
