/*
 * State-saving pager adapter over a fixed fragment list that rebuilds every page whenever it is
 * notified of a change.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ExercisesCardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;

    public ExercisesCardFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return (fragments == null) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so each page is destroyed and getItem is called again.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
