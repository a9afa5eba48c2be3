package app.lounge

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.lounge2.LeaderBoardAdapter
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.leaderboard.TopLeaderBoardUsers
import com.torritra.utils.CircularImageView

/**
 * The leaderboard screen's results. Kind 0, a page of the leaderboard: the first page fills the
 * podium (first to third place and the fourth row) with the top users and sets off the confetti,
 * and every page's ranks after the podium's are added to the list (the first page replaces it).
 * Kind 1, a failed call: the error is shown.
 */
class LeaderBoardObserver(private val fragment: LeaderBoardFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.fragmentLayoutBinding
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressLoadMore.visibility = View.GONE
        fragment.isLoading = false
        if (kind == 1) {
            val error = value as Error? ?: return
            CommonUtils2.handleError(fragment.requireActivity(), error, error.message ?: "")
            return
        }
        val response = value as CommonResponse<*>? ?: return
        if (response.error != null) {
            CommonUtils2.handleError(fragment.requireActivity(), response.error, response.error?.message ?: "")
            return
        }
        val data = response.success?.data as LeaderBoardResponse? ?: return
        binding.recyclerView.hideShimmerAdapter()
        val firstPage = fragment.currentPage == LeaderBoardFragment.INITIAL_PAGE
        if (firstPage) {
            fragment.leadList.clear()
            fragment.adapter = null
            showPodium(data.topLeaderBoardUsers.orEmpty())
            fragment.showConfetti()
        }
        // The first page starts at rank 1: its first three stand on the podium, the list (numbered from 4) takes the rest.
        fragment.leadList.addAll(data.leaderBoardUsers.orEmpty().drop(if (firstPage) 3 else 0))
        fragment.isLastPage = fragment.currentPage + 1 >= (data.totalPages ?: 0)
        val adapter = fragment.adapter
        if (adapter == null) {
            if (fragment.leadList.isNotEmpty() || data.topLeaderBoardUsers.orEmpty().isNotEmpty()) {
                fragment.adapter = LeaderBoardAdapter(
                    emptyList(), LeaderBoardFragment::class.java.simpleName, fragment.requireActivity(),
                    fragment.requireContext(), fragment.leadList, data.currentUser
                )
                binding.recyclerView.adapter = fragment.adapter
            } else {
                binding.recyclerView.adapter = null
            }
        } else {
            adapter.notifyDataSetChanged()
        }
        fragment.updateListVisibility()
    }

    /** Places one to four top users on the podium and the fourth row; their ids open their profiles. */
    private fun showPodium(topUsers: List<TopLeaderBoardUsers?>) {
        val binding = fragment.fragmentLayoutBinding
        fragment.userIds.clear()
        val slots = listOf(
            Triple(binding.firstUserInfo, binding.firstUserName, binding.firstUserScore) to binding.firstUserImage,
            Triple(binding.secondUserInfo, binding.secondUserName, binding.secondUserScore) to binding.secondUserImage,
            Triple(binding.thirdUserInfo, binding.thirdUserName, binding.thirdUserScore) to binding.thirdUserImage,
            Triple(binding.fourthUserLayout, binding.fourthUserName, binding.fourthUserScore) to binding.fourthUserImage
        )
        for (index in slots.indices) {
            val (views, image) = slots[index]
            val user = topUsers.getOrNull(index)
            if (user == null) {
                views.first.visibility = if (index == 3) View.GONE else View.INVISIBLE
                continue
            }
            fragment.userIds.add(user.userId ?: "")
            views.first.visibility = View.VISIBLE
            show(user, views.second, views.third, image)
        }
        binding.fourthUserRank.text = "4"
    }

    private fun show(user: TopLeaderBoardUsers, name: TextView, score: TextView, image: CircularImageView) {
        val firstName = user.user?.firstName ?: ""
        val lastName = user.user?.lastName ?: ""
        name.text = "$firstName $lastName".trim()
        score.text = fragment.getString(R.string.LEADERBOARD_POINTS, user.activityLevel ?: "0")
        fragment.loadProfileImage(firstName, lastName, image, user.user?.profilePictures?.thumb ?: "", "")
    }
}
