/*
 * Handles two clicks on the Q&A screen. Kind 0 reveals the question input; any other kind builds a
 * QnARequest from the typed text and sends it. Before sending, it logs a post-question analytics
 * event, then takes a session path or a module path according to cameFrom. Each path runs an Rx
 * chain on the io scheduler and delivers results to the view model on the main thread. It attaches
 * the fragment's observers only while a per-path flag is still false.
 */
package app.lounge

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import api.response.mapper.CreateQnAQuestionsRepository
import app.dispatch2.CaseDispatcherA
import app.dispatch2.CaseDispatcherB
import app.dispatch2.PayloadMapper
import app.dispatch2.ResponseMapper
import app.dispatch2.SwitchListenerAdapter
import app.dispatch2.SwitchingMapper
import app.observers.ResponseObserver2
import app.ui.ViewModelResultConsumer
import app.viewmodel.rx.ViewModelStateObserver
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import app.network.ViewFactory
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable

class SubmitQuestionClickListener : View.OnClickListener {
    // 0 opens the question input, any other value submits the typed question.
    val kind: Int

    /**
     * The QnaFragment whose binding, ids and view model both branches read and write.
     */
    val target: QnaFragment

    constructor(target: QnaFragment, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val i = target
                val b0 = QnaFragment.DEFAULT_START_INDEX
                i.binding.inputContainer.visibility = View.VISIBLE
                i.binding.placeholderLayout.visibility = View.GONE
                i.binding.questionInput.requestFocus()
                i.binding.questionInput.isEnabled = true
                // The anonymous toggle is offered only when moderation is on; otherwise it is
                // INVISIBLE and still takes its space in the layout.
                if (i.isModerationEnabled) {
                    i.binding.anonymousToggle.visibility = View.VISIBLE
                } else {
                    i.binding.anonymousToggle.visibility = View.INVISIBLE
                }
            }
            else -> {
                val i = target
                val b0 = QnaFragment.DEFAULT_START_INDEX
                val b1 = i.binding.questionInput.text?.isNotEmpty()
                // Empty input does nothing: no request, no analytics event and no call.
                if (b1!!) {
                    val request = QnARequest()
                    request.question = i.binding.questionInput.text.toString()
                    // Sessions send feedId and the checkbox as a Boolean; other sources send
                    // moduleId and the checkbox as 1 or 0.
                    if (i.cameFrom == "SessionDetailActivity") {
                        request.feedId = i.feedId
                        request.isAnonymous = i.binding.anonymousCheckBox.isChecked
                    } else {
                        request.moduleId = i.moduleId
                        if (i.binding.anonymousCheckBox.isChecked) {
                            request.isAnonymous = 1
                        } else {
                            request.isAnonymous = 0
                        }
                    }
                    // ROOMS also sets moduleType ROOM and the channel, and SessionQnA sets BOOTH.
                    // Any other source leaves moduleType unset.
                    if (i.cameFrom == "ROOMS") {
                        request.moduleType = "ROOM"
                        request.channelId = i.channelId
                    } else if (i.cameFrom == "SessionQnA") {
                        request.moduleType = "BOOTH"
                    }
                    val bundle = Bundle()
                    val json = JSONObject()
                    val n = i.cameFrom
                    // The analytics source follows cameFrom, and anything other than ROOMS or
                    // SessionDetailActivity is logged as a booth. The session event carries no
                    // anonymous field.
                    if (n == "ROOMS") {
                        json.put("source", "room")
                        json.put("room id", i.moduleId)
                        json.put("room name", i.exhibitorName)
                        json.put("anonymous", request.isAnonymous)
                    } else if (n == "SessionDetailActivity") {
                        json.put("source", "session")
                        json.put("session id", i.moduleId)
                        json.put("session name", i.sessionName)
                    } else {
                        json.put("source", "booth")
                        json.put("booth id", i.moduleId)
                        json.put("booth name", i.exhibitorName)
                        json.put("anonymous", request.isAnonymous)
                    }
                    val analytics = AnalyticsHelper(9)
                    val activity = i.requireActivity()
                    // The event is sent in AMPLITUDE mode with an empty Bundle and the JSON built
                    // above.
                    analytics.trackEvent(
                        activity,
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "post question",
                        i.cameFrom,
                        bundle,
                        json
                    )
                    val payload = Payload(request)
                    val request1 = Request(payload)
                    // k is 1 for sessions and 0 otherwise, and goes with the request to the API
                    // call.
                    val k = if (i.cameFrom == "SessionDetailActivity") 1 else 0
                    if (i.cameFrom == "SessionDetailActivity") {
                        val model = i.createViewModel
                        ViewFactory.isNetworkConnected(i.requireContext())
                        val c1 = model.useCase
                        // The response is mapped, and errorMapper19 turns an error into an emitted
                        // item instead of ending the stream. SessionErrorMapper is emitted first,
                        // before any network result. The subscription is kept in
                        // model.disposables.
                        val g = c1.api.createQuestion(request1, k).toObservable()
                        val z = ResponseMapper.commonMapper18
                        val mapped = ObservableMap(g, z)
                        val c = ResponseMapper.errorMapper19
                        ObservableOnErrorReturn(mapped, c).startWith(CreateQnAQuestionsRepository.SessionQuestions.SessionErrorMapper)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewModelStateObserver(model)).addTo(model.disposables)
                        // The cast holds, since the session branch set isAnonymous as a Boolean.
                        request.isAnonymous as Boolean
                        // The flag, reset for each view, attaches observers once per view, so
                        // repeated submits don't stack duplicate observers or toasts.
                        if (!i.isSubmitObserved) {
                            i.isSubmitObserved = true
                            // Bound to viewLifecycleOwner, so this observer is removed along with
                            // the view.
                            i.createViewModel.error.observe(
                                i.viewLifecycleOwner,
                                FormResponseObserver(i, 0)
                            )
                            // hide() subscribes without exposing questionCache's own type, and the
                            // disposable joins the fragment's compositeDisposable.
                            i.createViewModel.questionCache.hide()
                                .subscribe(ToastConsumer(i, 0)).addTo(i.compositeDisposable)
                        }
                    } else {
                        val model = i.createViewModel
                        // Connectivity picks the source. Offline calls pendingQuestion and does
                        // not send request1; online calls prepare and then postQuestion with it.
                        val w = ViewFactory.isNetworkConnected(
                            i.requireContext()
                        )
                        val c1 = model.useCase
                        val g: Observable<*>
                        if (!w) {
                            val g1 = c1.api.pendingQuestion().toObservable()
                            val e = PayloadMapper.offlinePayloadMapper
                            val i2 = ObservableMap(g1, e)
                            val y = SwitchingMapper.offlineResultMapper
                            g = ObservableOnErrorReturn(i2, y).startWith(CreateQnAQuestionsRepository.ModuleQuestions.ModuleErrorMapper)
                        } else {
                            c1.api.prepare()
                            val g1 = c1.api.postQuestion(request1, k).toObservable()
                            val y = CaseDispatcherA.onlineResponseMapper
                            val i2 = ObservableMap(g1, y)
                            val d = ResponseMapper.questionResponseMapper
                            g = ObservableOnErrorReturn(i2, d).startWith(CreateQnAQuestionsRepository.ModuleQuestions.ModuleErrorMapper)
                        }
                        // Both sources share one subscription: work runs on io, and results reach
                        // ViewModelResultConsumer on the main thread.
                        g.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewModelResultConsumer(model)).addTo(model.disposables)
                        if (!i.isAskObserved) {
                            i.isAskObserved = true
                            // The fragment itself is the lifecycle owner here, so this observer
                            // lasts until the fragment is destroyed, not just its view.
                            i.createViewModel.response.observe(
                                i,
                                ResponseObserver2(i)
                            )
                            i.createViewModel.questionCache.hide()
                                .subscribe(SwitchListenerAdapter(i)).addTo(i.compositeDisposable)
                        }
                    }
                }
            }
        }
    }
}
