/*
 * Lists interest strings as text rows, each with a rounded background in a fixed color from
 * resources and a corner radius from a dimension resource. The adapter holds the caller's list
 * itself, so the item count follows that list after a notify call.
 */
package app.lounge2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.torritra.exin2022.R
import databinding.RowItemInterestBinding

class InterestAdapter
    (
    var context: Context,
    interests: ArrayList<String>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var interests: ArrayList<String> = ArrayList()

    init {
        this.interests = interests
    }

    override fun getItemCount(): Int {
        return interests.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as InterestViewHolder
        // An empty list gives an item count of zero, so this check only matters if binding is
        // called outside the normal flow.
        if (!interests.isNullOrEmpty()) {
            val interest = interests[position]
            vh.binding.interestText.text = interest
            // A new drawable is built on every bind; getDimension converts the dimension resource
            // to pixels before it is passed on.
            vh.binding.interestText.background = RoundedDrawable.create(ContextCompat.getColor(context, R.color.color_75_4E59B8),context.resources.getDimension(R.dimen._3sdp), 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestViewHolder(
            RowItemInterestBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class InterestViewHolder(val binding: RowItemInterestBinding) : RecyclerView.ViewHolder(binding.root)
}
