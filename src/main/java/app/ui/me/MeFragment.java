/*
 * Hosts a two-tab screen whose views come from a TabViewImpl: onCreate creates it and onCreateView
 * returns its root. onViewCreated fills a ViewPager with two child fragments, links the TabLayout
 * to it, sets tab icons and tint, and registers this fragment as the tab listener. Selecting the
 * second tab starts the wish-list load the first time that tab is shown. View lookups go through
 * findViewCached, and onDestroyView clears its map so a later view hierarchy is searched afresh.
 */
package app.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.promo.TitledFragmentAdapter;
import app.tabs.TabView;
import app.tabs.TabViewImpl;
import app.cart.MeFavouritesFragment;
import app.ixrario.IxraRioFragment;

import com.priravio.cpfreshmart.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MeFragment extends Fragment implements TabView.Listener {


    public MeFavouritesFragment secondTabFragment;
    public TabView meView;
    public View rootView;
    public IxraRioFragment firstTabFragment;

    @Override
    public void onTabSelected(int i) {
        // Only index 1 passes this test. The load runs only while wishList is still null, so
        // selections after data arrives do nothing, and paging restarts at 1 before each load.
        if (i != 0 && i == 1) {
            MeFavouritesFragment me = secondTabFragment;
            if (me != null && me.wishList == null) {
                me.showShimmerPlaceholder();
                me.page = 1;
                me.loadWishList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing the map makes findViewCached
        // look them up again in the next one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        firstTabFragment = null;
        secondTabFragment = null;
        // The child fragment manager may already hold these fragments, for example after state
        // restore, and reusing them keeps the pager from getting second copies.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof IxraRioFragment) {
                firstTabFragment = (IxraRioFragment) child;
            } else if (child instanceof MeFavouritesFragment) {
                secondTabFragment = (MeFavouritesFragment) child;
            }
        }
        if (firstTabFragment == null) {
            firstTabFragment = new IxraRioFragment();
        }
        if (secondTabFragment == null) {
            secondTabFragment = new MeFavouritesFragment();
        }
        fragmentList.add(firstTabFragment);
        fragmentList.add(secondTabFragment);
        // Titles are matched by position, so the first string labels firstTabFragment and the
        // second labels secondTabFragment.
        String[] stringArray = getResources().getStringArray(R.array.me_tab);
        List asList = ArraysKt.asList(stringArray);
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = getChildFragmentManager();
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(supportFragmentManager, fragmentList, asList, 1);
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        TabLayout tabLayout = (TabLayout) findViewCached(R.id.tabLayout);
        if (tabLayout != null) {
            // setupWithViewPager builds the tabs from the adapter, so the getTabAt calls below
            // find tabs only after this call.
            tabLayout.setupWithViewPager((ViewPager) findViewCached(R.id.viewPager));
        }
        TabLayout tabLayout2 = (TabLayout) findViewCached(R.id.tabLayout);
        TabLayout.Tab tabAt = tabLayout2 != null ? tabLayout2.getTabAt(0) : null;
        tabAt.setIcon(this.rootView.getContext().getDrawable(R.drawable.ic_place_holder_profile));
        TabLayout tabLayout3 = (TabLayout) findViewCached(R.id.tabLayout);
        TabLayout.Tab tabAt2 = tabLayout3 != null ? tabLayout3.getTabAt(1) : null;
        tabAt2.setIcon(this.rootView.getContext().getDrawable(R.drawable.ic_unfavorite));
        TabLayout tabLayout4 = (TabLayout) findViewCached(R.id.tabLayout);
        if (tabLayout4 != null) {
            tabLayout4.setTabIconTint(this.rootView.getContext().getColorStateList(R.color.colorTextGreen));
        }
        // This runs after both tab fragments are assigned, so onTabSelected sees them set.
        meView.setListener(this);
    }

    public HashMap viewCache;

    /**
     * Looks up a view in the fragment's view by id and caches the result.
     */
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Returns null without caching when the fragment has no view yet. A lookup that finds
        // nothing is stored as null and so is retried on the next call.
        View findViewById = (View) viewCache.get(resId);
        if (findViewById == null) {
            View view = getView();
            if (view == null) return null;
            findViewById = view.findViewById(resId);
            viewCache.put(resId, findViewById);
        }
        return findViewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // onCreateView reads meView, so it must exist before that runs, and the inflater and
        // container passed there are not used.
        this.meView = new TabViewImpl(layoutInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabView tabView = meView;
        this.rootView = tabView.getRootView();
        return this.rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

}
