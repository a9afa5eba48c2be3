/*
 * Shows a vertical list through FeaturedSessionAdapter, filled with four empty strings instead of
 * loaded session data. The view is inflated in onCreateView and the list is set up once it exists.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.lounge.BaseNavigationFragment
import app.lounge2.FeaturedSessionAdapter
import com.torritra.exin2022.R
import databinding.FragmentSessionHistoryBinding

class SessionHistoryFragment : BaseNavigationFragment() {
    lateinit var binding: FragmentSessionHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block is empty, so no arguments are read.
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and not attached, then returned as the fragment's root view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_session_history, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvFeaturedSessions.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager
            .VERTICAL, false)
        // Four empty strings give the adapter four items, so four rows are laid out.
        val arrayList = ArrayList<String>()
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        binding.rvFeaturedSessions.adapter = FeaturedSessionAdapter(arrayList,
            requireActivity(), requireContext())
    }
}
