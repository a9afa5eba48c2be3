/*
 * Sorts open slots by startMilli in ascending order; compareValues puts null items or null start
 * times first.
 */
package app.bottomsheet

import com.torritra.models.usermeeting.OpenSlotsItem

class OpenSlotsComparator : Comparator<OpenSlotsItem?> {
    override fun compare(openSlotsItem: OpenSlotsItem?, t1: OpenSlotsItem?): Int {
        return compareValues(openSlotsItem?.startMilli, t1?.startMilli)
    }
}
