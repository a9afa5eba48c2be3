package listeners

import com.torritra.models.Tags

/** Receives taps on the contest type chips (TagAdapter) and the type they select. */
interface ContestTypeListener {
    fun onClick(position: Int, tag: Tags)

    fun onContestTypeSelected(selectedContestType: String)
}
