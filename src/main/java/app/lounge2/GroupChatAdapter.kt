/*
 * Binds group chat messages into RecyclerView rows, each built from a ChatMessageItemBinding
 * created in onCreateViewHolder and filled in onBindViewHolder. Binding works through one message
 * in a fixed order: profile-sheet margins, GIPHY media or plain text sizing, the date label,
 * sender name, HTML message bubble, reaction chips, admin icon visibility, and finally the avatar
 * and click listeners. Row clicks, text clicks, admin icon clicks, reaction chips and the avatar
 * each get their own listener object built with this adapter and the holder. The caller owns the
 * message list, and the adapter reads user id, role and locale from shared preference stores at
 * bind time.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.PeopleProfileSheet
import app.clicks.ItemClickListener
import app.lounge.GroupChatFragment
import app.observers.ClickDispatcher
import app.observers.setTextFromResource
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.DateHelper
import app.ui.PrefsStore
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.EmojiModel
import com.torritra.models.dorteRex.MessagesItem
import config.EventIdProvider
import databinding.ChatMessageItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The constructor's listener must be non-null, because the initializers for actionListener and
 * fallbackListener dereference it with !!.
 */
class GroupChatAdapter(
    groupChatMessageList: ArrayList<MessagesItem>,
    val cameFrom: String,
    val activity: Activity,
    val context: Context,
    @JvmField val chatSettings: GroupChatFragment?,
    var listener: ChatActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes to that list
     * show up at the next bind.
     */
    @JvmField var messages: ArrayList<MessagesItem> = groupChatMessageList

    /** The listener the message options report to, under the name they read it by. */
    val fallbackListener: ChatActionListener
        get() = listener!!

    init {
        // The upper-cased pin label is computed but not kept
        context.getString(R.string.PIN).uppercase(Locale.ROOT)
    }

    /**
     * Captured once at construction, so assigning a new value to listener later does not change
     * this property.
     */
    var actionListener: ChatActionListener = listener!!

    /**
     * Every row uses this holder, and the constructor casts the binding, so it must be a
     * ChatMessageItemBinding.
     */
    inner class MessageViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        /** The row's position, under the name the message menu's listener reads it by. */
        fun f(): Int = adapterPosition

        var binding: ChatMessageItemBinding? = binding as ChatMessageItemBinding

        /** The same binding, under the name the options listener reads. */
        val chatMessageItemBinding: ChatMessageItemBinding?
            get() = binding
    }

    interface ChatActionListener {
        fun onAction(view: String, action: Int, position: Int, first_name: String, emoji_type: Int )
    }

    override fun getItemCount(): Int {
        return messages.size;
    }

    /**
     * Reads every message field through holder.adapterPosition rather than the position argument.
     * Rows are recycled, so each branch below sets or resets every view property it touches so
     * that values from the previous message do not remain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as MessageViewHolder
        var pos = holder.adapterPosition
        // Only rows shown inside the people profile sheet get fixed widths and edge margins. For
        // example, with 3 items, row 0 gets start 6sdp and end 3sdp, row 1 gets 3sdp on both
        // sides, and row 2 gets start 3sdp and end 6sdp. A single item gets no side margins.
        if (cameFrom == PeopleProfileSheet::class.java.simpleName) {
            val layoutParams =
                holder.binding!!.container.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen._6sdp)
            layoutParams.bottomMargin = 0
            if (itemCount <= 1) {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
            } else {
                if (pos == 0) {
                    layoutParams.marginStart =
                        context.resources.getDimensionPixelSize(R.dimen._6sdp)
                } else {
                    layoutParams.marginStart =
                        context.resources.getDimensionPixelSize(R.dimen._3sdp)
                }
                if (pos == itemCount - 1) {
                    layoutParams.marginEnd =
                        context.resources.getDimensionPixelSize(R.dimen._6sdp)
                } else {
                    layoutParams.marginEnd =
                        context.resources.getDimensionPixelSize(R.dimen._3sdp)
                }
            }
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen._64sdp)
            holder.binding!!.container.layoutParams = layoutParams
        }
        // The mediaId check passes unless the id is an empty string, so a null id also passes. The
        // provider must then be non-empty and equal the GIPHY string, ignoring case.
        if (messages[holder.adapterPosition].mediaId?.isEmpty() != true && messages[holder.adapterPosition].mediaProvider.isNullOrEmpty()
                .not() && messages[holder.adapterPosition].mediaProvider.equals(
                context.getString(R.string.GIPHY), true
            )
        ) {
            // The spinner is tinted with the primary font colour and stays visible while the GIF
            // view loads the media id.
            var progressDrawable: Drawable? = holder.binding!!.progressBar.indeterminateDrawable
            if (progressDrawable != null) {
                var primaryFontColor = ThemeColors.getPrimaryFontColor(context,0)
                progressDrawable.setColorFilter(primaryFontColor, PorterDuff.Mode.MULTIPLY)
            }
            holder.binding!!.progressBar.visibility = View.VISIBLE
            holder.binding!!.gifView.setMediaWithId(messages[holder.adapterPosition].mediaId)
            holder.binding!!.gifView.visibility = View.VISIBLE
            holder.binding!!.gifView.setBackgroundVisible(false)
            holder.binding!!.messageText.setMaxWidth(180)
        } else {
            // Non-GIF rows hide the GIF and spinner and undo the 180 max width, which a recycled
            // GIPHY row may still carry.
            holder.binding!!.gifView.visibility = View.GONE
            holder.binding!!.progressBar.visibility = View.GONE
            holder.binding!!.messageText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding!!.messageText.maxWidth = Int.MAX_VALUE
        }
        var groupDate = ""
        // The day is formatted as dd/MM/yyyy in the event's stored locale, falling back to EN, and
        // in the DateHelper time zone. A message with no timestamp leaves groupDate empty, so the
        // label is hidden further down.
        if (messages[holder.adapterPosition].localCreatdAt != null) {
            val createdAt = messages[holder.adapterPosition].localCreatdAt!!
            val eventId = EventIdProvider.getEventId()
            val appContext = TorritraApplicationClass.getAppContext()
            // The preferences holding the event locale are created on first use
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
                PrefsStore.instance?.preferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceSuffix,
                    0
                )
            }
            val localeCode = PrefsStore.instance?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale(localeCode))
            dateFormat.timeZone = DateHelper.getTimeZone(context)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = createdAt
            groupDate = dateFormat.format(calendar.time).toString()
        }
        // Today's date uses the same dd/MM/yyyy pattern, so the plain string comparison below
        // works as a same-day test.
        val currentDate = DateHelper.toTimeDate(System.currentTimeMillis(), "dd/MM/yyyy", context)
        val dateText: TextView = holder.binding!!.dateText
        // A message from today shows only its time in the context's time pattern, upper-cased. An
        // older message shows a bullet followed by its day.
        if (currentDate == groupDate) {
            val timeFormat = DateHelper.getTimePattern(context)
            val date =
                DateHelper.toTimeDate(messages[holder.adapterPosition].localCreatdAt!!, timeFormat, context)
            dateText.text = date.uppercase(Locale.ROOT)
            dateText.visibility = View.VISIBLE
        } else if (groupDate.isNotEmpty()) {
            holder.binding!!.dateText.text = "\u2022 $groupDate"
            holder.binding!!.dateText.visibility = View.VISIBLE
        } else {
            holder.binding!!.dateText.visibility = View.GONE
        }


        // The stored logged-in id is compared as a string. A match shows the localized YOU text,
        // otherwise the row shows first and last name joined by a space, and with no first name
        // the field is cleared.
        if (messages[holder.adapterPosition].userId.toString() ==
            AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()
        ) {
            setTextFromResource(context, R.string.YOU, holder.binding!!.senderName)
        } else if (!messages[holder.adapterPosition].firstName.isNullOrEmpty()) {
            holder.binding!!.senderName.text =
                messages[holder.adapterPosition].firstName + " " + messages[holder.adapterPosition].lastName
        } else {
            holder.binding!!.senderName.text = ""
        }

        // The message must be non-null. HTML content that renders to nothing hides the text but
        // keeps a bubble with a rounded bottom-right corner. Rendered text gets a flat bottom and
        // a drawable tinted with the accent colour, resolved with the extra argument 25.
        if (messages[holder.adapterPosition].message!!.isNotEmpty()) {
            val contentData: Spanned = Html.fromHtml(messages[holder.adapterPosition].message)
            if (contentData.isNotEmpty()) {
                holder.binding!!.bubbleBackground.setBottomRightCornerRadius(0f)
                holder.binding!!.bubbleBackground.setBottomLeftCornerRadius(0f)
                holder.binding!!.bubbleBackground.setTopLeftCornerRadius(25f)
                holder.binding!!.bubbleBackground.setTopRightCornerRadius(25f)
                holder.binding!!.messageText.text = contentData
                holder.binding!!.messageText.visibility = View.VISIBLE
                holder.binding!!.bubbleLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_opposite_chat_container
                )
                val chatBackground: Drawable? = holder.binding?.bubbleLayout?.background
                if (chatBackground != null) {
                    val color = ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.ACCENT_COLOR), 25
                    )

                    chatBackground.setTint(color)
                }

            } else {
                holder.binding!!.messageText.visibility = View.GONE
                holder.binding!!.bubbleBackground.setBottomRightCornerRadius(25f)
                holder.binding!!.bubbleBackground.setBottomLeftCornerRadius(0f)
                holder.binding!!.bubbleBackground.setTopLeftCornerRadius(25f)
                holder.binding!!.bubbleBackground.setTopRightCornerRadius(25f)
            }
        } else {
            holder.binding!!.messageText.text = ""
            holder.binding!!.messageText.visibility = View.GONE
        }

        // The text view passes 1 and the admin icon below passes 2, while the whole row uses a
        // constructor that takes no number.
        holder.itemView.setOnClickListener(MessageOptionsClickListener(holder, this))
        holder.binding?.messageText?.setOnClickListener(MessageOptionsClickListener(this, holder, 1))

        // Cleared on every bind so a recycled row does not keep chips from its previous message.
        holder.binding?.reactionsContainer!!.emojiRow.removeAllViews()
        //showUserReactions
        if (messages[holder.adapterPosition].reactions != null && messages[holder.adapterPosition].reactions!!.isNotEmpty()) {
            // Each reaction inflates its own chip. A chip is added to the row only when its count
            // is non-zero, and every chip still gets a ClickDispatcher listener for that reaction.
            for (reaction in messages[holder.adapterPosition].reactions!!) {
                val reactionView = LayoutInflater.from(context)
                    .inflate(R.layout.item_reaction_emoji_with_count, null)

                val emojiMain = reactionView.findViewById<LinearLayout>(R.id.linEmojiMain)
                val emojiIcon = reactionView.findViewById<TextView>(R.id.tvEmojiIcon)
                val emojiCount = reactionView.findViewById<TextView>(R.id.tvEmojiCount)
                if (reaction.count != 0) {
                    // The current user reacted when the message's userReaction list contains this
                    // reaction's type.
                    val isMyUserReacted = if (messages[holder.adapterPosition].userReaction != null && messages[holder.adapterPosition].userReaction!!.isNotEmpty() && messages[holder.adapterPosition].userReaction!!.contains(
                            reaction.reactionType
                        )
                    ) true else false
                    if (isMyUserReacted) {
                        // The tag records the state, "1" when reacted and "0" when not. A reacted
                        // chip is filled with the accent colour, and an unreacted one is filled
                        // with the primary colour. Both have an accent stroke and 50 radius on
                        // every corner.
                        emojiMain.tag = "1"
                        emojiCount.setTextColor(
                            ThemeColors.resolveColorWithDefaults(
                                context,
                                context.getString(R.string.PRIMARY_FONT_COLOR)
                            )
                        )
                        val drawable: Drawable = GradientDrawable().apply {
                            cornerRadii = floatArrayOf(
                                50f, 50f, 50f, 50f,
                                50f, 50f, 50f, 50f
                            )
                            setColor(
                                ThemeColors.resolveColorWithDefaults(
                                    context,
                                    context.getString(R.string.ACCENT_COLOR)
                                )
                            )
                            setStroke(
                                1,
                                ThemeColors.resolveColorWithDefaults(
                                    context,
                                    context.getString(R.string.ACCENT_COLOR)
                                )
                            )
                        }
                        emojiMain.background = drawable
                    } else {
                        emojiMain.tag = "0"
                        emojiCount.setTextColor(
                            ThemeColors.resolveColorWithDefaults(
                                context,
                                context.getString(
                                    R.string.PRIMARY_FONT_COLOR
                                )
                            )
                        )
                        val drawable: Drawable = GradientDrawable().apply {
                            cornerRadii = floatArrayOf(
                                50f, 50f, 50f, 50f,
                                50f, 50f, 50f, 50f
                            )
                            setColor(
                                ThemeColors.resolveColorWithDefaults(
                                    context,
                                    context.getString(R.string.PRIMARY_COLOR)
                                )
                            )
                            setStroke(
                                1,
                                ThemeColors.resolveColorWithDefaults(
                                    context,
                                    context.getString(R.string.ACCENT_COLOR)
                                )
                            )
                        }
                        emojiMain.background = drawable

                    }
                    // Reaction types 1 to 4 map to the THUMBS, HEART, SMILE and CLAPS strings. Any
                    // other type finds no match and leaves the icon text null.
                    val emojiModelList = ArrayList<EmojiModel>()
                    emojiModelList.add(EmojiModel(context.getString(R.string.THUMBS), 1))
                    emojiModelList.add(EmojiModel(context.getString(R.string.HEART), 2))
                    emojiModelList.add(EmojiModel(context.getString(R.string.SMILE), 3))
                    emojiModelList.add(EmojiModel(context.getString(R.string.CLAPS), 4))
                    val selectedEmoji = emojiModelList.firstOrNull { it.iconValue == reaction.reactionType }
                    emojiIcon.text = selectedEmoji?.iconString
                    emojiCount.text = reaction.count.toString()
                    holder.binding?.reactionsContainer?.emojiRow?.addView(reactionView)
                }
                emojiMain.setOnClickListener(ClickDispatcher(this@GroupChatAdapter, holder, reaction))

            }
        }





        val loggedInUserId =
            AppPrefs.getInstance(context)!!.getString("LoggedInUSerMongoId", "")
        val userRole = AppPrefs.getInstance(activity)?.getString("USER_ROLE", "")

        // The admin icon shows for the ADMIN role and, failing that, when isModerateQna is set.
        // chatSettings and isModerateQna must be non-null once the role is not ADMIN.
        if (userRole == "ADMIN") {
            holder.binding!!.adminIcon.visibility = View.VISIBLE
        } else if (chatSettings?.isModerateQna!!) {
            holder.binding!!.adminIcon.visibility = View.VISIBLE
        }else if (chatSettings!!.isHost == false) {

            if (loggedInUserId == messages[holder.adapterPosition].userId) {
                holder.binding!!.adminIcon.visibility = View.VISIBLE
            } else {
                holder.binding!!.adminIcon.visibility = View.INVISIBLE
            }
        } else {
            holder.binding!!.adminIcon.visibility = View.VISIBLE
        }






        // Initials come from the first name only. profilePictures must be non-null, and an avatar
        // URL is built as the base URL plus "profile/" plus the stored file name only when that
        // name is non-empty.
        var initials = ""
        if (messages[holder.adapterPosition].firstName != null && messages[holder.adapterPosition].firstName!!.isNotEmpty()) {
            initials =
                CommonUtils2.getInitialsFromName(messages[holder.adapterPosition].firstName!!)
        }
        var profilePical = ""
        if (messages[holder.adapterPosition].profilePictures!!.orignal != null && messages[holder.adapterPosition].profilePictures!!.orignal!!.isNotEmpty()) {
            profilePical =
                Store.mBaseURLProfilePictures + "profile/" + messages[holder.adapterPosition].profilePictures!!.orignal
        }
        CommonUtils2.loadImageDefault(
            context,
            holder.binding!!.profileImage,
            holder.binding!!.profileImage,
            profilePical,
            initials
        )

        holder.binding!!.adminIcon.setOnClickListener(MessageOptionsClickListener(this, holder, 2))
        // This listener receives the position argument from the bind call, while the other
        // listeners receive the holder.
        holder.binding!!.profileImage.setOnClickListener(ItemClickListener(this, holder, position))

    }


    /**
     * viewType is ignored because every row uses the same layout. The binding is inflated without
     * a parent view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MessageViewHolder(ChatMessageItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, 3dp
     * at density 1.5 gives 4.5, which becomes 4. As a member extension, it can only be called
     * within this adapter's scope.
     */
    fun Context.dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
