package dorterex

import androidx.lifecycle.Observer
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import com.torritra.models.dorteRex.ExhibitorTagListResponse
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.feeds.Tags

/**
 * The expo hall's filter options: kind 0 takes the booth categories, kind 1 the tags. Each becomes
 * a Tags entry (selected when its title was picked before) and goes to the hall's host. Kind 2
 * takes an updated booth, which replaces the booth with its id in the hall's list.
 */
class ExhibitorItemObserver(private val fragment: DorteRexFragment, private val kind: Int) : Observer<CommonResponse<*>?> {
    override fun onChanged(response: CommonResponse<*>?) {
        if (response == null || response.error != null) return
        if (kind == 0) {
            val list = (response.success?.data as ExhibitorCategoryListResponse?)?.list.orEmpty()
            fragment.categories.clear()
            fragment.categoryTitles.clear()
            list.forEach { item ->
                val title = item.name ?: ""
                fragment.categoryTitles.add(title)
                fragment.categories.add(Tags(title = title, id = item.id ?: "", type = item.type ?: ""))
            }
            fragment.updateCategorySelection()
            fragment.listener?.updateCategories(fragment.categories)
        } else if (kind == 2) {
            val booth = response.success?.data as ExhibitorsItem? ?: return
            val adapter = fragment.exhibitorAdapter ?: return
            val index = adapter.items.indexOfFirst { it.exhibitorId == booth.exhibitorId }
            if (index >= 0) {
                adapter.items[index] = booth
                adapter.notifyItemChanged(index)
            }
        } else {
            val list = (response.success?.data as ExhibitorTagListResponse?)?.list.orEmpty()
            fragment.tags.clear()
            fragment.tagTitles.clear()
            list.forEach { item ->
                val title = item.name ?: ""
                fragment.tagTitles.add(title)
                fragment.tags.add(Tags(title = title, id = item.id ?: "", type = item.type ?: ""))
            }
            fragment.updateTagSelection()
            fragment.listener?.updateTags(fragment.tags)
        }
    }
}
