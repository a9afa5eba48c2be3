package com.torritra.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.observers.ContestLayoutListener
import app.observers.ContestNavigationBase
import app.tortetia.ContestTabsFragment
import app.tortetia.CreateContestFragment
import com.torritra.common.AppFragmentState
import com.torritra.enumeration.ContestStatus
import com.torritra.exin2022.R
import com.torritra.models.contest.ContestListItem
import com.torritra.models.login.LoginResponse
import com.google.gson.Gson
import app.ui.AppPrefs
import databinding.ActivityContestNavigationBinding
import navigation.FragmentNavigator

/**
 * Host of the contest screens: the contest tabs, one contest's entries, an entry with its comments,
 * posting an entry and the quiz result. Started with a contest under "contest_data" it opens that
 * contest; otherwise it shows the contest tabs. The toolbar's submit button posts the entry being
 * written.
 */
class ContestNavigationActivity :
    ContestNavigationBase<ActivityContestNavigationBinding>("ContestNavigationActivity") {

    /** Told to reload after something was posted in a contest (for example a reply). */
    fun interface RefreshListener {
        fun onRefresh(force: Boolean)
    }

    var binding: ActivityContestNavigationBinding? = null
    var navigator: FragmentNavigator? = null
    val fragmentNavigator: FragmentNavigator? get() = navigator
    var refreshListener: RefreshListener? = null

    /** The signed-in user as saved at login: the author of the comments posted here. */
    val loginResponse: LoginResponse?
        get() = Gson().fromJson(AppPrefs.getInstance(this)?.getString("LoggedInUserData", ""), LoginResponse::class.java)

    /** Height of the fragment container, measured once it is laid out. */
    var layoutHeight = 0

    /** Scroll distance over which a screen's title fades in. */
    val fadeDistance: Float get() = resources.getDimension(R.dimen._50sdp)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contest_navigation)
        navigator = FragmentNavigator(this, R.id.container)
        binding?.container?.viewTreeObserver?.addOnGlobalLayoutListener(ContestLayoutListener(this))
        binding?.backButton?.setOnClickListener { onBackPressed() }
        binding?.submitButton?.setOnClickListener {
            val current = supportFragmentManager.findFragmentById(R.id.container)
            if (current is CreateContestFragment) {
                current.postEntry()
            }
        }
        setSubmitEnabled(false)
        if (savedInstanceState == null) {
            val contest = intent.getSerializableExtra("contest_data") as ContestListItem?
            if (contest != null) {
                val args = Bundle()
                args.putSerializable("ContestDataItem", contest)
                args.putString("SelectedContestType", statusOf(contest))
                navigator?.loadFragment(AppFragmentState.CONTEST_POST_LIST, args, false)
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ContestTabsFragment())
                    .commit()
            }
        }
    }

    private fun statusOf(contest: ContestListItem): String {
        val now = System.currentTimeMillis()
        return when {
            (contest.startMili ?: 0L) > now -> ContestStatus.UPCOMING.toString()
            (contest.endMili ?: Long.MAX_VALUE) < now -> ContestStatus.ENDED.toString()
            else -> ContestStatus.ONGOING.toString()
        }
    }

    /** Shows the submit button, enabled or not, while an entry is being written. */
    fun setSubmitEnabled(enabled: Boolean) {
        binding?.submitButton?.visibility =
            if (supportFragmentManager.findFragmentById(R.id.container) is CreateContestFragment) View.VISIBLE else View.GONE
        binding?.submitButton?.isEnabled = enabled
        binding?.submitButton?.alpha = if (enabled) 1f else 0.5f
    }

    fun enableSubmit(enabled: Boolean) {
        setSubmitEnabled(enabled)
    }
}
