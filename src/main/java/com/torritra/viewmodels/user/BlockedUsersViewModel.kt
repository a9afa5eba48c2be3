package com.torritra.viewmodels.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.blocked.users.BlockedUsersDelegate
import app.db.BlockedUsersRepository
import app.rx.response.BlockedUsersConsumer
import app.rx.response.BlockedUsersResultConsumer
import app.ui.ViewModelResultConsumer
import com.torritra.models.block.user.BlockedUsers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

/**
 * The users this user blocked, kept on the device in the BlockedUsers table.
 */
class BlockedUsersViewModel(@JvmField val repository: BlockedUsersRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    /** The use case the unblock action reaches the repository through. */
    @JvmField val blockedUsersUseCase = BlockedUsersDelegate(repository)
    @JvmField val blockedUserId = MutableLiveData<Long>()
    @JvmField val message = MutableLiveData<String>()
    @JvmField val blockedUser = MutableLiveData<BlockedUsers>()
    @JvmField val blockedUsers = MutableLiveData<List<BlockedUsers>>()
    @JvmField val blockedCount = MutableLiveData<Int>()

    /** The LiveData under the names the profile sheet observes them by. */
    val blockUsersLiveData get() = blockedUserId
    val successResponse get() = blockedUser
    val failure get() = message

    fun blockUsers(user: BlockedUsers) {
        repository.blockUser(user)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BlockedUsersResultConsumer(this, 1), BlockedUsersResultConsumer(this, 0)).addTo(disposables)
    }

    /** Whether userId is blocked: its row (null when none) to blockedUser, the count of such rows to blockedCount. */
    fun checkBlockedUser(userId: String) {
        repository.getBlockedCount(userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this), BlockedUsersResultConsumer(this, 0)).addTo(disposables)
            repository.getBlockedUser(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // No row: the user is not blocked, told as a null row.
                .subscribe(BlockedUsersConsumer(this, 0)) { blockedUser.value = null }.addTo(disposables)
    }

    fun getBlockedUsers() {
        repository.getBlockedUsers()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BlockedUsersConsumer(this, 1), BlockedUsersResultConsumer(this, 0)).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
