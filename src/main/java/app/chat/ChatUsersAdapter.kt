package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import app.theme.ThemeColors
import app.time.TimeFormatter
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.UserChat
import databinding.ItemChatMessagesBinding

/**
 * Callbacks receive the row's adapter position; onScrolledToEnd fires whenever the last position
 * is bound, letting the caller load more rows.
 */
class ChatUsersAdapter(var context: Context, var chatUsersList: List<UserChat>,
                       val onUnreadClick:(Int) -> Boolean,
                       val onChatClick: (Int) -> Unit, val onScrolledToEnd: (Int) -> Unit,
                       val onProfileClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = chatUsersList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        // The cast holds because onCreateViewHolder only ever builds ChatViewHolder.
        val n = holder as ChatViewHolder
        val binding = n.binding
        if (!chatUsersList.isNullOrEmpty()) {
            val chatUserData: UserChat = chatUsersList[p]

            // Lazily creates the shared preferences holder on first use
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                val appPrefs = AppPrefs.instance
                if (appPrefs != null) {
                    appPrefs.sharedPreferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefsNameSuffix, 0)
                }
            }

            var memberId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

            // When no member id is stored and lastSender is null, both sides can be empty, and the
            // row then reads as sent by the current user.
            var lastSenderId = chatUserData.lastSender ?: ""

            var unreadCount = chatUserData.unRead
            // Visibility is set in both branches because recycled views keep the previous row's
            // badge state.
            if (unreadCount == null || unreadCount == 0) {
                binding.unreadBadge.visibility = View.GONE
            } else {
                binding.unreadBadge.visibility = View.VISIBLE
                binding.unreadBadge.background = CommonUtils2.createRoundedBackground(
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                    ContextCompat.getColor(context, R.color.color_20_black), 0,
                    context.resources.getDimension(R.dimen._500sdp), 1)

                binding.unreadCount.setText(CommonUtils2.formatPhoneNumber(chatUserData.unRead ?: 0))
            }
            // A null or empty message is shown as a bracketed GIF label, wrapped in the "you"
            // format when the current user sent it.
            var lastMessage: String?
            if (lastSenderId == memberId) {
                lastMessage = if (chatUserData.message?.isNotEmpty() == true) {
                    context.getString(R.string.YOU_LAST_MESSAGE, chatUserData.message.toString())
                } else {
                    context.getString(R.string.YOU_LAST_MESSAGE, "[" + context.resources.getString(R.string.GIF) + "]")
                }
            } else if (chatUserData.message?.isNotEmpty() == true) {
                lastMessage = chatUserData.message
            } else {
                lastMessage = "[" + context.resources.getString(R.string.GIF) + "]"
            }

            binding.lastMessage.setText(lastMessage)
            binding.userName.setText(
                with(CommonUtils2) { (chatUserData.target?.firstName.toString() + " " + chatUserData.target?.lastName).capitalizeWords() }
            )
            // A missing timestamp is formatted as 0L.
            binding.lastMessageTime.setText(TimeFormatter.formatTime(context, chatUserData.lastMessageAt ?: 0L))


            binding.moreButton.setOnClickListener {
                onUnreadClick(p)
            }



            // Whole-row taps go through ItemClickListener with this adapter and position rather
            // than onChatClick.
            binding.root.setOnClickListener(
                ItemClickListener(chatUserData, this, p)
            )

            binding.profilePic.setOnClickListener {
                onProfileClick(p)
            }

            var memberPicUrl  = ""

            // Only a non-null, non-empty thumb gives a URL, for example "a.jpg" becomes
            // imageBaseUrl + "profile/a.jpg"; otherwise it stays empty.
            if (chatUserData.target?.profilePictures?.thumb != null) {
                if (chatUserData.target?.profilePictures?.thumb?.isNotEmpty()!!) {
                    memberPicUrl = Store.imageBaseUrl + "profile/" + chatUserData.target?.profilePictures?.thumb
                }
            }

            var initialLetter = ""
            initialLetter = CommonUtils2.getInitialsFromFirstName(chatUserData.target?.firstName ?: "")

            CommonUtils2.loadImageDefault(context, binding.profilePic, null, memberPicUrl, initialLetter)

            CommonUtils2.setViewBackgroundColor(binding.background,ContextCompat.getColor(context, R.color.color_transparent ))

        }
        // Fires on every bind of the last row, so scrolling back to it triggers it again.
        if (p == chatUsersList.size -1)
                onScrolledToEnd(p)
    }

    override fun onCreateViewHolder(parent: ViewGroup, q: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches row views itself.
        val binding = DataBindingUtil.inflate<ItemChatMessagesBinding>(inflater, R.layout.item_chat_messages_list, parent,false)
        return ChatViewHolder(binding)
    }

    class ChatViewHolder(val binding: ItemChatMessagesBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            const val defaultViewType = 0
        }
    }

}
