/*
 * Binds a list of chat users to RecyclerView rows, each showing a name, an optional designation
 * line, and a profile picture built from a thumbnail URL and the first-name initials. Clicks on
 * the row or the picture report the row position through onContactClick, and binding the last
 * position calls onScrolledToEnd. Rows read chatContactList by position on every bind, so whoever
 * replaces the list must also notify the adapter.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.UserList
import databinding.ItemNewChatContactBinding

class ChatContactsAdapter(var context: Context, var chatContactList: List<UserList>,
                          val onContactClick: (Int) -> Unit, val onScrolledToEnd: (Int) -> Unit,
                          val onLastItem: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = chatContactList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        // The cast holds because onCreateViewHolder only ever creates ContactViewHolder.
        val n = holder as ContactViewHolder
        val binding = n.binding
        if (!chatContactList.isNullOrEmpty()) {
            val chatcontacts: UserList = chatContactList[p]
            binding.userName.setText ( chatcontacts.user.userName)

            binding.designation.visibility = View.GONE
            var str1 = ""

            val designation = chatcontacts.user.designation
            str1 = if (designation.isNullOrEmpty()) "" else designation

            val organisationName = chatcontacts.user.organisationName
            var str2 = if (organisationName.isNullOrEmpty()) "" else organisationName

            // Both parts: "designation AT organisation"; designation only: the designation alone; otherwise nothing
            val text = if (str2.isNotEmpty() && str1.isNotEmpty()) "$str1 ${context.getString(R.string.AT)} $str2"
            else if (str2.isNotEmpty() || str1.isEmpty()) { "" }
            else str1

            // Visibility is set both ways because recycled rows keep the previous row's state. For
            // example, an organisation with no designation gives empty text, so the line is
            // hidden.
            if (text.isNotEmpty()) {
                binding.designation.visibility = View.VISIBLE
            } else {
                binding.designation.visibility = View.GONE
            }

            binding.designation.setText(text)
            binding.root.setOnClickListener { onContactClick(p) }

            var iconUrl = ""

            // The URL joins the image base URL, "profile/" and the thumbnail name; with no
            // thumbnail an empty URL is passed along with the initials.
            if (chatcontacts.user.profilePictures.thumb.isNotEmpty()) {
                iconUrl = Store.imageBaseUrl + "profile/" + chatcontacts.user.profilePictures.thumb
            }

            var initials = CommonUtils2.getInitialsFromFirstName(chatcontacts.user.firstName)
            CommonUtils2.loadImageDefault(context, binding.profilePic, null, iconUrl, initials)

            binding.profilePic.setOnClickListener { onContactClick(p) }


        }
        // This fires on every bind of the last position, so scrolling away and back can call it
        // more than once.
        if (p == chatContactList.size -1)
                onScrolledToEnd(p)
    }

    override fun onCreateViewHolder(parent: ViewGroup, q: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ItemNewChatContactBinding>(inflater,
                R.layout.item_new_chat_contact_list,parent,false)
        return ContactViewHolder(binding)
    }

    /**
     * Holds the binding so binds reach the row's views without looking them up again.
     */
    class ContactViewHolder(val binding: ItemNewChatContactBinding) : RecyclerView.ViewHolder(binding.root)

}
