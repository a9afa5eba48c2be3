/*
 * Shows the exhibitor profile editing menu, five rows that each open a separate editing screen.
 * Whenever the fragment is made visible, setMenuVisibility starts a main-thread coroutine that
 * waits, requests the exhibitor data from WeldeTecViewModel and, the first time for each view,
 * attaches observers to its exhibitors and error streams. Clicks only navigate once
 * isExhibitorDataReady is true; the current exhibitorResponse is then serialized to JSON and
 * passed to the chosen screen through the host activity's fragmentNavigator.
 */
package weldetec

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentExhibitorCentralEditProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.isNetworkConnected
import weldetec.WeldeTecEditProfileBaseFragment as InjectableFragmentF

class WeldeTecEditProfileFragment : InjectableFragmentF(),
    View.OnClickListener {


    companion object {
        const val INITIAL_STATE = 0

    }

    lateinit var binding: FragmentExhibitorCentralEditProfileBinding
    lateinit var activityToPass: Activity
    val viewModel: WeldeTecViewModel by viewModels()
    /**
     * Each flag is set just before its observe call, so repeated visibility changes do not stack a
     * second observer on the same stream.
     */
    var isStateObserved = false
    var isFeedObserved = false
    /**
     * Gates every click branch: while it is false, taps on the five rows do nothing.
     */
    var isExhibitorDataReady = false
    /**
     * Starts as an empty ExhibitorResponse and is the object each click serializes and hands on.
     */
    var exhibitorResponse = ExhibitorResponse()

    // Loads the exhibitor data after a short delay and registers the observers only once.
    private suspend fun observeExhibitorData() {
        // The pause suspends on the main dispatcher without blocking it; afterwards the fragment
        // may be detached or its view destroyed, and requireContext or viewLifecycleOwner would
        // then throw, so the check below returns early.
        delay(200)
        if (!isAdded || view == null) return
        // Runs on every visibility change, not only the first, so each showing of the page
        // requests the data again with the current connectivity result.
        viewModel.fetchAnalytics(isNetworkConnected(requireContext()))

        if (!isStateObserved) {
            isStateObserved = true
            viewModel.exhibitors.observe(viewLifecycleOwner, ResponseObserver(this@WeldeTecEditProfileFragment))
        }

        if (!isFeedObserved) {
            isFeedObserved = true
            viewModel.error.observe(viewLifecycleOwner, ResponseObserver2(this@WeldeTecEditProfileFragment))
        }

    }

    override fun onClick(view: View?) {
        // The five branches differ only in the AppFragmentState target; each builds the same
        // bundle from exhibitorResponse.
        when (view!!.id) {
            R.id.rlListingBannerImage -> {
                if (isExhibitorDataReady) {
                // The receiving screen reads the data as a JSON string under the key
                // "EXHIBITOR_DATA". The cast below needs WeldeTecActivity as host, and a
                // null fragmentNavigator skips navigation without any message.
                val data = Gson().toJson(exhibitorResponse)
                val bundle= Bundle()
                bundle.putString("EXHIBITOR_DATA",data)
                (activityToPass as WeldeTecActivity).fragmentNavigator?.loadFragment(
                    AppFragmentState.EXHIBITOR_CENTRAL_BANNER_IMAGE,
                    bundle,
                    true
                )
                }
            }

            R.id.rlBrochure -> {
                if (isExhibitorDataReady) {
                val data = Gson().toJson(exhibitorResponse)
                val bundle= Bundle()
                bundle.putString("EXHIBITOR_DATA",data)
                (activityToPass as WeldeTecActivity).fragmentNavigator?.loadFragment(
                    AppFragmentState.EXHIBITOR_CENTRAL_BROUCHER,
                    bundle,
                    true
                )
                }
            }

            R.id.rlSocialLinks -> {
                if (isExhibitorDataReady) {
                val data = Gson().toJson(exhibitorResponse)
                val bundle= Bundle()
                bundle.putString("EXHIBITOR_DATA",data)
                (activityToPass as WeldeTecActivity).fragmentNavigator?.loadFragment(
                    AppFragmentState.EXHIBITOR_CENTRAL_SOCIAL_LINK,
                    bundle,
                    true
                )
                }
            }

            R.id.rlExhibitorInformation -> {
                if (isExhibitorDataReady) {
                val data = Gson().toJson(exhibitorResponse)
                val bundle= Bundle()
                bundle.putString("EXHIBITOR_DATA",data)
                (activityToPass as WeldeTecActivity).fragmentNavigator?.loadFragment(
                    AppFragmentState.EXHIBITOR_CENTRAL_INFORMATION,
                    bundle,
                    true
                )
                }
            }

            R.id.rlCustomCTA -> {
                if (isExhibitorDataReady) {
                val data = Gson().toJson(exhibitorResponse)
                val bundle= Bundle()
                bundle.putString("EXHIBITOR_DATA",data)
                (activityToPass as WeldeTecActivity).fragmentNavigator?.loadFragment(
                    AppFragmentState.EXHIBITOR_CENTRAL_CTA,
                    bundle,
                    true
                )
                }

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and without attaching; the container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_edit_profile,
            null,
            false
        )
        // Kept in a field so onClick can cast it to WeldeTecActivity and reach its
        // fragmentNavigator.
        activityToPass = requireActivity()
        val context = requireContext()
        // A new view needs its own observers, bound to its own view lifecycle.
        isStateObserved = false
        isFeedObserved = false

        // Listeners are set before the root is returned, so the rows respond as soon as the view
        // is shown.
        setListener()
        return binding.root
    }



    /**
     * Used as the page-visible signal; nothing runs when the fragment is hidden. GlobalScope is
     * not bound to the fragment's lifecycle, so the launched work can outlive the view, which is
     * why observeExhibitorData rechecks attachment after its delay.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            GlobalScope
                .launch(Dispatchers.Main) {
                    observeExhibitorData()
                }
        }
    }

    /**
     * All five rows share this fragment as their listener, and onClick tells them apart by view
     * id.
     */
    private fun setListener() {
        binding.rlBrochure.setOnClickListener(this)
        binding.rlCustomCTA.setOnClickListener(this)
        binding.rlExhibitorInformation.setOnClickListener(this)
        binding.rlListingBannerImage.setOnClickListener(this)
        binding.rlSocialLinks.setOnClickListener(this)
    }




}
