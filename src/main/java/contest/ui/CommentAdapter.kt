/*
 * Binds contest comments to recycled rows, showing the author's name, designation, avatar and
 * relative time. A delete menu appears only for the logged-in author, and only while the contest
 * has not ended. The owner fills the public comments list, and each bind reads the logged-in id
 * from AppPrefs, creating that holder on first use. Tapping the avatar opens an admin or user
 * profile screen with the author id. Tapping the menu opens DeleteOptionsDialog and hands it this
 * comment, its bound position and the detail fragment.
 */
package contest.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tortetia.ContestDetailFragment
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.models.contest.ResponseContestItem
import databinding.CommentRowBinding
import app.time.formatRelativeTime
import io.agora.rtc.R
import app.ui.AppPrefs
import app.ui.CommonUtils2

class CommentAdapter(
     @JvmField var context: Context,
    polltitle: String?,
     val fragment: ContestDetailFragment,
    val contestStatus : String,
) :
    RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * The owner fills and changes this list, and getItemCount reads its size directly, so the
     * adapter must be notified after each change.
     */
    @JvmField var comments: ArrayList<ResponseContestItem> = ArrayList()

    class CommentViewHolder(val binding: CommentRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Matches RecyclerView's default view type of 0, since getItemViewType is not
             * overridden here.
             */
            const val viewType = 0

        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }


    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        if (comments.isNotEmpty()) {
            val comment = comments[position]
            // Create the shared preferences holder on first use
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix, 0)
            }
            val loggedInUserId=AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")

            // Every branch sets visibility both ways because holders are reused. The user id match
            // ignores case, and so does the status match against ContestStatus.ENDED's toString().
            if(comment.user?.id.equals(loggedInUserId,true) && !contestStatus.equals(ContestStatus.ENDED.toString(),true))
                holder.binding.optionsIcon.visibility= View.VISIBLE
            else holder.binding.optionsIcon.visibility= View.GONE

            holder.binding.commentText.text = comment.comment
            if(comment.user !=null) {
                holder.binding.userName.text = "${comment.user!!.firstName} ${comment.user!!.lastName}"
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not a
                // designation exists.
                if(comment.user!!.designation==null || comment.user!!.designation!!.isEmpty()) holder.binding.designation.visibility= View.INVISIBLE
                else {
                    holder.binding.designation.visibility= View.VISIBLE
                    holder.binding.designation.text=comment.user!!.designation
                }
                // The initials fallback is read back from userName, so the name must be set before
                // this call.
                CommonUtils2.loadImageDefault(context, holder.binding.profilePic,null,
                    "${Store.imageBaseUrl}profile/" + comment.user?.profilePictures?.thumb,
                    CommonUtils2.getInitialsFromName(holder.binding.userName.text.toString().trim())
                )
            } else {
                // Clears every field so that a recycled holder shows nothing of its previous
                // comment.
                holder.binding.userName.text = ""
                holder.binding.designation.visibility= View.INVISIBLE
                holder.binding.designation.text = ""
                holder.binding.profilePic.setImageDrawable(null)
            }

            holder.binding.profilePic.setOnClickListener {
                val user = comment.user ?: return@setOnClickListener
                val appContext: Context = context
                // Any isAdmin value other than true picks UserProfileActivity.
                val intent: Intent = when (user.isAdmin) {
                    true -> { Intent((appContext), AdminProfileActivity ::class.java) }
                    else -> { Intent((appContext), UserProfileActivity::class.java); }
                }
                intent.putExtra("id", user.id)
                appContext.startActivity(intent)
            }

            // localCreatedAt must be non-null here, because the !! throws otherwise.
            holder.binding.commentTime.text=formatRelativeTime(context, comment.localCreatedAt!!)
            holder.binding.optionsIcon.setOnClickListener {
                // No dialog is shown while the fragment has no contestItem. The position passed is
                // the one captured when this row was bound.
                fragment.contestItem?.let { it1 ->
                    DeleteOptionsDialog().newInstance(context.getString(R.string.delete)+" "+ context.getString(R.string.cmnt),"", context, comment,position, fragment,
                        it1
                    )
                }
                    ?.show(fragment.parentFragmentManager,"contest_comment_delete_options_dialog")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = CommentRowBinding.inflate(layoutInflater, parent, false)
        return CommentViewHolder(binding)
    }
}
