/*
 * Feeds a list of fragments and a matching array of titles to a pager through
 * FragmentPagerAdapter. The pager asks getCount for the number of pages, then calls getItem for
 * each page and getPageTitle for its label.
 */
package com.lanravan.monsoonmusic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] indicators;

    public CardFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] indicators) {
        super(fm);
        // A null list is replaced by an empty one, so getCount returns 0. indicators must have an
        // entry at every position the pager asks for, or getPageTitle throws.
        this.fragments = (fragments == null ? new ArrayList<Fragment>() : fragments);
        this.indicators = indicators;
    }

    public boolean isEmpty() {
        return (fragments == null);
    }

    @Override
    public Fragment getItem(int position) {
        return (isEmpty() ? null : fragments.get(position));
    }



    @Override
    public int getCount() {
        return (isEmpty() ? 0 : fragments.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return indicators[position];
    }
}
