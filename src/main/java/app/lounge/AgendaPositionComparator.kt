package app.lounge

import app.network.ViewFactory
import com.torritra.models.session.AgendaItemItem
import java.util.Comparator

/**
 * Orders [AgendaItemItem]s by [com.torritra.models.session.AgendaInfo.atPosition];
 * a missing position compares as an empty string.
 */
class AgendaPositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // The unchecked cast throws ClassCastException for any element that is not an
        // AgendaItemItem. A null item and a null position both compare as an empty string.
        val aValue = (a as AgendaItemItem?)?.agendaInfo?.atPosition.orEmpty()
        val bValue = (b as AgendaItemItem?)?.agendaInfo?.atPosition.orEmpty()
        return ViewFactory.compareNullable(aValue, bValue)
    }
}
