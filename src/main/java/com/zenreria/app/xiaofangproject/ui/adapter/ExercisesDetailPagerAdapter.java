/*
 * ViewPager2 adapter that hands out prebuilt fragments from a list by position.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ExercisesDetailPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public ExercisesDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);

        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, not a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return fragments.size();
    }
}
