/*
 * Binds contest comments from responseContestList into TextContestLayoutBinding rows: the comment
 * text, the author's name, designation and profile picture, a relative posting time and a like
 * count. The like icon tint and the row menu depend on the item's liked flag and on the owning
 * fragment's contestStatus, which is read on every bind. Click listeners for the like icon, the
 * like count and the menu are rebuilt on each bind with the current item and position, so a
 * recycled holder acts on the row it now shows.
 */
package contest.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.tortetia.ContestListFragment
import app.theme.ThemeColors
import app.time.formatRelativeTime
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.exin2022.R
import com.torritra.models.contest.ResponseContestItem
import databinding.TextContestLayoutBinding
import app.ui.CommonUtils2

class ContestCommentAdapter(
    @JvmField var context: Context,
    @JvmField val fragment: ContestListFragment,
) : RecyclerView.Adapter<ContestCommentAdapter.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly; changes made to it reach the
     * screen only after the adapter is notified.
     */
    @JvmField var responseContestList: ArrayList<ResponseContestItem> = ArrayList()

    override fun getItemCount(): Int {
        return responseContestList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Overwrites the item's position field with its current index on every bind, before any
        // view is touched.
        responseContestList[position].position = position
        if (responseContestList.isNotEmpty()) {
            val responseContest: ResponseContestItem = responseContestList[position]
            holder.binding.comment.setText(responseContest.comment)

            val user = responseContest.user
            if (user != null) {
                val firstName = user.firstName
                val lastName = user.lastName
                // Joins the first and last name with a space when both are non-empty, otherwise
                // uses whichever one is non-empty; an empty first name gives just the trimmed last
                // name.
                val name = when {
                    firstName.toString().isNotEmpty() && lastName.toString().isNotEmpty() -> "${firstName} ${lastName}".trim()
                    lastName.toString().isNotEmpty() -> lastName.toString().trim()
                    firstName.toString().isNotEmpty() -> firstName.toString().trim()
                    else -> ""
                }
                holder.binding.nameContainer.tvName.setText(name)

                val designation = user.designation
                val orgName = user.organisationName
                holder.binding.nameContainer.tvDesignation.setText(
                    when {
                        designation.isNullOrEmpty().not() && orgName.isNullOrEmpty()
                            .not() -> "$designation ${context.resources.getString(R.string.AT)} $orgName".trim()

                        orgName.isNullOrEmpty().not() -> orgName.toString().trim()
                        designation.isNullOrEmpty().not() -> designation.toString().trim()

                        else -> ""
                    })


                // The picture URL is Store.baseUrl followed by "profile/" and the thumb path, sent
                // together with getInitialsFromName applied to the displayed name.
                CommonUtils2.loadImageDefault(
                    context,
                    holder.binding.nameContainer.ivProfilePic,
                    null,
                    StringBuilder().append(Store.baseUrl)
                        .append("profile/")
                        .append(user.profilePictures?.thumb).toString(),
                    CommonUtils2.getInitialsFromName(name)
                )
            } else {
                // Holders are reused, so a comment without a user must clear the name, designation
                // and picture left over from the previous item.
                holder.binding.nameContainer.tvName.setText("")
                holder.binding.nameContainer.tvDesignation.setText("")
                holder.binding.nameContainer.ivProfilePic.setImageDrawable(null)
            }

            // Liked items, meaning "YES" in any letter case, get the accent tint and all others
            // the primary font colour; the ended-contest checks below can overwrite this.
            if (responseContest.isLiked.equals("YES", ignoreCase = true)) {
                holder.binding.likeContainer.ivLike.setColorFilter(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
            } else {
                holder.binding.likeContainer.ivLike.setColorFilter(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            }

            // When the contest has ended, the menu is hidden with INVISIBLE, which keeps its space
            // in the layout, and the like tint is replaced.
            if (fragment.contestStatus.equals(
                    ContestStatus.ENDED.toString(),
                    ignoreCase = true
                )
            ) {
                holder.binding.nameContainer.ivMenu.visibility = View.INVISIBLE
                holder.binding.likeContainer.ivLike.setColorFilter(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            } else {
                holder.binding.nameContainer.ivMenu.visibility = View.VISIBLE
            }

            // Repeats the ended-contest check; the last tint set wins, so an ended contest shows
            // color_909090 instead of the primary font colour set just above.
            if (fragment.contestStatus.equals(
                    ContestStatus.ENDED.toString(),
                    ignoreCase = true
                )
            ) {
                holder.binding.nameContainer.ivMenu.visibility = View.INVISIBLE
                holder.binding.likeContainer.ivLike.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.color_909090
                    )
                )
            } else {
                holder.binding.nameContainer.ivMenu.visibility = View.VISIBLE
            }

            if (fragment.contestStatus.equals(
                    ContestStatus.ENDED.toString(),
                    ignoreCase = true
                )
            ) {
                holder.binding.nameContainer.ivMenu.visibility = View.INVISIBLE
                holder.binding.likeContainer.ivLike.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.color_909090
                    )
                )
            } else {
                holder.binding.nameContainer.ivMenu.visibility = View.VISIBLE
            }

            holder.binding.tvPosted.text = context.getString(
                R.string.POSTED, formatRelativeTime(
                    context,
                    responseContest.localCreatedAt!!
                )
            )
            // Uses COUNT_LIKE only when likes is at most 1 and not 0, so 1 gets the singular
            // string while 0 and 5 get COUNT_LIKES.
            if (responseContest.likes!! <= 1 && responseContest.likes!! != 0) {
                holder.binding.likeContainer.tvLikeCount.text = context.getString(
                    R.string.COUNT_LIKE,
                    CommonUtils2.formatIntNumber(responseContest.likes ?: 0)
                )
            } else {
                holder.binding.likeContainer.tvLikeCount.text = context.getString(
                    R.string.COUNT_LIKES,
                    CommonUtils2.formatIntNumber(responseContest.likes ?: 0)
                )
            }

            // The extra action and info views of the like layout stay hidden in this list.
            holder.binding.likeContainer.extraActionView.visibility = View.GONE
            holder.binding.likeContainer.extraInfoView.visibility = View.GONE

            // The like icon and the like-count text both get a ContestItemClickListener, but the
            // adapter and the item are passed in opposite orders.
            holder.binding.likeContainer.ivLike.setOnClickListener(
                ContestItemClickListener(
                    this,
                    responseContest
                )
            )
            // The menu listener also receives the holder and the bound position.
            holder.binding.nameContainer.ivMenu.setOnClickListener(
                ActionClickListener(this, holder, position, responseContest)
            )
            holder.binding.likeContainer.tvLikeCount.setOnClickListener(
                ContestItemClickListener(
                    responseContest, this
                )
            )
        }
    }

    /**
     * Inflated with the adapter's context and attachToRoot set to false, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TextContestLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: TextContestLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
