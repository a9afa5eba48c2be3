/*
 * Shows a chat conversation in a RecyclerView, one row per ConversationItem, with text, image,
 * video and document rows chosen by each item's localMessageType. getItemViewType feeds
 * onCreateViewHolder, which inflates a data-binding layout and wraps it in the matching holder,
 * and onBindViewHolder then fills that holder. Every row kind goes through bindSenderInfo, which
 * aligns the bubble to the start or end by sender, loads an avatar for other people's messages and
 * decides whether to show a date label by comparing with the item at the next index. The text and
 * document branches also pick bubble drawables and colours from ThemeColors, recolouring them
 * through applyBackgroundColor or a tint.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.ConversationItem
import databinding.DocumentItemBinding
import databinding.ImageItemBinding
import databinding.TextItemBinding
import databinding.VideoItemBinding
import app.ui.CommonUtils2
import app.ui.DateHelper
import app.theme.ThemeColors

/**
 * onItemClick runs when the text row's w is clicked, and its Boolean result is ignored;
 * onLastItemBound runs with the item bound at the last index.
 */
class ConversationAdapter(
    var context: Context,
    chatMessagesList: List<ConversationItem>,
    private val onItemClick: (ConversationItem) -> Boolean,
    private val onLastItemBound: (ConversationItem) -> Unit,
    private val onPositionChanged: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by every bind and by the date comparison; no method here replaces it, so holder
     * positions always index this same list.
     */
    private var messages: List<ConversationItem> = chatMessagesList
    /**
     * Rewritten from DateHelper.getTimePattern on every bind, so a change to the device's time
     * pattern shows up on the next rows bound.
     */
    private var dateFormat: String = ""

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * A null localMessageType maps to 0, which onCreateViewHolder sends to its else branch, so
     * such items are shown as document rows.
     */
    override fun getItemViewType(position: Int): Int {
        return messages[position].localMessageType ?: 0
    }

    @SuppressLint("LogNotTimber")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        dateFormat = DateHelper.getTimePattern(context)
        // Reads by holder.adapterPosition rather than the position argument; the click listener
        // below looks the item up again at click time, so it gets the item at the row's position
        // then, not the one captured now.
        val item = messages[holder.adapterPosition]
        val isConsecutiveSender =
            if (item.selfSender == false && holder.adapterPosition < itemCount - 1) messages[holder.adapterPosition + 1].selfSender == item.selfSender
            else false
        when (holder) {
            is TextViewHolder -> {
                val binding = holder.binding
                val layoutParams = binding?.z?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding?.w?.setOnClickListener { onItemClick(messages[holder.adapterPosition]) }
                bindSenderInfo(
                    binding?.u,
                    item,
                    binding?.w,
                    binding?.E,
                    binding?.D,
                    holder.adapterPosition
                )
                item.info?.replace("\n", "<br/>")
                // The media branch runs only when mediaId and mediaProvider are both non-empty and
                // the provider equals the GIPHY string ignoring case; a provider spelled in
                // another case still qualifies, while any other provider or an empty id falls to
                // the else branch.
                if (!item.mediaId.isNullOrEmpty() && !item.mediaProvider.isNullOrEmpty() &&
                    (item.mediaProvider.equals(
                        context.getString(R.string.GIPHY),
                        ignoreCase = true
                    ))
                ) {
                    binding?.x?.indeterminateDrawable?.setColorFilter(
                        ThemeColors.getPrimaryFontColor(context, 0),
                        PorterDuff.Mode.MULTIPLY
                    )
                    binding?.x?.visibility = View.VISIBLE
                    binding?.t?.setMediaWithId(item.mediaId)
                    binding?.t?.visibility = View.VISIBLE
                    binding?.E?.setShadowLayer(1F, 0F, 0F, Color.BLACK)
                    binding?.t?.setBackgroundVisible(false)
                    // 170dp is converted to pixels for the current density and caps F's width; at
                    // density 2.0 this gives 340 pixels.
                    val pixels = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        170f,
                        context.resources.displayMetrics
                    )
                    binding?.F?.maxWidth = pixels.toInt()
                } else {
                    // A zero shadow radius clears the shadow that the media branch may have left
                    // on E when this holder last showed a GIPHY row.
                    binding?.E?.setShadowLayer(0F, 0F, 0F, Color.BLACK)
                    // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so F's cap
                    // is simply the screen width in pixels.
                    val pixels = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.displayMetrics.widthPixels.toFloat(),
                        context.resources.displayMetrics
                    )
                    // Hiding t and x here matters for recycled holders that last showed a GIPHY
                    // item.
                    binding?.t?.visibility = View.GONE
                    binding?.x?.visibility = View.GONE
                    binding?.F?.maxWidth = pixels.toInt()
                }
                // Null info gives length 0 and whitespace-only info trims to 0, so both take the
                // else branch and hide F; only text with at least one visible character is shown.
                if ((item.info?.trim()?.length ?: 0) > 0) {
                    binding?.F?.text =
                        context.resources.getString(R.string.CHAT_EXTRA_SPACE, item.info)
                    binding?.F?.visibility = View.VISIBLE
                    // With text present, B gets 25 on both top corners and 0 on both bottom
                    // corners, whichever side sent the message.
                    binding?.B?.bottomRightCornerRadius = 0f
                    binding?.B?.bottomLeftCornerRadius = 0f
                    binding?.B?.topLeftCornerRadius = 25f
                    binding?.B?.topRightCornerRadius = 25f
                    if (item.selfSender == true) {
                        binding?.F?.setTextColor(
                            ThemeColors.getSecondaryFontColor(
                                context
                            )
                        )
                        binding?.F?.setLinkColor(Color.BLUE)
                        binding?.E?.setTextColor(
                            ThemeColors.getSecondaryFontColor(
                                context
                            )
                        )
                        // Self messages get the self container shape, then applyBackgroundColor
                        // recolours that drawable with the accent colour.
                        binding?.C?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_self_chat_container
                        )
                        applyBackgroundColor(
                            binding?.C!!,
                            ThemeColors.getAccentColor(
                                context
                            )
                        )
                    } else {
                        binding?.F?.setTextColor(
                            ThemeColors.getPrimaryFontColor(
                                context, 0
                            )
                        )
                        binding?.F?.setLinkColor(ThemeColors.getAccentColor(context))
                        binding?.E?.setTextColor(
                            ThemeColors.getPrimaryFontColor(
                                context, 0
                            )
                        )
                        // Others' messages get the opposite container shape, tinted with
                        // resolveColorWithDefaults for the accent colour and 25 rather than with
                        // the accent colour itself.
                        binding?.C?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_opposite_chat_container
                        )
                        binding?.C?.background?.setTint(
                            ThemeColors.resolveColorWithDefaults(
                                context,
                                context.getString(R.string.ACCENT_COLOR),
                                25
                            )
                        )
                    }
                } else {
                    binding?.F?.visibility = View.GONE
                    // With no text, the colour filter is cleared and C's background removed, so C
                    // draws no bubble.
                    binding?.C?.background?.clearColorFilter()
                    binding?.C?.background = null
                    // Here the zero corner is bottom-right for self messages and bottom-left for
                    // others; a self row ends with bottomLeft 25 and bottomRight 0.
                    if (item.selfSender == true) {
                        binding?.B?.bottomRightCornerRadius = 0f
                        binding?.B?.bottomLeftCornerRadius = 25f
                        binding?.B?.topLeftCornerRadius = 25f
                        binding?.B?.topRightCornerRadius = 25f
                    } else {
                        binding?.B?.bottomRightCornerRadius = 25f
                        binding?.B?.bottomLeftCornerRadius = 0f
                        binding?.B?.topLeftCornerRadius = 25f
                        binding?.B?.topRightCornerRadius = 25f
                    }
                }
                // A null createdAt is formatted as 0 milliseconds rather than skipped.
                binding?.E?.text =
                    (DateHelper.formatMillis(
                        item.createdAt?.time ?: 0,
                        dateFormat,
                        context
                    ))
                binding?.v?.visibility = View.GONE
            }
            is ImageViewHolder -> {
                // Image and video rows get only the shared sender and date layout; nothing else of
                // theirs is set in this method.
                val binding = holder.binding
                bindSenderInfo(
                    binding?.t,
                    item,
                    binding?.u,
                    binding?.y,
                    binding?.x,
                    holder.adapterPosition
                )
            }
            is VideoViewHolder -> {
                val binding = holder.binding
                bindSenderInfo(
                    binding?.t,
                    item,
                    binding?.u,
                    binding?.y,
                    binding?.x,
                    holder.adapterPosition
                )
            }
            is DocumentViewHolder -> {
                val binding = holder.binding
                bindSenderInfo(
                    binding?.v,
                    item,
                    binding?.w,
                    binding?.C,
                    binding?.A,
                    holder.adapterPosition
                )
                binding?.B?.text = item.info
                // The document icons t and u are filtered white on self messages and black on
                // others, matching the text colour given to B below.
                binding?.t?.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (item.selfSender == true) R.color.white else R.color.black
                    )
                )
                binding?.u?.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (item.selfSender == true) R.color.white else R.color.black
                    )
                )
                if (item.selfSender == true) {
                    binding?.B?.setTextColor(context.resources.getColor(R.color.white))
                    binding?.z?.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_self_chat_container)
                    applyBackgroundColor(binding?.z!!, ThemeColors.getAccentColor(context))
                } else {
                    binding?.z?.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_opposite_chat_container)
                    // This tint is derived from the primary font colour with 25, unlike the text
                    // row, which uses the accent colour.
                    binding?.z?.background?.setTint(
                        ThemeColors.resolveColorWithDefaults(
                            context, context.getString(R.string.PRIMARY_FONT_COLOR), 25
                        )
                    )
                    binding?.B?.setTextColor(context.resources.getColor(R.color.black))
                }
            }
        }
        // Fires on every bind of the last index, rebinds included, so the callback can see the
        // same item more than once.
        if (holder.adapterPosition == itemCount - 1) onLastItemBound(item)
    }

    /**
     * Each branch inflates with no parent and attachToRoot false, so the binding root becomes the
     * holder's itemView without being attached here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(
            parent.context
        )

        // View types: 1 text, 2 image, 3 video, anything else a document
        when (viewType) {
            1 -> {
                val binding: TextItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_chat_conversation_text,
                        null,
                        false
                    )
                return TextViewHolder(binding)
            }
            2 -> {
                val binding: ImageItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_chat_conversation_image,
                        null,
                        false
                    )
                return ImageViewHolder(binding)
            }
            3 -> {
                val binding: VideoItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_chat_conversation_video,
                        null,
                        false
                    )
                return VideoViewHolder(binding)
            }
            else -> {
                val binding: DocumentItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_chat_conversation_document,
                        null,
                        false
                    )
                return DocumentViewHolder(binding)
            }
        }
    }

    /**
     * Takes the bubble container, the item, the avatar image, a text view coloured by sender, the
     * date label view and the adapter position used for the date comparison. layout must carry
     * RelativeLayout.LayoutParams for the cast below to succeed.
     */
    fun bindSenderInfo(
        layout: LinearLayout?,
        item: ConversationItem,
        view: ImageView?,
        view1: AppCompatTextView?,
        view2: TextView?, position: Int
    ) {
        val layoutParams = layout?.layoutParams as RelativeLayout.LayoutParams
        val toPx = context.resources.getDimension(R.dimen._70sdp).toInt()
        // Margins, width and both alignment rules are reset first because a recycled holder keeps
        // the previous row's rules; without removeRule a row could carry both ALIGN_PARENT_START
        // and ALIGN_PARENT_END.
        layoutParams.setMargins(0, 0, 0, 0)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
        view?.visibility = View.GONE
        // A null selfSender counts as not self, so an item with an unknown sender is laid out as
        // someone else's message.
        if (item.selfSender != true) {
            view?.visibility = View.VISIBLE
            // With a thumb of "a.jpg" the URL becomes Store.imageBaseUrl followed by
            // "profile/a.jpg"; without a thumb an empty URL is passed, and initials from the first
            // name are given as the placeholder.
            val profileUrl =
                if (item.sender?.profilePictures?.thumb.isNullOrEmpty().not())
                    "${Store.imageBaseUrl}profile/${item.sender?.profilePictures?.thumb}"
                else
                    ""
            CommonUtils2.instance.loadImageDefault(
                context,
                view as ImageView, null, imageUrl = profileUrl,
                placeHolderAlphabet = CommonUtils2.instance.getInitialsFromFirstName(
                    item.sender?.firstName ?: ""
                )
            )
            // Others' bubbles stretch from the parent start with a 70sdp right margin; self
            // bubbles wrap their content at the parent end with the same margin on the left.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.setMargins(0, 0, toPx, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            view1?.setTextColor(ThemeColors.getPrimaryFontColor(context, 0))
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.setMargins(toPx, 0, 0, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            view1?.setTextColor(ThemeColors.getSecondaryFontColor(context))
            view?.visibility = View.GONE
        }
        // The date label starts hidden on every bind and is tinted from the accent colour with 25,
        // whether or not it is then shown.
        view2?.visibility = View.GONE
        view2?.background?.setTint(
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.ACCENT_COLOR),
                25
            )
        )
        // The label shows only when this item's relative date label differs from that of the item
        // at position + 1; if indexes 3 and 4 both give the same label, index 3 stays hidden while
        // index 4 is decided by index 5. A null current label keeps it hidden, and a null label at
        // the next index counts as different.
        if (position < itemCount - 1) {
            val previousItem = messages[position + 1]
            val previousDate = previousItem.createdAt?.let {
                DateHelper.getRelativeDateLabel(
                    context,
                    it,
                    "MMM dd, yyyy"
                )
            }
            val currentDate = messages[position].createdAt?.let {
                DateHelper.getRelativeDateLabel(
                    context,
                    it,
                    "MMM dd, yyyy"
                )
            }
            if (currentDate != null && currentDate != previousDate) {
                view2?.visibility = View.VISIBLE
                view2?.text = currentDate
            }
        } else {
            // The last index has nothing after it to compare against, so it shows its date
            // label whenever it has one.
            val currentDate = messages[position].createdAt?.let {
                DateHelper.getRelativeDateLabel(
                    context,
                    it,
                    "MMM dd, yyyy"
                )
            }
            view2?.visibility = if (currentDate != null) View.VISIBLE else View.GONE
            view2?.text = currentDate
        }
        // The edited params are set back on layout so the new width, margins and rules take
        // effect.
        layout.layoutParams = layoutParams
    }

    // Recolours the view's current background drawable in place
    private fun applyBackgroundColor(view: View, color: Int) {
        // Only shape, gradient and colour drawables are recoloured; any other drawable kind is
        // left as it is.
        val background = view.background
        when (background) {
            is ShapeDrawable -> background.paint.color = color
            is GradientDrawable -> {
                background.setColor(color)
                // The stroke is set to width 1 with colour 0, which is fully transparent.
                background.setStroke(1, 0)
            }
            is ColorDrawable -> background.color = color
        }
    }

    /**
     * Each holder casts the binding to its layout's type, so it relies on onCreateViewHolder
     * passing the matching binding; as an inner class, each keeps a reference to the adapter.
     */
    inner class TextViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var binding: TextItemBinding? = binding as TextItemBinding
    }

    inner class ImageViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var binding: ImageItemBinding? = binding as ImageItemBinding
    }

    inner class VideoViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var binding: VideoItemBinding? = binding as VideoItemBinding
    }

    inner class DocumentViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var binding: DocumentItemBinding? = binding as DocumentItemBinding
    }
}
