/*
 * Pager adapter that serves pages from a list of fragments and their tab titles from a parallel
 * list, both indexed by page position.
 */
package app.promo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class TitledFragmentAdapter extends FragmentPagerAdapter {
    // Both variants behave the same
    public final int variant;
    public final List<Fragment> fragments;
    public final List<String> titles;

    @Override 
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries for
        // getPageTitle to find a title at every position.
        return this.fragments.size();
    }

    @Override 
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public TitledFragmentAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles, int variant) {
        super(manager);
        this.variant = variant;
        this.fragments = fragments;
        this.titles = titles;
    }
}
