/*
 * Supplies the three pages of the community section and their tab titles.
 */
package com.wf.cydx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wf.cydx.fragment.CommunityFavorFragment;
import com.wf.cydx.fragment.CommunityInfoFragment;
import com.wf.cydx.fragment.CommunityRecommendFragment;

/**
 * 圈子分页：推荐、资讯、收藏
 */
public class CommunityAdapter extends FragmentPagerAdapter {

    /**
     * Its length fixes the page count, and its order must match the cases in getItem.
     */
    private static final String[] TITLES = {"推荐", "资讯", "收藏"};

    public CommunityAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 map to the recommend and info pages; every other position yields the
        // favourites page.
        switch (position) {
            case 0:
                return new CommunityRecommendFragment();
            case 1:
                return new CommunityInfoFragment();
            default:
                return new CommunityFavorFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 to 2, the indexes of the array.
        return TITLES[position];
    }
}
