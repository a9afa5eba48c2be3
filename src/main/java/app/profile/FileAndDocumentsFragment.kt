/*
 * Shows the user's briefcase files as a paged vertical list and gives each row a popup menu of
 * file actions. fetchFiles builds a request for ten items of the current page with a hidden-files
 * flag and, after a half-second delay on the main thread, hands it to briefcaseViewModel; results
 * and errors come back later through the LiveData observers registered in onViewCreated. Scrolling
 * near the end raises page and sets isLoading before the next fetch, and the public fields page,
 * files, isLoading and canLoadMore are state shared with the listener objects built with this
 * fragment. Actions go out through performFileAction, and each action response triggers a refresh.
 * binding is only set in onCreateView, so fetchFiles and the view setup must run after it.
 */
package app.profile

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BindingUtils
import app.tortetia.ResponseObserver
import weldetec.ResponseObserver2
import app.lounge.RefreshListener
import app.lounge2.ConsentCheckListener
import app.lounge2.ProductFilesAdapter
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import databinding.FragmentFilesAndDocumentsBinding
import app.tortetia.ResponseObserver as ErrorObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.profile.BaseFragment as BaseActivity

class FileAndDocumentsFragment : BaseActivity() {
    companion object {
        const val INITIAL_OFFSET = 0
    }

    lateinit var binding: FragmentFilesAndDocumentsBinding
    private val briefcaseViewModel: BriefcaseFilesViewModel by viewModels()
    private val filesActionViewModel: FilesActionViewModel by viewModels()
    /**
     * Set to true by the scroll listener before it asks for the next page; while true, further
     * scrolling starts no new request, and paging also needs canLoadMore to be true.
     */
    var isLoading = false
    var canLoadMore = true
    /**
     * Scroll metrics, overwritten on each downward scroll and compared in the load-more test.
     */
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * The same list instance is passed to the adapter in onViewCreated, so it backs the rows
     * shown.
     */
    var files = ArrayList<ProductFilesModel>()
    /**
     * Page index sent with each request; it starts at 0 and the scroll listener raises it by one
     * for each extra load.
     */
    var page = 0

    // The names the switch listener and the list's helpers use for the page, the reload and the
    // context.
    var currentPage: Int
        get() = page
        set(value) {
            page = value
        }

    /**
     * Passes the flag straight to fetchFiles without touching page, so it loads whatever page
     * currently holds.
     */
    fun updateStatus(showHidden: String) = fetchFiles(showHidden)

    val fragmentContext: ContextWrapper
        get() = requireActivity()


    /**
     * Returns nothing itself: it only starts the view model call, and the files arrive later
     * through the briefcaseFileResponse observer. resp is sent as showHidden; this file passes
     * "YES" or "NO".
     */
    fun fetchFiles(resp: String) {
        binding.rvFiles.visibility = View.VISIBLE
        binding.rvFiles.r0()
        val briefcaseFileRequest = BriefcaseFileRequest()
        briefcaseFileRequest.limit = 10
        briefcaseFileRequest.page = page
        briefcaseFileRequest.showHidden = resp

        // The view model call runs on the main dispatcher after a 500 ms delay, so the list is
        // already visible when the request is issued.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            briefcaseViewModel.getBriefcaseFiles(briefcaseNotesRequestData = Request(payload = Payload(briefcaseFileRequest)))
        }
    }

    /**
     * Copies the file's identifying fields into a BriefcaseActionRequest; action is whatever
     * string the caller supplies, and the reply, observed in onViewCreated, reloads the list.
     */
    fun performFileAction(file: ProductFilesModel, action: String) {
        val briefcaseActionRequest = BriefcaseActionRequest(
            filename = file.filename,
            realFilename = file.real_filename,
            briefcaseType = file.briefcaseType,
            typeId = file.typeId,
            action = action,
            type = file.type
        )
        filesActionViewModel.performFileAction(Request(payload = Payload(briefcaseActionRequest)))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with no parent and without attaching, since the returned root is handed back
        // from onCreateView; binding must be assigned here before onViewCreated and fetchFiles use
        // it.
        binding = BindingUtils.inflateBinding(
            fragmentContext,
            R.layout.fragment_files_and_documents,
            null,
            false,
            "inflate(\n            LayoutInflater.from(context),\n            R.layout.fragment_files_and_documents,\n            null,\n            false\n        )"
        ) as FragmentFilesAndDocumentsBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must stay a LinearLayoutManager, because the scroll listener casts to it to find the
        // first visible position.
        binding.rvFiles.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )

        // The row callback receives the file and the row's anchor view and builds a fresh popup
        // menu on every call.
        binding.rvFiles.adapter = ProductFilesAdapter(
            files, requireActivity(), requireContext(),
            "FILES_AND_DOCUMENTS_SCREEN", listOf(),
            { file: ProductFilesModel, genericBottomSheetNonStatic: View? ->

                val popupWindow = PopupWindow(fragmentContext)
                val popupItems: View =
                    LayoutInflater.from(fragmentContext).inflate(
                        R.layout.files_and_document_popup_layout,
                        null
                    )
                popupWindow.isFocusable = true
                PopupHelper.setup(
                    0, popupWindow, true, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                popupWindow.contentView = popupItems

                // With a null anchor the array stays at 0 and 0, so buttonY is 0 and the row
                // counts as lying above the breakpoint.
                val location = IntArray(2)
                genericBottomSheetNonStatic?.getLocationInWindow(location)
                val buttonY = location[1]

                val displayMetrics = requireContext().resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)
                // Rows whose bottom lies past this height open the menu shifted upward. Example: a
                // 2000 px tall phone screen gives (2000 * 2.2 / 3).toInt() = 1466, and a tablet of
                // the same height gives 1600.
                val breakPointHeight = (screenHeight * (if (isTablet) 2.4 else 2.2) / 3).toInt()

                // This holds the anchor row's height, or -20 without an anchor, and feeds the
                // offset for rows above the breakpoint.
                val popupHeight = genericBottomSheetNonStatic?.height ?: -20

                if (!popupWindow.isShowing) {
                    // Example on that phone: a 120 px row at y 1400 ends at 1520 > 1466, so it
                    // takes the fixed upward offset; a row at y 500 ends at 620, and the menu
                    // opens (120 / 2) - 25 = 35 px below its bottom edge.
                    if (buttonY + (genericBottomSheetNonStatic?.height
                            ?: 0) > breakPointHeight
                    ) {
                        val yOffset = if (isTablet) {
                            -(115)
                        } else {
                            -(150)
                        }
                        popupWindow.showAsDropDown(genericBottomSheetNonStatic, 0, yOffset)
                    } else {
                        popupWindow.showAsDropDown(
                            genericBottomSheetNonStatic, 0,
                            (popupHeight / 2) - 25
                        )
                    }
                }

                // API levels above LOLLIPOP_MR1 get the popup's container through PopupApi23Helper
                // and older ones through PopupLegacyHelper; the container's window layout params
                // are what the next steps change.
                val anchorView = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    PopupApi23Helper.getContainerView(popupWindow, "null cannot be cast to non-null type android.view.View") as View
                } else {
                    PopupLegacyHelper.getContainerView(popupWindow, "null cannot be cast to non-null type android.view.View") as View
                }
                val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val layoutParams = anchorView.layoutParams as WindowManager.LayoutParams
                // Adds FLAG_DIM_BEHIND with a dimAmount of 0, so the window carries the flag
                // without visible darkening; the changed params then go to PopupAnchorHelper
                // together with the window manager.
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = 0.0f
                // The view returned here serves as the delete entry (R.id.tvDelete), while the
                // other two entries are looked up directly in the popup content.
                val popupView = PopupAnchorHelper.findPopupView(windowManager, anchorView, layoutParams, popupWindow, R.id.tvDelete) as TextView
                val dialogueBtn = popupWindow.contentView.findViewById<TextView>(R.id.tvDownload)
                val viewMoreBtn = popupWindow.contentView.findViewById<TextView>(R.id.tvHideFiles)

                popupView.movementMethod = ScrollingMovementMethod()
                dialogueBtn.movementMethod = ScrollingMovementMethod()
                viewMoreBtn.movementMethod = ScrollingMovementMethod()

                // Only the exact string "YES" counts as hidden; any other value, null included,
                // gives the hide label and the closed-eye icon.
                viewMoreBtn.text = when (file.isHidden) {
                    "YES" -> {
                        getString(R.string.SHOW_FILE)
                    }
                    else -> {
                        getString(R.string.HIDE_FILE)
                    }
                }
                viewMoreBtn.setCompoundDrawablesWithIntrinsicBounds(
                    if (file.isHidden == "YES") R.drawable.ic_eye_open else R.drawable.ic_eye_closed,
                    0, 0, 0
                )

                // Delete uses a separate PopupClickListener constructor; download and hide/show
                // share one, told apart by the last argument, 1 or 2.
                popupView.setOnClickListener(PopupClickListener(popupWindow, this, file))
                dialogueBtn.setOnClickListener(PopupClickListener(popupWindow, file, this, 1))
                viewMoreBtn.setOnClickListener(PopupClickListener(popupWindow, file, this, 2))
            }, FileSortProvider(), ""
        )
        binding.rvFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int, dy: Int
            ) {
                // Only downward scrolls can start a load.
                if (dy > 0) {
                    visibleItemCount = binding.rvFiles.layoutManager!!.childCount
                    totalItemCount = binding.rvFiles.layoutManager!!.itemCount
                    firstVisibleItem =
                        (binding.rvFiles.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    // Loads when the last visible row is within two of the end. Example: with 10
                    // items, the first visible at 0 and 8 rows on screen, 0 + 8 >= 10 - 2 starts a
                    // load.
                    if (!isLoading && visibleItemCount + firstVisibleItem >= totalItemCount - 2 && canLoadMore) {
                        if (!isLoading) {
                            isLoading = true
                            // page is raised before the request, so the second batch asks for page
                            // 1, and the switch state decides whether hidden files are included.
                            ++page
                            fetchFiles(
                                if (binding.switchHiddenFiles.isChecked) {
                                    "YES"
                                } else {
                                    "NO"
                                }
                            )
                        }
                    }
                }
            }
        })

        binding.switchHiddenFiles.setOnCheckedChangeListener(
            ConsentCheckListener(this)
        )

        // The action's answer reloads the list (the pull-to-refresh case); ResponseObserver kind 11
        // reads an Error and stays on the error stream below.
        filesActionViewModel.briefcaseActionResponse.observe(viewLifecycleOwner) { RefreshListener(this).onRefresh() }

        binding.rvFiles.setDemoLayoutReference(R.layout.layout_files_broucher_item_shimmer)
        // The first load always asks for non-hidden files at the current page, 0 on a fresh
        // fragment, whatever the switch shows.
        fetchFiles("NO")

        // These observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed and are registered again on each onViewCreated.
        briefcaseViewModel.briefcaseFileResponse.observe(
            viewLifecycleOwner, ResponseObserver2(this)
        )

        briefcaseViewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
        // Pull-to-refresh uses the same RefreshListener class that handles the action responses.
        binding.swipeRefreshLayout.setOnRefreshListener(
            RefreshListener(this))
    }
}
