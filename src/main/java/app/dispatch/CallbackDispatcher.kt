/*
 * Routes callbacks from four listener interfaces (nested-scroll changes, Volley string responses,
 * RxJava consumers and Play services task completion) to screens, dialogs and view models through
 * one class. Each instance comes from a typed constructor that fixes an integer kind together with
 * the captured target. accept and onScrollChange switch on kind and cast target to match, while
 * onComplete and onResponse ignore kind and cast straight to the application class and the welcome
 * video activity. Using an instance through the wrong interface for its kind fails at the cast
 * with ClassCastException. The consumer path turns repository State objects into setValue calls,
 * the scroll path drives paging, and the completion path stores a device token.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import app.dorterex.ExhibitorBoothDialog
import app.dorterex.ExhibitorMembersDialog
import app.dorterex.UpVoteDialog

import checks.ValueChecks

import com.android.volley.Response
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.models.dorteRex.CreatePollResponse
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.viewmodels.ChatUsersViewModel
import com.torritra.viewmodels.chat.SendMessagesViewModel
import com.torritra.viewmodels.event_list.EventListViewModel
import com.torritra.viewmodels.exhibitor.CreatePollViewModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException




import weldetec.ExhibitorTeamMemberFragment

import app.lounge.AskQuestionStatusFragment
import app.lounge.GroupChatFragment
import app.lounge.DelayedActionRunnable as LocalePrefs
import app.lounge.LoungeFragment
import app.lounge.PeopleFragment
import app.lounge.ReceptionFragment
import app.lounge.SocketConnector

import io.reactivex.functions.Consumer




import org.json.JSONException
import org.json.JSONObject


import api.response.mapper.ChatMessagesRepository
import api.response.mapper.ChatUsersRepository
import api.response.mapper.CreatePollRepository
import api.response.mapper.EventListRepository



import io.reactivex.schedulers.Schedulers

import app.bottomsheet.DelegateProfileBottomSheet
import app.bottomsheet.LikesBottomSheetFragment2
import app.bottomsheet.SpeakerProfileSheet


import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task


import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils

import app.observers.WelcomeAnimationRunnable
import app.observers.WelcomeLayoutUpdater
import app.observers.WelcomeVisibilityRunnable

/**
 * One listener object shared by many callbacks; [kind] tells which captured [target]
 * a call belongs to.
 */
class CallbackDispatcher private constructor(
    val kind: Int,
    val target: Any
) : NestedScrollView.OnScrollChangeListener, Response.Listener<String>,
    Consumer<Any?>, OnCompleteListener<String> {

    // kind 11
    constructor(target: TorritraApplicationClass) : this(11, target)

    // kind 12
    constructor(target: WelcomeVideoActivity) : this(12, target)

    // kind 13
    constructor(target: LikesBottomSheetFragment2) : this(13, target)

    // kind 14
    constructor(target: SpeakerProfileSheet) : this(14, target)

    // kind 15
    constructor(target: DelegateProfileBottomSheet) : this(15, target)

    // kind 16
    constructor(target: ExhibitorMembersDialog) : this(16, target)

    // kind 17
    constructor(target: UpVoteDialog) : this(17, target)

    // kind 18
    constructor(target: ExhibitorBoothDialog) : this(18, target)

    // kind 19
    constructor(target: PeopleFragment) : this(19, target)

    // kind 20
    constructor(target: GroupChatFragment) : this(20, target)

    // kind 21
    constructor(target: LoungeFragment) : this(21, target)

    // kind 22
    constructor(target: ReceptionFragment) : this(22, target)

    // kind 23
    constructor(target: AskQuestionStatusFragment) : this(23, target)

    // kind 24
    constructor(target: ExhibitorTeamMemberFragment) : this(24, target)

    // kind 25
    constructor(target: dorterex.DorteRexFragment2) : this(25, target)

    // kind 26
    constructor(target: ChatUsersViewModel) : this(26, target)

    // kind 27
    constructor(target: SendMessagesViewModel) : this(27, target)

    // kind 28
    constructor(target: EventListViewModel) : this(28, target)

    // kind 29
    constructor(target: CreatePollViewModel) : this(29, target)

    /**
     * Receives each item emitted by an RxJava stream. The screen branches (kinds 13 to 22) never
     * read argument and at most report a generic failure. The view-model branches expect a
     * repository State and feed it into the target's observable fields.
     */
    override fun accept(argument: Any?) {
        when (kind) {
            13 -> {
                target as LikesBottomSheetFragment2
                target.requireActivity()
                CommonUtils.handleError(target.requireActivity(), null, target.getString(R.string.SOMETHING_WENT_WRONG))
            }
            14 -> {
                target as SpeakerProfileSheet
                target.requireActivity()
            }
            15 -> {
                target as DelegateProfileBottomSheet
                val activity = target.requireActivity()
                val message = target.getString(R.string.SOMETHING_WENT_WRONG)
                val window = target.bottomSheet.window
                // The snackbar is attached to the bottomSheet window's decor view and lasts 3000
                // ms, whereas kinds 16 and 18 attach theirs to the activity window.
                CommonUtils.showSnackbar(activity, message, window?.decorView as ViewGroup, 3000)
            }
            16 -> {
                target as ExhibitorMembersDialog
                CommonUtils.showSnackbar(target.requireActivity(), target.getString(R.string.SOMETHING_WENT_WRONG), target.requireActivity().window.decorView as ViewGroup, 3000)
            }
            18 -> {
                target as ExhibitorBoothDialog
                // The action button is re-enabled before the failure is shown, so the action can
                // be tried again.
                target.fragmentDorteRexViewMoreBinding.actionButton.isEnabled = true
                CommonUtils.showSnackbar(target.requireActivity(), target.getString(R.string.SOMETHING_WENT_WRONG), target.requireActivity().window.decorView as ViewGroup, 3000)
            }
            19 -> {
                target as PeopleFragment
                target.requireActivity()
            }
            22 -> {
                target as ReceptionFragment
                target.requireActivity()
            }
            26 -> {
                target as ChatUsersViewModel
                // The cast assumes every item on this stream is a ChatUsersRepository.State;
                // anything else throws ClassCastException before any branch runs.
                argument as ChatUsersRepository.State
                if (argument is ChatUsersRepository.State.Loading) {
                    target.loading.setValue(true)
                } else if (argument is ChatUsersRepository.State.Success) {
                    // chatUsers is nullable here; when it is null a Success state is dropped
                    // without updating anything. The loading field is set only by the Loading
                    // branch and is never cleared in this method.
                    val chatUsers = target.chatUsers
                    if (chatUsers != null) {
                        // A response without a success part posts null data.
                        val success = argument.response.success
                        chatUsers.setValue(success?.data)
                    }
                } else if (argument is ChatUsersRepository.State.Error) {
                    val error = com.torritra.models.error.Error()
                    val throwable = argument.throwable
                    // HTTP failures report their status code and message. Other
                    // exceptions get an empty code and their own message. A Throwable that is not
                    // an Exception posts an Error with neither field set.
                    if (throwable is HttpException) {
                        error.code = throwable.code().toString()
                        error.message = (argument.throwable as HttpException).message()
                    } else if (throwable is Exception) {
                        error.code = ""
                        error.message = argument.throwable.message
                    }
                    target.error.setValue(error)
                }
            }
            27 -> {
                target as SendMessagesViewModel
                argument as ChatMessagesRepository.State
                if (argument is ChatMessagesRepository.State.Loading) {
                    target.loading.setValue(true)
                } else if (argument is ChatMessagesRepository.State.Success) {
                    val success = argument.response.success
                    // Unlike the chat-users branch, this one does no null check on the target
                    // field, and a missing success part posts null.
                    target.sendMessageResponse.setValue(success?.data)
                } else if (argument is ChatMessagesRepository.State.Error) {
                    val error = com.torritra.models.error.Error()
                    val throwable = argument.throwable
                    if (throwable is HttpException) {
                        error.code = throwable.code().toString()
                        error.message = (argument.throwable as HttpException).message()
                    } else if (throwable is Exception) {
                        error.code = ""
                        error.message = argument.throwable.message
                    }
                    target.error.setValue(error)
                }
            }
            28 -> {
                target as EventListViewModel
                // Only Success and Error are handled; any other State subtype passes through with
                // no effect.
                argument as EventListRepository.State
                if (argument is EventListRepository.State.Success) {
                    // The whole response is posted, not just its success data.
                    target.eventList.setValue(argument.response)
                } else if (argument is EventListRepository.State.Error) {
                    val error = com.torritra.models.error.Error()
                    val throwable = argument.throwable
                    if (throwable is HttpException) {
                        error.code = throwable.code().toString()
                        error.message = (argument.throwable as HttpException).message()
                    } else if (throwable is Exception) {
                        error.code = ""
                        error.message = argument.throwable.message
                    }
                    target.error.setValue(error)
                }
            }
            else -> {
                // Every kind without a branch above lands here, and only the kind-29 constructor
                // supplies a target that passes this cast. An instance of kind 11, 12, 17, 20, 21,
                // 23, 24 or 25 used as a Consumer throws ClassCastException.
                target as CreatePollViewModel
                argument as CreatePollRepository.State
                if (argument is CreatePollRepository.State.Loading) {
                    target.loading.setValue(true)
                } else if (argument is CreatePollRepository.State.Success) {
                    // The local insert runs only when the response carries no error. The !!
                    // assumes such a response always has success data, and throws
                    // NullPointerException if it does not. subscribe is given no handlers, so the
                    // insert's result is not observed.
                    if (argument.response.error == null) {
                        val response = argument.response.success?.data!!
                        // stores the created poll locally in the background
                        target.repository.dao.insert(response).subscribeOn(Schedulers.io()).subscribe()
                    }
                    // pollResponse is posted whether or not the response held an error, so its
                    // observers must check error themselves.
                    target.pollResponse.setValue(argument.response)
                } else if (argument is CreatePollRepository.State.Cached) {
                    // Cached data is wrapped in a fresh CommonResponse with only success set.
                    // Observers therefore get the same shape as a network Success, with error left
                    // at its default.
                    val response = CommonResponse<CreatePollResponse>()
                    val success = Success<CreatePollResponse>()
                    success.data = argument.data
                    response.success = success
                    target.pollResponse.setValue(response)
                } else if (argument is CreatePollRepository.State.Error) {
                    // Failures leave pollResponse untouched; they emit true on pollFailed and
                    // print the throwable's message to standard output.
                    target.pollFailed.onNext(true)
                    val message = "Poll create exception => " + argument.throwable.message
                    println(message)
                }
            }
        }
    }

    /**
     * Play services completion callback that stores the task's string result under DeviceToken.
     * kind is not checked, so only a kind-11 instance passes the cast. A failed task stores
     * nothing.
     */
    override fun onComplete(operation: Task<String>) {
        target as TorritraApplicationClass
        if (operation.isSuccessful) {
            val token = operation.result as String?
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                val prefs = AppPrefs.instance
                if (prefs != null) {
                    val builder = StringBuilder("TORRITRA_APP_")
                        .append(target.getString(io.agora.rtc.R.string.app_name)).append('_')
                    prefs.preferences = target.getSharedPreferences(builder.append(Store.prefsSuffix).toString(), 0)
                }
            }
            // A successful task whose result is null still writes that null through putString.
            AppPrefs.instance!!.putString("DeviceToken", token)
        }
    }

    /**
     * Volley success callback; it casts to WelcomeVideoActivity without checking kind, so only a
     * kind-12 instance may be registered here.
     */
    override fun onResponse(response: String) {
        target as WelcomeVideoActivity
        try {
            // Only JSON errors reach the catch below.
            val json = JSONObject(response)
            // A missing next_live_clip key runs WelcomeVisibilityRunnable on the UI thread. A
            // value that is not a JSON object makes org.json's getJSONObject throw JSONException,
            // which lands in the catch.
            if (json.has("next_live_clip") && json.get("next_live_clip") != null) {
                if (json.getJSONObject("next_live_clip") != null) {
                    val clip = json.getJSONObject("next_live_clip")
                    // A clip without an id is ignored, with no UI update.
                    if (clip.has("id")) {
                        val url = "https://player.vimeo.com/video/" + clip.getString("id")
                        // canPlayNextClip is cleared before playVideo, so later responses that
                        // carry a clip start nothing while the flag stays false.
                        if (target.canPlayNextClip) {
                            target.canPlayNextClip = false
                            target.playVideo(url)
                        }
                    }
                } else {
                    target.runOnUiThread(WelcomeLayoutUpdater(target, 0))
                }
            } else {
                target.runOnUiThread(WelcomeVisibilityRunnable(target, 0))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Parse failures run WelcomeAnimationRunnable with argument 1 on the UI thread.
            target.runOnUiThread(WelcomeAnimationRunnable(target, 1))
        }
    }

    /**
     * The paging branches treat the bottom as reached when scrollY is at least the last child's
     * measured height minus the view's measured height. For a 2000 px child in an 800 px view,
     * that means scrollY of 1200 or more. Kind 17 computes both heights but acts on neither.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            17 -> {
                if (view.getChildAt(view.childCount - 1) != null) {
                    view.getChildAt(view.childCount - 1).measuredHeight
                    view.measuredHeight
                }
            }
            20 -> {
                target as GroupChatFragment
                // load the next page once the bottom is reached while scrolling down
                if (view.getChildAt(view.childCount - 1) != null
                    && scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
                    && scrollY > oldScrollY && scrollY > 0) {
                    // Paging needs a layout manager; without one the scroll is ignored. A load
                    // starts when the visible count plus the first visible position reaches the
                    // total. For example, 10 visible items from position 15 with 25 items loaded
                    // gives 25 >= 25.
                    val layoutManager = target.layoutManager
                    if (layoutManager != null) {
                        target.visibleItemCount = layoutManager.childCount
                        target.totalItemCount = target.layoutManager!!.itemCount
                        val firstVisibleItem = target.layoutManager!!.findFirstVisibleItemPosition()
                        val isLoading = target.isLoading
                        if (!isLoading && target.visibleItemCount + firstVisibleItem >= target.totalItemCount && !isLoading && target.canLoadMore) {
                            // isLoading is raised before loadMessages, so further scroll events at
                            // the bottom are rejected by the check above. currentPage is advanced
                            // before the call.
                            target.isLoading = true
                            target.currentPage++
                            target.loadMessages()
                        }
                    }
                }
            }
            21 -> {
                target as LoungeFragment
                // Unlike the other paging branches, this one does not require scrollY > 0. It
                // stops instead when isLastPage is set, when ValueChecks rejects tables, or when a
                // load is already running.
                if (view.getChildAt(view.childCount - 1) != null
                    && scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
                    && scrollY > oldScrollY && !target.isLastPage && ValueChecks.isValid(target.tables)
                    && !target.isLoading) {
                    // isLoading and the progress bar are set at once, while the LocalePrefs
                    // runnable with argument 1 is posted to the main looper to run 500 ms later.
                    target.isLoading = true
                    target.binding.progressBar.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed(LocalePrefs(target, 1), 500L)
                }
            }
            23 -> {
                target as AskQuestionStatusFragment
                if (view.getChildAt(view.childCount - 1) != null
                    && scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
                    && scrollY > oldScrollY && scrollY > 0) {
                    val layoutManager = target.layoutManager
                    if (layoutManager != null) {
                        target.visibleItemCount = layoutManager.childCount
                        val manager = target.layoutManager
                        // A missing manager gives a total of 0 and a missing first position gives
                        // 0, where kinds 20 and 24 use !! instead.
                        target.totalItemCount = if (manager == null) 0 else manager.itemCount
                        val firstVisibleItem = target.layoutManager?.findFirstVisibleItemPosition() ?: 0
                        val isLoading = target.loadingMore
                        if (!isLoading && target.visibleItemCount + firstVisibleItem >= target.totalItemCount && !isLoading && target.canLoadMore) {
                            // loadingMore blocks further requests while it is true. The page is
                            // advanced immediately, and SocketConnector with argument 2 runs on
                            // the main looper after 500 ms.
                            target.loadingMore = true
                            target.currentPage++
                            Handler(Looper.getMainLooper()).postDelayed(SocketConnector(target, 2), 500L)
                        }
                    }
                }
            }
            else -> {
                // Reached by any kind without a branch here, and only the kind-24 constructor
                // supplies a target that passes this cast; other kinds, such as 11 or 25, throw
                // ClassCastException.
                target as ExhibitorTeamMemberFragment
                if (view.getChildAt(view.childCount - 1) != null
                    && scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
                    && scrollY > oldScrollY && scrollY > 0) {
                    val layoutManager = target.layoutManager
                    if (layoutManager != null) {
                        target.visibleItemCount = layoutManager.childCount
                        target.totalItemCount = target.layoutManager!!.itemCount
                        val firstVisibleItem = target.layoutManager!!.findFirstVisibleItemPosition()
                        val isLoading = target.isLoading
                        if (!isLoading && target.visibleItemCount + firstVisibleItem >= target.totalItemCount && !isLoading && target.canLoadMore) {
                            // Same paging rule as kind 20, but the counter is page and the load
                            // call is loadMore.
                            target.isLoading = true
                            target.page++
                            target.loadMore()
                        }
                    }
                }
            }
        }
    }

}
