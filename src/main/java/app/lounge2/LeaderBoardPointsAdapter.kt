/*
 * Lists leaderboard point rules, with each row showing a rule's text and its score. The list
 * handed to the constructor is stored in init and then read by getItemCount and onBindViewHolder.
 * Holders wrap a LeaderBoardItemBinding, which is cast from the generic binding they receive.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel
import com.torritra.databinding.LeaderBoardItemBinding

class LeaderBoardPointsAdapter(
    leaderBoardPointViewModel: LeaderBoardPointViewModel,
    leaderBoardPoints: ArrayList<LeaderBoardPointsResponse>,
    title: String?,
    activity: Activity?,
    context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val leaderBoardPoints: ArrayList<LeaderBoardPointsResponse>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: LeaderBoardItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.leaderboard_point_list_item, null, false
        )
        return LeaderBoardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: LeaderBoardItemBinding? = (holder as LeaderBoardViewHolder).binding
        // Marking the holder as not recyclable keeps RecyclerView from putting it back in its
        // recycled pool for reuse.
        holder.setIsRecyclable(false)
        val singleRow = leaderBoardPoints[position]
        // Both rule and score are shown exactly as stored in the response item.
        binding?.ruleText?.text = singleRow.rule
        (holder as LeaderBoardViewHolder).binding?.scoreText?.text = singleRow.score
    }

    override fun getItemCount(): Int {
        leaderBoardPoints.size
        return leaderBoardPoints.size
    }

    /**
     * The binding is cast to LeaderBoardItemBinding, so passing any other binding type throws
     * ClassCastException.
     */
    inner class LeaderBoardViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: LeaderBoardItemBinding? = null

        init {
            this.binding = binding as LeaderBoardItemBinding
        }
    }

    /**
     * The list property has no initializer, so this block gives it its value during construction,
     * before any binding happens.
     */
    init {
        this.leaderBoardPoints = leaderBoardPoints
    }
}
