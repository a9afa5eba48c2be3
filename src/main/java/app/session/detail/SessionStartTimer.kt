/*
 * Waits out one delay and then, if tabs are still loading and the upcoming session layout is
 * hidden, requests upcoming sessions. The fetch runs on the io scheduler and emits Loading first,
 * then the mapped response or mapped error, into the session view model through StateObserver. The
 * activity then observes sessionResult and sessionError, and the timer held in countDownTimer is
 * cancelled.
 */
package app.session.detail

import android.os.CountDownTimer
import android.view.View
import api.response.mapper.CommonResponseMapper
import api.response.mapper.SessionRepository
import api.response.mapper.SessionResponseMapper
import app.network.ViewFactory
import io.reactivex.rxkotlin.addTo
import app.viewmodel.rx.StateObserver
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.session.SessionDetailActivity
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Interval and total are both time, so the work happens in onFinish and onTick stays empty.
 */
class SessionStartTimer internal constructor(private val activity: SessionDetailActivity,
                                                     private val countDownTimer: Ref.ObjectRef<CountDownTimer?>, time: Long)
    : CountDownTimer(time, time) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if(activity.isLoadingTabs) {
            if (activity.binding.sessionPlayer.upcomingSessionLayout.visibility == View.GONE) {
                val sessionRequest = SessionRequest()
                // The device's default zone ID, such as America/New_York, is sent with the
                // request.
                val timeZone = TimeZone.getDefault().id
                sessionRequest.timezoneUpcoming = timeZone

                val payload = Payload(sessionRequest)
                val request = Request(payload)

                val sessionViewModel = activity.getSessionViewModel()
                ViewFactory.isNetworkConnected(activity)
                val sessionRepository = sessionViewModel.sessionUseCase
                // onErrorReturn turns a failure into a value through CASE_3 instead of an error
                // signal, so StateObserver gets a result either way. The disposable joins the view
                // model's compositeDisposable.
                sessionRepository.repository.fetchUpcomingSessions(request).toObservable()
                    .map(CommonResponseMapper.CASE_2)
                    .onErrorReturn(SessionResponseMapper.CASE_3)
                    .startWith(SessionRepository.SessionResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StateObserver(sessionViewModel)).addTo(sessionViewModel.compositeDisposable)
                activity.getSessionViewModel().sessionResult.observe(activity,
                    SessionDetailLoadObserver(activity, 2))
                activity.getSessionViewModel().sessionError.observe(activity,
                    SessionDetailResponseObserver(activity, 1))
                countDownTimer.element?.cancel()
            }
        }
    }


}
