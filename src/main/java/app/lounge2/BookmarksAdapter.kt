/*
 * Shows one card per entry of the list that moduleType selects. Speakers are shown when moduleType
 * is exactly "SPEAKER"; any other value shows attendees. Every bind sets the name, role, picture
 * and both click handlers, so recycled cards keep nothing from earlier rows. What removal and
 * opening actually do is left to the two lambdas the screen passes in.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.profile.AttendeeItem
import com.torritra.models.profile.SpeakerItem
import databinding.AttendeeGridItemBinding

/**
 * The bookmarked attendees or speakers (moduleType ATTENDEE or SPEAKER) as cards: picture, name
 * and, for attendees, the role. The bookmark icon removes the bookmark (onRemove gets the
 * person's id); a tap on the card opens the person (onItemClick).
 */
class BookmarksAdapter(
    private val attendees: ArrayList<AttendeeItem?>,
    private val speakers: ArrayList<SpeakerItem?>,
    private val activity: Activity,
    private val context: Context,
    private val moduleType: String,
    private val onRemove: (String?) -> Unit,
    private val onItemClick: (moduleType: String, user: AttendeeItem?, speaker: SpeakerItem?) -> Unit
) : RecyclerView.Adapter<BookmarksAdapter.BookmarkHolder>() {

    inner class BookmarkHolder(val binding: AttendeeGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count must use the same moduleType test as onBindViewHolder, because the bind reads that
     * same list by position.
     */
    override fun getItemCount(): Int = if (moduleType == "SPEAKER") speakers.size else attendees.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkHolder =
        BookmarkHolder(AttendeeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BookmarkHolder, position: Int) {
        val binding = holder.binding
        // Every card in this list is bookmarked, so the icon is always shown and always filled.
        binding.bookmarkIcon.visibility = View.VISIBLE
        binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected)
        if (moduleType == "SPEAKER") {
            val speaker = speakers[position]
            binding.nameText.text = speaker?.name ?: ""
            // Speakers have no role line; it is cleared so a card recycled from an attendee shows
            // no stale role.
            binding.designationText.text = ""
            showPicture(binding, speaker?.profileImg ?: "", speaker?.name ?: "")
            binding.bookmarkIcon.setOnClickListener { onRemove(speaker?.speakerId) }
            binding.root.setOnClickListener { onItemClick(moduleType, null, speaker) }
        } else {
            val user = attendees[position]
            // Null name parts are dropped before joining, so a first name alone gives that name
            // with no trailing space. If both parts are null, the name is empty.
            val name = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
            binding.nameText.text = name
            binding.designationText.text = user?.designation ?: ""
            showPicture(binding, user?.profilePictures?.thumb ?: "", name)
            // The removal callback and the open callback receive the same user captured at bind
            // time.
            binding.bookmarkIcon.setOnClickListener { onRemove(user?.id) }
            binding.root.setOnClickListener { onItemClick(moduleType, user, null) }
        }
    }

    private fun showPicture(binding: AttendeeGridItemBinding, image: String, name: String) {
        // An empty image name gives an empty URL rather than a bare folder path. Otherwise the URL
        // is built as, for example, "a.jpg" giving Store.imageBaseUrl + "profile/a.jpg". The
        // initials from the name are passed to the loader in both cases.
        val url = if (image.isEmpty()) "" else Store.imageBaseUrl + "profile/" + image
        CommonUtils2.loadImageDefault(context, binding.profileImage, null, url, CommonUtils2.getInitialsFromName(name))
    }
}
