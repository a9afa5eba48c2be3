/*
 * Loads an exhibitor's team members, either fresh from the api after clearing it or from the
 * stored copy, and turns the outcome into a Loading item followed by Success, Data or Error. These
 * items reach a ViewModelResultConsumer built around this ViewModel on the main thread. Each
 * subscription is added to disposables, which onCleared empties. The loading, result and buffer
 * fields are public, so that consumer, which is given the whole ViewModel, can reach them.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import api.response.mapper.ExhibitorTeamMemberRepository
import app.ui.ViewModelResultConsumer

/**
 * The constructor argument is only kept as useCase, and every request goes through its api
 * property.
 */
class ExhibitorTeamMemberViewModel(exhibitorTeamMemberUseCase: ExhibitorTeamMemberRepository) : ViewModel() {

    @JvmField
    val useCase: ExhibitorTeamMemberRepository = exhibitorTeamMemberUseCase

    /**
     * Each load adds its subscription here. An earlier load is not disposed when a new one starts,
     * so both can still deliver.
     */
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<CommonResponse<ExhibitorTeamMemberResponse>>()

    @JvmField
    val buffer = PublishSubject.create<Any>()

    /** The names the booth profile sheet gives loadTeamMembers, result and buffer. */
    fun getAllExhibitorTeamMember(isConnected: Boolean, request: Request<ExhibitorListRequest>) = loadTeamMembers(isConnected, request)
    /**
     * Like the cache alias below, this returns the same object as the field on every read, not a
     * copy.
     */
    val allExhibitorTeamMemberLiveData get() = result
    val allExhibitorTeamMemberCache get() = buffer

    /**
     * getAllExhibitorTeamMember passes its isConnected flag as isFromFilter, so from that caller
     * true means a fresh fetch and false means the stored list.
     */
    fun loadTeamMembers(isFromFilter: Boolean,request: Request<ExhibitorListRequest>)
    {
        if (isFromFilter)
        {
            // Only the filtered path calls clear, and it does so before the new request is built
            // and subscribed.
            useCase.api.clear()

            // Loading is emitted first, before Success or Error. Errors become Error items, so the
            // consumer never gets onError. The work runs on the io scheduler and results arrive on
            // the main thread.
            useCase
                .api.teamMembers(request)
                .toObservable()
                .map<ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult> { ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Success(it) }
                .onErrorReturn { ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Error(it) }
                .startWith(ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this))
                .addTo(disposables)
        }
        else
        {
            // Without a filter the stored team members are used
            useCase
                .api.cachedTeamMembers()
                .toObservable()
                .map<ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult> { ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Data(it) }
                .onErrorReturn { ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Error(it) }
                .startWith(ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this))
                .addTo(disposables)
        }
    }

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {
        // clear disposes every subscription the loads added, so pending loads stop delivering to
        // the consumer. Unlike dispose, it leaves the container usable.
        disposables.clear()
    }

}
