// Stands in for androidx.fragment.app.FragmentStatePagerAdapter under the shrunk name R8 gave it
// (c = getCount, d = getPageTitle, k = getItem, g = restoreState); the real methods hand on to them.
package androidx.fragment.app;

import android.os.Parcelable;

public abstract class a0_2 extends FragmentStatePagerAdapter {
    public a0_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /** getCount */
    public abstract int c();

    /** getItem */
    public abstract Fragment k(int position);

    /** getPageTitle */
    public CharSequence d(int position) {
        return super.getPageTitle(position);
    }

    /** restoreState */
    public void g(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return k(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        g(state, loader);
    }
}
