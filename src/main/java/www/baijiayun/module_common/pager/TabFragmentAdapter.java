/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with tab
 * titles taken from a String array or a String list depending on which constructor was used.
 */
package www.baijiayun.module_common.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private String[] titleArray;

    public TabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titleArray) {
        super(fm);
        this.fragments = fragments;
        this.titleArray = titleArray;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array takes precedence over the list, and with neither the tab has no title; each
        // title source needs an entry for every fragment position.
        if (titleArray != null && titleArray.length > 0) {
            return titleArray[position];
        } else if (titles != null && titles.size() > 0) {
            return titles.get(position);
        } else {
            return null;
        }
    }

    /**
     * No titles are kept, so getPageTitle returns null for every page.
     */
    public TabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public TabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=  titles;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page instead of keeping the
        // existing fragments in place.
        return POSITION_NONE;
    }
}
