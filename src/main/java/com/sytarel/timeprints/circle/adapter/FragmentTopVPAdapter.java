package com.sytarel.timeprints.circle.adapter;

import androidx.fragment.app.FragmentManager;

import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;

/**
 * Pager of the master list tabs (one list fragment per master type). It is the same titled
 * fragment pager the mine screens use.
 */
public class FragmentTopVPAdapter extends ViewPagerFragmentAdapter {

    public FragmentTopVPAdapter(FragmentManager fm) {
        super(fm);
    }
}
