/*
 * Builds a bottom-sheet menu of message actions (reply, copy, pin, delete, cancel) plus a row of
 * emoji, choosing which rows show from the camefrom string. onCreateDialog inflates the layout,
 * puts it in the dialog, takes the sheet's BottomSheetBehavior and registers a callback that
 * shrinks the notch view and toggles window dimming as the sheet slides. One shared onClick
 * handles the action rows, while each emoji view gets its own listener. textToCopy is read only
 * when the copy row is tapped, so the caller can set it any time before then.
 */
package app.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.lounge2.GroupChatAdapter
import app.network.TextFitDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.chat.EmojiModel
import databinding.LayoutChatOptionsBottomSheetBinding
import listeners.EmojiSelectListener
import org.greenrobot.eventbus.EventBus

class ChatOptionsSheet(
    val camefrom: String,
    name: String,
    @JvmField var position: Int = 0,
    var textToCopy: String = ""
) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateDialog; the slide callback and the emoji setup read it, so nothing may
     * touch it before the dialog is created.
     */
    lateinit var binding: LayoutChatOptionsBottomSheetBinding

    /**
     * Taken from the view that wraps the content, not from the content itself.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: BottomSheetDialog

    companion object {
        val TAG = ChatOptionsSheet::class.java.simpleName
    }

    /**
     * Called only by the group-chat emoji views; when null, tapping an emoji still dismisses the
     * sheet.
     */
    @JvmField var dialogHelper: EmojiSelectListener? = null

    /**
     * Builds the dialog in a fixed order: inflate, set content, fetch the behavior, add the
     * callback, then adjust rows and emoji for the caller type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The window starts dimmed; onSlide clears this flag only when the sheet is fully
        // expanded.
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val li = LayoutInflater.from(context)
        // Inflated with no parent and without attaching; setContentView below attaches it.
        binding =
            DataBindingUtil.inflate<LayoutChatOptionsBottomSheetBinding>(
                li,
                R.layout.layout_chat_options_bottom_sheet,
                null,
                false
            )
        bottomSheet.setContentView(binding.root)
        // Both throw when the fragment is not attached
        requireActivity()
        requireContext()
        // BottomSheetBehavior.from needs a view whose CoordinatorLayout params carry a
        // BottomSheetBehavior; that is the container the dialog wraps content in, which exists
        // only after setContentView has run.
        bottomSheetBehavior =
            BottomSheetBehavior.from(
                binding.root.parent as View
            )
        // Full notch height in pixels, captured once; onSlide scales down from this value rather
        // than from the current height.
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()
        binding.relNotch.layoutParams = binding.relNotch.layoutParams.apply {
            height = notchHeight
        }
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels

        val defaultPeekHeight = Resources.getSystem()
            .displayMetrics.heightPixels / 3    // a third of the overall screen
        bottomSheetBehavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT   // default peekheight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    println("State change Expand")
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    println("State change Collapse")
                }

                // Dismissing here removes the fragment too, instead of leaving a hidden but still
                // attached sheet.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    println("State change hidden")
                    dismiss()
                }
            }

            override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {
                println("Sliding offset = $slideOffset")
                // Negative offsets, between collapsed and hidden, are skipped, so the notch stays
                // within 0..notchHeight. Example: notchHeight 30 and offset 0.25 give f1 0.75 and
                // a height of 22.
                if (slideOffset in 0.0..1.0) {
                    val f1 = 1 - slideOffset
                    binding.relNotch.layoutParams = binding.relNotch.layoutParams.apply {
                        height = (notchHeight * f1).toInt()
                    }
                    // f1 reaches 0 only at offset 1.0, the fully expanded position, which is the
                    // one point where dimming is removed.
                    if (f1 <= 0.0f) {
                        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                    } else {
                        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }

            }
        }
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetBehaviorCallback)

        // Exact, case-sensitive match against this literal; any other value falls through to the
        // GroupChatAdapter check, and an unmatched value leaves every row at its layout default
        // and adds no emoji.
        if (camefrom.equals("ChatConversationAdapter", false)) {
            binding.linPin.visibility = View.GONE
            binding.linDelete.visibility = View.GONE
            binding.extraOptionsLayout.visibility = View.GONE
            val context = this.requireContext()
            // Four reactions, each a string resource paired with the values 1 to 4.
            val emojiList = ArrayList<EmojiModel>(
                listOf(
                    EmojiModel(context.getString(R.string.THUMBS), 1),
                    EmojiModel(context.getString(R.string.HEART), 2),
                    EmojiModel(context.getString(R.string.SMILE), 3),
                    EmojiModel(context.getString(R.string.CLAPS), 4)
                )
            )

            emojiList.forEach { model ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_emoji, null)
                val tvEmoji = view.findViewById<TextView>(R.id.tv_emoji)
                tvEmoji.text = model.iconString
                // Passes this sheet, the model and 0 to EmojiClickListener; dialogHelper is not
                // used on this path.
                tvEmoji.setOnClickListener(EmojiClickListener(this, model, 0))
                binding.emojiLayout.emojiContainer.addView(view)
            }
        }else if (camefrom == GroupChatAdapter::class.java.simpleName) {
            binding.linPin.visibility = View.GONE
            binding.linDelete.visibility = View.GONE
            binding.linCopyText.visibility = View.VISIBLE
            binding.linReplyTo.visibility = View.GONE
            binding.extraOptionsLayout.visibility = View.GONE
            val context = this.requireContext()
            val emojiList = ArrayList<EmojiModel>(
                listOf(
                    EmojiModel(context.getString(R.string.THUMBS), 1),
                    EmojiModel(context.getString(R.string.HEART), 2),
                    EmojiModel(context.getString(R.string.SMILE), 3),
                    EmojiModel(context.getString(R.string.CLAPS), 4)
                )
            )

            emojiList.forEach { model ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_emoji, null)
                val tvEmoji = view.findViewById<TextView>(R.id.tv_emoji)

                // The drawable starts at the paint's current text size. If the view already has a
                // width the text is fitted now; otherwise only dirty is set.
                val fitDrawable = TextFitDrawable(tvEmoji, model.iconString)
                fitDrawable.autoFit = true

                fitDrawable.scale = fitDrawable.paint.textSize
                if (fitDrawable.viewRef.get() != null) {
                    if (fitDrawable.viewRef.get()!!.width > 0) {
                        fitDrawable.fitTextToWidth()
                    } else {
                        fitDrawable.dirty = true
                    }
                }

                //change text colour
                fitDrawable.paint.color = Color.RED
                // The emoji is drawn through this background drawable, with its paint colour set
                // to red just above.
                tvEmoji.setBackgroundDrawable(fitDrawable)

                // Sends the model's iconValue, not its iconString, and then closes the sheet.
                tvEmoji.setOnClickListener {
                    dialogHelper?.addEmojiReaction(model.iconValue)
                    dismiss()
                }
                binding.emojiLayout.emojiContainer.addView(view)
            }
        }

        // All five rows are routed to onClick, including rows that were hidden above.
        binding.cancelBtn.setOnClickListener(this)
        binding.linPin.setOnClickListener(this)
        binding.linCopyText.setOnClickListener(this)
        binding.linDelete.setOnClickListener(this)
        binding.linReplyTo.setOnClickListener(this)


        return bottomSheet
    }

    /**
     * Dispatches on view id. Every matched branch ends with dismiss, and an unmatched id does
     * nothing. A null view throws at the first !!.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.linReplyTo) {
            // Posts a plain String on the default EventBus, so only subscribers that take String
            // events receive it.
            EventBus.getDefault().post("Reply to msg")
            dismiss()
        } else if (v.id == R.id.linDelete) {
            dismiss()
        } else if (v.id == R.id.linCopyText) {
            // Puts text on the clipboard as a plain-text clip with the label "Copied Text", then
            // shows a toast only if the TEXT_COPIED string is not empty.
            val copyToClipboard: (Activity, Context, String) -> Unit = { activity, context, text ->
                val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", text)
                clipboard.setPrimaryClip(clip)
                val string = context.resources.getString(R.string.TEXT_COPIED)
                var text = string
                if (text.length > 0) {
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Copies whatever textToCopy holds now; with the default empty string an empty clip is
            // still set.
            copyToClipboard(this@ChatOptionsSheet.requireActivity(), this.requireContext(), textToCopy)
            dismiss()
        } else if (v.id == R.id.linPin) {
            dismiss()
        } else if (v.id == R.id.cancelBtn) {
            dismiss()
        }
    }

}
