/*
 * Lists the users in likes, one row per LikedByItem, showing name, designation, avatar and
 * bookmark icon. The adapter only renders rows: taps on the menu, bookmark or remove icon are
 * forwarded to the LikesBottomSheetFragment2 listener, which acts on them. updateBookmark flips a
 * stored bookmark state and redraws from that row onward. likes starts empty and is a public var,
 * so rows appear only once it is filled or reassigned.
 */
package app.lounge2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.LikesBottomSheetFragment2
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.navigate.NavigateCallResponse
import databinding.LikesRowBinding
import java.util.ArrayList

class LikedByAdapter(
    var context: Context,
    private val listener: LikesBottomSheetFragment2,
    response: NavigateCallResponse?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var likes: ArrayList<LikedByItem> = ArrayList()

    /** The names the bookmark taps (ItemClickListener) and the interested-users observer give these. */
    val fragment: LikesBottomSheetFragment2 get() = listener

    /**
     * Same list object as likes, not a copy, so changes made through it show in the rows after a
     * notify call.
     */
    val items: ArrayList<LikedByItem> get() = likes


    override fun getItemCount(): Int {
        return likes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: LikedByViewHolder = holder as LikedByViewHolder


        if (likes.isNotEmpty()) {
            val item = likes[position]

            // The full name is reused for the row text, the avatar initials and the profile menu
            // title.
            val name = item.firstName + " " + item.lastName
            viewHolder.binding.nameText.text = name
            viewHolder.binding.designationText.text = item.designation

            // Builds the avatar address from Store.baseUrl, "profile/" and the thumbnail name, and
            // passes the initials of the full name alongside it.
            CommonUtils2.loadImageDefault(
                context,
                viewHolder.binding.profilePic,
                null,
                Store.baseUrl + "profile/" + (item.profilePictures?.thumb),
                CommonUtils2.getInitialsFromName(name)
            )

            if (item.bookmarked) {
                viewHolder.binding.bookmark.setImageResource(R.drawable.ic_bookmark_selected)
            } else {

                viewHolder.binding.bookmark.setImageResource(R.drawable.ic_bookmark)

            }

            // Shows the profile menu for this user and reports which entry was picked
            viewHolder.binding.menuIcon.setOnClickListener { p0 ->
                context.getString(R.string.chat).let { it1 ->
                    context.getString(R.string.text).let { it2 ->
                        context.getString(R.string.view_profile).let { it3 ->
                            Utilities.snackPopUpWithoutOnclick(
                                context,
                                p0,
                                listOf(it1, it2, it3),
                                name,
                                true,
                                Utilities.profileBottomSheetContainer
                            ) { v, _ ->
                                likes[position].let { safeItem ->
                                    listener.menuClicked(v.textView.text.toString(), safeItem)
                                }
                            }
                        }
                    }
                }
            }
            // Passes the user's bookmark state on to the listener
            viewHolder.binding.bookmark.setOnClickListener {
                // Sends the current state, not the new one. updateBookmark inverts whatever it
                // receives, so passing this value flips it.
                listener.bookmarkClicked(position, item.bookmarked, item)
            }
            viewHolder.binding.removeIcon.setOnClickListener {
                // Hands over the whole list with the position, leaving the removal and any notify
                // call to the listener.
                listener.removeLike(likes, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: LikesRowBinding =
            LikesRowBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return LikedByViewHolder(binding)
    }


    inner class LikedByViewHolder(val binding: LikesRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * This method update bookmark list items based on item position.
     */
    fun updateBookmark(position: Int, bookmark: Boolean) {

        /**
         * Stores the inverse of the passed state: given true (bookmarked), the item becomes false,
         * and given false it becomes true.
         */
        likes[position].bookmarked = !bookmark

        notifyItemRangeChanged(position, 1, null)
        /**
         * After redrawing the row itself, asks for a rebind of rows from position onward.
         */
        notifyItemRangeChanged(position, likes.size, null)

    }


    companion object {

        const val VIEW_TYPE = 0

    }


}
