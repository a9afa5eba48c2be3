/*
 * Sorts engagements by orderIndex, and ViewFactory.compareNullable gives the final result.
 */
package app.session.detail

import app.network.ViewFactory
import com.torritra.models.session.Engagement

class EngagementOrderComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        // A non-null element that isn't an Engagement throws ClassCastException here; a null
        // element or a null orderIndex counts as 0.
        val engagement1: Engagement? = t1 as Engagement?
        val engagement2: Engagement? = t2 as Engagement?
        var order1 = engagement1?.orderIndex?:0
        val order2 = engagement2?.orderIndex?:0
        return ViewFactory.compareNullable(order1, order2)
    }
}
