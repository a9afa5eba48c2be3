package listeners

import com.torritra.models.Tags

/** Receives taps on the contest type chips (TagAdapter) and the type they select. */
interface ContestTypeListener {
    fun onClick(position: Int, tag: Tags)

    fun onContestTypeSelected(selectedContestType: String)

    /** A chip picked by its tag id (ItemClickListener): that type is selected. */
    fun onTagSelected(tagId: String) = onContestTypeSelected(tagId)
}
