/*
 * Shows either a rewards panel or a points list, chosen by the "camefrom" extra, and loads points
 * through the view model's repository. The RxJava stream reads cached points when offline, or
 * clears the cache and requests them from the server when online. Each branch maps to repository
 * results starting with Loading. Results arrive on the main thread at a LeaderBoardPointObserver
 * holding the view model, and the activity observes its LiveData.
 */
package com.torritra.ui.activity.leaderboard

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import androidx.core.graphics.ColorUtils

import io.reactivex.rxkotlin.addTo

import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardPointRequest
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel

import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import ui.base.BaseBindingActivity as BaseActivity
import data.CachedPointsErrorMapper
import data.CachedPointsMapper
import api.response.mapper.LeaderBoardRepository
import data.PointsErrorMapper
import data.PointsResponseMapper
import databinding.LeaderboardPointsBinding
import app.network.isNetworkAvailable
import observers.LeaderBoardPointObserver
import app.theme.ThemeColors
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class LeadearboardPointsRewardActivity : BaseActivity<LeaderboardPointsBinding>("LeadearboardPointsRewardActivity"),
        View.OnClickListener {
    lateinit var binding: LeaderboardPointsBinding

    /**
     * Stays empty unless the extra is non-empty; any value other than "rewards", including none,
     * selects the points list.
     */
    var cameFrom = ""

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    /** get leaderboard view model */
    val viewModel: LeaderBoardPointViewModel by viewModels()

    /** The view model and binding under the names the points observer reads them by. */
    fun viewModel(): LeaderBoardPointViewModel = viewModel

    fun binding(): LeaderboardPointsBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //update status bar color
        val statusColor = ThemeColors.getPrimaryColor(this)
        this.window.statusBarColor = statusColor

        // light icons on a dark status bar, dark icons on a light one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags: Int = this.window.decorView.systemUiVisibility
            flags = if (ColorUtils.calculateLuminance(statusColor) < 0.5) {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            this.window.decorView.systemUiVisibility = flags
        }


        binding = DataBindingUtil.setContentView<LeaderboardPointsBinding>(this, R.layout.layout_leaderboard_points)

        val bundle = this.intent.extras
        // getString is force-unwrapped, so the null checks before it keep a missing extra from
        // throwing.
        if (bundle != null && bundle["camefrom"] != null && bundle.getString("camefrom")!!.isNotEmpty()) {
            cameFrom = bundle.getString("camefrom", "")
        }

        binding.frmCancel.setOnClickListener(this)
        if (cameFrom == "rewards") {
            binding.txtHeader.text = resources.getString(R.string.REWARDS)
            binding.rewardsView.visibility = View.VISIBLE
            binding.rvLeaderboardPoints.visibility = View.GONE
        } else {
            binding.txtHeader.text = resources.getString(R.string.LEADER_POINTS)
            binding.rewardsView.visibility = View.GONE
            binding.rvLeaderboardPoints.visibility = View.VISIBLE
        }

        val payload = Payload(LeaderBoardPointRequest())
        val request = Request(payload)
        val model = viewModel
        val isOnline = isNetworkAvailable(this)
        val repository = model.repository
        // offline: cached points; online: fetched from the server
        val pointsSource = if (!isOnline) {
            repository.dataSource.getLocalPoints().toObservable()
                .map(CachedPointsMapper.INSTANCE)
                .onErrorReturn(CachedPointsErrorMapper.INSTANCE)
                .startWith(LeaderBoardRepository.Result.Loading)
        } else {
            repository.dataSource.clearCache()
            repository.dataSource.getLeaderBoardPoints(request).toObservable()
                .map(PointsResponseMapper.INSTANCE)
                .onErrorReturn(PointsErrorMapper.INSTANCE)
                .startWith(LeaderBoardRepository.Result.Loading)
        }
            // subscribeOn moves the read or request off the main thread, and observeOn delivers on
            // it. The Disposable goes into the view model's composite, not this activity's.
            pointsSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LeaderBoardPointObserver(model)).addTo(model.compositeDisposable)
        viewModel.leaderBoardPointResponse.observe(this, ResponseObserver3(this))
        viewModel.error.observe(this, ResponseObserver2(this))
        binding.rvLeaderboardPoints.setDemoLayoutReference(R.layout.leaderboard_list_point_item_shimmer_placeholder)
        binding.rvLeaderboardPoints.r0()

        val orientation: Int = this.resources.configuration.orientation
    }

    override fun onClick(v: View?) {
        // Only the cancel frame is wired, and a null view throws on the force unwrap.
        if (v!!.id == R.id.frmCancel) {
            finish()
        }
    }
}
