package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.contest.ContestDetailResponse

/** Sheet opened from the header of a contest's entries: the contest's name and rules. */
class ContestInfoBottomSheet : BottomSheetDialogFragment() {

    var contestDetail: ContestDetailResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sheet_contest_info, container, false)
        view.findViewById<TextView>(R.id.tvContestName).text = contestDetail?.contestName
        view.findViewById<TextView>(R.id.tvContestRules).text = contestDetail?.rules
        return view
    }
}
