/*
 * Shows an exhibitor's engagement settings as switches and checkboxes and saves each change
 * through WeldeTecViewModel. Each click stores the control's checked state as 1 or 0 in one of
 * five int fields. saveEngagementSettings then sends all five fields together with the exhibitor
 * id read from shared preferences. When the fragment becomes menu-visible, a main-thread coroutine
 * waits briefly, asks the view model for analytics and attaches the exhibitors and error observers
 * once per view. onCreateView resets the attach flags so that each new view gets its own
 * observers.
 */
package weldetec

import weldetec.ResponseObserver as AlertPositiveListener
import weldetec.ResponseObserver as ExhibitorResponseObserver
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.network.isNetworkConnected
import app.theme.ThemeColors
import app.ui.AppPrefs
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorEngagementSaveRequest
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentExhibitorCentralEngagementBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeldeTecEngagementFragment : InjectableFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExhibitorCentralEngagementBinding

    lateinit var hostActivity: Activity

    lateinit var contextToPass: Context

    /**
     * This flag and bindingObserverAttached guard doExhibitorGetData, so that the exhibitors and
     * error observers are added at most once per view.
     */
    private var observersAttached = false

    private var bindingObserverAttached = false

    var exhibitorResponse = ExhibitorResponse()


    private val viewModel: WeldeTecViewModel by viewModels()

    /**
     * onClick writes 1 for on and 0 for off. Each save sends all five fields, so a setting that
     * has never been touched is sent as UNSET, which is 0, the same as off.
     */
    var liveChatEnabled = UNSET
    var qnaEnabled = UNSET
    var qnaModerationEnabled = UNSET
    var livePollsEnabled = UNSET
    var qnaAnonymousEnabled = UNSET


    companion object {
        const val UNSET = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflated with a null parent and attachToParent false; the fragment returns binding.root
        // for the framework to attach.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_engagement,
            null,
            false
        )

        hostActivity = requireActivity()
        contextToPass = requireContext()

        // A new view has a new view lifecycle, so its observers must be added again.
        observersAttached = false
        bindingObserverAttached = false

        binding.switchLiveChat.setOnClickListener(this)
        binding.switchQnA.setOnClickListener(this)
        binding.checkboxModerateTheQnA.setOnClickListener(this)
        binding.checkboxAllowAnonymous.setOnClickListener(this)
        binding.switchLivePoll.setOnClickListener(this)

        // Both colors are resolved from the ACCENT_COLOR string resource through ThemeColors, and
        // the size comes from the _10sdp dimension.
        binding.accentLayout.background = RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR), 30),
            contextToPass.resources.getDimension(R.dimen._10sdp),
            2,
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)), 0
        )


        return binding.root
    }



    /**
     * After a 200 ms delay it returns if the fragment has no view, because viewLifecycleOwner
     * throws when there is no view. Otherwise it requests analytics on every call, passing whether
     * the network is connected.
     */
    private suspend fun doExhibitorGetData() {
        delay(200)
        if (view == null) return
        viewModel.fetchAnalytics(requireContext().isNetworkConnected())

        // setMenuVisibility can call this many times, so each observer is added only once per
        // view.
        if (!observersAttached) {
            observersAttached = true

            // The observer is bound to viewLifecycleOwner and is removed when the view is
            // destroyed; ResponseObserver is imported here under the alias AlertPositiveListener.
            viewModel.exhibitors.observe(
                    viewLifecycleOwner,
                    AlertPositiveListener(this)
            )
        }

        if (!bindingObserverAttached) {
            bindingObserverAttached = true

            // This observer is owned by the view lifecycle, so the removeObservers(this) calls in
            // saveEngagementSettings leave it attached.
            viewModel.error.observe(
                    viewLifecycleOwner,
                    ResponseObserver2(this)
            )
        }
    }

    /**
     * Sends the full set of five settings on every change, not only the one that was clicked.
     */
    private fun saveEngagementSettings() {
        // Clearing the fragment-owned observers first keeps repeated saves from stacking duplicate
        // observers. The status observer is then given 0 and the error observer 1.
        viewModel.statusResult.removeObservers(this)
        viewModel.error.removeObservers(this)
        viewModel.statusResult.observe(
            this, ExhibitorResponseObserver(this, 0)
        )
        viewModel.error.observe(
            this, ExhibitorResponseObserver(this, 1)
        )

        val exhibitorEngagementSaveRequest = ExhibitorEngagementSaveRequest()

        // Lazily create the shared preferences holder
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            // If AppPrefs already exists, this block is skipped and its existing preferences are
            // used.
            AppPrefs.instance?.sharedPreferences = contextToPass.getSharedPreferences(
                "TORRITRA_APP_" + contextToPass.getString(R.string.app_name) + '_' + Store.prefsSuffix,
                Context.MODE_PRIVATE
            )
        }
        // A missing PartnerId gives 0, and a null AppPrefs gives UNSET, which is also 0, so in
        // either case the request carries exhibitor id 0.
        exhibitorEngagementSaveRequest.exhibitorId = AppPrefs.instance?.getInt("PartnerId", 0) ?: UNSET
        exhibitorEngagementSaveRequest.liveChat = liveChatEnabled
        exhibitorEngagementSaveRequest.qna = qnaEnabled
        exhibitorEngagementSaveRequest.qnaModeration = qnaModerationEnabled
        exhibitorEngagementSaveRequest.livePolls = livePollsEnabled
        exhibitorEngagementSaveRequest.qnaAnonymous = qnaAnonymousEnabled

        viewModel.saveExhibitorEngagement(Request(Payload(exhibitorEngagementSaveRequest)))
    }

    override fun onClick(v: View?) {
        // v!! throws if null is passed, and a view whose id is not one of the five registered
        // controls matches no branch and saves nothing.
        when(v!!.id) {
            R.id.switchLiveChat -> {
                liveChatEnabled = if (binding.switchLiveChat.isChecked) 1 else 0
                saveEngagementSettings()
            }

            R.id.switchLivePoll -> {
                livePollsEnabled = if (binding.switchLivePoll.isChecked) 1 else 0
                saveEngagementSettings()
            }

            R.id.switchQnA -> {
                // The moderation and anonymous options are shown only while Q&A is on. Hiding them
                // does not reset qnaModerationEnabled or qnaAnonymousEnabled, so their last values
                // are still sent.
                if (binding.switchQnA.isChecked) {
                    qnaEnabled = 1
                    binding.moderationLayout.visibility = View.VISIBLE
                    binding.anonymousLayout.visibility = View.VISIBLE
                } else {
                    qnaEnabled = 0
                    binding.moderationLayout.visibility = View.GONE
                    binding.anonymousLayout.visibility = View.GONE
                }

                saveEngagementSettings()
            }

            R.id.checkboxModerateTheQnA -> {
                qnaModerationEnabled = if (binding.checkboxModerateTheQnA.isChecked) 1 else 0
                saveEngagementSettings()
            }

            R.id.checkboxAllowAnonymous -> {
                qnaAnonymousEnabled = if (binding.checkboxAllowAnonymous.isChecked) 1 else 0
                saveEngagementSettings()
            }

        }


    }

    /**
     * Each time the fragment becomes menu-visible, a new GlobalScope coroutine loads the data. It
     * is not cancelled with the fragment, and the view check in doExhibitorGetData handles the
     * case where the view is already gone.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            GlobalScope.launch(Dispatchers.Main) {
                doExhibitorGetData()
            }
        }
    }
}
