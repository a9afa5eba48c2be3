/*
 * Hosts a WebView that shows a caller-supplied HTML embed snippet wrapped in a full-bleed page;
 * newInstance stores the snippet and a resize flag as arguments that onCreateView reads back.
 * onViewCreated configures the WebView, attaches WebViewChromeClient and, when the network is up,
 * FragmentWebClient, then loads the page. FragmentWebClient sends every navigation to
 * handleUrlLoading, which turns the refresh:, tel:, print:, rate:, share: and exit: schemes into
 * actions and passes other URLs, except those whose host matches the offline page, to openUrl.
 * onActivityResult returns picked files to the chrome client's pending callback, and
 * onRequestPermissionsResult sends denied permissions to a settings dialog.
 */
package app.ui.download

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.network.ViewFactory
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.WebViewChromeClient
import callbacks.AlertDialogClickCallback
import com.torritra.exin2022.R
import databinding.FragmentWebViewBinding
import util.UrlHelper
import java.math.BigInteger
import java.security.SecureRandom
import java.util.regex.Pattern

class WebViewFragment : Fragment() {

    /**
     * Set in onCreateView; every method below that touches views, onDetach included, assumes
     * onCreateView has already run.
     */
    lateinit var binding : FragmentWebViewBinding

    /**
     * Raw HTML from the "embed_code" argument, spliced as-is into the body of the page built in
     * onViewCreated.
     */
    private var embedCode: String = "";


    val photoPermissionRequestCode = 123 // Define a unique request code
    private val storagePermissionRequestCode = 101
    /**
     * From the "RESIZE_SCREEN" argument; decides whether resizeLayout is shown.
     */
    private var resizeScreen = false

    /**
     * Created in onViewCreated; onActivityResult reads its filePathCallback and photoPath.
     */
    var chromeClient: WebViewChromeClient? = null

    /**
     * When false, handleUrlLoading returns false for every online URL without a special scheme,
     * letting the WebView load it.
     */
    private val handleUnknownUrls = true
    /**
     * Selects, inside openUrl's custom branch, between a hand-built Custom Tabs intent and a plain
     * ACTION_VIEW intent.
     */
    private val useCustomTabs = true

    private val offlineUrl = "file:///android_asset/offline.html"
    /**
     * Written by FragmentWebClient on each navigation and read by the refresh: branch; internal so
     * that client can set it.
     */
    internal var currentUrl = offlineUrl
    /**
     * Must stay declared after offlineUrl, because property initializers run in declaration order.
     * Here extractHost starts scanning at index 7, where the third slash already sits, so it takes
     * substring(7, 7).
     */
    private val offlineHost = extractHost(offlineUrl)

    /**
     * Source of the random rid value that openUrl appends for in-WebView loads.
     */
    private val random = SecureRandom()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent and attachToParent false; the fragment manager attaches the
        // returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, null, false)

        arguments?.let {
            // toString turns a missing argument into the text "null" rather than a null String, so
            // embedCode is never null.
            embedCode =  it.getString("embed_code").toString()
            resizeScreen =  it.getBoolean("RESIZE_SCREEN", false)

            Log.e("embedCode", embedCode)

        }
        return binding.root

    }

    override fun onDetach() {
        super.onDetach()

        // Replaces the loaded page with a blank one when the fragment leaves its activity, so the
        // previous page stops running.
        binding.webView.loadUrl("about:blank")
    }

    @Suppress("NAME_SHADOWING")
    fun extractHost(url: String?): String {
        url ?: return ""
        if (url.isEmpty()) {
            return ""
        }
        var startIndex = url.indexOf("//")
        if (startIndex == -1) {
            startIndex = 0
        } else {
            startIndex += 2
        }
        var endIndex = url.indexOf('/', startIndex)
        if (endIndex < 0) {
            endIndex = url.length
        }
        val portIndex = url.indexOf(':', startIndex)
        // The range excludes index 0 and any colon at or past endIndex, so a colon inside the path
        // or query does not cut the host.
        if (portIndex in 1 until endIndex) {
            endIndex = portIndex
        }
        Log.w("URL Host: ", url.substring(startIndex, endIndex))
        return url.substring(startIndex, endIndex)
    }

    /**
     * Routes a URL three ways. keepGoing above 2 brings up the home screen, and useCustom opens
     * the URL outside the WebView. Otherwise the URL is reloaded inside the WebView with a fresh
     * random rid parameter.
     */
    fun openUrl(url: String, useCustom: Boolean, keepGoing: Int) {
        if (keepGoing > 2) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        } else if (useCustom) {
            if (useCustomTabs) {
                val intent = Intent(Intent.ACTION_VIEW)
                // OR-ing with -0x1000000 (0xFF000000) sets the alpha byte to 0xFF, so the toolbar
                // colour is opaque whatever alpha the resource holds.
                val colorInt: Int? = ContextCompat.getColor(requireContext(), R.color.color_20_4E59B8) or -0x1000000
                val secondaryColorInt: Int? = ContextCompat.getColor(requireContext(), R.color.appColor)
                // Used as the launch options below so the tab slides in; the same animations are
                // also passed as the exit bundle.
                var anim = ActivityOptions.makeCustomAnimation(requireContext(),
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle()
                intent.putExtra(CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE,
                    ActivityOptions.makeCustomAnimation(requireContext(),
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                // The Custom Tabs protocol recognises the intent by the presence of EXTRA_SESSION,
                // so the key is added even with a null binder.
                if(!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                    val bundle = Bundle()
                    bundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null)
                    intent.putExtras(bundle)
                }
                intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
                // Toolbar colours go into a separate bundle merged into the intent's extras; both
                // values are always set, so both lets run.
                val paletteBundle = Bundle()
                colorInt?.let { paletteBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, it) }
                secondaryColorInt?.let {
                    paletteBundle.putInt(CustomTabsIntent.EXTRA_SECONDARY_TOOLBAR_COLOR, it)
                }
                intent.putExtras(paletteBundle)
                @Suppress("DEPRECATION")
                intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT)

                // If starting the intent throws ActivityNotFoundException, a bare ACTION_VIEW with
                // the same URI is tried once. A second failure is swallowed and nothing opens.
                try {
                    ContextCompat.startActivity(requireActivity(), intent.setData(Uri.parse(url)), anim)
                } catch (e: ActivityNotFoundException) {
                    // Custom tab could not be launched, fall back to a plain view intent
                    try {
                        val fallbackIntent = Intent(Intent.ACTION_VIEW)
                        fallbackIntent.data = Uri.parse(url)
                        startActivity(fallbackIntent)
                    } catch (e: ActivityNotFoundException) {
                        // no web browser found
                    }
                }
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no web browser found
                }
            }
        } else {
            // Adds "?" or "&" depending on whether the URL already has a query and passes that
            // with "rid=" to UrlHelper.addParam. It then appends a 130-bit SecureRandom value in
            // base 32 (up to 26 characters, five bits each), giving each load a distinct URL.
            var nUrl = UrlHelper.addParam(url + if (url.contains("?")) "&" else "?", "rid=")
                .append(BigInteger(130, random).toString(32)).toString()
            binding.webView.loadUrl(nUrl)
        }
    }

    /**
     * Delivers file-chooser results for request code 1 to chromeClient.filePathCallback and then
     * clears it, so the same callback is not answered twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stays null unless request code 1 came back RESULT_OK with a selection; for any other
        // code pair the final lines still deliver this null.
        var results: Array<Uri>? = null
        // A cancelled pick still answers the callback with null before clearing it, and returns
        // early to skip the delivery at the end.
        if (resultCode == Activity.RESULT_CANCELED
            && requestCode == 1
        ) {
            chromeClient?.filePathCallback?.onReceiveValue(null)
            chromeClient?.filePathCallback = null
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (chromeClient!!.filePathCallback == null) {
                    return
                }
                var clipData : ClipData? = null
                var stringData: String? = null
                // data!! throws when the result carries no Intent; the catch then leaves both
                // values null, which leads to the photoPath branch if a photo path is set.
                try {
                    //Clip Data
                    clipData = data!!.clipData
                    // Select Data
                    stringData = data.dataString

                }
                catch (e: java.lang.Exception){
                    clipData = null
                }
                // With neither a clip nor a data string, the single URI is built from
                // chromeClient.photoPath instead.
                if (clipData == null && stringData == null && chromeClient!!.photoPath != null) {
                    results = arrayOf(Uri.parse(chromeClient!!.photoPath))
                } else {
                    // clipData carries multi-item selections, so three picked items become a
                    // three-element array, one URI per item; otherwise the single dataString is
                    // parsed.
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { i ->
                            clipData.getItemAt(i).uri
                        }
                    } else {
                        results = arrayOf(Uri.parse(stringData))
                    }
                }
            }
        }
        chromeClient!!.filePathCallback!!.onReceiveValue(results)
        chromeClient!!.filePathCallback = null
        return
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        if(resizeScreen){
            binding.resizeLayout.visibility = VISIBLE
        }else{
            binding.resizeLayout.visibility = GONE
        }

        val j_code = embedCode

        // Wraps embedCode in a minimal page. Its stylesheet gives each listed element a
        // transparent background, 100% width and height marked !important, and no margin, padding
        // or border, so embedded content fills the WebView edge to edge.
        val fetched_url_str = """<!DOCTYPE html>
<html>
<head>
<style>
a,abbr,acronym,address,applet,article,aside,audio,b,big,blockquote,body,canvas,caption,center,cite,code,dd,del,details,dfn,div,dl,dt,em,embed,fieldset,figcaption,figure,footer,form,h1,h2,h3,h4,h5,h6,header,hgroup,html,i,iframe,img,ins,kbd,label,legend,li,mark,menu,nav,object,ol,output,pre,q,ruby,s,samp,section,small,span,strike,strong,sub,summary,sup,table,tbody,td,textarea,tfoot,th,thead,time,tr,tt,u,ul,var,video {
background-color : transparent; 
width : 100%!important; 
height : 100%!important;
margin : 0;
padding : 0;
outline : none;
vertical-align : baseline;
border : 0;}
</style>
</head>
<body>
$j_code</body>
</html>"""

        // A transparent view background matches the transparent element backgrounds above; the
        // cache, history and form data of any earlier session are wiped before loading.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()

        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setGeolocationEnabled(false)
        // With multiple windows supported, window.open requests go to the WebChromeClient's
        // onCreateWindow instead of replacing this page.
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.setAppCacheEnabled(true)
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.settings.setAppCachePath(requireContext().getDatabasePath("myAppCache").absolutePath)
        binding.webView.settings.databasePath = requireContext().getDatabasePath("myDatabase").absolutePath


        // File access is switched off here and in both file-URL settings below; the page itself
        // comes from loadDataWithBaseURL, not from a file URL.
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false

        // The spinner tint comes from the ACCENT_COLOR string resource resolved by ThemeColors.
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.ACCENT_COLOR)))



        // Receives this fragment and several containers from the binding; kept in chromeClient so
        // onActivityResult can reach it.
        chromeClient = WebViewChromeClient(
            requireActivity(), this, binding.customViewContainer, binding.webViewContainer, binding.headerLayout)
        binding.webView.webChromeClient = chromeClient
        binding.emptyState.emptyMessage.setText("")
        // FragmentWebClient, and with it the scheme routing in handleUrlLoading, is only installed
        // if a connection exists at this moment. Offline, the no-internet empty state replaces the
        // spinner, yet the page below is still loaded.
        if (ViewFactory.isNetworkConnected(requireActivity())) {
            binding.emptyState.emptyImage.setImageResource(R.drawable.ic_empty_search)
            binding.emptyState.emptyLayout.visibility = GONE
            binding.progressBar.visibility = VISIBLE
            binding.webView.webViewClient = FragmentWebClient(this)
        } else {
            binding.progressBar.visibility = GONE
            binding.emptyState.emptyMessage.setText(requireActivity().resources.getString(R.string.NO_INTERNET_CONNECTION))
            binding.emptyState.emptyImage.setImageResource(R.drawable.ic_no_internet)
            binding.emptyState.emptyLayout.visibility = VISIBLE
        }

        binding.webView.setDownloadListener(DownloadStartListener(this))

        // Pops the top back-stack entry synchronously, then also commits a removal of this
        // fragment, which takes it off screen even if it was added without a back-stack entry;
        // exceptions are printed, not rethrown.
        binding.backButton.setOnClickListener {

            try {

                val fragmentManager : FragmentManager = requireActivity().supportFragmentManager

                fragmentManager.popBackStackImmediate()

                fragmentManager.beginTransaction()
                    .remove(this)
                    .commit()

            }catch (e: Exception){
                e.printStackTrace()
            }

        }


        // These settings come before loadDataWithBaseURL, the last call, so the page loads with
        // zoom enabled; a null base URL gives the page the about:blank origin.
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.webView.settings.loadWithOverviewMode = true;
        binding.webView.settings.builtInZoomControls = true;
        binding.webView.settings.setSupportZoom(true);
        binding.webView.loadDataWithBaseURL(null, fetched_url_str, "text/html", "utf-8", null);


    }
    /**
     * WebView.onResume and onPause mirror the fragment lifecycle, letting the view suspend and
     * resume its processing while the fragment is not in front.
     */
    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }
    /**
     * For the storage code, a settings dialog appears when the first entry is not
     * WRITE_EXTERNAL_STORAGE or was not granted. Empty arrays, as after an interrupted request,
     * show nothing. For the photo code, the first denied entry shows a dialog through
     * PermissionSettingsCallback and stops the scan.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == storagePermissionRequestCode) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                (permissions[0] != Manifest.permission.WRITE_EXTERNAL_STORAGE || grantResults[0] != PackageManager.PERMISSION_GRANTED))
            {
                CommonUtils2.showAlertDialogDefault(requireActivity(),requireContext(), requireContext().resources.getString(
                    R.string.PERMISSION_TITLE),
                    requireContext().resources.getString(R.string.NEED_FILE_STORAGE_PERMISSION),
                    requireContext().resources.getString(R.string.SETTINGS),
                    requireContext().resources.getString(R.string.CANCEL),
                    object : AlertDialogClickCallback {
                        override fun onPositiveClick() {
                            // Open app settings
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            val activity = context!!
                            intent.data = Uri.parse("package:" + activity.packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            context!!.startActivity(intent)
                        }

                        override fun onNegativeClick() {
                            // Declining only shows a toast repeating the storage-permission
                            // message.
                            CommonUtils2.showToastDefault(requireActivity(),
                                getString(R.string.NEED_FILE_STORAGE_PERMISSION), requireActivity().window?.decorView as ViewGroup,3000)
                        }
                    })
            }
            return
        } else if (requestCode == photoPermissionRequestCode) {
            // Check if the permission was granted
            if (grantResults.isNotEmpty()) {
                for (gResult in grantResults){
                    if (gResult != PackageManager.PERMISSION_GRANTED) {
                        // A denied permission shows the settings dialog
                        CommonUtils2.showAlertDialogDefault(requireActivity(),requireContext(),
                            resources.getString(R.string.PERMISSION_TITLE),
                            resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                            resources.getString(R.string.SETTINGS),
                            resources.getString(R.string.CANCEL), PermissionSettingsCallback(this))
                        return
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the snippet and resize flag under the same keys that onCreateView reads; a
         * fragment created without these arguments keeps resizeScreen false and embedCode at its
         * initial value.
         */
        fun newInstance(embedCode: String, resizeScreen: Boolean): WebViewFragment {
            val bundle = Bundle()
            bundle.putString("embed_code", embedCode)
            bundle.putBoolean("RESIZE_SCREEN", resizeScreen)
            val fragment = WebViewFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Handles the special url schemes; returns false to let the WebView load the url itself
        @JvmStatic
        fun handleUrlLoading(fragment: WebViewFragment, view: WebView, url: String): Boolean {
            // Offline, any URL only produces a toast and is blocked by the final true. Otherwise
            // the prefix picks the action, and each handled branch returns true. Only an unknown
            // URL whose host equals offlineHost, or any unknown URL when handleUnknownUrls is
            // false, returns false.
            if (!ViewFactory.isNetworkConnected(fragment.context)) {
                Toast.makeText(fragment.context, fragment.getString(R.string.NO_INTERNET_CONNECTION), Toast.LENGTH_SHORT).show()
            } else if (url.startsWith("refresh:")) {
                // refresh: reloads fragment.currentUrl inside the WebView through openUrl with
                // useCustom false, which appends a new rid value; an empty currentUrl falls back
                // to offlineUrl.
                val refreshUrl = Uri.parse(url).toString()
                if (Pattern.matches("URL", refreshUrl.replace("refresh:", ""))) {
                    fragment.currentUrl = fragment.offlineUrl
                }
                fragment.openUrl(if (fragment.currentUrl != "") fragment.currentUrl else fragment.offlineUrl, false, 0)
            } else if (url.startsWith("tel:")) {
                fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } else if (url.startsWith("print:")) {
                // Prints the current page at ISO A5 under its title. The job's state is checked
                // once, right after print() returns, so a toast only appears if the job has
                // already completed or failed by then.
                val printName = view.title ?: ""
                val printManager = fragment.requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
                val printAdapter = view.createPrintDocumentAdapter(printName)
                val builder = PrintAttributes.Builder()
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A5)
                val printJob = printManager.print(printName, printAdapter!!, builder.build())
                if (printJob.isCompleted) {
                    Toast.makeText(fragment.context, R.string.PRINT_COMPLETE, Toast.LENGTH_LONG).show()
                } else if (printJob.isFailed) {
                    Toast.makeText(fragment.context, R.string.PRINT_FAILED, Toast.LENGTH_LONG).show()
                }
            } else if (url.startsWith("rate:")) {
                // Tries the store app's market: URI first, then the store's web page; if neither
                // can be opened nothing happens.
                val packageName = fragment.requireActivity().packageName
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    try {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        // no store app or browser found
                    }
                }
            } else if (url.startsWith("share:")) {
                // Shares plain text: the page title, a line break, then "Visit: " and the URL with
                // every "share:" removed. For "share:abc" under title T the text is T, a line
                // break, then "Visit: abc".
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, view.title)
                val title = view.title.toString()
                val shareUrl = Uri.parse(url).toString()
                shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\nVisit: " + shareUrl.replace("share:", ""))
                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.SHARE_W_FRIENDS)))
            } else if (url.startsWith("exit:")) {
                // As with openUrl for keepGoing above 2, this only brings the home screen forward;
                // nothing here finishes the activity.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(startMain)
            } else {
                if (!fragment.handleUnknownUrls || fragment.extractHost(url) == fragment.offlineHost) {
                    return false
                }
                // Other hosts open outside the WebView, in a Custom Tab when useCustomTabs is set.
                fragment.openUrl(url, true, 0)
            }
            return true
        }
    }

}
