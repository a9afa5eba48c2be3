package app.dorterex

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.a0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorCompat
import app.lounge2.ProductFilesAdapter
import app.lounge2.RoomListAdapter
import app.observers.BaseActivity as BaseBindingActivity
import app.theme.ThemeColors
import web.FullscreenChromeClient as ActivityWebChromeClient
import listeners.ClickHandler
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.ui.activity.WelcomeVideoActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVirtualBoothViewProfileBinding
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as HiltBottomSheetFragmentD

@AndroidEntryPoint
class DorteRexViewProfileBottomSheetFragment(private var boothId: String) :
    HiltBottomSheetFragmentD(), View.OnClickListener, ClickHandler {

    private var activity: Activity? = null
    private lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding

    private var isNested: Boolean = false
    private var sheetState = -1
    private var bottomMargin = -1

    private var tabPosition = -1
    private val tabPositions = HashMap<String, Int>()
    private var bottomOffset = 501
    private var handler: Handler? = null



    private var playbackState = 0

    private var maxPeekHeight = -1

    private var isAttendee = false

    private var exhibitorId: String = ""
    var isPaused = false

    lateinit var viewModel: ProductFilesAdapter
    var isCancelled = false

    private val typedValue = TypedValue()
    var tabTitles: ArrayList<String> = ArrayList()

    private lateinit var boothDescription: String
    private var videos = ArrayList<ProductVideoModel>()
    private var images = ArrayList<ProductImagesModel>()
    var tabIcons: IntArray? = null
    private var rooms = ArrayList<RoomsItem>()
    private var boothEmail: String = ""
    private lateinit var about: String
    /**
     * Builds one CheckBox per comma-separated entry of boothEmail, trimmed, in order, and appends
     * them to llTags. For example, "a, b" gives "a" and "b". An empty string still splits into one
     * empty entry, so one box with no text is added.
     */
    fun addTagCheckBoxes() {
        val arrTags = boothEmail.split(",")
        val arrList = arrayListOf<String>()
        for (tags in arrTags)
            arrList.add(tags.trim())

        var backgroundColor = ColorCompat.getColor(requireContext(), R.color.appColor)
        var boarderColor = ColorCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var textColor = ColorCompat.getColor(requireContext(), R.color.color_e0e0e0)

        // The host activity must be a BaseBindingActivity, or this cast throws.
        if ((requireActivity() as BaseBindingActivity<*>).isMultiskinSupported()) {
            backgroundColor =
                ThemeColors
                    .getAccentColor(requireContext())
            boarderColor =
                ThemeColors
                    .getAccentColor(requireContext())
            textColor =
                ThemeColors
                    .getSecondaryFontColor(requireContext())
        }


        var i=0
        for (tag in arrList) {
            val checkBox = CheckBox(contextToPass)
            // Ids run from 1 to n in tag order and start again at 1 on each call.
            checkBox.id = ++i
            // A StateListDrawable uses the first entry whose states match, so the order here is
            // the priority: pressed, then focused, then checked, then the catch-all entry.
            val states = StateListDrawable()
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                a0_2.a(
                    boarderColor, resources.getDimension(
                        R.dimen._4sdp
                    ), 0, boarderColor, 0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_focused),
                a0_2.a(
                    boarderColor, resources.getDimension(
                        R.dimen._4sdp
                    ), 0, boarderColor, 0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_checked),
                a0_2.a(
                    boarderColor, resources.getDimension(
                        R.dimen._4sdp
                    ), 0, boarderColor, 0
                )
            )
            // Default state uses the border color with a scaled alpha
            var value = Color.alpha(boarderColor) * 175
            if ("" == "ROOM")
                value *= 255
            if ("" == "RECEPTION")
                value *= 215
            // An empty state set matches every view state, so this entry must stay last. Any entry
            // added after it would never be chosen.
            states.addState(
                IntArray(0), a0_2.a(
                    Color.argb(
                        value,
                        Color.red(boarderColor),
                        Color.green(boarderColor),
                        Color.blue(boarderColor)
                    ), resources.getDimension(R.dimen._4sdp), 0, boarderColor, 0
                )
            )

            // ColorStateList also picks the first matching row. A checked box gets textColor.
            // Every unchecked box gets backgroundColor, because it is either pressed or not
            // pressed.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_checked
                    ), intArrayOf(
                        android.R.attr.state_pressed
                    ), intArrayOf(-android.R.attr.state_pressed),
                ), intArrayOf(textColor, backgroundColor, backgroundColor)
            )

            // Removing the button drawable leaves only the text and the state background visible.
            checkBox.buttonDrawable = null
            checkBox.text = tag
            checkBox.gravity = Gravity.CENTER
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            checkBox.compoundDrawablePadding = 14
            // The font is read from assets once per tag. createFromAsset throws if the file is not
            // found.
            checkBox.typeface =
                Typeface.createFromAsset(requireActivity().assets, "fonts/circular_std_bold.ttf")
            checkBox.background = states
            checkBox.setTextColor(colorStateList)

            // Padding is horizontal only, because the height is fixed by the layout params below.
            val padding = resources.getDimension(R.dimen._6sdp).toInt()
            checkBox.setPadding(
                padding, 0,
                padding, 0
            )
            val passwordParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimension(
                    R.dimen._18sdp
                ).toInt()
            )
            checkBox.layoutParams = passwordParams

            fragmentDorteRexViewProfileBinding.llTags.addView(checkBox)
        }
    }


    /**
     * Shows rooms in a horizontal, non-reversed list. The adapter receives this class's simple
     * name as its last argument.
     */
    fun setupRoomsList() {
        fragmentDorteRexViewProfileBinding.rvRooms.layoutManager =
            LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvRooms.adapter = RoomListAdapter(rooms, requireActivity(), requireContext(), DorteRexViewProfileBottomSheetFragment::class.java.simpleName)
    }

    /**
     * Hides the other player layouts and shows the web view with its progress bar before the page
     * is loaded. The settings below must be applied before loadDataWithBaseURL to affect this
     * load.
     */
    fun loadYoukuVideo(videoURL: String?) {
        fragmentDorteRexViewProfileBinding.videoPlayerLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.videoImageLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.youtubePlayerLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.webviewProgressVimeo.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.vimeoLayout.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webViewClient =
            WelcomeVideoActivity.YoukuWebViewClient(
                fragmentDorteRexViewProfileBinding.webviewProgressVimeo,
                fragmentDorteRexViewProfileBinding.wvVideoVimeo
            )
        // Lets the embedded player start without a user tap.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.mediaPlaybackRequiresUserGesture = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.setBackgroundColor(resources.getColor(android.R.color.black))
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.pluginState = WebSettings.PluginState.ON
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webChromeClient = ActivityWebChromeClient(activityToPass)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.renderPriority = WebSettings.RenderPriority.HIGH
        // The embedded player page loads a script, which needs JavaScript.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.javaScriptEnabled = true


        // The page is fetched fresh each time instead of from the cache.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.builtInZoomControls = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setSupportZoom(false)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.loadWithOverviewMode = true
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.useWideViewPort = true
        // Escape the id so it cannot break out of the iframe attribute
        val safeVideoURL = videoURL?.let { TextUtils.htmlEncode(it) }
        // The base URL gives the inline page a youku.com origin, and relative URLs resolve against
        // it.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.loadDataWithBaseURL(
            "https://www.youku.com/",
            "<!doctype html><html class=\"no-js\" lang=\"\">" +
                    "<head>" +
                    "    <meta charset=\"utf-8\">" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                    "    " +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "    <meta name=\"description\" content=\"\">" +
                    "<style>" +
                    "body { margin: 0; width:100%%; height:100%%; background-color:#000; }html { " +
                    "width:100%%; height:100%%; background-color:#000; }" +
                    ".container iframe, .container object, .container embed { position: absolute;top: 0; left: 0; width: 100%% !important; height: 100%% !important; }" +
                    "</style>" +
                    "<script src=\" https://player.youku.com/unifull/js/youku-player.umd.min.js?v=20190416\"></script>" +
                    "</head>" +
                    "<body>" +
                    "<div class=\"video\">" +
                    "<iframe id=\"test\" src=\"https://player.youku.com/embed/" + safeVideoURL + "\" " +
                    "frameborder=\"0\"allowfullscreen=\"allowfullscreen\" " +
                    "style=\"position: absolute; top: 0; left: 0; width: 100%; height: 100%;\"></iframe>" +
                    "</div>" +
                    "</body>" +
                    "</html>", "text/html", "utf-8", null
        )

    }

    /**
     * Stores the latest state first. State 1 hides the progress bar and shows the pause icon.
     * State 3 shows the progress bar and the pause icon. Any other value hides the progress bar
     * and shows the play icon.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        this.playbackState = playbackState
        when (playbackState) {
            1 -> {
                if (fragmentDorteRexViewProfileBinding.videoProgressBar.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.videoProgressBar.visibility = View.GONE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ColorCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )

                )
            }
            3 -> {
                if (fragmentDorteRexViewProfileBinding.videoProgressBar.visibility == View.GONE) {
                    fragmentDorteRexViewProfileBinding.videoProgressBar.visibility = View.VISIBLE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ColorCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )

                )
            }
            else -> {
                if (fragmentDorteRexViewProfileBinding.videoProgressBar.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.videoProgressBar.visibility = View.GONE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ColorCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_play
                    )

                )
            }
        }
    }

    /**
     * isCancelled is set before the view models' disposables are cleared, so code that checks the
     * flag sees it once cancellation has begun.
     */
    override fun onCancel(dialog: DialogInterface) {
        isCancelled = true
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()
        // Both the dialog and its window must be non-null here, or this throws. The dim flag is
        // cleared before super.onCancel runs.
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)

    }

}
