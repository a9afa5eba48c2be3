/*
 * Observes values for the people-profile sheet; the constructor's type decides how each emission
 * is read. Type 0 gets a blocked-users result: a non-null value switches the sheet to its
 * blocked-user panel, and null restores the normal profile views. Any other type expects a
 * CommonResponse carrying a PeopleDetailResponse. That result is stored on the fragment, checked
 * against meeting counts and hybrid preferences, bound, and may lead to the host activity loading
 * meeting data. requireContext and requireActivity throw when the fragment is detached, so
 * emissions must arrive while it is attached.
 */
package app.bottomsheet

import android.view.View

import androidx.lifecycle.Observer

import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleDetailResponse
import app.observers.BaseActivity

import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.AppPrefs

class ProfileObserver(val type: Int, val fragment: PeopleProfileSheet) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                // The nullable cast lets null through and smart-casts response below; a non-null
                // value of another type throws ClassCastException.
                response as BlockedUsers?
                if (response != null) {
                    fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer.setOnClickListener(
                        fragment,
                    )
                    fragment.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers.setOnClickListener(
                        fragment,
                    )

                    fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer.background =
                        CommonUtils2.createRoundedBackground(
                            ThemeColors.getPrimaryColorDefault(fragment.requireContext()),
                            ThemeColors.getAccentColor(fragment.requireContext()),
                            2,
                            fragment.resources.getDimension(R.dimen._500sdp),
                            0,
                        )
                    CommonUtils2.styleProgressButton(
                        fragment.requireActivity(),
                        fragment.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers,
                        true,
                    )

                    // The scrolling profile is hidden, so only the blocked-user panel shows. The
                    // report icon is INVISIBLE, so it still takes up its layout space.
                    fragment.bottomSheetBehavior.setState(3)
                    fragment.layoutBottomSheetBinding.tvTitle.text = fragment.getString(R.string.USER_BLOCKED)
                    fragment.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                    fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility =
                        View.VISIBLE
                    fragment.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.GONE
                } else {
                    // With no blocked entry, the regular views are rebuilt and the scrolling
                    // profile replaces the blocked panel.
                    fragment.setupViews()
                    fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility =
                        View.GONE
                    fragment.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility =
                        View.VISIBLE

                    val context = fragment.requireActivity()
                    // Creates the preferences holder on first use
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val prefs = AppPrefs.instance
                        if (prefs != null) {
                            val appName = context.getString(io.agora.rtc.R.string.app_name)
                            // Mode 0 is Context.MODE_PRIVATE. The file name joins the app name and
                            // Store.prefsSuffix. The holder is only built while it is null, so the
                            // first caller fixes which file it reads.
                            prefs.sharedPreferences =
                                context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                        }
                    }
                    // The report icon is hidden on the user's own profile. A missing stored id
                    // reads as empty. If the holder is still null, the right side is null and the
                    // icon shows unless attendeeId is null too.
                    if (fragment.attendeeId == AppPrefs.instance?.getString(
                            "LoggedInUSerMongoId",
                            "",
                        )
                    ) {
                        fragment.layoutBottomSheetBinding.ivReportOption.visibility =
                            View.INVISIBLE
                    } else {
                        fragment.layoutBottomSheetBinding.ivReportOption.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // The cast throws if the emission is not a CommonResponse. A non-null error takes
                // precedence over the success payload. Only a PeopleDetailResponse is acted on, so
                // null or any other value leaves the sheet as it is.
                val data =
                    (response as CommonResponse<*>).error ?: (response.success?.data as? PeopleDetailResponse)
                when (data) {
                    is PeopleDetailResponse -> {
                        fragment.peopleDetailResponse = data
                        // The profile may be viewed only when the type-2 count over the user's
                        // groups is exactly 1. A count of 0 or 2 takes the restriction branch,
                        // which shows the error and dismisses.
                        val hasChatMeeting =
                            CommonUtils2.countEnabledMeetings(fragment.navigateResponse, data.userInfo?.groups, 2) == 1
                        if (hasChatMeeting) {
                            val audioMeetings = CommonUtils2.countEnabledMeetings(
                                fragment.navigateResponse,
                                data.userInfo?.groups,
                                1,
                            )
                            val videoMeetings = CommonUtils2.countEnabledMeetings(
                                fragment.navigateResponse,
                                data.userInfo?.groups,
                                3,
                            )
                            // A meeting is allowed only at a hybrid event where the stored
                            // IS_ON_SITE and IS_PHYSICAL_MEET flags are both true and the viewed
                            // user's groups pass isOnsiteAttendee. A missing holder or flag counts
                            // as false.
                            val isHybridMeet =
                                AppPrefs.getInstance(fragment.requireContext())?.getBoolean(
                                    "IS_HYBRID",
                                    false,
                                ) ?: false

                            var isMeetingAllowed = false
                            if (isHybridMeet) {
                                val isOnSite =
                                    AppPrefs.getInstance(fragment.requireContext())?.getBoolean(
                                        "IS_ON_SITE",
                                        false,
                                    ) ?: false
                                val isPhysicalMeet =
                                    AppPrefs.getInstance(fragment.requireContext())?.getBoolean(
                                        "IS_PHYSICAL_MEET",
                                        false,
                                    ) ?: false
                                val isOnSiteGroup = CommonUtils2.isOnsiteAttendee(
                                    fragment.requireContext(),
                                    data.userInfo?.groups,
                                )
                                if (isOnSite && isOnSiteGroup && isPhysicalMeet) {
                                    isMeetingAllowed = true
                                }
                            }
                            fragment.isMeetingAllowed = isMeetingAllowed
                            fragment.bindProfile(data, audioMeetings, videoMeetings)
                            if (fragment.activity is BaseActivity<*>) {
                                val prefs = AppPrefs.getInstance(fragment.requireContext())
                                // Meeting data is loaded only for a BaseActivity host, for someone
                                // other than the logged-in user, and when exactly one type-1
                                // meeting is enabled. With no prefs holder, the stored id compares
                                // as empty.
                                if (fragment.attendeeId !=
                                    (if (prefs != null) prefs.getString("LoggedInUSerMongoId", "") else "") &&
                                    audioMeetings == 1
                                ) {
                                    fragment.attendeeId.let {
                                        val act = fragment.activity
                                        // The activity is read again, and the fragment must still
                                        // be added. The result is handled by a
                                        // SetupSheetResponseListener bound to this fragment.
                                        if (act is BaseActivity<*> && fragment.isAdded) {
                                            act.loadMeeting(it, SetupSheetResponseListener(fragment))
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonUtils2.handleError(
                                fragment.requireActivity(),
                                null,
                                fragment.getString(R.string.PROFILE_VIEW_RESTRICTION),
                            )
                            // If the fragment is not resumed, the error is shown but the sheet
                            // stays open.
                            if (fragment.isResumed)
                                fragment.dismiss()
                        }
                    }
                }
            }
        }
    }
}
