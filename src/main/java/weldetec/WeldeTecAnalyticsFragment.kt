/*
 * Shows a booth's analytics: a horizontal row of counters and a vertically scrolled, paged list of
 * engaged users, with a search field and an export button. Each time the fragment becomes
 * menu-visible, it resets paging, waits 200 ms, and, if a view still exists, asks the view model
 * for the event exhibitor data keyed by the stored partner id and for the first analytics page.
 * Results and errors come back through LiveData observers that are given this fragment and a
 * number. Boolean flags register each observer once per view, and onDestroyView clears them so the
 * next view registers them again.
 */
package weldetec

import weldetec.ExhibitorAnalyticsObserver as ExhibitorAnalyticsFragmentObserver
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import app.adapter.AnalyticsAdapter
import app.adapter.ExhibitorEngageAdapter
import app.adapter.ProfileAdapter

import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.AnalyticsItem
import com.torritra.models.weldetec.TopUsersItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentExhibitorCentralAnalyticsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.dispatch2.SwitchListenerAdapter as AnalyticsScrollChangeListener
import app.ui.AppPrefs
import app.theme.ThemeColors
import network.NetworkUtils
import weldetec.WeldeTecAnalyticsBaseFragment as ComponentFragmentB

@AndroidEntryPoint
class WeldeTecAnalyticsFragment : ComponentFragmentB(), View.OnClickListener {

    /**
     * Scoped to the fragment, not its view, so the view model and its disposables survive a view
     * recreation and are cleared only in onDestroy.
     */
    private val viewModel: WeldeTecViewModel by viewModels()

    /**
     * Both are set in onViewCreated, and initObservers reads contextToPass, so it must not run
     * before that point; reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contextToPass: Context
    lateinit var hostActivity: Activity

    lateinit var binding: FragmentExhibitorCentralAnalyticsBinding
    lateinit var listRepository: AnalyticsAdapter
    lateinit var analyticsRepository: ExhibitorEngageAdapter
    lateinit var topUsersRepository: ProfileAdapter


    // The booth's counts and engaged users, as ExhibitorAnalyticsObserver last received them.
    @JvmField
    var activityToPass: Activity? = null
    @JvmField
    var totalPages = 0
    @JvmField
    var firstLoad = true
    @JvmField
    var profileViewCount = 0
    @JvmField
    var profileDownloadCount = 0
    @JvmField
    var chatCount = 0
    @JvmField
    var meetingCount = 0
    @JvmField
    var ctaCount = 0
    @JvmField
    var imageViewCount = 0
    @JvmField
    var videoViewCount = 0
    @JvmField
    var businessCount = 0
    @JvmField
    var loungeMeetingCount = 0
    @JvmField
    var leadsScanned = 0

    /**
     * A new vertical manager is made in onViewCreated for each view and given only to rvTopUsers;
     * the analytics row gets its own horizontal manager.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Page index sent with each analytics request; setMenuVisibility resets it to 0 whenever the
     * fragment turns visible, so returning to the fragment starts over.
     */
    @JvmField
    var page = 0
    /**
     * Fixed page size of 10 sent with every analytics request.
     */
    private var limit = 10
    @JvmField
    var isLoading = false

    // The paging state the engaged-users scroll listener (SwitchListenerAdapter) reads: more pages
    // remain while firstLoad holds, and the next page is asked for by getExhibitorListObserver.
    var visibleItemCount = 0
    var totalItemCount = 0
    val hasMorePages: Boolean
        get() = firstLoad

    fun loadNextPage() = getExhibitorListObserver()

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_analytics,
            null,
            false
        )
        return binding.root
    }

    /**
     * The observers were bound to the old viewLifecycleOwner and are removed with it; without this
     * reset, the flags would stay true and the next view would never register observers, so it
     * would show no updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activeUsersObserverAttached = false
        activityObserverAttached = false
        viewLifecycleObserverAttached = false
        exportObserverAttached = false
        viewObserverAttached = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only here, when the fragment itself is destroyed, are the view model's disposables
        // cleared; a view that is merely recreated keeps them.
        viewModel.disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostActivity = requireActivity()
        activityToPass = hostActivity
        contextToPass = requireContext()

        layoutManager =
            LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)

        binding.rvTopUsers.run {
            layoutManager = this@WeldeTecAnalyticsFragment.layoutManager
        }
        binding.run {
            searchLayout.etSearch.run {
                isEnabled = true
                isClickable = true
                isFocusableInTouchMode = true
            }
            searchLayout.clearSearch.visibility = View.GONE
            // Sets a Done key on the keyboard and plain text input; setRawInputType changes the
            // keyboard type without altering how the text is displayed.
            searchLayout.etSearch.imeOptions = EditorInfo.IME_ACTION_DONE
            searchLayout.etSearch.setRawInputType(InputType.TYPE_CLASS_TEXT)

            llExportEngageUser.background = RoundedDrawable.create(
                ThemeColors.getColor(
                    requireContext(),
                    requireContext().getString(R.string.ACCENT_COLOR)
                ),
                requireContext().resources.getDimension(R.dimen._100sdp),
                0,
                ThemeColors.getColor(
                    requireContext(),
                    requireContext().getString(R.string.ACCENT_COLOR)
                ),
                0
            )
            // Tint the search field's background with the primary color
            val primaryColor = ThemeColors.getColor(
                contextToPass,
                contextToPass.getString(R.string.PRIMARY_COLOR)
            )
            // Only these three drawable types are tinted with the primary color; any other
            // background, or none at all, falls through the when unchanged.
            when (val searchBackground: Drawable? = searchLayout.etSearch.background) {
                is ShapeDrawable -> searchBackground.paint.color = primaryColor
                is GradientDrawable -> searchBackground.setColor(primaryColor)
                is ColorDrawable -> searchBackground.color = primaryColor
            }
            searchLayout.etSearch.addTextChangedListener(SearchTextWatcher(this@WeldeTecAnalyticsFragment))

            rvAnalytics.layoutManager = LinearLayoutManager(contextToPass, RecyclerView.HORIZONTAL, false)
            llExportEngageUser.setOnClickListener(this@WeldeTecAnalyticsFragment)
            nestedScrollView.setOnScrollChangeListener(AnalyticsScrollChangeListener(this@WeldeTecAnalyticsFragment))
        }


    }

    /**
     * Only a change to visible acts, restarting paging at page 0 and fetching again; a change to
     * hidden does nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            page = 0
            // The coroutine runs on the main thread and is not cancelled with the fragment, so the
            // view check after the delay is what keeps initObservers from reading
            // viewLifecycleOwner, which throws when there is no view.
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                if (view == null) return@launch
                initObservers()
            }
        }
    }

    private suspend fun initObservers() {
        val context = contextToPass
        // Create the shared preferences holder on first use
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            // Mode 0 is Context.MODE_PRIVATE; the file name joins a fixed prefix, the app name
            // string and Store.prefsSuffix with underscores.
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsSuffix,
                0
            )
        }
        AppPrefs.instance!!.run {
            // A missing PartnerId yields 0, which is still sent as the exhibitorId.
            val patnerId = getInt("PartnerId", 0)

            val exhibitorListRequest = ExhibitorListRequest()
            exhibitorListRequest.exhibitorId = patnerId
            val request = Request(Payload(exhibitorListRequest))

            viewModel.fetchEventExhibitors(request, NetworkUtils.isNetworkAvailable(requireContext()))

            // Requests the first analytics page, since page was just reset to 0 in
            // setMenuVisibility.
            getExhibitorListObserver()

            // The error LiveData is observed here and again in getExhibitorListObserver and
            // onClick, by different observers; each error value reaches every observer registered
            // so far.
            if (!activeUsersObserverAttached) {
                activeUsersObserverAttached = true
                viewModel.activeUsers.observe(viewLifecycleOwner, WeldeTecObserver(this@WeldeTecAnalyticsFragment, 0))
                viewModel.error.observe(viewLifecycleOwner, ExhibitorAnalyticsFragmentObserver(this@WeldeTecAnalyticsFragment, 0))
            }

        }

    }

    /**
     * These flags let the analytics and error observers be registered once per fragment view,
     * while the fetch itself repeats on every visibility change.
     */
    private var activeUsersObserverAttached = false
    private var activityObserverAttached = false
    private var viewLifecycleObserverAttached = false

    /**
     * Reads page and limit at call time and never changes them, so a caller that wants the next
     * page must advance page before calling; loadNextPage is the same call.
     */
    fun getExhibitorListObserver() {
        val exhibitorListRequest = ExhibitorListRequest()
        exhibitorListRequest.page = page
        exhibitorListRequest.limit = limit
        val request = Request(Payload(exhibitorListRequest))

        viewModel.fetchExhibitorAnalytics(request, NetworkUtils.isNetworkAvailable(requireContext()))

        if (!activityObserverAttached) {
            activityObserverAttached = true
            // The view lifecycle is the owner here, so this observer is removed with this
            // fragment's view.
            viewModel.analytics.observe(viewLifecycleOwner, ExhibitorAnalyticsFragmentObserver(this, 1))
        }
        if (!viewLifecycleObserverAttached) {
            viewLifecycleObserverAttached = true
            // This second error observer has its own flag, so it is registered on the first page
            // load of each view even when the one in initObservers already exists.
            viewModel.error.observe(viewLifecycleOwner, ExhibitorDownloadObserver(this, 1))
        }
    }

    private var exportObserverAttached = false
    private var viewObserverAttached = false

    /**
     * Only the export layout is handled; a click from any other view id has no effect.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.llExportEngageUser -> {
                // None of the request's fields are assigned for export, unlike the paged and
                // exhibitor requests.
                val exhibitorListRequest = ExhibitorListRequest()
                val request = Request(Payload(exhibitorListRequest))

                viewModel.exportExhibitorAnalyticsData(
                    request,
                    NetworkUtils.isNetworkAvailable(requireContext())
                )

                // The observer is attached after the export call; LiveData gives an observer the
                // latest value once its owner is active, so a result already posted is still
                // delivered.
                if (!exportObserverAttached) {
                    exportObserverAttached = true
                    viewModel.analyticsDownload.observe(
                        viewLifecycleOwner,
                        ExhibitorDownloadObserver(this, 0)
                    )
                }
                if (!viewObserverAttached) {
                    viewObserverAttached = true
                    viewModel.error.observe(
                        viewLifecycleOwner,
                        WeldeTecObserver(this, 1)
                    )
                }
            }
        }
    }

    /**
     * analyticsItems is a val, so that list object never changes and can only be modified in
     * place; topUsers is a var and may be replaced with a new list.
     */
    @JvmField
    val analyticsItems = arrayListOf<AnalyticsItem>()
    var topUsers = arrayListOf<TopUsersItem>()

}
