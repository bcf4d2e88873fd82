package androidx.fragment.app;

/** Hand-on: the renamed name of FragmentPagerAdapter; c() is getCount, d(int) getPageTitle. */
public abstract class s_2 extends FragmentPagerAdapter {
    public s_2(FragmentManager manager) {
        super(manager);
    }

    public abstract int c();

    public CharSequence d(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }
}
