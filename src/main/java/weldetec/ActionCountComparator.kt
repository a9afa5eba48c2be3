/*
 * Orders analytics items by their actionCount, passing both values to ViewFactory.compareNullable
 * for the result.
 */
package weldetec

import app.network.ViewFactory
import com.torritra.models.weldetec.AnalyticsItem

class ActionCountComparator : Comparator<AnalyticsItem> {
    override fun compare(o1: AnalyticsItem, o2: AnalyticsItem): Int {
        return ViewFactory.compareNullable(o1.actionCount, o2.actionCount)
    }
}
