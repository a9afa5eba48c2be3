/*
 * Fills in and decorates the content of one of two bottom-sheet dialogs at the moment the dialog
 * is shown, then pins an extra inflated bar to the bottom of the dialog's container. For a session
 * sheet it copies banner, title, description, timing state, date, track, tags, speakers,
 * exhibitors and schedule state from the fragment's agenda item into the fragment's view binding,
 * and may start a countdown. For a product sheet it only decides whether the shop button row is
 * shown. Both paths read views the fragment must already own (its binding, its bottom sheet and
 * its data), so the listener is only useful once those are set. Each path ends by handing layout
 * adjustment to a posted LayoutMarginRunnable.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lounge2.SessionExhibitorsAdapter
import app.lounge2.SpeakerListAdapter
import com.google.android.exoplayer2.ui.LaunchClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.session.SpeakersItem
import com.torritra.theme.views.CustomThemeTextView
import config.EventIdProvider
import app.theme.ThemeColors as ColorUtils
import app.ui.AppPrefs
import app.ui.CommonUtils2 as AppUtils
import app.ui.DateHelper
import app.dorterex.ProductDetailBottomSheetFragment
import java.util.Calendar
import java.util.Date
import android.view.View

/** Show listener shared by the session detail and the product detail bottom sheets; [kind] selects which one [target] is. */
class BottomSheetShowListener private constructor(val kind: Int, val target: Any) : DialogInterface.OnShowListener {

    /**
     * Session sheets use kind 0, which selects the session branch in onShow.
     */
    constructor(sessionBottomSheet: SessionBottomSheet) : this(0, sessionBottomSheet)

    /**
     * Product sheets use kind 1; onShow treats every kind other than 0 as a product sheet.
     */
    constructor(productFragment: ProductDetailBottomSheetFragment) : this(1, productFragment)

    /**
     * The dialog is cast to BottomSheetDialog without a check, so any other dialog type throws
     * ClassCastException here.
     */
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = target as SessionBottomSheet
                val p0 = dialog as BottomSheetDialog
                // Both lookups search the dialog's own layout, and either may return null; only
                // the container is later forced non-null.
                val coordinatorLayout = p0.findViewById<CoordinatorLayout>(R.id.coordinator)
                val container = p0.findViewById<FrameLayout>(R.id.container)
                // Inflating with a null parent drops the root's XML layout parameters, which is
                // why explicit FrameLayout parameters are set before the view is added.
                val viewJoinSession = fragment.bottomSheet.getLayoutInflater().inflate(R.layout.join_session_bottom_layout, null)
                val txtJoinSession = viewJoinSession.findViewById<CustomThemeTextView>(R.id.txtJoinSession)
                viewJoinSession.findViewById<LinearLayout>(R.id.linSessionBottomButton).setVisibility(View.VISIBLE)
                // The fragment keeps this button view so that its own methods and the countdown
                // timer can update the same button later.
                fragment.registerView = txtJoinSession
                val agendaItem = fragment.agendaItem
                // When the agenda item or its info is missing, none of the content below is filled
                // in; the join bar is still added and wired.
                if (agendaItem != null && agendaItem.agendaInfo != null) {
                    val title = fragment.agendaItem?.title
                    val speakers = fragment.agendaItem?.speakers
                    val exhibitors = fragment.agendaItem?.exhibitors
                    val agendaInfo = fragment.agendaItem?.agendaInfo
                    // agendaInfo is copied onto the fragment first, because every later step and
                    // the two update calls at the end read it from the fragment.
                    fragment.agendaInfo = agendaInfo
                    // A banner is loaded only for a non-empty image name; otherwise only the
                    // placeholder is made visible and the banner view's visibility is left
                    // unchanged.
                    if (agendaInfo?.agendaImage != null && fragment.agendaInfo?.agendaImage!!.isNotEmpty()) {
                        fragment.layoutBottomSheetBinding.imgPlaceholder.setVisibility(View.GONE)
                        fragment.layoutBottomSheetBinding.imgProfileBg.setVisibility(View.VISIBLE)
                        // The banner URL is the image base URL, then "sessionbanner/", the event
                        // id, a slash and the stored image name.
                        val imgUrl = Store.imageBaseUrl + "sessionbanner/" + EventIdProvider.eventId + '/' + fragment.agendaInfo?.agendaImage
                        AppUtils.loadImageDefault(fragment.requireContext(), fragment.layoutBottomSheetBinding.imgProfileBg, null, imgUrl, "")
                    } else {
                        fragment.layoutBottomSheetBinding.imgPlaceholder.setVisibility(View.VISIBLE)
                    }
                    val viewBinding = fragment.layoutBottomSheetBinding
                    viewBinding.txtSessionTitle.setText(title)
                    viewBinding.txtHeaderTitle.setText(title)
                    if (fragment.agendaInfo?.description != null && fragment.agendaInfo?.description!!.isNotEmpty()) {
                        // Non-empty descriptions are rendered as truncated HTML, with 250 passed
                        // as the length limit; an empty or null description hides the text view.
                        AppUtils.setTruncatedHtml(fragment.requireContext(), fragment.agendaInfo?.description, viewBinding.txtSessionDescription, 250)
                    } else {
                        viewBinding.txtSessionDescription.setVisibility(View.GONE)
                    }
                    // Timing and date are only shown when both start and end are present and
                    // non-empty; both are millisecond strings, and toLong throws on anything
                    // non-numeric.
                    if (fragment.agendaInfo?.startTimeMilli != null && fragment.agendaInfo?.endTimeMilli != null
                            && fragment.agendaInfo?.startTimeMilli!!.isNotEmpty() && fragment.agendaInfo?.endTimeMilli!!.isNotEmpty()) {
                        val timeInfo = fragment.agendaInfo
                        if (timeInfo?.startTimeMilli != null && timeInfo.startTimeMilli.isNotEmpty() && timeInfo.endTimeMilli != null && timeInfo.endTimeMilli.isNotEmpty()) {
                            // Ended means the clock is past both start and end; each comparison
                            // reads the clock anew.
                            if (Date().getTime() > timeInfo.startTimeMilli.toLong() && Date().getTime() > timeInfo.endTimeMilli.toLong()) {
                                viewBinding.txtSessionTimerHeading.setText(fragment.requireActivity().resources.getText(R.string.SESSION_ENDED))
                                viewBinding.layoutSessionLive.setVisibility(View.GONE)
                                viewBinding.txtSessionTimer.setVisibility(View.GONE)
                                fragment.setLayoutVisibility(true)
                            } else if (timeInfo.startTimeMilli.toLong() > Date().getTime()) {
                                viewBinding.txtSessionTimerHeading.setText(fragment.requireActivity().resources.getText(R.string.SESSION_WILL_START_IN))
                                viewBinding.txtSessionTimer.setVisibility(View.VISIBLE)
                                // The duration is start minus now in milliseconds; a start ten
                                // minutes away gives 600000.
                                val countdownTimer = SessionCountDownTimer(viewBinding.txtSessionTimer, fragment, viewBinding.txtSessionTimerHeading, txtJoinSession, timeInfo.startTimeMilli.toLong() - Calendar.getInstance().getTime().getTime())
                                // The value returned by start() is stored on the fragment so the
                                // fragment can reach the running timer afterwards.
                                fragment.countDownTimer = countdownTimer.start()
                                viewBinding.layoutSessionLive.setVisibility(View.GONE)
                                viewBinding.txtSessionTimer.setVisibility(View.VISIBLE)
                                fragment.setLayoutVisibility(false)
                            } else if (timeInfo.startTimeMilli.toLong() <= Date().getTime() && Date().getTime() <= timeInfo.endTimeMilli.toLong()) {
                                viewBinding.txtSessionTimerHeading.setText(fragment.requireActivity().resources.getText(R.string.SESSION_STARTED))
                                viewBinding.layoutSessionLive.setVisibility(View.VISIBLE)
                                viewBinding.txtSessionTimer.setVisibility(View.GONE)
                                fragment.setLayoutVisibility(true)
                            } else {
                                viewBinding.layoutSessionLive.setVisibility(View.GONE)
                                viewBinding.txtSessionTimer.setVisibility(View.GONE)
                                fragment.setLayoutVisibility(true)
                            }
                        }
                        val dateInfo = fragment.agendaInfo
                        if (dateInfo?.startTimeMilli != null && dateInfo.startTimeMilli.isNotEmpty()) {
                            // Today's date and the start date are both formatted as day, month
                            // name and year, and the two strings are compared to decide whether
                            // the date gets the today wording.
                            val today = DateHelper.formatMillis(Date().getTime(), "dd MMMM yyyy", fragment.requireContext())
                            if (today == DateHelper.formatMillis(dateInfo.startTimeMilli.toLong(), "dd MMMM yyyy", fragment.requireContext())) {
                                viewBinding.txtSessionDate.setText(fragment.requireActivity().resources.getString(R.string.TODAY_SESSION_DATE, DateHelper.formatMillis(dateInfo.startTimeMilli.toLong(), "dd MMMM", fragment.requireContext())))
                            } else {
                                viewBinding.txtSessionDate.setText(DateHelper.formatMillis(dateInfo.startTimeMilli.toLong(), "dd MMMM", fragment.requireContext()))
                            }
                            // The end time can be forced non-null here because the enclosing check
                            // already required it; lowercase am and pm are replaced with uppercase
                            // in both formatted times.
                            viewBinding.txtSessionTime.setText(fragment.requireActivity().resources.getString(R.string.SESSION_START_END_TIME, DateHelper.formatDateTime(dateInfo.startTimeMilli.toLong(), fragment.requireContext()).replace("am", "AM").replace("pm", "PM"), DateHelper.formatDateTime(dateInfo.endTimeMilli!!.toLong(), fragment.requireContext()).replace("am", "AM").replace("pm", "PM")))
                        }
                    }
                    // A non-empty track name shows a chip whose rounded rectangle uses the accent
                    // colour for both fill and a zero-width stroke.
                    if (fragment.agendaInfo?.trackName != null && fragment.agendaInfo?.trackName!!.isNotEmpty()) {
                        viewBinding.txtTrackName.setVisibility(View.VISIBLE)
                        viewBinding.txtTrackName.setText(fragment.agendaInfo?.trackName)
                        val sessionTrackChip = viewBinding.txtTrackName
                        val acc = ColorUtils.getAccentColor(fragment.requireActivity())
                        val rightTrack = ColorUtils.getAccentColor(fragment.requireActivity())
                        val gradientDrawableR = GradientDrawable()
                        // The radius is in pixels, so the chip's corner size does not scale with
                        // screen density.
                        val radius = 12.0f
                        gradientDrawableR.setColor(acc)
                        gradientDrawableR.setCornerRadius(radius)
                        gradientDrawableR.setStroke(0, rightTrack)
                        // Shape 0 is GradientDrawable.RECTANGLE; the rounding comes only from the
                        // corner radius.
                        gradientDrawableR.setShape(0)
                        sessionTrackChip.setBackground(gradientDrawableR)
                    } else {
                        viewBinding.txtTrackName.setVisibility(View.GONE)
                    }
                    if (fragment.agendaInfo?.tags != null && fragment.agendaInfo?.tags!!.isNotEmpty()) {
                        // Only the whole string is trimmed, so a tag like " b" in "a, b" keeps its
                        // leading space; empty pieces such as the middle of "a,,b" are dropped.
                        val tagString = fragment.agendaInfo?.tags!!.trim()
                        val tokens = tagString.splitToSequence(',').filter { it.isNotEmpty() }.toList()
                        val lastIndexTag = tokens.size - 1
                        // If every token was empty, for example tags set to ",", no chips are
                        // added, yet the tag layout stays visible because the else branch is not
                        // taken.
                        if (lastIndexTag >= 0) {
                            var idxTag = 0
                            // The loop walks indices 0 to lastIndexTag inclusive; for tokens [a,
                            // b, c] it adds views with ids 1, 2 and 3 and stops after id 3 because
                            // 3 exceeds index 2.
                            while (true) {
                                val startTagId = idxTag + 1
                                val singleTag = tokens.get(idxTag)
                                val tagItem = TextView(fragment.requireActivity())
                                tagItem.setId(startTagId)
                                // A new StateListDrawable is built for every tag, and its states
                                // are added in priority order: pressed, focused, checked, then the
                                // empty default that matches any state.
                                val tagBackground = StateListDrawable()
                                val pressedBg = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                val pressedColor = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                val pressedCorner = fragment.resources.getDimension(R.dimen._4sdp)
                                val pressedGradient = GradientDrawable()
                                pressedGradient.setColor(pressedBg)
                                pressedGradient.setCornerRadius(pressedCorner)
                                pressedGradient.setStroke(0, pressedColor)
                                pressedGradient.setShape(0)
                                tagBackground.addState(intArrayOf(android.R.attr.state_pressed), pressedGradient)
                                val focusedBg = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                val focusedColor = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                val focusedCorner = fragment.resources.getDimension(R.dimen._4sdp)
                                val focusedGradient = GradientDrawable()
                                focusedGradient.setColor(focusedBg)
                                focusedGradient.setCornerRadius(focusedCorner)
                                focusedGradient.setStroke(0, focusedColor)
                                focusedGradient.setShape(0)
                                tagBackground.addState(intArrayOf(android.R.attr.state_focused), focusedGradient)
                                val checkedBg = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                val checkedColor = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                val checkedCorner = fragment.resources.getDimension(R.dimen._4sdp)
                                val checkedGradient = GradientDrawable()
                                checkedGradient.setColor(checkedBg)
                                checkedGradient.setCornerRadius(checkedCorner)
                                checkedGradient.setStroke(0, checkedColor)
                                checkedGradient.setShape(0)
                                tagBackground.addState(intArrayOf(android.R.attr.state_checked), checkedGradient)
                                val defaultBgTmp = ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR))
                                // The default background keeps the accent's red, green and blue
                                // but scales its alpha by 175/255; an opaque accent with alpha 255
                                // gives 255 * 175 / 255 = 175.
                                val defaultRed = Color.red(defaultBgTmp)
                                val defaultGreen = Color.green(defaultBgTmp)
                                val defaultBlue = Color.blue(defaultBgTmp)
                                var defaultAlpha = Color.alpha(defaultBgTmp) * 175
                                if ("" == "ROOM") {
                                    defaultAlpha *= 255
                                }
                                if ("" == "RECEPTION") {
                                    defaultAlpha *= 215
                                }
                                val defaultBg = Color.argb(defaultAlpha / 255, defaultRed, defaultGreen, defaultBlue)
                                val defaultBorder = ContextCompat.getColor(fragment.requireActivity(), R.color.color_e0e0e0)
                                val defaultCorner = fragment.resources.getDimension(R.dimen._4sdp)
                                val defaultGradient = GradientDrawable()
                                defaultGradient.setColor(defaultBg)
                                defaultGradient.setCornerRadius(defaultCorner)
                                defaultGradient.setStroke(0, defaultBorder)
                                defaultGradient.setShape(0)
                                // An empty state set matches every view state, so it must be added
                                // last or it would hide the pressed, focused and checked entries.
                                tagBackground.addState(IntArray(0), defaultGradient)
                                // ColorStateList picks the first matching entry: checked and
                                // pressed text is white, and any not-pressed state that is not
                                // checked uses the accent colour.
                                val textStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed))
                                val textColors = intArrayOf(ContextCompat.getColor(fragment.requireActivity(), R.color.white), ContextCompat.getColor(fragment.requireActivity(), R.color.white), ColorUtils.resolveColorWithDefaults(fragment.requireContext(), fragment.getString(R.string.ACCENT_COLOR)))
                                tagItem.setText(singleTag)
                                // Gravity 17 centres the text both ways, and text size unit 2
                                // means the 12 is read as scaled pixels.
                                tagItem.setGravity(17)
                                tagItem.setTextSize(2, 12.0f)
                                tagItem.setCompoundDrawablePadding(14)
                                // The bold font is read from assets again for every tag.
                                tagItem.setTypeface(Typeface.createFromAsset(fragment.requireActivity().getAssets(), "fonts/circular_std_bold.ttf"))
                                tagItem.setBackground(tagBackground)
                                tagItem.setTextColor(ColorStateList(textStates, textColors))
                                val horizontalPadding = fragment.resources.getDimension(R.dimen._6sdp).toInt()
                                tagItem.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                                val tagHeight = fragment.resources.getDimension(R.dimen._18sdp).toInt()
                                // Width -2 is WRAP_CONTENT, so each chip is as wide as its text
                                // plus padding, while the height is fixed.
                                tagItem.setLayoutParams(LinearLayout.LayoutParams(-2, tagHeight))
                                viewBinding.layoutTags.addView(tagItem)
                                if (startTagId > lastIndexTag) {
                                    break
                                }
                                idxTag = startTagId
                            }
                        }
                    } else {
                        viewBinding.layoutTags.setVisibility(View.GONE)
                    }
                    if (speakers != null && !speakers.isEmpty()) {
                        val context = fragment.requireContext()
                        // The shared preferences holder is created lazily here if no instance
                        // exists yet; the file name is built from the app name and
                        // Store.preferenceSuffix, and mode 0 is private.
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = AppPrefs()
                            val createdPrefs = AppPrefs.instance
                            if (createdPrefs != null) {
                                val appName = context.getString(io.agora.rtc.R.string.app_name)
                                createdPrefs.sharedPreferences = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0)
                            }
                        }
                        val prefs = AppPrefs.instance
                        val currentSpeaker: SpeakersItem?
                        if (prefs?.getString("speaker_id", "") != null && prefs.getString("speaker_id", "")!!.isNotEmpty()) {
                            currentSpeaker = try {
                                // singleOrNull gives null when no speaker or more than one speaker
                                // has a matching id, so a duplicate id does not count as a match;
                                // any exception also yields null.
                                speakers.singleOrNull { it?.id != null && it.id.toString() == prefs.getString("speaker_id", "") }
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            currentSpeaker = null
                        }
                        // A matching speaker makes the session join-only; nothing in this method
                        // sets the flag back to false.
                        if (currentSpeaker != null) {
                            fragment.isJoinOnly = true
                        }
                        // HOST_ID defaults to 0, which never passes the host check below.
                        val mInternalUserId = AppPrefs.getInstance(fragment.requireContext())?.getInt("HOST_ID", 0)
                        // A non-null, non-zero webinar host id is also written to preferences as
                        // WEBINAR_HOST_ID; null and zero both become 0.
                        val wid = if (fragment.agendaInfo?.webinarHostId != 0) {
                            if (fragment.agendaInfo?.webinarHostId != null) {
                                val webinarHostId = fragment.agendaInfo?.webinarHostId ?: 0
                                AppPrefs.getInstance(fragment.requireContext())?.putInt("WEBINAR_HOST_ID", webinarHostId)
                                webinarHostId
                            } else {
                                0
                            }
                        } else {
                            0
                        }
                        // This holds only when the stored host id is non-null, non-zero and equal
                        // to the webinar host id; a stored 42 with webinarHostId 42 makes the
                        // session join-only. The check only runs when the session has speakers.
                        if ((mInternalUserId == null || mInternalUserId != 0) && wid != 0 && mInternalUserId != null && mInternalUserId == wid) {
                            fragment.isJoinOnly = true
                        }
                        // Orientation 0 is horizontal, so speakers scroll sideways.
                        viewBinding.rvSpeakers.setLayoutManager(LinearLayoutManager(fragment.requireActivity(), 0, false))
                        // The adapter gets a mutable copy of the speakers list together with the
                        // fragment's cameFrom value and an empty second list.
                        viewBinding.rvSpeakers.setAdapter(SpeakerListAdapter(speakers.toMutableList<SpeakersItem?>(), fragment.requireActivity(), fragment.requireActivity(), SessionBottomSheet::class.java.getSimpleName(), mutableListOf(), fragment.cameFrom))
                        viewBinding.layoutSpeakers.setVisibility(View.VISIBLE)
                    } else {
                        viewBinding.layoutSpeakers.setVisibility(View.GONE)
                    }
                    if (exhibitors != null && !exhibitors.isEmpty()) {
                        // Exhibitors are laid out two per row; a null title is passed to the
                        // adapter as an empty string.
                        viewBinding.rvExhibitors.setLayoutManager(GridLayoutManager(fragment.requireActivity(), 2))
                        viewBinding.rvExhibitors.setAdapter(SessionExhibitorsAdapter(exhibitors, fragment.requireActivity(), fragment.requireActivity(), SessionBottomSheet::class.java.getSimpleName(), emptyList(), fragment.cameFrom, fragment.agendaId.toString(), if (title == null) "" else title))
                        viewBinding.layoutExhibitors.setVisibility(View.VISIBLE)
                    } else {
                        viewBinding.layoutExhibitors.setVisibility(View.GONE)
                    }
                    // Schedule membership is a string compared with "true"; any other value,
                    // including null, shows the not-added styling.
                    if (fragment.agendaInfo?.isInMySchedule == "true") {
                        val layAddMySession = ColorUtils.getAccentColor(fragment.requireActivity())
                        // The border colour resolves the accent colour with 60 passed as the extra
                        // argument, and the large dimension radius makes the button pill-shaped.
                        val addMySessionAlpha = ColorUtils.resolveColorWithDefaults(fragment.requireActivity(), fragment.requireActivity().getString(R.string.ACCENT_COLOR), 60)
                        val radius = fragment.resources.getDimension(R.dimen._100sdp)
                        val gradientDrawableLayAddMysession = GradientDrawable()
                        gradientDrawableLayAddMysession.setColor(layAddMySession)
                        gradientDrawableLayAddMysession.setCornerRadius(radius)
                        gradientDrawableLayAddMysession.setStroke(1, addMySessionAlpha)
                        gradientDrawableLayAddMysession.setShape(0)
                        viewBinding.layoutAddMySession.setBackground(gradientDrawableLayAddMysession)
                        viewBinding.imgAddMySession.setColorFilter(ColorUtils.getSecondaryFontColor(fragment.requireActivity()))
                        viewBinding.imgAddMySession.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_add_my_session_success))
                    } else {
                        viewBinding.imgAddMySession.setColorFilter(ColorUtils.getAccentColor(fragment.requireActivity()))
                        // The not-added state uses the primary colour as fill with a 2-pixel
                        // border built from the primary font colour, and an accent-tinted icon.
                        val layAddMySession = ColorUtils.getPrimaryColorDefault(fragment.requireActivity())
                        val addMySessionAlpha = ColorUtils.resolveColorWithDefaults(fragment.requireActivity(), fragment.requireActivity().getString(R.string.PRIMARY_FONT_COLOR), 60)
                        val radius = fragment.resources.getDimension(R.dimen._100sdp)
                        val gradientDrawableLayAddMysession = GradientDrawable()
                        gradientDrawableLayAddMysession.setColor(layAddMySession)
                        gradientDrawableLayAddMysession.setCornerRadius(radius)
                        gradientDrawableLayAddMysession.setStroke(2, addMySessionAlpha)
                        gradientDrawableLayAddMysession.setShape(0)
                        viewBinding.layoutAddMySession.setBackground(gradientDrawableLayAddMysession)
                        viewBinding.imgAddMySession.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_add_my_session))
                    }
                    // Both updates run after all content is set, read the agenda info copied onto
                    // the fragment above, and work on the same join button view.
                    fragment.updateJoinButton(fragment.agendaInfo, txtJoinSession)
                    fragment.updateRegistrationState(fragment.agendaInfo, txtJoinSession)
                }
                // The click handler is attached even when no agenda info was found.
                txtJoinSession.setOnClickListener(SwitchingClickListener(fragment, txtJoinSession))
                // The bar matches the container's width and wraps its height; gravity 80 is
                // Gravity.BOTTOM, which pins it to the bottom of the FrameLayout.
                val paramsFrameLayout = FrameLayout.LayoutParams(-1, -2)
                val hGravityGravity = 80
                paramsFrameLayout.gravity = hGravityGravity
                viewJoinSession.setLayoutParams(paramsFrameLayout)
                // The container is forced non-null, so a layout without R.id.container throws
                // here.
                container!!.addView(viewJoinSession)
                // Posting defers the margin work until after this callback returns, so the added
                // bar can be laid out first; 1 is passed here and 2 in the product branch.
                viewJoinSession.post(LayoutMarginRunnable(coordinatorLayout, viewJoinSession, container, 1))
            }
            else -> {
                val fragment = target as ProductDetailBottomSheetFragment
                val p0 = dialog as BottomSheetDialog
                val coordinatorLayout = p0.findViewById<CoordinatorLayout>(R.id.coordinator)
                val container = p0.findViewById<FrameLayout>(R.id.container)
                // The product bar is inflated the same way as the session bar, with a null parent
                // and explicit parameters set below.
                val viewProduct = fragment.bottomSheet.getLayoutInflater().inflate(R.layout.virtual_booth_product_detail_bottom_layout, null)
                val llShopItem = viewProduct.findViewById<LinearLayout>(R.id.llShopItem)
                val tvShop = viewProduct.findViewById<TextView>(R.id.tvShop)
                val productButtonLabel = fragment.product.button_label
                // The shop row needs three things: a non-empty button label, a non-empty link, and
                // a link that is not the text "null" in any letter case; failing any one hides the
                // row.
                if (!(productButtonLabel == null || productButtonLabel.length == 0)) {
                    val productLink = fragment.product.link
                    if (!(productLink == null || productLink.length == 0)) {
                        // A link holding the literal word "null", compared ignoring case, is
                        // treated as absent.
                        if (fragment.product.link.equals("null", true)) {
                            llShopItem.setVisibility(View.GONE)
                        } else {
                            llShopItem.setVisibility(View.VISIBLE)
                            tvShop.setText(fragment.product.button_label)
                            // LaunchClickListener receives the fragment and handles the shop click.
                            llShopItem.setOnClickListener(LaunchClickListener(fragment))
                        }
                    } else {
                        llShopItem.setVisibility(View.GONE)
                    }
                } else {
                    llShopItem.setVisibility(View.GONE)
                }
                // Same bottom-pinned, full-width placement as the session bar.
                val paramsFrameLayout = FrameLayout.LayoutParams(-1, -2)
                val hGravityGravity = 80
                paramsFrameLayout.gravity = hGravityGravity
                viewProduct.setLayoutParams(paramsFrameLayout)
                container!!.addView(viewProduct)
                // The product bar goes through the same posted margin adjustment, with 2 as the
                // final argument.
                viewProduct.post(LayoutMarginRunnable(coordinatorLayout, viewProduct, container, 2))
            }
        }
    }
}
