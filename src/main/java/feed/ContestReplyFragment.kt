package feed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.ContestReplyBinding

/**
 * A reply to a contest entry. The answer (shared list observer, kind 26) clears the field and
 * refreshes the host, a ContestNavigationActivity.
 */
class ContestReplyFragment : Fragment() {

    var binding: ContestReplyBinding? = null

    val parentActivity: Activity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContestReplyBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
