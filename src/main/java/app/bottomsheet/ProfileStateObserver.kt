/*
 * Reacts to observed updates for the profile sheet, branching on the constructor's kind. Kind 0
 * restores the normal scroll view and hides the report icon when the shown attendee is the
 * logged-in user. Kind 1 swaps in the blocked-user panel once a non-null Long arrives. Any other
 * kind fills a horizontal similar-profiles list from a CommonResponse. Every branch writes
 * straight into owner's binding, so owner's views must exist whenever onChanged runs.
 * AppPrefs.instance is created here if it is absent, and that shared instance is read afterwards.
 */
package app.bottomsheet

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lounge2.MembersAdapter
import app.bottomsheet.PeopleProfileSheet as AttendeeBottomSheetDetailsFragment
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.SimilarProfile
import com.torritra.models.dorteRex.MembersItem

class ProfileStateObserver(
    val owner: AttendeeBottomSheetDetailsFragment,
    val kind: Int,
) : Observer<Any?> {

    // kind selects which observed source this instance handles
    override fun onChanged(value: Any?) {
        // kind is fixed per instance, so one observer always takes the same branch, and value is
        // cast to the type that branch expects; a value of another type throws ClassCastException.
        when (kind) {
            0 -> {
                // setupViews is called first, so the visibility writes that follow take effect
                // after anything it sets.
                owner.setupViews()

                owner.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility = View.GONE
                owner.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.VISIBLE

                val context: Context = owner.requireActivity()
                // An instance is built only when none exists, with its preferences file named from
                // the app name and Store.preferenceSuffix; an existing instance is reused as is.
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = AppPrefs()
                    AppPrefs.instance?.let {
                        val appName = context.getString(io.agora.rtc.R.string.app_name)
                        it.sharedPreferences = context.getSharedPreferences(
                            "TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix,
                            Context.MODE_PRIVATE
                        )
                    }
                }
                val prefs = AppPrefs.instance
                if (owner.attendeeId == prefs?.getString("LoggedInUSerMongoId", "")) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so
                    // surrounding views do not move between the user's own profile and others.
                    owner.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                } else {
                    owner.layoutBottomSheetBinding.ivReportOption.visibility = View.VISIBLE
                }
            }

            1 -> {
                // Only the presence of a value matters, not the number; a null leaves every view
                // untouched, so this branch never hides the blocked panel again.
                val isBlocked = value as Long?
                if (isBlocked != null) {
                    // owner is passed as the click listener for both blocked-panel controls.
                    owner.layoutBottomSheetBinding.blockedUserLayout.actionButtonLayout.setOnClickListener(
                        owner
                    )
                    owner.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers.setOnClickListener(
                        owner
                    )
                    owner.layoutBottomSheetBinding.blockedUserLayout.actionButtonLayout.background =
                        CommonUtils2.createRoundedBackground(
                            ThemeColors.getPrimaryColorDefault(owner.requireContext()),
                            ThemeColors.getAccentColor(owner.requireContext()),
                            2,
                            owner.resources.getDimension(R.dimen._500sdp),
                            0
                        )
                    CommonUtils2.styleProgressButton(
                        owner.requireActivity(),
                        owner.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers,
                        true
                    )
                    owner.layoutBottomSheetBinding.tvBlockedMessage.text =
                        owner.getString(R.string.USER_BLOCKED)
                    // Hides the report icon and shows the blocked panel in place of the scroll
                    // view, reversing the visibilities kind 0 sets.
                    owner.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                    owner.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility = View.VISIBLE
                    owner.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.GONE
                }
            }

            else -> {
                // When error is non-null nothing is changed, so similar-profile views from an
                // earlier response stay as they were.
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // The section is shown only when data is a SimilarProfile with a non-empty
                    // recomendedList; for example, an empty list or null data takes the else path
                    // and hides it.
                    if (response.success?.data as SimilarProfile? != null &&
                        !(response.success!!.data as SimilarProfile?)?.recomendedList.isNullOrEmpty()
                    ) {
                        // recomendedList is cast to ArrayList, so a list of another List type
                        // throws here; the adapter is stored on owner and also set on the
                        // RecyclerView below.
                        owner.adapter = MembersAdapter(
                            (response.success!!.data as SimilarProfile?)?.recomendedList as ArrayList<MembersItem>,
                            AttendeeBottomSheetDetailsFragment::class.java.simpleName,
                            owner.activityToPass,
                            owner.requireContext(),
                            MembersAdapterListener()
                        ).apply {
                            host = owner
                        }
                        // A new horizontal, non-reversed layout manager is set for each filled
                        // response, replacing any earlier one.
                        owner.layoutBottomSheetBinding.rvSimilarProfiles.layoutManager =
                            LinearLayoutManager(
                                owner.requireContext(),
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        owner.layoutBottomSheetBinding.rvSimilarProfiles.adapter = owner.adapter
                        owner.layoutBottomSheetBinding.similarProfilesTitle.visibility = View.VISIBLE
                        owner.layoutBottomSheetBinding.similarProfilesLayout.visibility = View.VISIBLE
                    } else {
                        // The title is hidden on this empty path; the filled path shows it
                        // again.
                        owner.layoutBottomSheetBinding.similarProfilesTitle.visibility = View.GONE
                        owner.layoutBottomSheetBinding.similarProfilesLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
