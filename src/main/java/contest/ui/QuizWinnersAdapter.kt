/*
 * Lists quiz contest winners, one row per QuizContestItem in quizItems, which the caller fills. A
 * row shows the user's full name, a profile thumbnail loaded with an initials placeholder, and the
 * correctResponse text. The thumbnail gets a click listener built from the item and this adapter.
 */
package contest.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.contest.QuizContestItem
import databinding.QuizWinnersItemBinding
import app.ui.CommonUtils2

class QuizWinnersAdapter(var context: Context, val fragmentManager: androidx.fragment.app.FragmentActivity) :
    RecyclerView.Adapter<QuizWinnersAdapter.QuizWinnerHolder>() {

    /**
     * Read directly at bind time; no notify call follows changes to it here.
     */
    var quizItems: ArrayList<QuizContestItem> = arrayListOf()

    override fun getItemCount(): Int {
        return quizItems.size
    }

    override fun onBindViewHolder(holder: QuizWinnerHolder, position: Int) {
        if (quizItems.isNotEmpty()) {
            val item = quizItems[position]
            // Name, image and the image click are set when a user is present and cleared otherwise.
            // correctResponse is set on every bind.
            if (item.user != null) {
                // Joins firstName and lastName with one space, and the same string feeds both the
                // label and the placeholder initials.
                val name = "${item.user?.firstName} ${item.user?.lastName}"
                holder.binding.tvName.text = name
                // The URL is Store.imageBaseUrl, then profile/, then the thumb path.
                CommonUtils2.loadImageDefault(
                    context,
                    holder.binding.ivProfile,
                    null,
                    imageUrl = "${Store.imageBaseUrl}profile/${item.user?.profilePictures?.thumb}",
                    placeHolderAlphabet = CommonUtils2.getInitialsFromName(name)
                )

                // RowClickListener receives the item and this adapter. It is replaced on each
                // bind, so a recycled row never keeps an older item's listener.
                holder.binding.ivProfile.setOnClickListener(com.google.android.exoplayer2.ui.RowClickListener(item, this))
            } else {
                holder.binding.tvName.text = ""
                holder.binding.ivProfile.setImageDrawable(null)
                holder.binding.ivProfile.setOnClickListener(null)
            }
            holder.binding.tvCorrectResponse.text = item.correctResponse
        }
    }

    /**
     * Inflates quiz_winners_item without attaching it, since RecyclerView adds it to parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizWinnerHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return QuizWinnerHolder(
            DataBindingUtil.inflate(
                mLayoutInflater,
                R.layout.quiz_winners_item,
                parent,
                false,
                null
            )
        )
    }

    inner class QuizWinnerHolder(val binding: QuizWinnersItemBinding) : RecyclerView.ViewHolder(binding.root)
}
