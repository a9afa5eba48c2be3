package com.torritra.ui.activity.blocked.users

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.blockedusers.ui.BlockedUsersActionHandler
import app.blockedusers.ui.ResponseObserver
import app.observers.ResponseObserver2
import base.BaseActivity
import com.torritra.exin2022.R
import com.torritra.ui.adapters.BlockedUsersAdapter
import com.torritra.viewmodels.user.BlockedUsersViewModel
import databinding.ActivityBlockedUsersBinding

/**
 * The users the current user has blocked, from settings or a profile sheet; each row can be
 * unblocked ("people type" of the analytics event: the "screenName" extra).
 */
class BlockedUsersActivity : BaseActivity("BlockedUsersActivity") {

    lateinit var binding: ActivityBlockedUsersBinding
    val viewModel: BlockedUsersViewModel by viewModels()
    var blockedUsersAdapter: BlockedUsersAdapter? = null

    /** The row being unblocked and its user. */
    var position: Int? = null
    var userId: String? = null
    var screenName: String = ""

    val selectedPosition: Int?
        get() = position

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_blocked_users)
        binding = mBinding as ActivityBlockedUsersBinding
        screenName = intent.getStringExtra("screenName") ?: ""

        blockedUsersAdapter = BlockedUsersAdapter(this, ArrayList(), BlockedUsersActionHandler(this))
        binding.rvBlockedUsers.layoutManager = LinearLayoutManager(this)
        binding.rvBlockedUsers.adapter = blockedUsersAdapter
        binding.imgBack.setOnClickListener { finish() }

        viewModel.blockedUsers.observe(this, ResponseObserver(this))
        viewModel.blockedCount.observe(this, ResponseObserver2(this))
        viewModel.getBlockedUsers()
    }

    fun showBlockedUsers(show: Boolean) {
        binding.rvBlockedUsers.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvNoBlockedUsers.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** Called when the list changes; an empty list shows the "no blocked users" text. */
    fun updateUi(hasUsers: Boolean) = showBlockedUsers(hasUsers)
}
