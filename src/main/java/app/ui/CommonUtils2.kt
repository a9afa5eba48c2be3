package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.torritra.application.TorritraApplicationClass
import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.onboarding.Language
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.login.LoginActivity

import app.observers.BaseActivity as BaseBindingActivity
import config.EventIdProvider
import databinding.EmptyScreenBinding
import html.HtmlTagHandler as CustomTagHandler
import callbacks.AlertDialogClickCallback
import listeners.LinkClickListener
import app.ui.AlertDialogSecondaryClickListener
import app.socket.SocketOptions
import app.theme.ThemeColors
import app.theme.ThemedResources

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

object CommonUtils2 {
    var contentTitle: String = ""
    var deviceToken: String = ""

    var userHandle: String = ""
    var messageText: String = ""
    var pendingTag: String = ""
    /**
     * Holds the single toast reused by showToast, so at most one is configured at a time across
     * all screens.
     */
    @JvmField var currentToast: CustomToast? = null
    var videoCache: com.google.android.exoplayer2.upstream.cache.SimpleCache? = null

    /**
     * Returns the resource ID of a file icon based on the file extension.
     *
     * @param fileName The name of the file.
     * @return The resource ID of the corresponding file icon.
     */
    fun getFileIconRes(fileName: String): Int {
        // The extension keeps its dot, and a name with no dot falls through to ic_note. Matching
        // uses contains, checked in order, so "report.PDF" gives ic_pdf and ".xls" also covers
        // ".xlsx".
        val dotIndex = fileName.lastIndexOf(".")
        val fileExtension = if (dotIndex >= 0) fileName.substring(dotIndex) else ""
        val fileExtensionLowerCase = fileExtension.lowercase(Locale.getDefault())

        if (fileExtensionLowerCase.isNotEmpty()) {
            return when {
                // PDF
                fileExtensionLowerCase.contains("pdf") -> {
                    R.drawable.ic_pdf
                }
                // Excel
                fileExtensionLowerCase.contains("xls")
                        || fileExtensionLowerCase.contains("xlsx") -> {
                    R.drawable.ic_xls
                }
                // PowerPoint
                fileExtensionLowerCase.contains("ppt")
                        || fileExtensionLowerCase.contains("pptx") -> {
                    R.drawable.ic_ppt
                }
                // Word
                fileExtensionLowerCase.contains("doc")
                        || fileExtensionLowerCase.contains("docx") -> {
                    R.drawable.ic_doc
                }
                // Other file types
                else -> {
                    R.drawable.ic_note
                }
            }
        } else {
            return R.drawable.ic_note
        }
    }

    /**
     * Displays an alert dialog with the specified parameters.
     *
     * @param activity              The activity context where the dialog will be displayed.
     * @param title                 The title of the dialog.
     * @param message               The message content of the dialog.
     * @param positiveButtonTitle   The text for the positive button.
     * @param negativeButtonTitle   The text for the negative button.
     * @param alertDialogClickCallBack The callback to handle button clicks.
     * @param cancellable           Whether the dialog can be canceled by touching outside or pressing back button.
     */
    fun showAlertDialog(
        activity: Activity,
        context: Context,
        title: String,
        message: String,
        positiveButtonTitle: String,
        negativeButtonTitle: String,
        alertDialogClickCallBack: AlertDialogClickCallback,
        cancellable: Boolean = true,
    ) {
        val builder = AlertDialog.Builder(context)

        // Set dialog title
        builder.setTitle(title)

        // Set dialog message
        builder.setMessage(message)

        // Set positive button and its click listener
        builder.setPositiveButton(positiveButtonTitle.capitalize()) { dialog, which ->
            alertDialogClickCallBack.onPositiveClick()
        }

        // Set negative button and its click listener
        builder.setNegativeButton(negativeButtonTitle.capitalize()) { dialog, which ->
            alertDialogClickCallBack.onNegativeClick()
        }

        // Create the dialog
        val dialog = builder.create()

        // Set dialog cancelable
        dialog.setCancelable(cancellable)

        // Style the buttons once the dialog is shown
        dialog.setOnShowListener {
            // Buttons are styled in the show listener because getButton only returns them once the
            // dialog has been built and shown.
            val font = ResourcesCompat.getFont(
                context,
                R.font.jost_bold
            )

            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton.setTypeface(font)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTypeface(font)
        }

        // Showing a dialog on a finishing or destroyed activity fails with a bad window token, so
        // the dialog is only shown while the activity is alive. Otherwise it is dropped silently.
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
    }


    /**
     * Returns the accent color state list based on the theme.
     *
     * @return A ColorStateList containing accent colors for different states.
     */
    fun getAccentColorStateList(context: Context): ColorStateList {
        // ColorStateList uses the first state set that matches. Because the first entry is
        // state_enabled, every enabled view gets the first colour, and the later entries apply
        // only to disabled views.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_empty)
        )

        val colors = intArrayOf(
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.ACCENT_COLOR),
                80
            ),
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.ACCENT_COLOR),
                60
            ),
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR),
                80
            ),
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.ACCENT_COLOR),
                90
            )
        )

        return ColorStateList(states, colors)
    }

    /**
     * Returns the default time zone ID.
     *
     * @return The time zone ID.
     */
    fun getTimeZoneId(): String {
        // Returns the device's zone, not the event zone saved by saveTimeZone.
        return TimeZone.getDefault().id
    }

    /**
     * Returns the resource ID of the dominant color based on the initial letter provided.
     *
     * @param initial The initial letter to match against the alphabet (case-insensitive).
     * @return The resource ID of the corresponding dominant color.
     */
    fun getDominantColorRes(initial: String): Int {
        // The whole string is compared, so only a single letter matches. For example, "a" gives
        // color_dominant_A, while "Ab" or "" gives color_dominant_other.
        return when {
            initial.equals("A", true) -> R.color.color_dominant_A
            initial.equals("B", true) -> R.color.color_dominant_B
            initial.equals("C", true) -> R.color.color_dominant_C
            initial.equals("D", true) -> R.color.color_dominant_D
            initial.equals("E", true) -> R.color.color_dominant_E
            initial.equals("F", true) -> R.color.color_dominant_F
            initial.equals("G", true) -> R.color.color_dominant_G
            initial.equals("H", true) -> R.color.color_dominant_H
            initial.equals("I", true) -> R.color.color_dominant_I
            initial.equals("J", true) -> R.color.color_dominant_J
            initial.equals("K", true) -> R.color.color_dominant_K
            initial.equals("L", true) -> R.color.color_dominant_L
            initial.equals("M", true) -> R.color.color_dominant_M
            initial.equals("N", true) -> R.color.color_dominant_N
            initial.equals("O", true) -> R.color.color_dominant_O
            initial.equals("P", true) -> R.color.color_dominant_P
            initial.equals("Q", true) -> R.color.color_dominant_Q
            initial.equals("R", true) -> R.color.color_dominant_R
            initial.equals("S", true) -> R.color.color_dominant_S
            initial.equals("T", true) -> R.color.color_dominant_T
            initial.equals("U", true) -> R.color.color_dominant_U
            initial.equals("V", true) -> R.color.color_dominant_V
            initial.equals("W", true) -> R.color.color_dominant_W
            initial.equals("X", true) -> R.color.color_dominant_X
            initial.equals("Y", true) -> R.color.color_dominant_Y
            initial.equals("Z", true) -> R.color.color_dominant_Z
            // Default color resource ID if no match is found
            else -> R.color.color_dominant_other
        }
    }

    /**
     * Saves the current language to SharedPreferences.
     *
     * @param language The language object containing language information.
     */
    fun saveLanguage(
        context: Context,
        language: Language?,
        eventId: Int = EventIdProvider.instance.getEventId(),
        isFromAppCreation: Boolean = false
    ) {
        if (isFromAppCreation) {
            // AppPrefs.instance is created once and then reused. Its file name includes
            // Store.eventType as it is at first creation, so changing the event type later does
            // not switch files. The same lazy setup is repeated in every reader below and must
            // stay identical.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
                )
            }
            // This key has no underscore before the event id, unlike the three keys below. Readers
            // must use these exact spellings.
            AppPrefs.instance
                ?.putString("BASE_LANG_SHORT_CODE$eventId", language?.shortCode)
        }
        // Save language details to SharedPreferences
        AppPrefs.getInstance(context)
            ?.putString("APP_LANGUAGE_SHORT_CODE_$eventId", language?.shortCode)
        AppPrefs.getInstance(context)
            ?.putString("AppLanguage_$eventId", language?.nativeName)

        AppPrefs.getInstance(context)
            ?.putString("AppLanguageId_$eventId", language?.id)
    }

    /**
     * Retrieves the language ID from SharedPreferences.
     *
     * @return The language ID.
     */
    fun getLanguageId(
        context: Context,
        isFromImport: Boolean = false,
        eventId: Int = EventIdProvider.instance.getEventId()
    ): String {
        Log.e("LanguageId getEventId", eventId.toString())

        var languageResult = ""

        // Both branches read the same key and differ only in the fallback. Import callers get ""
        // when nothing is saved, and other callers get the fixed id "34".
        if (isFromImport) {
            // Get language information from SharedPreferences
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
                )
            }
            languageResult = AppPrefs.instance?.getString("AppLanguageId_$eventId", "")
                ?: ""
        } else {
            // Get language information from SharedPreferences
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
                )
            }
            languageResult = AppPrefs.instance?.getString("AppLanguageId_$eventId", "34")
                ?: "34"
        }

        return languageResult
    }

    fun getAppLanguage(context: Context, eventId: Int = EventIdProvider.instance.getEventId()): String {

        // Get language information from SharedPreferences
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }

        return AppPrefs.instance?.getString("AppLanguage_$eventId", "")
            ?: ""
    }

    fun getAppLanguageShortCode(
        context: Context,
        isFromImport: Boolean = false,
        eventId: Int = EventIdProvider.instance.getEventId()
    ): String {
        var appLanguageShortCode = ""
        // As in getLanguageId, import callers get "" when nothing is saved; others fall back to
        // "EN".
        if (isFromImport) {
            // Get language information from SharedPreferences
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
                )
            }
            appLanguageShortCode = AppPrefs.instance?.getString("APP_LANGUAGE_SHORT_CODE_$eventId", "")
                ?: ""
        } else {
            // Get language information from SharedPreferences
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
                )
            }
            appLanguageShortCode = AppPrefs.instance?.getString("APP_LANGUAGE_SHORT_CODE_$eventId", "EN")
                ?: "EN"
        }

        return appLanguageShortCode
    }


    /**
     * Generates the profile image URL based on the provided parameters.
     *
     * @param profileImageBaseUrl The base URL for the profile image.
     * @param name                The name of the user.
     * @param isFromReaction      Flag indicating if the URL is for reactions.
     * @return The profile image URL.
     */
    fun buildProfileImageUrl(
        profileImageBaseUrl: String,
        name: String,
        isFromReaction: Boolean,
    ): String {
        var name = name
        return if (isFromReaction) {
            // In reaction mode, only the first character of a multi-character name is kept. For
            // example, "alice" gives base + "comm_v2/images/profile/ALICE"[0] → ".../A.png". The
            // base URL must end with "/" because it is concatenated directly.
            name = if (name.trim().isNotEmpty() && name.trim().count() > 1) "${name[0]}" else name
            println("Placeholder path => $profileImageBaseUrl" + "comm_v2/images/profile/" + name.uppercase(
                Locale.ENGLISH
            ) + ".png")
            "${profileImageBaseUrl}comm_v2/images/profile/${name.uppercase(Locale.ENGLISH)}.png"
        } else {
            profileImageBaseUrl + "comm_v2/images/profile/default_hash.png"
        }
    }

    /**
     * This reads from PrefsStore, a separate preferences file from AppPrefs, and uses the
     * application context so it can be called without a screen context.
     */
    fun getLocaleByEvent(): Locale {
        val eventId = EventIdProvider.instance.getEventId()
        val context = TorritraApplicationClass.appContext
        // Get language information from SharedPreferences
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            PrefsStore.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + "_" + Store.eventType, 0
            )
        }
        val jsonLoginData = PrefsStore.instance
            ?.getString("LOCALE_BY_EVENT_$eventId", "EN")
            ?: "EN"

        // java.util.Locale lower-cases the language code, so the "EN" fallback becomes
        // Locale("en").
        return Locale(jsonLoginData)
    }

    /**
     * Reads the logged in user's login response from SharedPreferences.
     */
    fun getLoggedInUserData(context: Context): LoginResponse? {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        val json = AppPrefs.instance?.getString("LoggedInUserData", "")
        // Gson returns null for an empty or missing string, so this yields null until
        // saveLoggedInUser has stored the "LoggedInUserData" JSON.
        return Gson().fromJson(json, LoginResponse::class.java)
    }

    /**
     * Returns the MIME type for the given URL, with fixed types for web assets.
     */
    fun getMimeType(url: String?): String? {
        // getFileExtensionFromUrl strips any query or fragment and returns "" when there is no
        // extension. The web asset types below are fixed and never looked up in the platform
        // table.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            when (extension) {
                "js" -> return "text/javascript"
                "eot" -> return "application/vnd.ms-fontobject"
                "svg" -> return "image/svg+xml"
                "ttf" -> return "application/x-font-ttf"
                "woff" -> return "application/font-woff"
                "woff2" -> return "application/font-woff2"
            }
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return null
    }

    /**
     * Enables or disables a TextView and sets appropriate background color and text color.
     *
     * @param textView The TextView to enable or disable.
     * @param isEnabled Flag indicating whether to enable or disable the TextView.
     */
    fun setTextViewEnabledStyle(context: Context, textView: TextView?, isEnabled: Boolean) {
        textView?.isEnabled = isEnabled
        if (isEnabled){
            textView?.setTextColor(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.SECONDARY_FONT_COLOR)))
            // A corner radius far larger than the view produces fully rounded ends. Stroke width 0
            // means no border is drawn.
            textView?.background = createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                0,
                0,
                context.resources.getDimension(R.dimen._500sdp),
                0
            )
        }
        else{
            textView?.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
            textView?.background = createRoundedBackground(
                ContextCompat.getColor(context, R.color.color_c0c0c0),
                0,
                0,
                context.resources.getDimension(R.dimen._500sdp),
                0
            )
        }
    }

    /**
     * Limits the number of characters that can be entered in an EditText.
     *
     * @param editText The EditText to limit.
     * @param maxLength The maximum number of characters.
     */
    fun setMaxLength(editText: EditText?, maxLength: Int) {
        // The whole filter array is replaced, so any other InputFilter already on the EditText is
        // dropped.
        val filterArray: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
        editText?.filters = filterArray
    }

    /**
     * Enables or disables progress button and sets appropriate background color and text color.
     *
     * @param progressButton The Progress button to enable or disable.
     * @param isEnabled Flag indicating whether to enable or disable the Progress button.
     */
    fun styleProgressButton(context: Context, progressButton: ProgressButton, isEnabled: Boolean) {
        progressButton.isEnabled = isEnabled
        if (isEnabled){
            progressButton.setTextColor(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.SECONDARY_FONT_COLOR)))
            progressButton.background = createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                0,
                0,
                context.resources.getDimension(R.dimen._500sdp),
                0
            )
        }
        else{
            progressButton.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
            progressButton.background = createRoundedBackground(
                ContextCompat.getColor(context, R.color.color_c0c0c0),
                0,
                0,
                context.resources.getDimension(R.dimen._500sdp),
                0
            )
        }
    }

    /**
     * Extracts the YouTube video ID from a given URL.
     *
     * @param url The URL of the YouTube video.
     * @return The YouTube video ID.
     */
    fun extractYouTubeVideoId(url: String): String {
        val pattern =
            "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
        val compiledPattern: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(url)
        return if (matcher.find()) matcher.group() else ""
    }

    /**
     * Binds data to the views in the provided layout.
     *
     * @param binding The layout containing the views.
     * @param imageRes The resource ID of the image to set.
     * @param bigText The text to set in the first TextView.
     * @param smallText The text to set in the second TextView.
     */
    fun bindViewHolder(
        binding: EmptyScreenBinding,
        imageRes: Int,
        bigText: String,
        smallText: String,
    ) {
        binding.ivEmptyImage.setImageResource(imageRes)
        binding.tvBigText.text = bigText
        binding.tvSmallText.text = smallText
    }

    /**
     * Extracts the user ID from a given text.
     *
     * @param text The text containing the user ID.
     * @return The user ID.
     */
    fun extractUserId(text: String): String {
        // A word run ending in "==" is tried first and returned with the "==". For example, "from
        // abc==" gives "abc==". Otherwise "id_42" gives "42" once every "id_" is removed.
        val regex = Pattern.compile("(\\w+)==")
        val matcher = regex.matcher(text)
        var match = if (matcher.find()) matcher.group() else null
        if (match == null) {
            val regex2 = Pattern.compile("id_(\\w+)")
            val matcher2 = regex2.matcher(text)
            match = if (matcher2.find()) matcher2.group() else null
        }
        return match?.replace("id_".toRegex(), "") ?: ""
    }

    /**
     * Blends two colors together based on the specified ratio.
     *
     * @param color1 The first color.
     * @param color2 The second color.
     * @param ratio The weight of color2 in the blend (range: 0 to 1).
     * @return The blended color.
     */
    fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        // A ratio of 0 returns color1 and 1 returns color2. The result is always opaque and
        // channels are truncated. For example, red and blue at 0.25 give r = 191, b = 63.
        val inverseRatio = 1f - ratio
        val red = Color.red(color1) * inverseRatio + Color.red(color2) * ratio
        val green = Color.green(color1) * inverseRatio + Color.green(color2) * ratio
        val blue = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio
        return Color.rgb(red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Sets HTML text in a TextView after truncating it to a specified number of characters.
     *
     * @param htmlText The HTML text to set.
     * @param textView The TextView to set the HTML text in.
     */
    fun setTruncatedHtml(context: Context?, htmlText: String?, textView: TextView?, numOfChars: Int = 250) {
        // Raw newlines are collapsed by the HTML parser, so they become <br>. Each paragraph close
        // also becomes a break, which keeps line breaks after parsing.
        val formattedHtmlText = htmlText?.replace("\n", "<br>")?.replace("<p>", "")
            ?.replace("</p>", "<br>")

        // Convert the HTML text to a Spannable
        val truncatedHtml = Html.fromHtml(formattedHtmlText, null, CustomTagHandler())
        val sequence = truncatedHtml as Spannable

        // Get URL spans from the text
        val urlSpans: Array<URLSpan>? = sequence.getSpans(0, sequence.length, URLSpan::class.java)

        // Truncate the text if it exceeds numOfChars characters
        val truncatedText = sequence.subSequence(0, if (sequence.length > numOfChars) numOfChars else sequence.length).toString()
        val strReadMore = if (sequence.length > numOfChars) {
            context?.resources?.getString(R.string.READ_MORE_WITH_DOT)
        } else {
            ""
        }

        // Construct the final text with "Read more..." added if truncated
        val finalText = truncatedText + strReadMore

        // Convert the final text to a SpannableString
        val spString = SpannableString(finalText)

        // Add clickable links back into the text
        Linkify.addLinks(spString, Linkify.ALL)
        // Original link spans are reapplied only when their end still falls within the truncated
        // text, so a link cut by the truncation keeps only what Linkify finds in the remaining
        // text.
        if (!urlSpans.isNullOrEmpty()) {
            for (span in urlSpans) {
                val start = sequence.getSpanEnd(span)
                val end = sequence.getSpanStart(span)
                if (spString.length >= start) {
                    spString.setSpan(span, end, start, 0)
                }
            }
        }

        // Add clickable "Read more..." functionality
        val expandableTextSpan = ExpandableTextSpan(context, htmlText, textView, numOfChars)
        // The expand span covers exactly the appended suffix. For example, 250 kept characters
        // plus a 12-character suffix give the range 250..262.
        if (sequence.length > numOfChars) {
            // Start of the "Read more..." text
            val applyableLength = spString.length - (context?.resources?.getString(R.string.READ_MORE_WITH_DOT)?.length
                ?: 0)

            spString.setSpan(
                expandableTextSpan,
                applyableLength,
                spString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // Set the text to the TextView
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.setText(spString, TextView.BufferType.SPANNABLE)
        textView?.highlightColor = Color.TRANSPARENT // Disable text selection highlight
    }

    /**
     * Sets HTML text in a TextView and replaces its links with clickable spans
     * that report clicks to the given listener.
     *
     * @param textView The TextView to set the HTML text in.
     * @param htmlText The HTML text to set.
     */
    fun setClickableHtml(
        textView: TextView?,
        htmlText: String,
        alertDialogListener: LinkClickListener,
        context: Context
    ) {
        if (textView != null) {  // If the TextView is not null
            // Parse the HTML text to a Spanned
            val sequence = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            Log.d("addClickableSpan", "sequence = $sequence")
            val strBuilder = SpannableStringBuilder(sequence)

            // Get all URL spans from the string
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

            // Loop through the URL spans
            for (span in urls) {
                // Get the start and end positions of span
                val start = strBuilder.getSpanStart(span)
                // Each URLSpan is replaced by a LinkClickSpan plus a colour span over the same
                // range. The URLSpan is removed afterwards so taps reach the listener instead of
                // opening the link.
                val end = strBuilder.getSpanEnd(span)

                // Link color starts as the app color and is then replaced by the accent color
                var linkColor = ContextCompat.getColor(textView.context, R.color.appColor)
                linkColor = ThemeColors.resolveColorWithDefaults(
                    context,
                    context.resources.getString(R.string.ACCENT_COLOR)
                )

                // Use the custom ClickableSpan implementation.
                strBuilder.setSpan(
                    LinkClickSpan(
                        textView,
                        alertDialogListener,
                        span,
                        linkColor
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                strBuilder.setSpan(
                    ForegroundColorSpan(linkColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Remove the URL span, the custom span now handles clicks on it
                strBuilder.removeSpan(span)
            }

            // Set the text and enable link movement so the links can be clicked
            textView.text = strBuilder
            textView.linksClickable = true
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * Sets tinted start and end compound drawables on an EditText, swapping them for right-to-left layouts.
     *
     * @param startText The EditText to set the drawables on.
     * @param iconStart The start drawable resource, or 0 for none.
     * @param iconEnd The end drawable resource, or 0 for none.
     * @param isError Whether the start drawable is tinted with the error color.
     */
    fun setEditTextIcons(context: Context, startText:EditText, iconStart: Int, iconEnd: Int, isError: Boolean = false, theme: ThemedResources? = null, fontColor: Int = -1, accentColor: Int = -1) {
        // -1 means unset and selects the theme colour. Since -1 is also opaque white, white cannot
        // be passed explicitly.
        var colorFont = fontColor
        var colorAccent = accentColor
        if (colorFont == -1) {
            colorFont = ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR))
        }

        if (colorAccent == -1) {
            colorAccent = ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR))
        }

        // The error colour overrides both colours, but the end icon below is always tinted with
        // the accent.
        if (isError) {
            colorFont = ContextCompat.getColor(context, R.color.color_ef574c)
            colorAccent = ContextCompat.getColor(context, R.color.color_ef574c)
        }

        // SRC_IN fills the icon's shape with the tint. A missing resource id throws on the
        // non-null assertion.
        val startDrawable: Drawable? = if (iconStart != 0){
            DrawableCompat.wrap(ContextCompat.getDrawable(context, iconStart)!!).also {
                it.setTint(colorFont)
                it.setTintMode(PorterDuff.Mode.SRC_IN)
            }
        } else {
            null
        }
        val endDrawable: Drawable? = if (iconEnd != 0){
            DrawableCompat.wrap(ContextCompat.getDrawable(context, iconEnd)!!).also {
                it.setTint(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
                it.setTintMode(PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            null
        }

        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right slots, so the
        // icons are swapped when the is_right_to_left resource is true. The resource decides this,
        // not the view's layout direction.
        if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            startText.setCompoundDrawablesWithIntrinsicBounds(endDrawable, null, startDrawable, null)
        } else {
            startText.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
        }
    }

    /**
     * Sets start and end compound drawables on a TextView tinted with one color,
     * swapping them for right-to-left layouts.
     *
     * @param startText The TextView to set the drawables on.
     * @param iconStart The start drawable resource, or 0 for none.
     * @param iconEnd The end drawable resource, or 0 for none.
     * @param isError Whether the drawables are tinted with the error color.
     * @param fontColor The tint color, or 0 for the app color.
     */
    fun setEditTextDrawables(context: Context, startText: TextView, iconStart: Int, iconEnd: Int, isError: Boolean, fontColor: Int) {
        var colorFont = fontColor
        // 0 selects the app colour, so a fully transparent tint cannot be requested.
        if (colorFont == 0) {
            colorFont = ContextCompat.getColor(context, R.color.appColor)
        }
        if (isError) {
            colorFont = ContextCompat.getColor(context, R.color.color_ef574c)
        }

        val startDrawable: Drawable? = if (iconStart != 0){
            DrawableCompat.wrap(ContextCompat.getDrawable(context, iconStart)!!).also {
                it.setTint(colorFont)
                it.setTintMode(PorterDuff.Mode.SRC_IN)
            }
        } else {
            null
        }
        val endDrawable: Drawable? = if (iconEnd != 0){
            DrawableCompat.wrap(ContextCompat.getDrawable(context, iconEnd)!!).also {
                it.setTint(colorFont)
                it.setTintMode(PorterDuff.Mode.SRC_IN)
            }
        } else {
            null
        }

        if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            startText.setCompoundDrawablesWithIntrinsicBounds(endDrawable, null, startDrawable, null)
        } else {
            startText.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
        }
    }

    /**
     * Loads an image into the provided ImageView using Glide.
     *
     * @param context             The context.
     * @param imageView           The ImageView to load the image into.
     * @param clParent            The view whose background gets the placeholder color.
     * @param imageUrl            The URL of the image.
     * @param placeHolderImageUrl The URL of the placeholder image.
     * @param bgColor             The background color as a hex string.
     * @param placeHolderAlphabet The alphabet used for the placeholder.
     */
    fun loadImage(
        context: Context,
        imageView: ImageView,
        clParent: View?,
        imageUrl: String = "",
        placeHolderImageUrl: String = "",
        bgColor: String = "",
        placeHolderAlphabet: String = "",
    ) {
        // The placeholder URL is used when imageUrl is empty and is also the Glide error fallback.
        val image = imageUrl.ifEmpty { placeHolderImageUrl.trim() }
        val color = when {
            // Only strings of at least 7 characters, such as "#RRGGBB", are parsed. A malformed
            // string of that length makes parseColor throw.
            bgColor.isNotEmpty() && bgColor.length >= 7 -> Color.parseColor(bgColor)
            placeHolderAlphabet.isEmpty() -> {
                ContextCompat.getColor(context, R.color.appColor)
            }

            else -> {
                ContextCompat.getColor(context, getDominantColorRes(placeHolderAlphabet))
            }
        }
        // The parent's background is coloured before loading starts, so the colour shows while the
        // image loads or where it is transparent.
        setViewBackgroundColor(clParent, color)

        Glide
            .with(context)
            .asBitmap()
            .load(image)
            .error(placeHolderImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(
                imageView
            )
    }


    /**
     * Formats the given number with two digits, ensuring a leading zero if necessary.
     *
     * @param number The number to format.
     * @return The formatted number with two digits.
     */
    fun formatTwoDigits(number: String): String {
        // Input that is not a whole number, such as "12.5" or "", is returned unchanged. "5"
        // becomes "05". Grouping stays on, so "1234" becomes "1,234" in an English locale.
        var formattedNumber = number
        try {
            val longValue = number.toLong()
            val format: NumberFormat = NumberFormat.getInstance(getLocaleByEvent())

            // Minimum number of digits before decimal
            format.minimumIntegerDigits = 2
            formattedNumber = format.format(longValue)
        } catch (e: Exception) {
        }
        return formattedNumber
    }

    fun formatTwoDigitsNoFraction(number: String): String {
        var formattedNumber = number
        try {
            val longValue = number.toLong()
            val format: NumberFormat = NumberFormat.getInstance(getLocaleByEvent())

            // Minimum number of digits before decimal
            format.minimumIntegerDigits = 2

            // Maximum number of digits after decimal
            format.maximumFractionDigits = 0

            formattedNumber = format.format(longValue)
        } catch (e: Exception) {
        }
        return formattedNumber
    }

    /**
     * Formats the given number with at least two integer digits and without grouping separators.
     *
     * @param number The number to format.
     * @return The formatted number.
     */
    fun formatCompactNumber(number: String): String {
        var formattedNumber = number
        try {
            val longValue = number.toLong()
            val format: NumberFormat = NumberFormat.getInstance(getLocaleByEvent())

            // Minimum number of digits before decimal
            format.minimumIntegerDigits = 2

            // Maximum number of digits after decimal
            format.maximumFractionDigits = 2

            // Only commas are removed. For example, "12345" gives "12345" in English, but locales
            // that group with a dot or a space keep their separator.
            formattedNumber = format.format(longValue).replace(",", "")
        } catch (e: Exception) {
        }
        return formattedNumber
    }

    /**
     * Formats the given double number with the specified number of fraction digits.
     *
     * @param number                  The number to format.
     * @param maximumFractionDigits   Maximum number of digits after decimal (optional, default 0).
     * @param minimumIntegerDigits    Minimum number of digits after decimal (optional, default 0).
     * @return The formatted number.
     */
    fun formatDecimal(number: Double, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0): String {
        // The third argument sets the minimum fraction digits. If it exceeds the maximum,
        // NumberFormat raises the maximum to match. Rounding is half-even, so 2.5 with 0 digits
        // gives "2", and 3.14159 with 2 gives "3.14".
        val format: NumberFormat = NumberFormat.getNumberInstance(getLocaleByEvent())

        // Maximum number of digits after decimal
        format.maximumFractionDigits = maximumFractionDigits ?: 0

        // Minimum number of digits after decimal
        format.minimumFractionDigits = minimumIntegerDigits ?: 0

        return format.format(number)
    }

    /**
     * Formats the given integer number with the specified number of fraction digits.
     *
     * @param number                  The number to format.
     * @param maximumFractionDigits   Maximum number of digits after decimal (optional, default 0).
     * @param minimumIntegerDigits    Minimum number of digits after decimal (optional, default 0).
     * @return The formatted number.
     */
    fun formatIntNumber(number: Int, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0): String {
        // Fraction settings only show for an Int when the minimum is above 0. For example, (5, 0,
        // 2) gives "5.00".
        val format: NumberFormat = NumberFormat.getNumberInstance(getLocaleByEvent())

        // Maximum number of digits after decimal
        format.maximumFractionDigits = maximumFractionDigits ?: 0

        // Minimum number of digits after decimal
        format.minimumFractionDigits = minimumIntegerDigits ?: 0

        return format.format(number)
    }

    /**
     * Formats the given long number with the specified number of fraction digits.
     *
     * @param number                  The number to format.
     * @param maximumFractionDigits   Maximum number of digits after decimal (optional, default 0).
     * @param minimumIntegerDigits    Minimum number of digits after decimal (optional, default 0).
     * @return The formatted number.
     */
    fun formatLongNumber(number: Long, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0): String {
        val format: NumberFormat = NumberFormat.getNumberInstance(getLocaleByEvent())

        // Maximum number of digits after decimal
        format.maximumFractionDigits = maximumFractionDigits ?: 0

        // Minimum number of digits after decimal
        format.minimumFractionDigits = minimumIntegerDigits ?: 0

        return format.format(number)
    }

    /**
     * Applies tint color to the provided color based on the specified module.
     *
     * @param color The base color to tint.
     * @param module The module for which the tint is applied.
     * @return The tinted color.
     */
    fun tintColorForModule(color: Int, module: String = ""): Int {
        var alpha = 175
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        if (module == "ROOM") {
            alpha = 255
        }

        if (module == "RECEPTION") {
            alpha = 215
        }

        return Color.argb(Color.alpha(color) * alpha / 255, red, green, blue)
    }


    /**
     * Checks if the given CharSequence is a valid email address.
     *
     * @param target The CharSequence to validate.
     * @return true if the target is a valid email address, false otherwise.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input returns false before the pattern is run.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Checks if the given string starts with an alphabet letter.
     *
     * @param name The string to validate.
     * @return true if the name is valid, false otherwise.
     */
    fun isValidName(name: String): Boolean {
        // Only the first character of the untrimmed string is tested, and only ASCII letters pass.
        // " bob", "9ine" and "Émile" all return false.
        if (name.trim().isEmpty()) return false

        var isAlphabet = false
        var text = name
        if (text.length > 1) {
            val c = text[0]
            text = c.toString()
        }

        if (Pattern.matches("[A-Za-z]", text)) {
            isAlphabet = true
        }

        return isAlphabet
    }

    /**
     * Checks if the given string is a valid URL.
     *
     * @param value The string to validate.
     * @return true if the value is a valid URL, false otherwise.
     */
    fun isValidUrl(value: String): Boolean {
        val URL_REGEX = Patterns.WEB_URL

        // The whole lower-cased string must match WEB_URL, not just contain a URL.
        return value.lowercase(Locale.ROOT).matches(URL_REGEX.toRegex())
    }


    /**
     * Blurs the provided bitmap using RenderScript.
     *
     * @param context The context.
     * @param bitmapOriginal The original bitmap to blur.
     * @param radius The radius of the blur effect.
     * @return The blurred bitmap.
     */
    fun blurBitmap(context: Context, bitmapOriginal: Bitmap, radius: Int): Bitmap {
        // The bitmap is copied into ARGB_8888 so its layout matches the U8_4 element the blur
        // script is created with. If the copy throws an Exception, the original bitmap is blurred
        // as it is.
        val bitmap = try {
            copyBitmap(bitmapOriginal)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmapOriginal
        }

        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        // Create a RenderScript context.
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val tempOut = Allocation.createFromBitmap(rs, output)

        // Create a generic blur script.
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        // Input bitmap as input for the blur script.
        blur.setInput(input)

        // Blur radius, allowed values are (0.0, 25.0].
        blur.setRadius(radius.toFloat())

        // Enqueue the blur input allocation.
        blur.forEach(tempOut)

        // Copy the output allocation to the output bitmap.
        tempOut.copyTo(output)

        // Close the RenderScript instance.
        rs.destroy()

        return output
    }

    /**
     * Copies the given bitmap.
     *
     * @param source The bitmap to copy.
     * @return A copy of the provided bitmap.
     */
    fun copyBitmap(source: Bitmap): Bitmap {
        // One Int is held per pixel in addition to the new bitmap. For example, 1000 x 1000 needs
        // 1,000,000 ints (about 4 MB) plus another 4 MB for the copy.
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        val destBitmap =
            Bitmap.createBitmap(
                source.width,
                source.height, Bitmap.Config.ARGB_8888
            )
        destBitmap.setPixels(
            pixels, 0, destBitmap.width, 0, 0, destBitmap.width,
            destBitmap.height
        )
        return destBitmap
    }

    /**
     * Displays an error message for the provided error object or message.
     *
     * @param activity The activity from which the error message is triggered.
     * @param error The error object, if available.
     * @param message The error message to be displayed.
     * @param isUnExpectedError Flag indicating whether the error is unexpected or not.
     */
    fun showErrorMessage(activity: Activity, error: Error?, message: String, isUnExpectedError: Boolean = false) {
        if (isUnExpectedError) {
            showToast(activity, message, activity.window.decorView as ViewGroup, 3000)
        } else {
            showToast(
                activity,
                activity.resources.getString(R.string.ERROR_CODE) + error!!.code + " : " + activity.resources.getString(
                    R.string.SOMETHING_WENT_WRONG
                ), activity.window.decorView as ViewGroup, 3000
            )
        }
    }

    /**
     * Displays an error message for the provided error response.
     *
     * @param activity The activity from which the error message is triggered.
     * @param error The error response containing details about the error.
     * @param message The error message to be displayed.
     */
    fun handleError(activity: Activity, error: Error?, message: String) {
        if (error == null) {
            showToast(activity, message, activity.window.decorView as ViewGroup, 3000)
        } else {
            if (error.code.equals("401")) {
                // Only a BaseBindingActivity has its session cleared. The logout call on the next
                // line casts to BaseBindingActivity to reach its socket view model, so 401 errors
                // need that activity type.
                if (activity is BaseBindingActivity<*>) {
                    activity.clearSession()
                }
                logout(activity, (activity as BaseBindingActivity<*>).getSocketViewModel())
            } else {
                showToast(
                    activity,
                    message.ifEmpty {
                        activity.resources.getString(R.string.ERROR_CODE) + error.code + " : " + activity.resources.getString(
                            R.string.SOMETHING_WENT_WRONG
                        )
                    }, activity.window.decorView as ViewGroup, 3000
                )
            }
        }
    }

    /**
     * Logs out the user and navigates to the login screen.
     *
     * @param activity The activity from which the logout action is triggered.
     * @param socketViewModel The ViewModel for managing socket connections.
     */
    fun logout(activity: Activity, socketViewModel: SocketViewModel) {
        // The socket is disconnected before the shared reference is cleared, so the connection is
        // not left open with nothing pointing to it. finishAffinity closes this task's activities
        // before the login screen starts.
        socketViewModel.socketRepository.disconnect()

        SocketOptions.socket = null
        activity.finishAffinity()
        activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
            putExtra("IS_FROM_LOGOUT", true)
        })
    }

    /**
     * Converts pixels to density independent pixels.
     *
     * @param dp The value in pixels.
     * @param context The context used to retrieve display metrics.
     * @return The equivalent value in density independent pixels.
     */
    fun dpToPx(dp: Float, context: Context): Int {
        // Divides by the density scale, so this maps pixels to dp. For example, 300 at 480 dpi
        // (scale 3) gives 100. The fraction is truncated.
        return (dp / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
    }

    /**
     * Converts density independent pixels (dp) to pixels (px) based on the screen density.
     *
     * @param r Resources of the application
     * @param sp Value in dp to be converted
     * @return Converted value in pixels
     */
    fun spToPx(r: Resources, sp: Int): Int {
        val metrics = r.displayMetrics
        // Uses the dp unit, not sp, so the user's font scale is ignored. For example, 10 at
        // density 2.0 gives 20.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sp.toFloat(), metrics).toInt()
    }

    /**
     * Sets the state of a ProgressButton, enabling or disabling it and applying corresponding styling.
     *
     * @param button  The ProgressButton to modify the state of. If null, no action is taken.
     * @param onState A Boolean indicating whether the button is loading (and therefore disabled).
     */
    fun setButtonLoading(context: Context, button: ProgressButton?, onState: Boolean) {
        if (button == null) return

        // The loading state disables the button. styleProgressButton then sets isEnabled to the
        // same value and applies the grey style.
        button.isEnabled = !onState
        button.setLoading(onState)

        if (onState) {
            styleProgressButton(context, button, false)
        } else {
            styleProgressButton(context, button, true)
        }
    }


    /**
     * Displays a toast message containing the given text.
     * If the text is not empty, it shows a toast message with the specified text.
     *
     * @param text The text to be displayed in the toast message.
     */
    fun showToastMessage(requireActivity: Activity, text: String) {
        // Check if the text is not empty
        if (text.isNotEmpty()) {
            // Show a toast message with the specified text
            Toast.makeText(requireActivity, text, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Creates a rounded background drawable with the specified parameters.
     *
     * @param color        The color of the background.
     * @param strokeColor  The color of the stroke around the background.
     * @param strokeWidth  The width of the stroke around the background.
     * @param cornerRadius The corner radius of the background.
     * @return The created GradientDrawable representing the rounded background.
     */
    fun createRoundedBackground(
        color: Int,
        strokeColor: Int,
        strokeWidth: Int,
        cornerRadius: Float,
        transparent: Int,
    ): GradientDrawable {
        // A stroke width of 0 draws no border.
        return GradientDrawable().apply {
            setColor(color)
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * Calculates 100 divided by the ratio of numerator to denominator.
     *
     * @param numerator   The numerator value.
     * @param denominator The denominator value.
     * @return The calculated value, or 0 if either value is not positive.
     */
    fun calculatePercentage(numerator: Int, denominator: Int): Float {
        // Computes 100 * denominator / numerator. For example, (25, 50) gives 100 / 0.5 = 200. A
        // zero or negative input gives 0 instead of dividing.
        return if (numerator > 0 && denominator > 0) {
            100 / (numerator.toFloat() / denominator)
        } else {
            0F
        }
    }

    /**
     * Sets the background of a given view with a solid color.
     *
     * @param view The view whose background is to be set.
     * @param color The color to be set as the background.
     */
    fun setViewBackgroundColor(view: View?, color: Int) {
        // Only shape, gradient and plain colour backgrounds are recoloured in place. Any other
        // background, or a null view, is left unchanged.
        when (val background = view?.background) {
            is ShapeDrawable -> {
                background.paint.color = color
            }
            is GradientDrawable -> {
                background.setColor(color)
            }
            is ColorDrawable -> {
                background.color = color
            }
        }
    }

    /**
     * Sets the background color of a view; gradient backgrounds also get a 1px stroke.
     *
     * @param view The view whose background is to be set.
     * @param color The color to be set as the background.
     * @param strokeColor The stroke color for gradient backgrounds.
     */
    fun setViewBackgroundWithStroke(view: View, color: Int, strokeColor: Int) {
        when (val background = view.background) {
            is ShapeDrawable -> {
                background.paint.color = color
            }
            is GradientDrawable -> {
                background.setColor(color)
                // The stroke width is 1 raw pixel, not dp.
                background.setStroke(1, strokeColor)
            }
            is ColorDrawable -> {
                background.color = color
            }
        }
    }

    fun setBackgroundStyle(context: Context, v: View, isError : Int) {

        var cornerRadius: Float = context.resources.getDimension(R.dimen._500sdp)
        // Three multi-line inputs get the smaller _12sdp radius; every other view gets the pill
        // radius.
        cornerRadius = when (v.id) {
            R.id.edtBio -> {
                context.resources.getDimension(R.dimen._12sdp)
            }
            R.id.edtCancelReason -> {
                context.resources.getDimension(R.dimen._12sdp)
            }

            R.id.edtTakeNote -> {
                context.resources.getDimension(R.dimen._12sdp)
            }

            else -> {
                cornerRadius
            }
        }

        var background = ContextCompat.getColor(context, R.color.color_f0f0f0)
        var strokeColor = ContextCompat.getColor(context, R.color.color_f0f0f0)
        // Codes 0 and 1 give the normal stroke, 2 gives the red error stroke, and 3 gives the
        // accent stroke. Any other value keeps the grey colour for both fill and stroke.
        when(isError){
            0, 1 -> {
                background = ThemeColors.resolveColorWithDefaults(context,context.getString(R.string.PRIMARY_COLOR))
                strokeColor = ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR), 30)
            }

            2 -> {
                strokeColor = ContextCompat.getColor(context, R.color.color_ef574c)
                background = ThemeColors.resolveColorWithDefaults(context,context.getString(R.string.PRIMARY_COLOR))
            }

            3 -> {
                background = ThemeColors.resolveColorWithDefaults(context,context.getString(R.string.PRIMARY_COLOR))
                strokeColor = ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR))
            }
        }
        v.background = createRoundedBackground(background, strokeColor, 1, cornerRadius, 0)
    }

    /**
     * Builds the placeholder image URL for a name.
     *
     * If the trimmed name starts with a letter, the URL for that upper-case letter is returned,
     * otherwise the default placeholder URL.
     *
     * @param name The full name.
     * @return The placeholder image URL.
     */
    fun getInitialsFromName(name: String): String {
        // Check if the name is not empty after trimming whitespace
        if (name.trim { it <= ' ' } != "") {
            // Check if the first character of the trimmed name is a letter
            if (isValidName(name.trim { it <= ' ' }.substring(0, 1) + "")) {
                return buildProfileImageUrl(
                    Store.imageBaseUrl,
                    (name.trim { it <= ' ' }.substring(0, 1) + "").uppercase(Locale.ROOT), true
                )
            }
        }

        // Return the default placeholder URL for empty or invalid name inputs
        return buildProfileImageUrl(
            Store.imageBaseUrl, "", false
        )
    }

    /**
     * Builds the placeholder image URL for a first name.
     *
     * If the trimmed first name starts with a letter, the URL for that upper-case letter is returned,
     * otherwise the default placeholder URL.
     *
     * @param firstName The first name.
     * @return The placeholder image URL.
     */
    fun getInitialsFromFirstName(firstName: String): String {
        // Check if the first name is not empty after trimming whitespace
        if (firstName.trim { it <= ' ' } != "") {
            // Check if the first character of the trimmed first name is a letter
            if (isValidName(firstName.trim { it <= ' ' }.substring(0, 1) + "")) {
                return buildProfileImageUrl(
                    Store.imageBaseUrl,
                    (firstName.trim { it <= ' ' }.substring(0, 1) + "").uppercase(Locale.ROOT), true
                )
            }
        }

        // Return the default placeholder URL for empty or invalid input
        return buildProfileImageUrl(
            Store.imageBaseUrl, "", false
        )
    }

    fun showDuration(activity: Activity, duration: Int, textView: TextView?) {

        // Splits seconds into h:m:s. For example, 3725 gives "01:02:05", 59 gives "00:59", 3600
        // gives "01:00:00", and 60 gives "01:00". Hours are omitted while zero.
        val hours = duration / 3600
        val remainingSeconds = duration % 3600
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60

        print("$hours:$minutes:$seconds")

        var date = ""

        if (hours > 0) {
            date = "${formatTwoDigitsNoFraction("$hours")}:"
        }


        date = if (minutes > 0) {
            if (seconds > 0) {
                "$date${formatTwoDigitsNoFraction("$minutes")}:${formatTwoDigitsNoFraction("$seconds")}"
            } else {
                "$date${formatTwoDigitsNoFraction("$minutes")}:00"
            }
        } else {
            if (seconds > 0) {
                "${date}00:${formatTwoDigitsNoFraction("$seconds")}"
            } else {
                date + "00:00"
            }
        }

        if (textView != null) {
            // The text is posted to the UI thread, so this may be called from a background thread.
            activity.runOnUiThread { textView.text = date }
        }

        print("final time = $date")
    }

    fun formatDuration(context: Context, day: Long, hour: Long, minute: Long, second: Long): String {

        var date = ""
        // A zero unit is printed only when the next larger unit is positive. For example, 1 day, 0
        // h, 5 min, 0 s gives "1D : 0H : 5M : 0S", using the D, H, M and S strings.
        var date1 = if(day > 0){
            "${formatLongNumber(day)}${context.resources.getString(R.string.D)} : "
        } else{
            ""
        }
        var date2 = if(hour > 0){
            "${formatLongNumber(hour)}${context.resources.getString(R.string.H)} : "
        } else{
            if (hour == 0L && day > 0){
                "${formatLongNumber(hour)}${context.resources.getString(R.string.H)} : "
            }
            else{
                ""
            }
        }
        var date3 = if(minute > 0){
            "${formatLongNumber(minute)}${context.resources.getString(R.string.M)} : "
        } else{
            if (minute == 0L && hour > 0){
                "${formatLongNumber(minute)}${context.resources.getString(R.string.M)} : "
            }
            else{
                ""
            }
        }
        var date4 = if(second > 0){
            "${formatLongNumber(second)}${context.resources.getString(R.string.S)}"
        } else{
            if (second == 0L && minute > 0){
                "${formatIntNumber(0)}${context.resources.getString(R.string.S)}"
            }
            else{
                ""
            }
        }

        date = "$date1$date2$date3$date4"

        return date
    }

    fun openUrl(context: Context, link: String) {
        if (link.isNotEmpty()) {
            var url = link

            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                url = "http://" + link
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (ex: Exception) {
            }
        }
    }

    fun copyToClipboard(requireActivity: Activity, context: Context, text: String) {
        // Get the clipboard manager from the context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Create a ClipData object with the copied text
        val clip = ClipData.newPlainText("Copied Text", text)
        // Set the primary clip to be the copied text
        clipboard.setPrimaryClip(clip)
        // Display a toast message indicating that the text has been copied
        val tickString = context.resources.getString(R.string.TEXT_COPIED)
        showToastMessage(requireActivity, tickString)
    }

    // Opens the URL in a Chrome custom tab, falling back to a plain view intent
    fun openCustomTab(context: Activity, url: String) {
        if (url.isEmpty()) {
            showToastMessage(context, context.getString(R.string.INVALID_WEBSITE_URL))
            return
        }

        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            // The intent is limited to one browser package. If that package is absent, launchUrl
            // throws and the catch opens the URL through openUrl instead, which also adds a
            // missing scheme.
            customTabsIntent.intent.setPackage("com.android.chrome")

            val uri = Uri.parse(url)
            customTabsIntent.launchUrl(context, uri)
        } catch (e: Exception) {
            openUrl(context, url)
        }
    }

    fun saveLoggedInUser(context: Context, response: LoginResponse, event: EventListItem?) {

        val data = getMultiEventUsers(context)
        // The existing multi-event map is read before anything is written so that the new entry is
        // merged into it instead of replacing other events' users.
        val loggedInUserData = data ?: hashMapOf()

        val loggedInUserDetails = LoggedInUserDetails()
        val json = Gson().toJson(response)
        AppPrefs.getInstance(context)
            ?.putString("LoggedInUserData", json)

        // Each field below is written only when non-null and non-empty. A missing field leaves
        // whatever value an earlier login stored under that key in place. The full response JSON
        // above is always rewritten.
        if (!response.accessToken.isNullOrEmpty()) {

            AppPrefs.getInstance(context)
                ?.putString("AccessToken", response.accessToken)

            loggedInUserDetails.accessToken = response.accessToken
        }

        if (!response.firstName.isNullOrEmpty()) {

            AppPrefs.getInstance(context)
                ?.putString("LoggedInUserFirstName", response.firstName)

            loggedInUserDetails.firstName = response.firstName
        }

        if (!response.lastName.isNullOrEmpty()) {

            AppPrefs.getInstance(context)
                ?.putString("LoggedInUserLastName", response.lastName)
            loggedInUserDetails.lastName = response.lastName
        }

        if (!response.designation.isNullOrEmpty()) {

            AppPrefs.getInstance(context)
                ?.putString("LoggedInUserDesignation", response.designation)
            loggedInUserDetails.designation = response.designation
        }

        if (!response.userRole.isNullOrEmpty()) {

            AppPrefs.getInstance(context)
                ?.putString("LoggedInUserRole", response.userRole)

            loggedInUserDetails.userRole = response.userRole
        }

        if (response.profilePictures != null) {
            if (!response.profilePictures?.thumb.isNullOrEmpty()) {

                AppPrefs.getInstance(context)
                    ?.putString("LoggedInUserProfileThumb", response.profilePictures?.thumb)

                loggedInUserDetails.profileThumb = response.profilePictures?.thumb
            }
        }
        if (response.profilePictures != null) {
            if (!response.profilePictures?.orignal.isNullOrEmpty()) {

                AppPrefs.getInstance(context)
                    ?.putString("LoggedInUserProfileOriginal", response.profilePictures?.orignal)

                loggedInUserDetails.profileOriginal = response.profilePictures?.orignal
            }
        }

        if (response.organisationName != null) {
            if (!response.organisationName.isNullOrEmpty()) {

                AppPrefs.getInstance(context)
                    ?.putString("LoggedInUserOrganization", response.organisationName)

                loggedInUserDetails.organisationName = response.organisationName
            }
        }

        if (response.country != null) {
            if (!response.country.isNullOrEmpty()) {

                AppPrefs.getInstance(context)
                    ?.putString("COUNTRY", response.country)

                loggedInUserDetails.country = response.country
            }
        }

        if (!response.id.isNullOrEmpty() && response.id!!.isNotEmpty()) {

            AppPrefs.getInstance(context)
                ?.putString("LoggedInUSerMongoId", response.id)

            loggedInUserDetails.loggedInUserMongoId = response.id
        }

        // For a single-event build the entry is keyed by the current event id. Otherwise the
        // passed event's id is used, and the global event id is switched to it, which changes the
        // key every later per-event preference read uses.
        if (Store.eventType == Store.EventType.SINGLE.name) {
            loggedInUserDetails.eventId = EventIdProvider.instance.getEventId()
        } else {
            loggedInUserDetails.eventId = event?.id
            if (event != null) {
                val eventId = event.id?.toInt()
                if (eventId != null) {
                    EventIdProvider.instance.setEventId(context, eventId)

                }
            }
        }
        var loggedInUserMap: HashMap<Int, LoggedInUserDetails> = HashMap()

        if (loggedInUserData != null) {
            loggedInUserMap = loggedInUserData
        }
        // The entry is stored only when an event id is known, and it replaces any earlier user
        // saved for the same event. With no event id, the map is written back unchanged.
        loggedInUserDetails.eventId?.toInt()?.let { loggedInUserMap.put(it, loggedInUserDetails) }
        // Gson writes the Int map keys as JSON strings; getMultiEventUsers reads them back as Int
        // through its TypeToken, so both sides must keep the same map type.
        val json1 = Gson().toJson(loggedInUserMap)
        AppPrefs.getInstance(context)
            ?.putString("MultiEventLoggedInUsersData", json1)
    }


    fun getMultiEventUsers(context: Context): HashMap<Int, LoggedInUserDetails>? {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        val spUser = AppPrefs.instance?.getString("MultiEventLoggedInUsersData", "")

        val founderType: Type = object : TypeToken<HashMap<Int, LoggedInUserDetails>>() {}.type
        // Gson returns null for the empty default, so callers get null rather than an empty map
        // when nothing was saved.
        return Gson().fromJson<HashMap<Int, LoggedInUserDetails>>(
            spUser,
            founderType
        )
    }

    fun saveTimeZone(context: Context, TimeZoneName: String, TimeZoneDescription: String) {
        // Both keys use the event id current at call time; the getters read with whatever id is
        // current when they run.
        AppPrefs.getInstance(context)
            ?.putString("TimeZoneName_" +EventIdProvider.instance.getEventId(), TimeZoneName)

        AppPrefs.getInstance(context)
            ?.putString("TimeZoneDesc_" +EventIdProvider.instance.getEventId(), TimeZoneDescription)
    }

    fun getTimeZoneDescription(context: Context): String {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        return AppPrefs.instance?.getString("TimeZoneDesc_" + EventIdProvider.instance.getEventId(), "") ?: ""
    }

    fun getTimeZoneName(context: Context): String {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        return AppPrefs.instance?.getString("TimeZoneName_" + EventIdProvider.instance.getEventId(), "") ?: ""
    }


    fun isTablet(context: Context): Boolean {
        val xlarge =
            context.resources.configuration.screenLayout and
                    // Masking the size bits gives 4 for SCREENLAYOUT_SIZE_XLARGE and 3 for
                    // SCREENLAYOUT_SIZE_LARGE. Only those two sizes count as a tablet.
                    Configuration.SCREENLAYOUT_SIZE_MASK == 4
        val large =
            context.resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK == 3
        return xlarge || large
    }

    // Helper function to calculate the popup width
    fun calcPopupWidth(activity: Activity, numerator: Int = 360, denominator: Int? = 360): Int {
        val display = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(display)
        val heightPx = display.heightPixels
        val widthPx = display.widthPixels
        var float = 360

        if (numerator != 0) {
            float = numerator
        }
        // A zero denominator falls back to 360
        val divisor = if (denominator == 0) 360 else denominator
        var widthPopup = float * widthPx / divisor!!
        // The computed width is used only when it lies between 1 and the screen height; otherwise
        // the screen height is returned.
        if (widthPopup in 1..heightPx) {
            return widthPopup
        } else {
            return heightPx
        }
    }

    // Helper function to create a QR code
    fun createQrCode(context: Context, data: String, width: Int = context.resources.getDimension(R.dimen._120sdp).toInt(), height: Int = context.resources.getDimension(R.dimen._120sdp).toInt()): Bitmap? {
        var bmp: Bitmap? = null
        try {
            val writer = MultiFormatWriter()
            // Size is read back from the matrix. Pixels are opaque black for set modules and
            // opaque white otherwise. Empty data or an encoding failure throws and is returned as
            // null.
            val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, null)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) -0x1000000 else -0x1
                }
            }
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bmp.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            return null
        }
        return bmp
    }

    fun isImageFile(fileName: String): Boolean {
        val dotIndex = fileName.lastIndexOf(".")
        val fileExtension = if (dotIndex >= 0) fileName.substring(dotIndex) else ""
        val fileExtensionLowerCase = fileExtension.lowercase(Locale.getDefault())

        // Substring match on the extension, so ".jpg", ".jpeg" and ".png" pass while formats such
        // as ".gif" or ".webp" do not.
        return fileExtensionLowerCase.contains("jpg") || fileExtensionLowerCase.contains("jpeg") || fileExtensionLowerCase.contains("png")
    }

    /**
     * Declared inside the object, so it is only callable with CommonUtils2 in scope. For example,
     * "hELLO wORLD" gives "Hello World", and repeated spaces are preserved.
     */
    fun String.capitalizeWords(): String {
        return split(" ")
            .map { word -> word.lowercase(Locale.getDefault()).capitalize() }
            .joinToString(" ")
    }

    fun createVideoThumbnailFile(context: Context, filePath: String): File? {
        val bitmap: Bitmap? = try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(filePath)
                // The time is in microseconds, so this asks for the sync frame nearest 1 ms. If the
                // source cannot be read, the result is null and no file is created.
                retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            null
        }

        if (bitmap != null) {
            // The name uses month + 1 because Calendar months start at 0. HOUR is on a 12-hour
            // clock, the fields are not zero-padded, and day and hour have no separator between
            // them.
            val fileName = Calendar.getInstance()
                .get(Calendar.YEAR).toString() + "-" + (Calendar.getInstance()
                .get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(
                Calendar.DATE
            ) + Calendar.getInstance()
                .get(Calendar.HOUR) + ":" + Calendar.getInstance()
                .get(Calendar.MINUTE) + ":" + Calendar.getInstance()
                .get(Calendar.SECOND) + ".jpg"

            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                // From Android 10 the target is a relative DCIM path and the row is inserted as
                // pending. Older versions take an absolute DATA path in the Downloads directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                } else {
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val file = File(directory, fileName)
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
            }

            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            val stream = context.contentResolver.openOutputStream(uri)
            // use closes the output stream even if compression throws. JPEG quality 100 keeps the
            // most detail.
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }

            return File(getFilePath(context, uri))
        }

        return null
    }

    fun isOnSiteGroup(context: Context, receiverId: List<String>?): Boolean {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        val onSiteGroups = AppPrefs.instance?.getString("ON_SITE_GROUPS", "")
        var contains = false
        if (receiverId != null) {
            for (i in receiverId) {
                if (onSiteGroups != null) {
                    // The test is substring containment in the raw saved string, not membership in
                    // a parsed list. A null or empty receiver list returns false.
                    if (onSiteGroups.contains(i)) {
                        contains = true
                    }
                }
            }
        }
        return contains
    }

    fun showHybridIcon(context: Context, hybridLayout: FrameLayout?, imgHybridIcon: ImageView?, receiverId: List<String>?) {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        val isHybrid = AppPrefs.instance?.getBoolean("IS_HYBRID", false)
        // When the event is not hybrid, the layout is hidden and the icon is left untouched.
        if (isHybrid == true) {
            hybridLayout?.visibility = View.VISIBLE
            if (isOnSiteGroup(context, receiverId)) {
                imgHybridIcon?.setImageResource(R.drawable.ic_hybrid_on_site)
            } else {
                imgHybridIcon?.setImageResource(R.drawable.ic_hybrid_virtual)
            }
        } else {
            hybridLayout?.visibility = View.GONE
        }
    }

    /**
     * Checks whether networking is enabled towards the given receiver groups.
     *
     * @param type 1 for meetings, 2 for viewing profiles, 3 for messaging.
     * @return 1 if enabled, otherwise the last matching value or 0.
     */
    fun getNetworkingPermission(response: NavigateCallResponse?, receiverGroupIds: List<String?>?, type: Int): Int {
        // Returns 1 as soon as any rule matches with isEnable 1. Otherwise it returns the isEnable
        // of the last matching rule seen, or 0 when nothing matches, the response is null, or type
        // is not 1, 2 or 3.
        var isEnabled = 0
        if (response != null) {
            if (type == 1) {
                // Groups come from the viewer's own profile, and each group's rule list is
                // searched for an entry targeting one of the receiver's groups. A response without
                // profile groups throws here.
                val groups = response.profile?.groups!!
                isEnabled = 0
                groupLoop@ for (group in groups) {
                    val meeting = response.meeting
                    if (meeting != null && meeting.containsKey(group)) {
                        for (item in response.meeting?.get(group)!!) {
                            if (receiverGroupIds != null && receiverGroupIds.contains(item.receiverMemberGroupId)) {
                                isEnabled = item.isEnable!!
                                if (isEnabled == 1) {
                                    break@groupLoop
                                }
                            }
                        }
                    }
                }
            } else if (type == 2) {
                val groups = response.profile?.groups!!
                isEnabled = 0
                for (group in groups) {
                    val viewProfile = response.viewProfile
                    if (viewProfile != null && viewProfile.containsKey(group)) {
                        val viewProfileItems = viewProfile[group]!!
                        for (item in viewProfileItems) {
                            if (receiverGroupIds != null && receiverGroupIds.contains(item.receiverMemberGroupId)) {
                                isEnabled = item.isEnable!!
                                if (isEnabled == 1) {
                                    return isEnabled
                                }
                            }
                        }
                    }
                }
                return isEnabled
            } else if (type == 3) {
                // Same search as type 1, but over the messaging rules.
                val groups = response.profile?.groups!!
                isEnabled = 0
                groupLoop@ for (group in groups) {
                    val messaging = response.messaging
                    if (messaging != null && messaging.containsKey(group)) {
                        for (item in response.messaging?.get(group)!!) {
                            if (receiverGroupIds != null && receiverGroupIds.contains(item.receiverMemberGroupId)) {
                                isEnabled = item.isEnable!!
                                if (isEnabled == 1) {
                                    break@groupLoop
                                }
                            }
                        }
                    }
                }
            }
        }
        return isEnabled
    }

    // Helper function to convert a Uri to a file path
    fun getPathFromUri(selectedVideoUri: Uri, context: Context): String? {
        var filePath: String? = null
        try {
            if (DocumentsContract.isDocumentUri(context, selectedVideoUri)) {
                val wholeID = DocumentsContract.getDocumentId(selectedVideoUri)
                var id = ""
                // A document id has the form "type:id". Only the part after the colon is used as
                // the video row's _id.
                if (wholeID.contains(":")) {
                    id = wholeID.split(":").toTypedArray()[1]
                }
                val column = arrayOf("_data")
                val cursor = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, "_id=?", arrayOf(id), null
                )
                val columnIndex: Int = cursor!!.getColumnIndex(column[0])
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            print("Something wrong with file path = " + e.message)
        }
        // When the document lookup gives nothing, the uri is queried directly. If that also fails,
        // the raw uri path is returned.
        if (filePath != null) {
            return filePath
        }
        try {
            val cursor = context.contentResolver.query(selectedVideoUri, arrayOf("_data"), null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
                cursor.close()
            }
        } catch (e: Exception) {
        }
        return filePath ?: selectedVideoUri.path
    }


    /**
     * Copies the content from the given Uri to the app's cache directory.
     *
     * @param context The context of the application.
     * @param returnUri The Uri to be copied.
     * @return The absolute path of the copied file.
     */
    fun copyUriToCache(context: Context, returnUri: Uri): String {
        // The display name from the provider becomes the cache file name, so it is resolved to a
        // canonical path first. A name such as "../x" that would land outside the cache directory
        // throws here, and the catch below then falls back to getFilePath.
        try {
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Video.Media.DISPLAY_NAME,
            )

            // Query the Uri for file information
            val returnCursor = context.contentResolver?.query(returnUri, projection, null, null, null)

            if (returnCursor != null) {
                try {
                    returnCursor.moveToFirst()

                    // Get the file name from the cursor
                    val nameIndexAddCurriculum = returnCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                    val nameAddCurriculum = returnCursor.getString(nameIndexAddCurriculum)
                    // A file with the same display name already in the cache is truncated and
                    // overwritten by FileOutputStream, so repeated picks of same-named files keep only
                    // the latest copy.
                    val file = File(context.cacheDir, nameAddCurriculum)
                    if (!file.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) {
                        throw IllegalArgumentException("Invalid file name: $nameAddCurriculum")
                    }

                    // Open the input stream from the Uri
                    context.contentResolver?.openInputStream(returnUri).use { inputStreamAddCurriculum ->

                        // Create a file output stream in the cache directory
                        FileOutputStream(file).use { outputStreamAddCurriculum ->

                            // Write the content to the output stream
                            val buffer = ByteArray(inputStreamAddCurriculum!!.available().coerceIn(DEFAULT_BUFFER_SIZE, 1048576))

                            var read = inputStreamAddCurriculum.read(buffer)

                            while (read != -1) {
                                outputStreamAddCurriculum.write(buffer, 0, read)
                                read = inputStreamAddCurriculum.read(buffer)
                            }
                        }
                    }
                    // The streams are closed by use

                    // Return the absolute path of the copied file
                    return file.absolutePath
                } finally {
                    returnCursor.close()
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.message, e)
        }

        // If the copying fails, return the file path of the original Uri
        return getFilePath(context, returnUri).toString()
    }

    fun getYouTubeThumbnailUrl(url: String): String {
        val videoId = findYouTubeVideoId(url)
        // When no id is found, the path has an empty id segment ("/vi//0.jpg").
        return "http://img.youtube.com/vi/${videoId ?: ""}/0.jpg"
    }

    /**
     * Same pattern as extractYouTubeVideoId, but no match returns null instead of "".
     */
    fun findYouTubeVideoId(string: String): String? {
        val VIDEO_ID_REGEX = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"

        val pattern = Pattern.compile(VIDEO_ID_REGEX)
        val matcher = pattern.matcher(string)

        return if (matcher.find()) {
            matcher.group()
        } else {
            null
        }
    }

    fun showToast(
        activity: Activity,
        message: String,
        parent: ViewGroup,
        duration: Int = 5000,
        isError: Boolean = false,
        isShowError: Boolean = true,
    ) {
        // An empty message shows nothing. A single CustomToast is reused across calls; any showing
        // toast is cancelled, and its view is re-inflated from the error or normal layout.
        if (message.isNotEmpty()) {

            if (currentToast == null) {
                currentToast = CustomToast(activity, parent, duration, isError)
            } else {
                currentToast!!.cancel()

                currentToast!!.apply {
                    if (isError) {
                        view = activity.layoutInflater.inflate(R.layout.error_toast_layout, null, false)
                    } else {
                        view = activity.layoutInflater.inflate(R.layout.toast_layout, null, false)
                    }
                    container = parent
                    Duration = duration
                }
            }

            // Both toast layouts must contain txtMessage. tvSeeError is required in the error
            // layout, while the visibility step below tolerates its absence.
            val text = currentToast!!.view.findViewById(R.id.txtMessage) as TextView
            text.text = message

            if (isError){
                val tvError = currentToast!!.view.findViewById(R.id.tvSeeError) as TextView

                tvError.background = createRoundedBackground(
                    Color.WHITE,
                    activity.resources.getColor(R.color.white),
                    activity.resources.getDimension(
                        R.dimen._1sdp
                    ).toInt(),
                    activity.resources.getDimension(R.dimen._100sdp),
                    0
                )

                val toast = currentToast!!
                // In the error layout, tapping tvSeeError dismisses this toast.
                toast.view.findViewById<TextView>(R.id.tvSeeError).setOnClickListener {
                    toast.cancel()
                }
            }

            if (isShowError) {
                currentToast!!.view.findViewById<TextView>(R.id.tvSeeError)?.visibility = View.VISIBLE
            } else {
                currentToast!!.view.findViewById<TextView>(R.id.tvSeeError)?.visibility = View.GONE
            }

            // The toast is shown 200 ms later on the main thread. The block reads currentToast
            // when it runs, so two calls within that window both show the most recent
            // configuration.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    currentToast!!.show()
                },
                200
            )
        }
    }

    fun getCurrentTimeMillis(): Long {
        // Wall-clock time, which can jump when the device clock changes.
        return System.currentTimeMillis()
    }

    // The names other callers give the members above (several are their default-argument forms).
    @JvmField val instance: CommonUtils2 = this

    // The yellow (warning) toast shows in the error toast's look, the one other look there is.
    fun showToastDefault(activity: Activity, message: String, parent: ViewGroup, duration: Int = 5000, isError: Boolean = false, isShowError: Boolean = true,
        isYellowToast: Boolean = false) =
        showToast(activity, message, parent, duration, isError || isYellowToast, isShowError)

    fun showMessage(activity: Activity, message: String, parent: ViewGroup, duration: Int = 5000, isError: Boolean = false, isShowError: Boolean = true) =
        showToast(activity, message, parent, duration, isError, isShowError)

    fun showSnackBar(activity: Activity, message: String, parent: ViewGroup, duration: Int = 5000, isError: Boolean = false, isShowError: Boolean = true) =
        showToast(activity, message, parent, duration, isError, isShowError)

    fun showSnackbar(activity: Activity, message: String, parent: ViewGroup, duration: Int = 5000, isError: Boolean = false, isShowError: Boolean = true) =
        showToast(activity, message, parent, duration, isError, isShowError)

    fun showAlertDialogDefault(activity: Activity, context: Context, title: String, message: String, positiveButtonTitle: String,
        negativeButtonTitle: String, alertDialogClickCallBack: AlertDialogClickCallback, cancellable: Boolean = true) =
        showAlertDialog(activity, context, title, message, positiveButtonTitle, negativeButtonTitle, alertDialogClickCallBack, cancellable)

    fun showApiError(activity: Activity, error: Error?, message: String) = handleError(activity, error, message)

    fun showAlert(activity: Activity, error: Error?, message: String) = handleError(activity, error, message)

    fun showResponseMessage(activity: Activity, error: Error?, message: String) = handleError(activity, error, message)

    fun showErrorDialog(activity: Activity, error: Error?, message: String, isUnExpectedError: Boolean) =
        showErrorMessage(activity, error, message, isUnExpectedError)

    fun loadImageDefault(context: Context, imageView: ImageView, clParent: View?, imageUrl: String = "", placeHolderImageUrl: String = "",
        bgColor: String = "", placeHolderAlphabet: String = "") =
        loadImage(context, imageView, clParent, imageUrl, placeHolderImageUrl, bgColor, placeHolderAlphabet)

    fun getLanguageIdDefault(context: Context, isFromImport: Boolean = false, eventId: Int = EventIdProvider.instance.getEventId()) =
        getLanguageId(context, isFromImport, eventId)

    fun getAppLanguageShortCodeDefault(context: Context, isFromImport: Boolean = false, eventId: Int = EventIdProvider.instance.getEventId()) =
        getAppLanguageShortCode(context, isFromImport, eventId)

    fun getLanguageCode(context: Context) = getAppLanguageShortCode(context)

    fun getAppLanguageDefault(context: Context, eventId: Int = EventIdProvider.instance.getEventId()) = getAppLanguage(context, eventId)

    fun updateLanguage(context: Context, language: Language?) = saveLanguage(context, language)

    fun saveLanguageDefault(context: Context, language: Language?, eventId: Int = EventIdProvider.instance.getEventId(), fromSplash: Boolean = false) =
        saveLanguage(context, language, eventId, fromSplash)

    fun getLocaleByEvent2() = getLocaleByEvent()

    fun getTimezoneName(context: Context) = getTimeZoneName(context)

    fun saveTimezone(context: Context, timeZoneName: String?, timeZoneDescription: String?) =
        saveTimeZone(context, timeZoneName ?: "", timeZoneDescription ?: "")

    fun formatCount(number: Int, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0) =
        formatIntNumber(number, maximumFractionDigits, minimumIntegerDigits)

    fun formatNumber(number: Int, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0) =
        formatIntNumber(number, maximumFractionDigits, minimumIntegerDigits)

    fun formatPhoneNumber(number: Int, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0) =
        formatIntNumber(number, maximumFractionDigits, minimumIntegerDigits)

    fun formatDecimalDefault(number: Double, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0) =
        formatDecimal(number, maximumFractionDigits, minimumIntegerDigits)

    fun tintColorForModuleDefault(color: Int, module: String = "") = tintColorForModule(color, module)

    fun setTruncatedHtmlDefault(context: Context?, htmlText: String?, textView: TextView?, numOfChars: Int = 250) =
        setTruncatedHtml(context, htmlText, textView, numOfChars)

    fun getNameInitials(name: String) = getInitialsFromName(name)

    fun capitalize(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)
    fun getImagePrefix(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)
    fun getLetterAvatar(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)
    fun getPlaceholder(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)
    fun getPlaceholderImage(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)
    fun getPlaceholderImageUrl(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)
    fun getPlaceholderUrl(profileImageBaseUrl: String, name: String, isFromReaction: Boolean) = buildProfileImageUrl(profileImageBaseUrl, name, isFromReaction)

    // The sheet reads an empty id as "no id in this link".
    fun extractVideoId(url: String) = findYouTubeVideoId(url) ?: ""

    fun getFilePathFromUri(uri: Uri, context: Context) = getPathFromUri(uri, context)
    fun getFilePathFromUri(context: Context, uri: Uri) = getPathFromUri(uri, context)

    fun countEnabledMeetings(response: NavigateCallResponse?, receiverGroupIds: List<String?>?, type: Int) =
        getNetworkingPermission(response, receiverGroupIds, type)

    fun hasGroupAccess(response: NavigateCallResponse?, receiverGroupIds: List<String?>?, type: Int) =
        getNetworkingPermission(response, receiverGroupIds, type) == 1

    fun setupEmptyScreen(binding: EmptyScreenBinding, imageRes: Int, bigText: String, smallText: String) =
        bindViewHolder(binding, imageRes, bigText, smallText)

    fun applyFieldBackground(context: Context, v: View, isError: Int) = setBackgroundStyle(context, v, isError)

    fun setButtonState(context: Context, textView: TextView?, isEnabled: Boolean) = setTextViewEnabledStyle(context, textView, isEnabled)

    // The default-argument forms the Java callers use: the receiver first and, last, a mask whose
    // bit i set means parameter i takes its default.
    private fun Int.usesDefault(index: Int) = this and (1 shl index) != 0

    @JvmStatic
    fun showToastDefault(utils: CommonUtils2, activity: Activity, message: String, parent: ViewGroup, duration: Int, isError: Boolean, isShowError: Boolean, mask: Int) =
        utils.showToastDefault(activity, message, parent, if (mask.usesDefault(3)) 5000 else duration,
            if (mask.usesDefault(4)) false else isError, if (mask.usesDefault(5)) true else isShowError)

    @JvmStatic
    fun showSnackbar(utils: CommonUtils2, activity: Activity, message: String, parent: ViewGroup, duration: Int, isError: Boolean, isShowError: Boolean, mask: Int) =
        showToastDefault(utils, activity, message, parent, duration, isError, isShowError, mask)

    @JvmStatic
    fun showMessage(utils: CommonUtils2, activity: Activity, message: String, parent: ViewGroup, duration: Int, isError: Boolean, isShowError: Boolean, mask: Int) =
        showToastDefault(utils, activity, message, parent, duration, isError, isShowError, mask)

    @JvmStatic
    fun formatIntNumber(utils: CommonUtils2, number: Int, maximumFractionDigits: Int?, minimumIntegerDigits: Int?, mask: Int): String =
        utils.formatIntNumber(number, if (mask.usesDefault(1)) 0 else maximumFractionDigits, if (mask.usesDefault(2)) 0 else minimumIntegerDigits)

    @JvmStatic
    fun formatCount(utils: CommonUtils2, number: Int, maximumFractionDigits: Int?, minimumIntegerDigits: Int?, mask: Int): String =
        formatIntNumber(utils, number, maximumFractionDigits, minimumIntegerDigits, mask)

    @JvmStatic
    fun tintCompoundDrawables(utils: CommonUtils2, context: Context, startText: EditText, iconStart: Int, iconEnd: Int, isError: Boolean, theme: ThemedResources?, fontColor: Int, accentColor: Int, mask: Int) =
        utils.setEditTextIcons(context, startText, iconStart, iconEnd, if (mask.usesDefault(4)) false else isError,
            if (mask.usesDefault(5)) null else theme, if (mask.usesDefault(6)) -1 else fontColor, if (mask.usesDefault(7)) -1 else accentColor)

    @JvmStatic
    fun getLanguageIdDefault(utils: CommonUtils2, context: Context, isFromImport: Boolean, eventId: Int, mask: Int) =
        utils.getLanguageIdDefault(context, if (mask.usesDefault(1)) false else isFromImport,
            if (mask.usesDefault(2)) EventIdProvider.instance.getEventId() else eventId)

    @JvmStatic
    fun getAppLanguageShortCodeDefault(utils: CommonUtils2, context: Context, isFromImport: Boolean, eventId: Int, mask: Int) =
        utils.getAppLanguageShortCodeDefault(context, if (mask.usesDefault(1)) false else isFromImport,
            if (mask.usesDefault(2)) EventIdProvider.instance.getEventId() else eventId)

    @JvmStatic
    fun loadImage(utils: CommonUtils2, context: Context, imageView: ImageView, clParent: View?, imageUrl: String?, placeHolderImageUrl: String?, bgColor: String?, placeHolderAlphabet: String?, mask: Int) =
        utils.loadImage(context, imageView, clParent, if (mask.usesDefault(3)) "" else imageUrl ?: "",
            if (mask.usesDefault(4)) "" else placeHolderImageUrl ?: "", if (mask.usesDefault(5)) "" else bgColor ?: "",
            if (mask.usesDefault(6)) "" else placeHolderAlphabet ?: "")

    fun setCompoundDrawables(context: Context, startText: EditText, iconStart: Int, iconEnd: Int) =
        setEditTextIcons(context, startText, iconStart, iconEnd)

    fun setLoading(context: Context, button: ProgressButton?, onState: Boolean) = setButtonLoading(context, button, onState)

    fun getRoundRectFill(color: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float, transparent: Int) =
        createRoundedBackground(color, strokeColor, strokeWidth, cornerRadius, transparent)
    fun getRoundedDrawable(color: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float, transparent: Int) =
        createRoundedBackground(color, strokeColor, strokeWidth, cornerRadius, transparent)
    fun createRoundedDrawable(color: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float, transparent: Int) =
        createRoundedBackground(color, strokeColor, strokeWidth, cornerRadius, transparent)

    fun updateDeviceToken(value: String) { deviceToken = value }
    fun updateMessageText(value: String) { messageText = value }
    fun updatePendingTag(value: String) { pendingTag = value }
    fun updateUserHandle(value: String) { userHandle = value }

    fun applyTextColor(textView: TextView, color: Int) = textView.setTextColor(color)

    // Names the live screens (chat, Q&A, polls, people and profile sheets) give these helpers
    fun styleButtonText(context: Context, textView: TextView, color: Int) = applyTextColor(textView, color)

    fun loadImg(context: Context, imageView: ImageView, clParent: View?, imageUrl: String = "", placeHolderImageUrl: String = "") =
        loadImage(context, imageView, clParent, imageUrl, placeHolderImageUrl)

    fun setHtmlData(context: Context?, htmlText: String?, textView: TextView?) = setTruncatedHtml(context, htmlText, textView)

    fun setLimitedText(context: Context?, text: String?, textView: TextView?, numOfChars: Int) =
        setTruncatedHtml(context, text, textView, numOfChars)

    fun isOnsiteAttendee(context: Context, groups: List<String?>?) = isOnSiteGroup(context, groups?.filterNotNull())

    fun getLoginResponse(context: Context) = getLoggedInUserData(context)

    fun getInitials(name: String) = getInitialsFromName(name)
    fun getNameAvatar(name: String) = getInitialsFromName(name)

    fun setCompoundDrawable(context: Context, textView: TextView, iconStart: Int, iconEnd: Int, isError: Boolean, fontColor: Int) =
        setEditTextDrawables(context, textView, iconStart, iconEnd, isError, fontColor)

    fun createBackground(color: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float, transparent: Int) =
        createRoundedBackground(color, strokeColor, strokeWidth, cornerRadius, transparent)

    fun fromContext(context: Context): Context = context

    fun setRoundCornersWithBorder(color: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int, shape: Int) =
        androidx.constraintlayout.motion.widget.RoundedDrawable.create(color, cornerRadius, strokeWidth, strokeColor, shape)

    fun formatDecimal(number: Float, maximumFractionDigits: Int? = 0, minimumIntegerDigits: Int? = 0) =
        formatDecimal(number.toDouble(), maximumFractionDigits, minimumIntegerDigits)

    fun dpToPx(resources: android.content.res.Resources, dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Tints an icon's image with color.
    fun setIconTint(imageView: ImageView, color: Int) {
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    // Colours an input's text.
    fun setEditTextColor(context: Context, editText: EditText, color: Int) {
        editText.setTextColor(color)
    }

    /** A round placeholder, its colour following the name's first letter, shown until the profile image loads. */
    fun getNamePlaceholder(name: String?): android.graphics.drawable.Drawable = android.graphics.drawable.GradientDrawable().apply {
        shape = android.graphics.drawable.GradientDrawable.OVAL
        val letter = name?.trim()?.firstOrNull()?.uppercaseChar() ?: 'A'
        setColor(android.graphics.Color.HSVToColor(floatArrayOf((letter.code % 26) * 360f / 26, 0.5f, 0.8f)))
    }

    /** The picked file of a path or uri string. */
    fun getFilePathFromUri(context: Context, path: String): java.io.File? =
        getPathFromUri(Uri.parse(path), context)?.let { java.io.File(it) }

    /** The product image and booth logo and cover picked for upload; ResponseObserver clears them once saved. */
    var pendingProductImage = ""
    var pendingExhibitorLogo = ""
    var pendingExhibitorCover = ""

    fun openFile(activity: Activity, file: String) = openUrl(activity, file)

    fun getTimeZoneDesc(context: Context) = getTimeZoneDescription(context)
    /** Fills the first [rating] star images of the rating row and empties the rest. */
    fun setRatingView(context: Context, rating: Int, view: ViewGroup) {
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? ImageView)?.setImageResource(
                if (i < rating) R.drawable.ic_rating_select else R.drawable.ic_rating_un_select
            )
        }
    }

    /** A filled background of the given corner radius and border; [shape] is a GradientDrawable shape. */
    fun getRoundedBackground(
        color: Int,
        cornerRadius: Float,
        strokeWidth: Int,
        strokeColor: Int,
        layoutAsPer9To16: Boolean,
        shape: Int,
    ) = createRoundedBackground(color, strokeColor, strokeWidth, cornerRadius, 0).apply { this.shape = shape }
}
