/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each secondary
 * constructor fixes an action code and stores up to three context objects in owner, param and
 * extra. onClick casts those objects back to the types that constructor accepted and runs the
 * matching branch. The branches slide a label, show an event description dialog, open a survey
 * date picker, open bottom sheets, toggle feed interest and bookmarks, send chat reactions, open
 * banner links, show poll menus, join or leave lounge seats and add poll options. Because the
 * three fields are untyped, the private primary constructor is reached only through the typed
 * constructors, so each code gets the objects its branch casts to.
 */
package app.observers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.LoungeJoinSheet
import app.bottomsheet.PhoneCodeBottomSheet
import app.bottomsheet.RoomJoinBottomSheet
import app.bottomsheet.OptionPickerSheet
import app.bottomsheet.LikesBottomSheetFragment2
import app.bottomsheet.ScheduleMeetingDialog

import analytics.AnalyticsHelper

import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsActionEnum
import com.torritra.analytics.AnalyticsEnum.TorritraAnalyticsTypeEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.eventbanner.EventBannerItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeJoinRequest
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.statecall.EventSettings
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.dorteRex.ReactionsItem
import com.torritra.theme.views.CustomThemeImageView
import com.torritra.theme.views.CustomThemeLinearLayout
import com.torritra.theme.views.CustomThemeTextView
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity

import app.lounge.HappeningNowFragment
import app.lounge.LoungeChatFragment as MeetingsFragment
import app.lounge.PeopleFragment
import app.lounge.GroupChatFragment
import app.lounge.PollFragment

import kc.LoungeJoinBinding
import databinding.FeedViewHolder
import databinding.SponsorExhibitorRowBinding
import databinding.RoomItemBinding
import databinding.MainActivityBinding
import databinding.SurveyQuestionDropdownBinding as SurveyDropDownBinding
import databinding.AttachmentPopupBinding

import app.dorterex.adapter.DorteRexAdapter as BoothAdapter
import app.dorterex.DorteRexViewProfileBottomSheetFragment as BoothProfileSheet
import app.feed.presenter.FeedLikeObserver as InterestObserver
import app.viewmodel.rx.StateObserver as JoinTableConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import network.NetworkUtils as NetworkHelper
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.survey.SurveyQuestionAdapter as SurveyAdapter
import app.theme.ThemeColors as ThemeUtils
import app.ui.AppPrefs as AppPreferences
import app.ui.DatePickerHelper

import java.util.Calendar

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import repository.EventResultMapper.instance21 as LoungeJoinErrorMapper
import repository.EventResultMapper.instance20 as LoungeJoinResultMapper
import api.response.mapper.LoungeRepository

import app.lounge2.AttendeeAdapter
import app.lounge2.GroupChatAdapter as ChatAdapter
import app.lounge2.FeedsAdapter
import app.lounge2.LogoPagerAdapter
import app.lounge2.MeetingSlotAdapter
import app.lounge2.PollOptionClickListener2
import app.lounge2.PollListAdapter
import app.lounge2.EventBannerAdapter
import app.lounge2.RoomListAdapter2
import app.lounge2.LeaveTableCallback
import app.lounge2.LoungeTablesAdapter

/** Click listener shared by several screens; [action] selects which handler runs. */
class ClickDispatcher private constructor(
    val action: Int,
    val owner: Any?,
    val param: Any?,
    val extra: Any?
) : View.OnClickListener {

    /**
     * Dispatches on action alone. Inside each branch the casts must match the argument order of
     * the constructor for that code; otherwise the click fails with ClassCastException.
     */
    override fun onClick(view: View) {
        when (action) {
            // Action 0 toggles a label that slides in from the right. A null tvArrow falls into
            // the hide branch, where the null-safe calls do nothing except rotate ivArrow to 180.
            0 -> {
                val tvArrow = owner as CustomThemeTextView?
                val currentLl = param as CustomThemeLinearLayout?
                val ivArrow = extra as CustomThemeImageView
                // The label is shown only when it is currently GONE. A visible or invisible label,
                // or a null one, is hidden.
                if (tvArrow != null && tvArrow.visibility == View.GONE) {
                    // The layout starts offset by its own width and slides to 0. For a 320 px wide
                    // layout the animation runs from x=320 to x=0 over 700 ms. A null layout gives
                    // an offset of 0, so there is no movement.
                    val w = currentLl?.width?.toFloat() ?: 0f
                    val animate = TranslateAnimation(w, 0f, 0f, 0f)
                    animate.duration = 700
                    currentLl?.startAnimation(animate)
                    tvArrow.visibility = View.VISIBLE
                    // The arrow rotation tracks the state: 0 while the label is shown and 180
                    // while it is hidden.
                    ivArrow.rotation = 0f
                } else {
                    // Hiding moves the label itself right by its own width over 500 ms, which is
                    // faster than the 700 ms reveal.
                    val w = tvArrow?.width?.toFloat() ?: 0f
                    val animate = TranslateAnimation(0f, w, 0f, 0f)
                    animate.duration = 500
                    tvArrow?.startAnimation(animate)
                    tvArrow?.visibility = View.GONE
                    ivArrow.rotation = 180f
                }
            }
            // Action 1 builds a full-screen event description dialog. The name and date are copied
            // from the main screen's text views. The description comes from the settings and is
            // empty when they are null.
            1 -> {
                val mainActivity = owner as MainActivity
                val binding = param as MainActivityBinding
                val data = extra as EventSettings?
                val eventName = binding.txtEventName.text.toString()
                val eventDescription = data?.description ?: ""
                val eventDate = binding.txtEventDate.text.toString()
                // This is null when stateCallResponse2 is null. The logo area is then hidden
                // further down.
                val logos = mainActivity.stateCallResponse2?.run { eventData }
                // An open dialog is dismissed before the field is replaced, so this branch leaves
                // at most one description dialog showing.
                if (mainActivity.descDialog != null && mainActivity.descDialog!!.isShowing) {
                    mainActivity.descDialog!!.dismiss()
                }
                // Back presses and touches outside do not close this dialog, so the close button
                // is the only way out.
                mainActivity.descDialog = Dialog(mainActivity, R.style.Theme_Dialog)
                mainActivity.descDialog!!.setCancelable(false)
                mainActivity.descDialog!!.setCanceledOnTouchOutside(false)
                // Android requires requestWindowFeature to run before any content is added, so
                // this call must stay ahead of setContentView.
                mainActivity.descDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mainActivity.descDialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // The transparent window background lets the rounded popup drawable set below
                // define the visible shape.
                mainActivity.descDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mainActivity.descDialog!!.setContentView(R.layout.layout_event_description_popup)
                // 0.75 darkens the screen behind the dialog to three quarters.
                mainActivity.descDialog!!.window?.setDimAmount(0.75f)
                val tvClosePopup = mainActivity.descDialog!!.findViewById<TextView>(R.id.tvClosePopup)
                val relativeLogo = mainActivity.descDialog!!.findViewById<RelativeLayout>(R.id.relativeLogo)
                val vpLogo = mainActivity.descDialog!!.findViewById<ViewPager>(R.id.viewPagerLogo)
                val ivPrevious = mainActivity.descDialog!!.findViewById<ImageView>(R.id.imgPrevious)
                val ivNext = mainActivity.descDialog!!.findViewById<ImageView>(R.id.imgNext)
                val tvEventName = mainActivity.descDialog!!.findViewById<TextView>(R.id.txtEventName)
                val tvEventDate = mainActivity.descDialog!!.findViewById<TextView>(R.id.txtEventDate)
                val tvDescription = mainActivity.descDialog!!.findViewById<TextView>(R.id.txtEventDescription)
                val ivZigZag = mainActivity.descDialog!!.findViewById<ImageView>(R.id.ivDescZigZag)
                val linMainDescriptionPopup = mainActivity.descDialog!!.findViewById<RelativeLayout>(R.id.linMainDescriptionPopup)
                // ThemeUtils resolves each color from a resource string key. Accent, primary and
                // font colors can therefore change with the theme without code changes.
                ivZigZag.setColorFilter(
                    ThemeUtils.getColor(mainActivity, mainActivity.getString(R.string.ACCENT_COLOR))
                )
                val bgColor = ThemeUtils.getColor(mainActivity, mainActivity.getString(R.string.PRIMARY_COLOR))
                val strokeColor = ThemeUtils.getColor(mainActivity, mainActivity.getString(R.string.PRIMARY_FONT_COLOR))
                val corner = mainActivity.resources.getDimension(R.dimen._15sdp)
                // This is a rounded rectangle with a 1 px stroke in the primary font color, drawn
                // behind the popup's content.
                val popupDrawable = GradientDrawable()
                popupDrawable.setColor(bgColor)
                popupDrawable.cornerRadius = corner
                popupDrawable.setStroke(1, strokeColor)
                popupDrawable.shape = GradientDrawable.RECTANGLE
                linMainDescriptionPopup.background = popupDrawable
                tvEventName.text = eventName
                tvEventDate.text = eventDate
                tvDescription.text = eventDescription
                val closeBg = ThemeUtils.getColor(mainActivity, mainActivity.getString(R.string.ACCENT_COLOR))
                val closeStroke = ThemeUtils.getColor(mainActivity, mainActivity.getString(R.string.ACCENT_COLOR))
                // The very large corner radius makes the close button pill-shaped. The fill and
                // the stroke both use the accent color.
                val closeCorner = mainActivity.resources.getDimension(R.dimen._500sdp)
                val closeDrawable = GradientDrawable()
                closeDrawable.setColor(closeBg)
                closeDrawable.cornerRadius = closeCorner
                closeDrawable.setStroke(1, closeStroke)
                closeDrawable.shape = GradientDrawable.RECTANGLE
                tvClosePopup.background = closeDrawable
                tvClosePopup.setTextColor(ThemeUtils.getColor(mainActivity, mainActivity.getString(R.string.SECONDARY_FONT_COLOR)))
                // This lambda reads descDialog when it runs, so it dismisses whatever dialog the
                // field holds at that moment.
                tvClosePopup.setOnClickListener { mainActivity.descDialog!!.dismiss() }
                // The adapter is set even for a null or empty list; the pager container is hidden
                // in that case.
                val logoPagerAdapter = LogoPagerAdapter(mainActivity, logos)
                vpLogo.adapter = logoPagerAdapter
                // One logo shows no arrows. With two or more, the pager starts on the first page,
                // so only the next arrow is visible at first.
                if (!logos.isNullOrEmpty()) {
                    relativeLogo.visibility = View.VISIBLE
                    if (logos.size == 1) {
                        ivPrevious.visibility = View.GONE
                        ivNext.visibility = View.GONE
                    } else {
                        ivPrevious.visibility = View.GONE
                        ivNext.visibility = View.VISIBLE
                    }
                } else {
                    relativeLogo.visibility = View.GONE
                }
                // The arrows step one page at a time with smooth scrolling.
                ivPrevious.setOnClickListener {
                    vpLogo.setCurrentItem(vpLogo.currentItem - 1, true)
                }
                ivNext.setOnClickListener {
                    vpLogo.setCurrentItem(vpLogo.currentItem + 1, true)
                }
                vpLogo.addOnPageChangeListener(LogoPageChangeListener(ivNext, ivPrevious, logos))
                mainActivity.descDialog!!.show()
                mainActivity.onEventDescriptionShown()
            }
            // Action 2 opens a date picker seeded from the survey answer. The picker text is
            // stored in the shared ObjectRef, so the code that created the reference sees the same
            // value.
            2 -> {
                val selectedDate = owner as Ref.ObjectRef<String>
                val activity = param as SurveyQuestionActivity
                val surveyQuestionModel = extra as SurveyQuestionsListItem
                selectedDate.element = activity.datePicker.input.text?.toString() ?: ""
                val calendar = Calendar.getInstance()
                var day = calendar[Calendar.DATE]
                var month = calendar[Calendar.MONTH]
                var year = calendar[Calendar.YEAR]
                // The text is split as year-month-day. For "2023-07-15" this gives day 15, month 6
                // (Calendar months start at 0) and year 2023. Empty text keeps today's date. Text
                // without three dash-separated numeric parts throws.
                if (selectedDate.element.isNotEmpty()) {
                    day = (selectedDate.element as String).split("-").toTypedArray()[2].toInt()
                    month =
                        (selectedDate.element as String).split("-").toTypedArray()[1].toInt() - 1
                    year = (selectedDate.element as String).split("-").toTypedArray()[0].toInt()
                    activity.datePicker.input.text = selectedDate.element
                }
                // The picker is given day, month and year in that order. SurveyDateSetListener
                // receives the activity and the question, so the chosen date can be applied to
                // that question.
                DatePickerHelper(activity, false).show(
                    day,
                    month,
                    year,
                    SurveyDateSetListener(activity, surveyQuestionModel)
                )
            }
            // Action 3 opens the meeting scheduling sheet for a slot. A "view more" item gets a
            // sheet with a null slot instead of the tapped one. All other adapter values are
            // passed to both variants unchanged.
            3 -> {
                val adapter = owner as MeetingSlotAdapter
                val item = param as QuickSlotsItem
                val holder = extra as MeetingSlotAdapter.SlotViewHolder
                val bottomSheetFragment = ScheduleMeetingDialog(
                    adapter.meetingResponse, item, adapter.targetUserName, adapter.targetUserId,
                    adapter.isFromProfile, adapter.cameFrom
                )
                val sheetFragment =
                    if (item.isViewMoreSlotItem) ScheduleMeetingDialog(
                        adapter.meetingResponse, null, adapter.targetUserName, adapter.targetUserId,
                        adapter.isFromProfile, adapter.cameFrom
                    ) else bottomSheetFragment

                // The adapter's context must be a FragmentActivity for this cast to succeed.
                sheetFragment.show(
                    (adapter.context as FragmentActivity).supportFragmentManager,
                    ScheduleMeetingDialog.TAG
                )
                // The slot is disabled for 100 ms so a quick second tap cannot open a second
                // sheet. Re-enabling is posted to the main looper.
                holder.binding.slotLayout.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    { holder.binding.slotLayout.isEnabled = true },
                    100
                )
            }
            // Action 4 has two behaviors. It picks between them by comparing the visible label
            // text with the localized "check who is interested" string.
            4 -> {
                val feedHolder = owner as FeedViewHolder
                val adapter = param as FeedsAdapter
                val item = extra as FeedsItem
                // When the label matches, the sheet listing interested users opens for this post.
                // The host behind activityContext must be MainActivity, or the cast throws.
                if (feedHolder.txtInterested.text.toString() == adapter.context.getString(R.string.CHECK_TO_SEE_WHO_ALL_ARE_INTERESTED)) {
                    val feedFragment = adapter.feedFragment
                    val feedId = item.id
                    val navigateCallResponse = feedFragment.navigateCallResponse
                    val interestedSheet = LikesBottomSheetFragment2()
                    val bundle = Bundle()
                    interestedSheet.feedId = feedId
                    // Kept in the arguments too, so a sheet the system recreates asks for the same
                    // post.
                    bundle.putString("feedId", feedId)
                    interestedSheet.navigateCallResponse = navigateCallResponse
                    interestedSheet.arguments = bundle
                    val context = feedFragment.activityContext
                    interestedSheet.show(
                        (context as MainActivity).supportFragmentManager,
                        LikesBottomSheetFragment2.TAG
                    )
                } else {
                    val feedFragment = adapter.feedFragment
                    // parseBoolean is true only for "true", ignoring case. So null, "false" or any
                    // other value sends an interest request, and an already-interested post sends
                    // nothing.
                    if (!java.lang.Boolean.parseBoolean(item.isIntrested)) {
                        val context = feedFragment.requireContext()
                        // Lazily creates the shared preferences holder before storing the position
                        if (AppPreferences.instance == null) {
                            AppPreferences.instance = AppPreferences()
                            val preferences = AppPreferences.instance
                            if (preferences != null) {
                                // The preferences file name combines a fixed prefix, the app name
                                // and Store.preferenceSuffix. Mode 0 is private mode.
                                val appName = context.getString(io.agora.rtc.R.string.app_name)
                                preferences.sharedPreferences = context.getSharedPreferences(
                                    "TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0
                                )
                            }
                        }
                        // The tapped item's position is stored under "itemPosition". A null
                        // position is stored as -1.
                        AppPreferences.instance?.saveInt("itemPosition", item.position ?: -1)
                        val request = FeedRequest()
                        request.feedId = item.id
                        // The request marks the post as interested by its id and is wrapped in
                        // Request(Payload(...)) before the view model sends it.
                        request.interested = true
                        val feedRequest = Request(Payload(request))
                        val feedViewModel = feedFragment.getFeedViewModel()
                        NetworkHelper.checkConnection(feedFragment.requireContext())
                        feedViewModel.markInterested(feedRequest)
                        // The fragment flag lets the interest observer be registered only once per
                        // fragment, so repeated taps do not stack observers. The observer keeps
                        // the item from the click that registered it and is bound to the
                        // activity's lifecycle.
                        if (!feedFragment.isInterestObserverAdded) {
                            feedFragment.isInterestObserverAdded = true
                            feedFragment.getFeedViewModel().interestResponse.observe(
                                feedFragment.requireActivity(),
                                InterestObserver(feedFragment, item, 1)
                            )
                        }
                    }
                }
            }
            // Action 5 sends a reaction for the message at the holder's current position.
            5 -> {
                val adapter = owner as ChatAdapter
                val holder = param as ChatAdapter.MessageViewHolder
                val item = extra as ReactionsItem
                // adapterPosition is -1 when the holder is not bound to a row. Together with the
                // size check, this guarantees the index is inside messages before any id is read.
                if (holder.adapterPosition >= 0 && adapter.messages.size > holder.adapterPosition && adapter.messages[holder.adapterPosition].id != null) {
                    val reactionType = item.reactionType
                    if (reactionType != null) {
                        // A view tagged "1" sends action 0; any other or missing tag sends action
                        // 1. The reaction type, message id, position and text (empty when null) go
                        // along with it.
                        if (view.tag != null && view.tag.toString() == "1") {
                            adapter.actionListener.onAction(
                                adapter.messages[holder.adapterPosition].id!!, 0, holder.adapterPosition,
                                adapter.messages[holder.adapterPosition].message ?: "", reactionType.toInt()
                            )
                        } else {
                            adapter.actionListener.onAction(
                                adapter.messages[holder.adapterPosition].id!!, 1, holder.adapterPosition,
                                adapter.messages[holder.adapterPosition].message ?: "", reactionType.toInt()
                            )
                        }
                    }
                }
            }
            // Action 6 opens the join sheet for a lounge table. LeaveTableCallback wraps the
            // adapter so the sheet can call back into it.
            6 -> {
                val item = owner as LoungeTablesItem
                val adapter = param as LoungeTablesAdapter
                val holder = extra as LoungeTablesAdapter.LoungeViewHolder
                LoungeJoinSheet(item, LeaveTableCallback(adapter), adapter.cameFrom)
                    .show(
                        (adapter.activity as FragmentActivity).supportFragmentManager,
                        LoungeJoinSheet.TAG
                    )
                // The row is disabled for 200 ms so a second tap cannot open a second sheet.
                holder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    { holder.itemView.isEnabled = true },
                    200
                )
            }
            // Action 7 logs a banner analytics event and then opens the banner's link. The event
            // is logged even when the banner has no link.
            7 -> {
                val adapter = owner as EventBannerAdapter
                val item = param as EventBannerItem
                val holder = extra as EventBannerAdapter.BannerViewHolder
                val bundle = Bundle()
                bundle.putString(
                    "ACTION",
                    TorritraAnalyticsActionEnum.RECEPTION_BANNER.toString()
                )
                bundle.putString("TYPE", TorritraAnalyticsTypeEnum.ATTENDEE.toString())
                bundle.putString("TYPE_ID", adapter.userId.toString())
                // The analytics event uses the clicked item's image name. The link itself is read
                // from banners at the holder's current position.
                bundle.putString("BANNER", item.imgFileName)
                val jsonObject = JSONObject()
                AnalyticsHelper(9).logAmplitudeEvent(
                    adapter.activity, AnalyticsModeEnum.TORRITRA.toString(), "",
                    EventBannerAdapter::class.java.simpleName, bundle, jsonObject
                )
                if (adapter.banners[holder.adapterPosition]?.link != null && adapter.banners[holder.adapterPosition]?.link?.isNotEmpty() == true) {
                    var uri = Uri.parse(adapter.banners[holder.adapterPosition]?.link)
                    if (adapter.banners[holder.adapterPosition]?.link!!.startsWith("http://") || adapter.banners[holder.adapterPosition]?.link!!
                            .startsWith("https://")
                    ) {
                        uri = Uri.parse(adapter.banners[holder.adapterPosition]?.link)
                    } else {
                        uri = Uri.parse("http://" + adapter.banners[holder.adapterPosition]?.link)
                    }
                    // ACTION_VIEW hands the URI to whichever app can open it, usually a browser.
                    val intent =
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri.toString()))
                    adapter.activity.startActivity(intent)
                }
            }
            // Action 8 opens the join sheet for a room. A null room id is passed as an empty
            // string.
            8 -> {
                val binding = owner as RoomItemBinding
                val item = param as RoomsItem
                val adapter = extra as RoomListAdapter2
                // The card is disabled before the sheet opens and re-enabled after 200 ms, which
                // absorbs double taps.
                binding.roomCard.isEnabled = false
                val roomInfoBottomSheet = RoomJoinBottomSheet(item, item.id ?: "")
                val fragmentManager =
                    (adapter.activity as FragmentActivity).supportFragmentManager
                roomInfoBottomSheet.show(
                    fragmentManager, RoomJoinBottomSheet.TAG
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding.roomCard.isEnabled = true },
                    200
                )
            }
            // Action 9 toggles an attendee bookmark. The id comes from userId when the list
            // belongs to MeetingsFragment and from _id otherwise. An empty id makes the click do
            // nothing.
            9 -> {
                val adapter = owner as AttendeeAdapter
                val item = param as Attendees
                val holder = extra as AttendeeAdapter.AttendeeViewHolder
                val userId: String =
                    if (adapter.cameFrom == MeetingsFragment::class.java.simpleName) {
                        item.userId
                    } else {
                        item._id
                    }

                if (item.isBookmark) {
                    if (userId.isNotEmpty()) {
                        // Only lists opened from PeopleFragment change the bookmark. From any
                        // other source a bookmarked attendee stays unchanged.
                        if (adapter.cameFrom != PeopleProfileSheet::class.java.simpleName) {
                            if (adapter.cameFrom == PeopleFragment::class.java.simpleName) {
                                // The listener gets the current bookmark state, true here for
                                // removal and false below for adding. The icon and flag are
                                // updated locally, and notifyItemChanged rebinds the row.
                                adapter.listener.onItemAction(true, userId, holder.adapterPosition)
                                holder.gridBinding?.bookmarkIcon?.setImageResource(R.drawable.ic_bookmark)
                                item.isBookmark = false
                                adapter.notifyItemChanged(holder.adapterPosition)
                            }
                        }
                    }
                } else {
                    if (userId.isNotEmpty()) {
                        // The display name joins the first and last names with a space. First "A"
                        // and last "B" give "A B". An empty first name gives " B". Both empty give
                        // "".
                        var name = ""
                        if (item.firstName.isNotEmpty()) {
                            name = item.firstName
                        }
                        if (item.lastName.isNotEmpty()) {
                            name = "$name ${item.lastName}"
                        }
                        val bundle = Bundle()
                        val jsonObject = JSONObject()
                        jsonObject.put("recipient attendee id", userId)
                        jsonObject.put("recipient attendee name", name)
                        jsonObject.put("type", "attendee")
                        jsonObject.put("source", "people")
                        // The bookmark analytics event is logged for every source with a non-empty
                        // id, before the source check below.
                        AnalyticsHelper(9).logAmplitudeEvent(
                            adapter.context, AnalyticsModeEnum.AMPLITUDE.toString(),
                            "bookmark people",
                            AttendeeAdapter::class.java.simpleName, bundle, jsonObject
                        )
                        if (adapter.cameFrom != PeopleProfileSheet::class.java.simpleName) {
                            if (adapter.cameFrom == PeopleFragment::class.java.simpleName) {
                                adapter.listener.onItemAction(false, userId, holder.adapterPosition)
                                holder.gridBinding?.bookmarkIcon?.setImageResource(R.drawable.ic_bookmark_selected)
                                item.isBookmark = true
                                adapter.notifyItemChanged(holder.adapterPosition)
                            }
                        }
                    }
                }
            }
            // Action 10 shows the poll's overflow menu. An empty status shows nothing. The status
            // is read through the ObjectRef at click time, so the latest value set by its owner
            // decides which menu appears.
            10 -> {
                val pollStatus = owner as Ref.ObjectRef<String>
                val adapter = param as PollListAdapter
                val holder = extra as PollListAdapter.PollViewHolder
                if (pollStatus.element.isNotEmpty()) {
                    val anchor = holder.binding?.ivPollMenu
                    val pos = holder.adapterPosition
                    // Created polls offer edit, duplicate and remove. Other statuses offer only
                    // duplicate and remove. The option codes 0 and 1 versus 2 and 3 tell
                    // PollOptionClickListener2 which menu the choice came from.
                    if (pollStatus.element == adapter.context.resources.getString(R.string.CREATED)) {
                        // Popup for created poll
                        val popupViewAttachment = AttachmentPopupBinding.inflate(adapter.activity.layoutInflater)
                        // -2 equals WRAP_CONTENT for both width and height. The last argument
                        // makes the popup focusable.
                        val popup = PopupWindow(popupViewAttachment.root, -2, -2, true)
                        popup.showAsDropDown(anchor)
                        popupViewAttachment.txtEdit.text = adapter.context.resources.getString(R.string.EDIT)
                        popupViewAttachment.layoutEdit.visibility = View.VISIBLE
                        popupViewAttachment.imgEdit.visibility = View.VISIBLE
                        popupViewAttachment.imgEdit.setImageDrawable(adapter.activity.getDrawable(R.drawable.ic_edit))
                        // The position is captured when the menu opens and passed to each option
                        // listener together with the popup, so the chosen option can dismiss it.
                        popupViewAttachment.layoutEdit.setOnClickListener(
                            EditPollClickListener(holder, adapter, pos, popup)
                        )
                        popupViewAttachment.txtDuplicate.text =
                            adapter.context.resources.getString(R.string.DUPLICATE)
                        popupViewAttachment.layoutDuplicate.visibility = View.VISIBLE
                        popupViewAttachment.imgDuplicate.visibility = View.VISIBLE
                        popupViewAttachment.imgDuplicate.setImageDrawable(adapter.activity.getDrawable(R.drawable.ic_duplicate))
                        popupViewAttachment.layoutDuplicate.setOnClickListener(
                            PollOptionClickListener2(adapter, pos, popup, 0)
                        )
                        popupViewAttachment.txtRemove.text = adapter.context.resources.getString(R.string.REMOVE)
                        popupViewAttachment.imgRemove.visibility = View.VISIBLE
                        popupViewAttachment.imgRemove.setImageDrawable(adapter.activity.getDrawable(R.drawable.ic_delete_product))
                        popupViewAttachment.layoutRemove.setOnClickListener(
                            PollOptionClickListener2(adapter, pos, popup, 1)
                        )
                    } else {
                        // Popup for other poll status
                        val popupViewAttachment = AttachmentPopupBinding.inflate(adapter.activity.layoutInflater)
                        val popup = PopupWindow(popupViewAttachment.root, -2, -2, true)
                        popup.showAsDropDown(anchor)
                        popupViewAttachment.txtDuplicate.text =
                            adapter.context.resources.getString(R.string.DUPLICATE)
                        popupViewAttachment.layoutDuplicate.visibility = View.VISIBLE
                        popupViewAttachment.imgDuplicate.visibility = View.VISIBLE
                        popupViewAttachment.imgDuplicate.setImageDrawable(adapter.activity.getDrawable(R.drawable.ic_duplicate))
                        popupViewAttachment.layoutDuplicate.setOnClickListener(
                            PollOptionClickListener2(adapter, pos, popup, 2)
                        )
                        popupViewAttachment.txtRemove.text = adapter.context.resources.getString(R.string.REMOVE)
                        popupViewAttachment.imgRemove.visibility = View.VISIBLE
                        popupViewAttachment.imgRemove.setImageDrawable(adapter.activity.getDrawable(R.drawable.ic_delete_product))
                        popupViewAttachment.layoutRemove.setOnClickListener(
                            PollOptionClickListener2(adapter, pos, popup, 3)
                        )
                    }
                }
            }
            // Action 11 opens the option picker for a dropdown survey question. The current
            // dropdown text is passed as the previous answer. The question's options must be
            // non-null, or the !! throws.
            11 -> {
                val binding = owner as SurveyDropDownBinding
                val adapter = param as SurveyAdapter
                val item = extra as SurveyQuestionsListItem
                val oldAnswersList = binding.dropdown.text.toString()
                val optionPickerSheet = OptionPickerSheet(
                    adapter.activity.getString(R.string.SELECT_DROP_DOWN_TITLE),
                    item.options!!, oldAnswersList
                )
                optionPickerSheet.show(
                    adapter.activity.supportFragmentManager, PhoneCodeBottomSheet.TAG
                )
                // The callback is set just after show(). Selections arrive through later
                // main-thread events, so it is already in place before the user can pick anything.
                optionPickerSheet.selectionCallback = OptionSelectedCallback(binding, adapter, item)
            }
            // Action 12 logs a booth view and opens the booth profile. exhibitorId must be
            // non-null and numeric, or the conversion throws before the sheet opens.
            12 -> {
                val item = owner as ExhibitorsItem
                val adapter = param as BoothAdapter
                val rowBinding = extra as SponsorExhibitorRowBinding
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("source", "reception")
                jsonObject.put("booth id", item.exhibitorId)
                jsonObject.put("booth name", item.name)
                jsonObject.put("booth type", item.boothSize)
                AnalyticsHelper(9).logAmplitudeEvent(
                    adapter.context, AnalyticsModeEnum.AMPLITUDE.toString(), "view booth profile",
                    adapter.screenName, bundle, jsonObject
                )
                val bottomSheetFragment =
                    BoothProfileSheet.newInstance(item.exhibitorId!!.toInt())
                val fragmentManager =
                    (adapter.context as FragmentActivity).supportFragmentManager
                bottomSheetFragment.show(fragmentManager, BoothProfileSheet.TAG)
                // The row is disabled for 50 ms to absorb a repeated tap.
                rowBinding.layoutExhibitor.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    { rowBinding.layoutExhibitor.isEnabled = true },
                    50
                )
            }
            // Action 13 handles the seat button in the lounge join sheet. The analytics source is
            // "whats happening" when the sheet came from HappeningNowFragment and "lounge"
            // otherwise.
            13 -> {
                val sheet = owner as LoungeJoinSheet
                val listener = param as LoungeJoinSheet.OnSeatSelectedListener
                val seatSelectedUser = extra as Ref.ObjectRef<ChannelUsersItem?>
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("table id", sheet.loungeTable?.id)
                jsonObject.put("table name", sheet.loungeTable?.tableName)
                if (sheet.cameFrom == HappeningNowFragment::class.java.simpleName) {
                    jsonObject.put("source", "whats happening")
                } else {
                    jsonObject.put("source", "lounge")
                }
                AnalyticsHelper(9).logAmplitudeEvent(
                    sheet.requireActivity(), AnalyticsModeEnum.AMPLITUDE.toString(),
                    "grab seat", LoungeJoinSheet::class.java.simpleName, bundle, jsonObject
                )
                // A button tagged with the LEAVE_TABLE string means the user is seated. The leave
                // path marks the room live on MainActivity hosts, reports the leave with the
                // selected seat user (or a blank ChannelUsersItem when none), and closes the
                // sheet.
                if (sheet.layoutBottomSheetBinding!!.txtSubmit.tag == sheet.activityToPass!!.resources.getString(R.string.LEAVE_TABLE)) {
                    if (sheet.requireActivity() is MainActivity) {
                        (sheet.requireActivity() as MainActivity).setRoomLive(true)
                    }
                    listener.onSeatSelected(
                        sheet.activityToPass!!.resources.getString(R.string.LEAVE_TABLE),
                        seatSelectedUser.element ?: ChannelUsersItem()
                    )
                    sheet.dismiss()
                } else {
                    val item = sheet.loungeTable!!
                    // The button shows a loading state before the request is sent.
                    sheet.setButtonLoading(sheet.layoutBottomSheetBinding!!.txtSubmit, true)
                    val request = LoungeJoinRequest()
                    request.loungeTableId = item.id
                    request.sourceId = item.sourceId
                    // The seat number is the count of users already at the table plus one, the
                    // first seat after theirs: three seated users give seat 4, an empty table seat 1.
                    if (!item.channelUsers.isNullOrEmpty()) {
                        request.seatNumber = item.channelUsers!!.size + 1
                    } else {
                        request.seatNumber = 1
                    }
                    val loungeRequest = Request(
                        Payload(
                            request
                        )
                    )
                    val loungeViewModel = sheet.viewModel
                    NetworkHelper.checkConnection(sheet.contextToPass)
                    // startWith emits Loading before any network result. onErrorReturn turns
                    // failures into a result value, so JoinTableConsumer gets no onError call. The
                    // subscription is added to the view model's compositeDisposable, so it is
                    // disposed together with the view model's other subscriptions.
                    val loungeRepository = loungeViewModel.loungeRepository
                    // Join request runs on the io scheduler; results are delivered on the main thread
                    loungeRepository.apiService.joinLoungeTable(loungeRequest)
                        .toObservable()
                        .map(LoungeJoinResultMapper)
                        .onErrorReturn(LoungeJoinErrorMapper)
                        .startWith(LoungeRepository.LoungeResult.Loading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(JoinTableConsumer(loungeViewModel)).addTo(loungeViewModel.compositeDisposable)
                    // Join results and errors reach the sheet through these LiveData, which are
                    // tied to the sheet's lifecycle; observers from an earlier click are replaced.
                    sheet.viewModel.joinResponse.removeObservers(sheet)
                    sheet.viewModel.joinError.removeObservers(sheet)
                    // ResponseHandler gets the table item, and ResponseObserver3 handles errors,
                    // both bound to the sheet's lifecycle.
                    sheet.viewModel.joinResponse.observe(
                        sheet,
                        ResponseHandler(sheet, item)
                    )
                    sheet.viewModel.joinError.observe(
                        sheet,
                        ResponseObserver3(sheet)
                    )
                }
            }
            // Action 14 applies a group chat action. Inside this branch, action is the String
            // parameter and shadows the dispatch code.
            14 -> {
                val fragment = owner as GroupChatFragment
                val action = param as String
                val popupWindow = extra as PopupWindow
                // Only the first selected user receives the action, and that user's id must be
                // non-null. The popup is dismissed even when nobody is selected.
                if (fragment.selectedUsers != null && fragment.selectedUsers!!.isNotEmpty()) {
                    val recipientId = fragment.selectedUsers!![0].id!!
                    fragment.performAction(action, recipientId)
                }
                popupWindow.dismiss()
            }
            else -> {
                // Action 15 reaches this branch, since the constructors produce no other code. The
                // edit icon is hidden and a new poll option is added only while the container
                // holds fewer than 7 children. For example, 6 children become 7, and a later click
                // only hides the icon.
                val llEditPollOption = owner as ImageView
                val llOption = param as LinearLayout
                val pollFragment = extra as PollFragment
                llEditPollOption.visibility = View.GONE
                if (llOption.childCount < 7) {
                    val pollOption = pollFragment.createPollOption(llOption)
                    llOption.addView(pollOption)
                }
            }
        }
    }

    // One constructor per click action
    constructor(tvArrow: CustomThemeTextView?, currentLl: CustomThemeLinearLayout?, ivArrow: CustomThemeImageView) :
            this(0, tvArrow, currentLl, ivArrow)
    /**
     * Each constructor fixes one code, and its argument order is the order its branch casts owner,
     * param and extra to.
     */
    constructor(mainActivity: MainActivity, binding: MainActivityBinding, data: EventSettings?) :
            this(1, mainActivity, binding, data)
    /**
     * The ObjectRef is shared with its creator, so the date written by action 2 is visible outside
     * this listener.
     */
    constructor(selectedDate: Ref.ObjectRef<String>, activity: SurveyQuestionActivity, surveyQuestionModel: SurveyQuestionsListItem) :
            this(2, selectedDate, activity, surveyQuestionModel)
    constructor(adapter: MeetingSlotAdapter, item: QuickSlotsItem, holder: MeetingSlotAdapter.SlotViewHolder) :
            this(3, adapter, item, holder)
    constructor(feedHolder: FeedViewHolder, adapter: FeedsAdapter, item: FeedsItem) :
            this(4, feedHolder, adapter, item)
    constructor(adapter: ChatAdapter, holder: ChatAdapter.MessageViewHolder, item: ReactionsItem) :
            this(5, adapter, holder, item)
    constructor(item: LoungeTablesItem, adapter: LoungeTablesAdapter, holder: LoungeTablesAdapter.LoungeViewHolder) :
            this(6, item, adapter, holder)
    constructor(adapter: EventBannerAdapter, item: EventBannerItem, holder: EventBannerAdapter.BannerViewHolder) :
            this(7, adapter, item, holder)
    constructor(binding: RoomItemBinding, item: RoomsItem, adapter: RoomListAdapter2) :
            this(8, binding, item, adapter)
    constructor(adapter: AttendeeAdapter, item: Attendees, holder: AttendeeAdapter.AttendeeViewHolder) :
            this(9, adapter, item, holder)
    constructor(pollStatus: Ref.ObjectRef<String>, adapter: PollListAdapter, holder: PollListAdapter.PollViewHolder) :
            this(10, pollStatus, adapter, holder)
    constructor(binding: SurveyDropDownBinding, adapter: SurveyAdapter, item: SurveyQuestionsListItem) :
            this(11, binding, adapter, item)
    constructor(item: ExhibitorsItem, adapter: BoothAdapter, rowBinding: SponsorExhibitorRowBinding) :
            this(12, item, adapter, rowBinding)
    /**
     * seatSelectedUser is read only when the leave path runs, so a seat chosen after the listener
     * was created is still used.
     */
    constructor(sheet: LoungeJoinSheet, listener: LoungeJoinSheet.OnSeatSelectedListener, seatSelectedUser: Ref.ObjectRef<ChannelUsersItem?>) :
            this(13, sheet, listener, seatSelectedUser)
    constructor(fragment: GroupChatFragment, action: String, popupWindow: PopupWindow) :
            this(14, fragment, action, popupWindow)
    /**
     * Code 15 has no case of its own and is handled by the else branch of onClick.
     */
    constructor(llEditPollOption: ImageView, llOption: LinearLayout, pollFragment: PollFragment) :
            this(15, llEditPollOption, llOption, pollFragment)
}
