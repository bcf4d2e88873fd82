package androidx.fragment.app;

/** Hand-on: the renamed name of FragmentStatePagerAdapter; c() is getCount. */
public abstract class q_2 extends FragmentStatePagerAdapter {
    public q_2(FragmentManager manager, int behavior) {
        super(manager, behavior);
    }

    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }
}
