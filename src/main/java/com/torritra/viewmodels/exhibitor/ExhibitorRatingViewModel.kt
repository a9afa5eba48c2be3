/*
 * Loads or posts exhibitor ratings and turns each result into screen state. loadRatings builds a
 * stream by hasError, puts Loading first and turns failures into Failure. It then passes every
 * item to handleState on the main thread, and onRatingResult lets outside code feed the same
 * handler. handleState sets loading, posts to response, caches a posted rating that came back
 * good, or sends true on ratingSaved for each failure kind.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import api.response.mapper.ExhibitorRatingRepository
import api.response.mapper.ExhibitorRatingRepository.RatingResult

class ExhibitorRatingViewModel(
    private val exhibitorRatingUseCase: ExhibitorRatingRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** The name the lead rating sheet gives the use case's data source. */
    val repository get() = exhibitorRatingUseCase.repository
    /**
     * Receives true once for each Failure, Error or Result.Failure handled below. As a
     * PublishSubject, it replays nothing to late subscribers.
     */
    val ratingSaved = PublishSubject.create<Boolean>()
    @JvmField
    val loading: MutableLiveData<Boolean>

    @JvmField
    val response: MutableLiveData<CommonResponse<ExhibitorRatingResponse>>

    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }

    fun loadRatings(hasError: Boolean, rating: Request<ExhibitorListRequest>) {
        // Emits Loading first, then the mapped result or a Failure
        val loadObservable =
            if (!hasError) {
                exhibitorRatingUseCase.repository.getRatings().toObservable()
                    .map<RatingResult> { RatingResult.Data(it) }
                    .onErrorReturn { RatingResult.Failure(it) }
                    .startWith(RatingResult.Loading)
            } else {
                // clearRatings runs right here, on the caller's thread while the chain is being
                // built, before postRating's stream is subscribed on io.
                exhibitorRatingUseCase.repository.clearRatings()
                exhibitorRatingUseCase.repository.postRating(rating).toObservable()
                    .map<RatingResult> { RatingResult.Success(it) }
                    .onErrorReturn { RatingResult.Failure(it) }
                    .startWith(RatingResult.Loading)
            }

        loadObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleState(it) }
            .addTo(disposables)
    }

    /** The name StateObserver hands a rating by. */
    fun onRatingResult(ratingResult: RatingResult) = handleState(ratingResult)

    fun handleState(ratingResult: RatingResult) {
        when (ratingResult) {
            is RatingResult.Loading, is ExhibitorRatingRepository.Result.Loading -> loading.value = true
            is RatingResult.Success -> {
                // The rating is cached only when the response has no error and carries data.
                if (ratingResult.response.error == null && ratingResult.response.success?.data != null) {
                    val rating = ratingResult.response.success?.data
                    // The check above has just seen data as non-null, which the !! relies on. The
                    // cache write runs on io, outside disposables, and its errors are dropped.
                    // response is set whether or not the rating was cached.
                    exhibitorRatingUseCase.repository.cacheRating(rating!!)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { })
                }
                response.value = ratingResult.response
            }
            is RatingResult.Data -> {
                // Stored data D is wrapped as CommonResponse{success = Success{data = D}}, so
                // response observers get the same shape as from a post. Other fields keep
                // CommonResponse's defaults.
                val data = CommonResponse<ExhibitorRatingResponse>()
                val success = Success<ExhibitorRatingResponse>()
                success.data = ratingResult.data
                data.success = success
                response.value = data
            }
            is RatingResult.CommonSuccess -> response.value = ratingResult.response
            is RatingResult.Failure, is RatingResult.Error, is ExhibitorRatingRepository.Result.Failure -> ratingSaved.onNext(true)
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
