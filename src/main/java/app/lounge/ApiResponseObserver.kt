/*
 * Reacts to values emitted for a ReceptionFragment, with the integer type picked at construction
 * deciding how each value is cast and which part of the fragment it updates. Type 0 rebuilds the
 * booth sections from an exhibitor list. Type 2 fills the live agenda. Type 3 builds the
 * leaderboard. Types 1 and 4 show an error, and any other type shows a toast of a success or error
 * message. Header, section and category data come from the host activity, while the agenda and
 * leaderboard rows go into lists owned by the fragment that the new adapters are given. A value of
 * the wrong class for the type makes the cast throw ClassCastException.
 */
package app.lounge

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.lounge2.LeaderBoardAdapter
import app.lounge2.SessionAgendaAdapter
import app.observers.BaseActivity as BaseBindingActivity
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import com.torritra.di.Store
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.leaderboard.LeaderBoardUsersItem
import com.torritra.models.session.SessionResponse
import com.torritra.models.statecall.CategoryListItem
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.ui.activity.main.MainActivity
import io.agora.rtc.R

/**
 * type is fixed for the observer's lifetime; values 0 to 4 have their own branches and every other
 * value falls to the success-message branch.
 */
class ApiResponseObserver(val fragment: ReceptionFragment, val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Exhibitor list response
                t as CommonResponse<*>?
                if (t?.error == null) {
                    val successResponse = t?.success
                    (successResponse!!.data as ExhibitorListResponse).run {
                        // The same exhibitor list is handed unchanged to every section built
                        // below; each section gets its own header and category names.
                        val outerList = exhibitors
                        // Clearing first means each new emission replaces the booth sections
                        // instead of appending a second set under the old ones.
                        fragment.binding?.boothSectionLayout?.removeAllViews()
                        fragment.binding?.boothSectionLayout?.invalidate()
                        // Only a MainActivity host supplies tab names, state call data and
                        // subsections, so with any other host the layout is just left empty.
                        if (fragment.hostActivity is MainActivity) {
                            // Header
                            val tabNameList = (fragment.hostActivity as BaseBindingActivity<*>).tabNames
                            val headerList = ArrayList<String>()
                            // Copied into a new list so that appending the virtual booth label
                            // does not change the activity's own tabNames.
                            headerList.addAll(tabNameList)

                            val stateCallResponse = (fragment.hostActivity as MainActivity).stateCallResponse
                            // singleOrNull yields null both when no tab has this section name and
                            // when more than one does, so duplicates also mean no virtual booth
                            // header.
                            val item = stateCallResponse?.webTab?.singleOrNull { it?.eventSectionMetaName == "VIRTUAL_BOOTH" }
                            val virtualFound = (item != null)
                            if (virtualFound)   headerList.add(item?.label?:"")

                            // When there are no headers the visibility is not touched, so the
                            // cleared layout keeps whatever visibility it had.
                            if (headerList.size > 0) {
                                fragment.binding?.boothSectionLayout?.visibility = View.VISIBLE
                                for (j in headerList.indices) {
                                    val header = headerList[j]
                                    println("Header = $header")
                                    val innerList = ArrayList<String>()
                                    // Both ids stay 0 when there is no subsection at index j or
                                    // its category list is empty; they become null if the first
                                    // category lacks them.
                                    var eventSectionId: Int? = 0
                                    var eventSubsectionId: Int? = 0
                                    var remoteCategoryArr: List<CategoryListItem?>?

                                    if (((fragment.hostActivity as MainActivity).subsections?.size ?: 0) > j) {
                                        remoteCategoryArr = (fragment.hostActivity as MainActivity).subsections?.get(j)?.categoryList
                                        remoteCategoryArr?.run {
                                            if (isNotEmpty()) {
                                                // Only the first category supplies the ids. For
                                                // example, categories [(section 5, sub 9), (section
                                                // 5, sub 10)] give eventSectionId 5 and
                                                // eventSubsectionId 9.
                                                eventSectionId = get(0)?.eventSectionId?.toInt()
                                                eventSubsectionId = get(0)?.eventSubsectionId?.toInt()
                                                // Null items or names become empty strings, so
                                                // innerList keeps one entry per category in the same
                                                // order.
                                                indices.forEach { i ->
                                                    innerList.add(get(i).let { it?.exhibitorCategoryName } ?: "")
                                                }
                                            }
                                        }
                                    }
                                    if (virtualFound) {
                                        // Only the last header, which is the appended virtual
                                        // booth label, is added with the true flag. With three tab
                                        // names plus the virtual tab, j = 3 gets true, and the
                                        // section numbers passed run 1 to 4.
                                        if (headerList.size - 1 == j) {
                                            fragment.addSectionView(
                                                outerList, fragment.binding?.boothSectionLayout!!, header,
                                                innerList, (j + 1), true, eventSectionId, eventSubsectionId
                                            )
                                        } else {
                                            fragment.addSectionView(
                                                outerList, fragment.binding?.boothSectionLayout!!, header,
                                                innerList, (j + 1), false, eventSectionId, eventSubsectionId)
                                        }
                                    } else {
                                        fragment.addSectionView(
                                            outerList, fragment.binding?.boothSectionLayout, header,
                                            innerList, (j + 1), false, eventSectionId, eventSubsectionId)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                // Error
                (t as Error?)?.run {
                    // The Error object itself is passed with an empty text and the false flag;
                    // type 4 does the same.
                    CommonUtils.showErrorMessage(
                        fragment.requireActivity(),
                        this,
                        "",
                        false
                    )
                }
            }

            2 -> {
                // Session response
                t as CommonResponse<*>
                // Here t is cast as non-null, unlike in type 0, so a null emission throws before
                // the error check.
                if (t.error == null) {
                    (t.success!!.data as SessionResponse).run {
                        // The shared list is emptied on every successful response; a null or empty
                        // liveAgenda hides the layout and leaves the list empty.
                        fragment.liveAgendaItems.clear()
                        liveAgenda?.let {
                            if (it.isNotEmpty()) {
                                fragment.binding?.liveAgendaLayout?.visibility = View.VISIBLE
                                fragment.liveAgendaItems.addAll(it)
                            } else {
                                fragment.binding?.liveAgendaLayout?.visibility = View.GONE
                            }
                        }?: run {
                            fragment.binding?.liveAgendaLayout?.visibility = View.GONE
                        }

                        // The width is for the whole device display, taken from system resources
                        // rather than from the fragment's own views.
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

                        // A new adapter is attached on each success, even when the layout has just
                        // been hidden, so the list shown always matches the latest response.
                        fragment.binding?.liveAgendaRecyclerView?.adapter = SessionAgendaAdapter(
                            fragment.requireActivity(),
                            fragment.requireContext(),
                            false,
                            screenWidth,
                            fragment.liveAgendaItems,
                            ReceptionFragment::class.java.simpleName
                        )

                    }
                } else {
                    // A failed session call shows the error text as a three-second toast over the
                    // activity's decor view instead of changing the agenda.
                    CommonUtils.showToast(
                        fragment.requireActivity(),
                        t.error!!.message!!,
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }

            3 -> {
                // Leaderboard response
                t as CommonResponse<*>
                // The progress bar is hidden before the error check, so it disappears on failure
                // as well as on success.
                fragment.binding?.leaderboardProgressBar?.visibility = View.GONE
                if (t.error == null) {
                    // Cleared only on success; an error response leaves the previous leaderboard
                    // rows in place.
                    fragment.topLeaderboardUsers.clear()
                    val leaderBoardResponse = t.success!!.data as LeaderBoardResponse
                    leaderBoardResponse.run {
                        topLeaderBoardUsers?.let { item1 ->
                            if (item1.isNotEmpty()) {
                                fragment.binding?.leaderboardLayout?.visibility = View.VISIBLE

                                val context = fragment.requireContext()
                                // Finds the logged-in user's entry by comparing each non-null
                                // userId with the stored "LoggedInUSerMongoId"; singleOrNull gives
                                // null if the user is absent or matches more than once.
                                var alsoRankItem = item1.filter {
                                    if (it?.userId != null) {
                                        // Lazily create the shared preferences holder
                                        if (AppPrefs.instance == null) {
                                            // The preferences holder is created lazily on the
                                            // first comparison that needs it; the file name joins
                                            // the app name and Store.preferenceSuffix and is
                                            // opened with mode 0.
                                            AppPrefs.instance = AppPrefs()
                                            AppPrefs.instance?.let { prefs ->
                                                val appName = context.getString(R.string.app_name)
                                                prefs.sharedPreferences = context.getSharedPreferences(
                                                    "TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0
                                                )
                                            }
                                        }
                                        it.userId == AppPrefs.instance?.getString("LoggedInUSerMongoId", "")
                                    } else {
                                        false
                                    }
                                }.singleOrNull()
                                // Becomes true exactly when a single matching entry for the
                                // logged-in user was found.
                                var alsoRankFound = false
                                alsoRankItem?.let {
                                    alsoRankFound = true
                                }
                                for (j in item1.indices) {
                                    val item2 = item1[j]
                                    // Each row is rebuilt from four of the fields of the response
                                    // item before being stored in the fragment's list.
                                    val tempItem = LeaderBoardUsersItem(item2?.activityLevel, item2?.id, item2?.userId, item2?.user)

                                    // The first three entries are always added. Every later entry
                                    // is added whenever the logged-in user was found, so with five
                                    // users and a match all five rows are kept, and without a
                                    // match only three are.
                                    if (j < 3) {
                                        fragment.topLeaderboardUsers.add(tempItem)
                                    } else {
                                        alsoRankItem?.run {
                                            fragment.topLeaderboardUsers.add(tempItem)
                                            alsoRankFound = true
                                        }
                                    }
                                }

                                println("topLeaderBoardItemList - ${fragment.topLeaderboardUsers.size} Also - $alsoRankItem")

                                // The adapter gets the response's currentUser and the found flag
                                // alongside the collected rows.
                                fragment.binding?.leaderboardRecyclerView?.adapter = LeaderBoardAdapter(
                                    emptyList(), ReceptionFragment::class.java.simpleName,
                                    fragment.requireActivity(), context, fragment.topLeaderboardUsers,
                                    currentUser, alsoRankFound)
                            }
                        }
                    }
                } else {
                    // Unlike type 1, the failure is shown through its message text, with a null
                    // Error and the true flag.
                    CommonUtils.showErrorMessage(
                        fragment.requireActivity(),
                        null,
                        t.error!!.message!!,
                        true
                    )
                }
            }

            4 -> {
                // Error
                (t as Error?)?.run {
                    CommonUtils.showErrorMessage(
                        fragment.requireActivity(),
                        this,
                        "",
                        false
                    )
                }
            }

            else -> {
                // Success message response
                t as CommonResponse<*>
                // The failure branch uses orEmpty, so an error without a message shows an empty
                // toast instead of throwing.
                if (t.error == null) {
                    CommonUtils.showToast(
                        fragment.requireActivity(), "${t.success?.message}", fragment.requireActivity().window.decorView as ViewGroup,
                        3000)
                } else {
                    CommonUtils.showToast(
                        fragment.requireActivity(), t.error?.message.orEmpty(), fragment.requireActivity().window.decorView as ViewGroup,
                        3000)
                }
            }
        }
    }
}
