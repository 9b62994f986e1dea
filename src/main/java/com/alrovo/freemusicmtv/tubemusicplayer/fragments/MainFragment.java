package com.alrovo.freemusicmtv.tubemusicplayer.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm.FMFragment;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * The main window's pages: home, FM (without its title bar) and mine, in a pager with tabs. The
 * pages are child fragments, so their getParentFragment().getFragmentManager() is the activity's
 * manager, the one holding fragment_holder.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ViewPager pager = rootView.findViewById(R.id.main_pager);
        // The child manager ties the pages to this fragment, so they are restored along with it.
        pager.setAdapter(new PagesAdapter(getChildFragmentManager()));
        TabLayout tabs = rootView.findViewById(R.id.main_tabs);
        tabs.setupWithViewPager(pager);
        return rootView;
    }

    /**
     * FragmentPagerAdapter keeps a page once created, so getItem runs again for a position only if
     * that page is gone from the manager.
     */
    class PagesAdapter extends FragmentPagerAdapter {
        private Fragment mCurrent;

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions must match getPageTitle: 0 home, 1 FM, anything else mine.
            switch (position) {
                case 0:
                    return new RecommendFragment();
                case 1:
                    // FMFragment shows its title bar only after showTitlebar(), so here it has none.
                    return new FMFragment();
                default:
                    return new MineFragment();
            }
        }

        @Override
        public int getCount() {
            // Three pages, so position 2 is the only one reaching either method's default branch.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.main_tab_home);
                case 1:
                    return getString(R.string.main_tab_fm);
                default:
                    return getString(R.string.main_tab_mine);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The page the pager shows now, used by finishUpdate.
            mCurrent = (Fragment) object;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // Pages set the action bar title when their view is created, so a page created off
            // screen takes the title; the current page sets it again.
            if (mCurrent != null && mCurrent.isAdded()) {
                mCurrent.setUserVisibleHint(true);
            }
        }
    }
}
