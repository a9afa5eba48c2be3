/*
 * Compares sponsor ads by position through ViewFactory.compareNullable, and treats a null ad or a
 * null position as 0.
 */
package app.sponsor

import app.network.ViewFactory
import com.torritra.models.statecall.SponsorAdsMain
import java.util.Comparator

class SponsorAdsPositionComparator<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return ViewFactory.compareNullable(
            (p0 as SponsorAdsMain?)?.position ?: 0,
            (p1 as SponsorAdsMain?)?.position ?: 0
        )
    }
}
