package app.lounge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The lounge's filter dialog: it holds a lounge tables list (LoungeFragment with this class's name
 * as cameFrom). showActiveTables is the lounge's active-table choice when the dialog opened.
 */
class FilterFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, LoungeFragment.newInstance(0, FilterFragment::class.java.simpleName))
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(showActiveTables: Boolean): FilterFragment {
            val fragment = FilterFragment()
            fragment.arguments = Bundle().apply { putBoolean("showActiveTables", showActiveTables) }
            return fragment
        }
    }
}
