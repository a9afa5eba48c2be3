package app.sponsor;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.tortetia.ContestTabsFragment;
import app.lounge.ReceptionFragment;
import app.lounge.RoomsFragment;

/**
 * Holds the offset, page margin and owner it was built for. kind records which constructor ran: 0
 * for a ViewPager2, 1 for ReceptionFragment, 2 for RoomsFragment and 3 for ContestTabsFragment.
 */
public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    // Tells which kind of owner the transformer was created for
    public final int kind;
    public final float offset;
    public final float pageMargin;
    public final Object target;

    public MarginPageTransformer(float offset, float pageMargin, ViewPager2 target) {
        this.kind = 0;
        this.offset = offset;
        this.pageMargin = pageMargin;
        this.target = target;
    }

    public MarginPageTransformer(float offset, float pageMargin, ReceptionFragment target) {
        this.kind = 1;
        this.offset = offset;
        this.pageMargin = pageMargin;
        this.target = target;
    }

    public MarginPageTransformer(float offset, float pageMargin, RoomsFragment target) {
        this.kind = 2;
        this.offset = offset;
        this.pageMargin = pageMargin;
        this.target = target;
    }

    public MarginPageTransformer(float offset, float pageMargin, ContestTabsFragment target) {
        this.kind = 3;
        this.offset = offset;
        this.pageMargin = pageMargin;
        this.target = target;
    }

    /**
     * Every owner's pager shows the sides of its neighbouring pages: a page moves toward the
     * centre by twice the offset plus the margin for each position it is away from it.
     */
    @Override
    public void transformPage(View page, float position) {
        float shift = position * -(2 * offset + pageMargin);
        if (ViewCompat.getLayoutDirection(page) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            page.setTranslationX(-shift);
        } else {
            page.setTranslationX(shift);
        }
    }
}
