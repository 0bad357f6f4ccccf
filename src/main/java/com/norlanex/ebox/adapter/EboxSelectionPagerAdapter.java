/*
 * Builds the pages of the Ebox selection pager: historic, wifi and my-Ebox lists, each a new
 * fragment with its page index and, for the last two, the EboxSelectionFrom origin in its
 * arguments. The number of pages is the number of titles given, and Page.fromIndex maps a position
 * to the same list kind getItem creates for it.
 */
package com.norlanex.ebox.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.fragment.eboxdetail.EboxWifiSelectionFragment;
import com.norlanex.ebox.fragment.eboxdetail.HistoricEboxSelectionFragment;
import com.norlanex.ebox.fragment.eboxdetail.MyEboxSelectionFragment;

public class EboxSelectionPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence titles[];
    private final EboxSelectionFrom from;

    public EboxSelectionPagerAdapter(FragmentManager fm, CharSequence[] titles, EboxSelectionFrom from) {
        super(fm);
        this.titles = titles;
        this.from = from;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Position 0 gets only ARG_PAGE, with no ARG_FROM. Position 1 and every later position also
     * get ARG_FROM. Every position from 2 up gives a MyEboxSelectionFragment with ARG_PAGE fixed
     * at 2, so with four titles page 3 would duplicate page 2.
     */
    @Override
    public Fragment getItem(final int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                Bundle b = new Bundle();
                b.putInt("ARG_PAGE", position);
                fragment = new HistoricEboxSelectionFragment();
                fragment.setArguments(b);
                return fragment;
            case 1:
                Bundle args = new Bundle();
                args.putSerializable("ARG_FROM", from);
                args.putInt("ARG_PAGE", position);
                fragment = new EboxWifiSelectionFragment();
                fragment.setArguments(args);
                return fragment;
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("ARG_PAGE", 2);
                bundle.putSerializable("ARG_FROM", from);
                fragment = new MyEboxSelectionFragment();
                fragment.setArguments(bundle);
                return fragment;
        }
    }

    public enum Page {
        HISTORIC,
        WIFI,
        MY_EBOX;

        /**
         * Matches getItem's layout: 0 is HISTORIC, 1 is WIFI, and any other index, negatives
         * included, is MY_EBOX.
         */
        public static Page fromIndex(int index) {
            switch (index) {
                case 0:
                    return HISTORIC;
                case 1:
                    return WIFI;
                default:
                    return MY_EBOX;
            }
        }
    }

}
