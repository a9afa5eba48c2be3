/*
 * Shows a bottom sheet whose whole view is one padded TextView holding the message passed to the
 * constructor. show opens the sheet in an activity's fragment manager under TAG.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R

/** A sheet with one notice, such as the profile's pending approval. */
class OtherUserInfoBottomSheet(private val message: String) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = OtherUserInfoBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument form, as fragments are created; the sheet then shows an empty message.
     */
    constructor() : this("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        // The dimension resource is converted to pixels and truncated, then used as the padding on
        // all four sides.
        val padding = resources.getDimension(R.dimen._16sdp).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = message
        return text
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)
}
