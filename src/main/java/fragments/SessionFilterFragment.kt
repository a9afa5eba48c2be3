package fragments

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.chat.FilterFields
import com.torritra.models.feeds.Tags

/**
 * A filter tab of FilterBottomSheetFragment whose categories are built once from the people
 * filter answer, each marked selected when a saved tag carries its title.
 */
abstract class SessionFilterFragment : Fragment() {
    var adapter: RecyclerView.Adapter<*>? = null
    var isCategoryListBuilt = false
    var filterFields: ArrayList<FilterFields>? = null
    val categoryList = ArrayList<String>()
    var selectedTagMap: HashMap<String, List<Tags?>>? = null
    val categoryTags = ArrayList<Tags>()

    abstract fun setLoaderVisibility(visibility: Int)

    abstract fun setSelectedTags(tags: ArrayList<Tags>)
}
