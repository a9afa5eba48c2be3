package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tortetia.ContestListFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ResponseContestItem
import contest.ui.ContestFeedAdapter
import databinding.ContestInfoSheetBinding

/**
 * Sheet opened from the header of a contest's entries: the contest's name and rules, then its
 * winners. The winners arrive a page at a time through the shared list observer
 * (app.blockedusers.ui.ResponseObserver, kind 10), shown by a ContestFeedAdapter tagged with this
 * sheet's name so the adapter can dismiss it.
 */
class ContestInfoBottomSheet : BottomSheetDialogFragment() {

    var contestDetail: ContestDetailResponse? = null

    lateinit var layoutBottomSheetBinding: ContestInfoSheetBinding

    /** The entries screen whose feed actions the winners' rows use. */
    lateinit var feedHandler: ContestListFragment
    var entriesAdapter: ContestFeedAdapter? = null
    val entries = ArrayList<ResponseContestItem>()
    var isLoading = false
    var currentPage = 0
    var totalPages = 0
    var hasMorePages = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutBottomSheetBinding = ContestInfoSheetBinding.inflate(inflater, container, false)
        layoutBottomSheetBinding.tvContestName.text = contestDetail?.contestName
        layoutBottomSheetBinding.tvContestRules.text = contestDetail?.rules
        return layoutBottomSheetBinding.root
    }
}
