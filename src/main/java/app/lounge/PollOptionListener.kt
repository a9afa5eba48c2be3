/*
 * Handles taps from the poll list. A non-empty action runs a poll action, such as edit, through
 * actionPollViewModel. An empty action casts a vote through submitVotePollViewModel unless voting
 * is locked. Both paths build a PollRequest whose target depends on the fragment's moduleType.
 * Each then picks an offline or network Rx stream by connectivity, starts it with Loading, runs it
 * on the io scheduler and delivers results on the main thread to consumers that feed the view
 * models. Flags on the fragment make the response observers and the error subscription get added
 * only once.
 */
package app.lounge

import analytics.AnalyticsHelper
import android.os.Bundle
import api.response.mapper.ActionPollRepository
import api.response.mapper.OfflineVoteErrorHandler
import api.response.mapper.OfflineVoteMapper
import api.response.mapper.SubmitVotePollRepository
import api.response.mapper.VoteErrorHandler
import api.response.mapper.VoteMapper
import io.reactivex.rxkotlin.addTo
import app.lounge2.PollListAdapter as PollAdapter
import app.lounge.RoomResponseObserver as PollActionObserver
import app.lounge.ErrorMessageConsumer as PollErrorConsumer
import app.network.ViewFactory
import app.observers.VoteObserver
import app.rx.OfflinePollErrorHandler
import app.rx.OfflinePollMapper
import app.rx.PollActionConsumer
import app.rx.PollActionErrorHandler
import app.rx.PollActionMapper
import app.voting.VoteConsumer
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.models.dorteRex.OptionsItem
import com.torritra.models.dorteRex.PollRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class PollOptionListener(private val fragment: PollFragment) : PollAdapter.PollActionListener {

    override fun onPollAction(
        pollId: String,
        optionId: String,
        action: String,
        data: List<GetOptionItem>,
        title: String
    ) {
        // The action text picks the branch: non-empty means a poll action, empty means a vote for
        // optionId.
        if (action.isNotEmpty()) {
            if (action == fragment.currentContext.resources.getString(R.string.ACTION_EDIT)) {
                // For edit, the tapped options become the fragment's option list; data must really
                // be an ArrayList or the cast throws ClassCastException.
                fragment.isEditPoll = true
                fragment.optionList =
                    data as ArrayList<GetOptionItem>
            }
            val request = PollRequest()
            // ROOMS sends moduleId, channelId and type ROOM; SESSION sends moduleId as a numeric
            // sessionId; any other moduleType is treated as BOOTH.
            if (fragment.moduleType == "ROOMS") {
                request.moduleId = fragment.moduleId
                request.channelId = fragment.channelId
                request.moduleType = "ROOM"
            } else if (fragment.moduleType == "SESSION") {
                // moduleId must be numeric text here, or toInt throws NumberFormatException.
                request.sessionId = fragment.moduleId.toInt()
                request.moduleType = "SESSION"
            } else {
                request.moduleId = fragment.moduleId
                request.moduleType = "BOOTH"
            }
            request.pollId = pollId
            request.action = action

            // Edit also sends the question title and the whole option list, flagged by
            // isOptionsUpdate YES.
            if ((action == fragment.currentContext.resources.getString(R.string.ACTION_EDIT))) {
                request.pollQuestion = title
                val finalOptionList =
                    ArrayList<OptionsItem>()
                // Only each option's title is copied; other fields of GetOptionItem are not sent.
                for (i in 0 until fragment.optionList.size) {
                    val model =
                        OptionsItem()
                    model.title = fragment.optionList[i].title
                    finalOptionList.add(model)
                }

                request.options = finalOptionList
                request.isOptionsUpdate = "YES"
            }

            val payload = Payload(request)
            val payloadRequest = Request(payload)
            val actionPollViewModel = fragment.actionPollViewModel
            val isConnected = ViewFactory.isNetworkConnected(fragment.requireContext())
            val repository = actionPollViewModel.repository
            // Without a network the offline stream is used and the built request is not sent.
            // Either stream emits Loading first, and onErrorReturn turns errors into results, so
            // the consumer never gets onError.
            val observable = if (!isConnected) {
                repository.apiService.offlineResponse().toObservable()
                    .map(OfflinePollMapper.INSTANCE)
                    .onErrorReturn(OfflinePollErrorHandler.INSTANCE)
                    .startWith(ActionPollRepository.Result.Loading)
            } else {
                // The path argument is SESSION only for sessions; rooms and booths both send
                // ROOMS.
                repository.apiService.actionPoll(
                    payloadRequest,
                    if (fragment.moduleType == "SESSION") "SESSION" else "ROOMS"
                ).toObservable()
                    .map(PollActionMapper.INSTANCE)
                    .onErrorReturn(PollActionErrorHandler.INSTANCE)
                    .startWith(ActionPollRepository.Result.Loading)
            }
            // The subscription is held by the view model's compositeDisposable, so it is cancelled
            // along with the view model's other work.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PollActionConsumer(actionPollViewModel)).addTo(actionPollViewModel.compositeDisposable)
            // The response observer has the fragment as lifecycle owner and is added once per
            // fragment; later taps reuse it.
            if (!fragment.isActionObserverAdded) {
                fragment.isActionObserverAdded = true
                fragment.actionPollViewModel.pollActionResponse.observe(fragment,
                    PollActionObserver(fragment, 1))
            }
            // The error stream is subscribed once through hide(), and the subscription is held by
            // the fragment's compositeDisposable.
            if (!fragment.isActionErrorSubscribed) {
                fragment.isActionErrorSubscribed = true
                    fragment.actionPollViewModel.pollActionError.hide().subscribe(PollErrorConsumer(fragment, 1)).addTo(fragment.compositeDisposable)
            }
        } else {

            // With voting locked, a vote tap does nothing at all, not even analytics.
            if (!fragment.isVoteLocked) {
                val request = PollRequest()
                val bundle = Bundle()
                // Analytics keys name the source: room and session use moduleTitle, booth uses
                // boothName; the Bundle passed along stays empty.
                val maps = JSONObject()
                if (fragment.moduleType == "ROOMS") {
                    maps.put("source", "room")
                    maps.put("room id", fragment.moduleId)
                    maps.put("room name", fragment.moduleTitle)
                } else if (fragment.moduleType == "SESSION") {
                    maps.put("source", "session")
                    maps.put("session id", fragment.moduleId)
                    maps.put("session name", fragment.moduleTitle)
                } else {
                    maps.put("source", "booth")
                    maps.put("booth id", fragment.moduleId)
                    maps.put("booth name", fragment.boothName)
                }
                AnalyticsHelper(9).logEvent(
                    fragment.requireActivity(), AnalyticsModeEnum.AMPLITUDE.toString(),
                    "select poll option", fragment.moduleType, bundle, maps
                )
                // Same module mapping as the action branch, plus the chosen optionId.
                if (fragment.moduleType == "ROOMS") {
                    request.moduleId = fragment.moduleId
                    request.channelId = fragment.channelId
                    request.moduleType = "ROOM"
                } else if (fragment.moduleType == "SESSION") {
                    request.moduleType = "SESSION"
                    request.sessionId = fragment.moduleId.toInt()
                } else {
                    request.moduleId = fragment.moduleId
                    request.moduleType = "BOOTH"
                }
                request.pollId = pollId
                request.optionId = optionId
                val payload = Payload(request)
                val payloadRequest = Request(payload)
                val submitVotePollViewModel = fragment.submitVotePollViewModel
                val isConnected = ViewFactory.isNetworkConnected(fragment.requireContext())
                val repository = submitVotePollViewModel.repository
                // Offline or network is chosen as for poll actions, and the SESSION or ROOMS path
                // argument is picked the same way.
                val observable = if (!isConnected) {
                    repository.apiService.offlineResponse().toObservable()
                        .map(OfflineVoteMapper.INSTANCE)
                        .onErrorReturn(OfflineVoteErrorHandler.INSTANCE)
                        .startWith(SubmitVotePollRepository.Result.Loading)
                } else {
                    repository.apiService.submitVote(
                        payloadRequest,
                        if (fragment.moduleType == "SESSION") "SESSION" else "ROOMS"
                    ).toObservable()
                        .map(VoteMapper.INSTANCE)
                        .onErrorReturn(VoteErrorHandler.INSTANCE)
                        .startWith(SubmitVotePollRepository.Result.Loading)
                }
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VoteConsumer(submitVotePollViewModel)).addTo(submitVotePollViewModel.compositeDisposable)
                // The vote observer uses the activity as lifecycle owner, so it stays active
                // beyond the fragment's view, and it is added once per fragment.
                if (!fragment.isVoteObserverAdded) {
                    fragment.isVoteObserverAdded = true
                    fragment.submitVotePollViewModel.voteResponse.observe(fragment.requireActivity(), VoteObserver.INSTANCE)
                }
            }
        }
    }
}
