/*
 * Handles taps on a GroupChatAdapter message row, with the behavior chosen by mode. Modes 0 and 1
 * pass the message id, its position and its text to adapter.fallbackListener.onAction. Any other
 * mode hides the keyboard and opens a dropdown popup under the row's options image, but only for
 * messages whose action is not empty. The popup's buttons depend on chat settings and the stored
 * user role: moderated Q&A and ordinary users get delete options, while hosts and ADMIN users also
 * get pin or unpin. Each button gets its own listener object that is handed the popup.
 */
package app.lounge2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import app.listeners.MultiClickListener
import app.ui.AppPrefs
import com.torritra.di.Store
import com.torritra.exin2022.R
import databinding.AttachmentPopupBinding
import java.util.Locale
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * holder and adapter are read at click time, so the message is looked up by the holder's current
 * position, not by the position it had when the listener was attached.
 */
class MessageOptionsClickListener(
    val adapter: GroupChatAdapter,
    val holder: GroupChatAdapter.MessageViewHolder,
    val mode: Int
) : View.OnClickListener {

    /**
     * Convenience form with the arguments swapped and mode fixed at 0.
     */
    constructor(holder: GroupChatAdapter.MessageViewHolder, adapter: GroupChatAdapter) : this(adapter, holder, 0)

    override fun onClick(view: View) {
        // Rejects RecyclerView.NO_POSITION (-1) when the holder is detached, and any position left
        // past the end after messages were removed.
        if (holder.adapterPosition !in adapter.messages.indices) return
        when (mode) {
            0 -> {
                if (holder.adapterPosition < adapter.messages.size) {
                    if ((adapter.messages[holder.adapterPosition].id) != null) {
                        // The id was checked just above, so the non-null assertion holds; a null
                        // message text is sent as an empty string.
                        adapter.fallbackListener.onAction(adapter.messages[holder.adapterPosition].id!!, 1, holder.adapterPosition, adapter.messages[holder.adapterPosition].message ?: "", 0)
                    }
                }
            }
            1 -> {
                if ((adapter.messages[holder.adapterPosition].id) != null) {
                    adapter.fallbackListener.onAction(adapter.messages[holder.adapterPosition].id ?: "", 1, holder.adapterPosition, adapter.messages[holder.adapterPosition].message ?: "", 0)
                }
            }
            else -> {
                // Shows the options popup for a message that has an action
                if (adapter.messages[holder.adapterPosition].action!=null && adapter.messages[holder.adapterPosition].action!!.isNotEmpty()) {
                    val mCustomCommandAdapterAnchor = holder.chatMessageItemBinding!!.imgOptions
                    val mContext = mCustomCommandAdapterAnchor.context
                    // Hides the soft keyboard using the anchor's window token before the popup
                    // appears.
                    val imm: InputMethodManager =
                        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        mCustomCommandAdapterAnchor.getWindowToken(),
                        0
                    )
                    val anchorViewPin = holder.chatMessageItemBinding!!.imgOptions
                    val action = adapter.messages[holder.adapterPosition].action!!
                    // Moderated Q&A is checked first, so it takes precedence over host or ADMIN
                    // status and shows only the delete layout.
                    if (adapter.chatSettings != null && adapter.chatSettings!!.isModerateQna == true) {
                        val binding = AttachmentPopupBinding.inflate(adapter.chatSettings!!.layoutInflater)
                        val pinPopUp = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                        pinPopUp.showAsDropDown(anchorViewPin)
                        binding.txtDelete.text=adapter.context.getResources().getString(R.string.DELETE)
                        binding.imgDelete.visibility=View.VISIBLE
                        binding.imgDelete.setImageDrawable(AppCompatResources.getDrawable(adapter.context, R.drawable.ic_delete_product))

                        // Both listeners get the same popup; frameOptions is given code 0 and
                        // layoutDelete code 1.
                        binding.frameOptions.setOnClickListener(PopupOptionClickListener(holder,adapter,pinPopUp,0))
                        binding.layoutDelete.setOnClickListener(PopupOptionClickListener(holder,adapter,pinPopUp,1))
                    } else {
                        // Pin and unpin are offered only to a host or to a user whose stored role
                        // is exactly "ADMIN".
                        if ((adapter.chatSettings != null && adapter.chatSettings!!.isHost == true)
                            || (getUserRole(adapter.activity) == "ADMIN")
                        ) {
                            // If chatSettings is null and the user qualifies only through the
                            // ADMIN role, binding is null and every binding call below is skipped.
                            val binding = adapter.chatSettings?.let { AttachmentPopupBinding.inflate(it.layoutInflater) }
                            val pinPopUp = PopupWindow(binding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                            pinPopUp.showAsDropDown(anchorViewPin)
                            // The action is compared with the uppercased PIN and UNPIN strings.
                            // Only a match with UNPIN shows the UNPIN label; any other value shows
                            // PIN.
                            if (action.isNotEmpty()) {
                                if (action == adapter.context.getResources().getString(R.string.PIN).uppercase(Locale.ROOT)) {
                                    binding?.txtPin?.text=(adapter.context.getResources().getString(R.string.PIN))
                                } else if (action == adapter.context.getResources().getString(R.string.UNPIN).uppercase(Locale.ROOT)) {
                                    binding?.txtPin?.text=(adapter.context.getResources().getString(R.string.UNPIN))
                                } else {
                                    binding?.txtPin?.text=(adapter.context.getResources().getString(R.string.PIN))
                                }
                            }
                            binding?.imgPin?.visibility=View.VISIBLE
                            val pinDrawable = AppCompatResources.getDrawable(adapter.context, R.drawable.ic_pinned_msg_indicator)
                            binding?.imgPin?.setImageDrawable(pinDrawable)


                            binding?.imgDelete?.visibility=View.VISIBLE
                            val deleteDrawable = AppCompatResources.getDrawable(adapter.context, R.drawable.ic_delete_product)
                            binding?.imgDelete?.setImageDrawable(deleteDrawable)

                            // This repeats the condition of the enclosing branch, so it evaluates
                            // to VISIBLE whenever the stored role has not changed in between.
                            binding?.layoutPin?.setVisibility(
                                if ((adapter.chatSettings != null && adapter.chatSettings!!.isHost == true)
                                    || (getUserRole(adapter.activity) == "ADMIN")
                                ) View.VISIBLE else View.GONE
                            )

                            // The pin listener receives the raw action string, so it sees the same
                            // PIN or UNPIN value used for the label.
                            binding?.layoutPin?.setOnClickListener(
                                MultiClickListener(holder,adapter,action,pinPopUp)
                            )

                            // In this branch delete uses code 2, unlike code 1 in the moderated
                            // and ordinary-user branches.
                            binding?.layoutDelete?.setOnClickListener(
                                PopupOptionClickListener(holder,adapter,pinPopUp,2)
                            )
                        } else {

                            val binding = adapter.chatSettings?.let { AttachmentPopupBinding.inflate(it.layoutInflater) }
                            // The listeners below receive this holder instead of the window
                            // itself; element is set right after the popup is created.
                            val pinPopUpRef = ObjectRef<PopupWindow>()
                            val pinPopUp = PopupWindow(binding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                            pinPopUpRef.element = pinPopUp
                            pinPopUp.showAsDropDown(anchorViewPin)

                            binding?.txtDelete?.text=adapter.context.getResources().getString(R.string.DELETE)
                            binding?.imgDelete?.visibility=View.VISIBLE
                            binding?.imgDelete?.setImageDrawable(AppCompatResources.getDrawable(adapter.context, R.drawable.ic_delete_product))

                            // The codes here are 0 for frameOptions and 1 for delete, matching the
                            // moderated branch but with a different listener type.
                            binding?.frameOptions?.setOnClickListener(PopupDismissClickListener(holder,adapter,pinPopUpRef,0))
                            binding?.layoutDelete?.setOnClickListener(PopupDismissClickListener(holder,adapter,pinPopUpRef,1))
                        }
                    }
                }
            }
        }
    }

    // Reads the stored user role, creating the shared preferences holder on first use
    private fun getUserRole(context: Context): String? {
        // Only the first call creates AppPrefs and binds its preferences; later calls reuse the
        // shared instance. The preferences file name joins app_name and Store.prefsSuffix, and
        // mode 0 is Context.MODE_PRIVATE.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                val appName = context.getString(io.agora.rtc.R.string.app_name)
                appPrefs.preferences = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
            }
        }
        // A missing key yields an empty string, which never equals "ADMIN".
        return AppPrefs.instance?.getString("USER_ROLE", "")
    }
}
