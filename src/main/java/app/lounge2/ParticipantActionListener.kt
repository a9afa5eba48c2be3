/*
 * Handles taps on a participant row's controls for ParticipantsAdapter, and acts only when the
 * user has a non-empty userId. For the menu action it opens a PopupWindow near the row's more
 * button. The menu's label depends on the adapter's mode and selected state, and a tap on it is
 * handed to ActionClickListener with the position taken when the menu opened. The other actions
 * send a raise-hand answer through the owning adapter.
 */
package app.lounge2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.ActionClickListener
import com.torritra.exin2022.R
import com.torritra.models.joinroom.LiveUserDataItem

public class ParticipantActionListener(
    private val user: LiveUserDataItem,
    private val owner: ParticipantsAdapter,
    private val holder: ParticipantsAdapter.ParticipantViewHolder,
    private val actionType: Int
) : View.OnClickListener {

    // actionType 0 shows the participant menu, 1 accepts the request, anything else declines it
    override fun onClick(v: View?) {
        val uId = user.userId
        if (actionType == 0) {
            if (!uId.isNullOrEmpty()) {
                val anchor = holder.layoutParticipateListItemBinding!!.imgMore
                // Read when the menu opens and passed to ActionClickListener as it stands at that
                // moment.
                val position = holder.adapterPosition
                val popupWindow = PopupWindow(owner.context)
                val layout = LayoutInflater.from(owner.context)
                    .inflate(R.layout.participant_pop_up_layout, null)
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isOutsideTouchable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.contentView = layout
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                val positionY = location[1]
                println("Position Y:$positionY")
                val displayMetrics = owner.context.resources.displayMetrics
                var heightToTest = 0
                if (owner.context.resources.getBoolean(R.bool.isTablet)) {
                    // The threshold is 80% of screen height on tablets (2.4/3) and about 73% on
                    // phones (2.2/3), so a 2400 px phone screen gives 1760.
                    heightToTest = (displayMetrics.heightPixels * 2.4 / 3).toInt()
                } else {
                    heightToTest = (displayMetrics.heightPixels * 2.2 / 3).toInt()
                }
                println("Height:$heightToTest")
                val testPixel = anchor.height - 20
                println("Menu:" + popupWindow.contentView.measuredHeight)
                if (!popupWindow.isShowing) {
                    // If the anchor's bottom edge passes the threshold, a negative y offset (-115
                    // on tablets, -150 on phones) shifts the menu upward. Otherwise it drops by
                    // (height - 20) / 2 - 25, which is 15 px for a 100 px anchor.
                    if (anchor.height + positionY > heightToTest) {
                        if (owner.context.resources.getBoolean(R.bool.isTablet)) {
                            popupWindow.showAsDropDown(anchor, 0, -115)
                        } else {
                            popupWindow.showAsDropDown(anchor, 0, -150)
                        }
                        println("Open Top")
                    } else {
                        popupWindow.showAsDropDown(anchor, 0, testPixel / 2 - 25)
                        println("Open Bottom")
                    }
                }
                val container: View
                // The popup's window root, the view that carries WindowManager.LayoutParams, is
                // the content's grandparent above API 22 and its parent otherwise. It exists only
                // after showAsDropDown, so this step must follow it.
                container = if (Build.VERSION.SDK_INT > 22) {
                    popupWindow.contentView.parent.parent as View
                } else {
                    popupWindow.contentView.parent as View
                }
                val wm =
                    owner.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val p = container.layoutParams as WindowManager.LayoutParams
                // FLAG_DIM_BEHIND is set with dimAmount 0, so the content behind stays undimmed,
                // and updateViewLayout applies the changed params to the shown window.
                p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                p.dimAmount = 0f
                wm.updateViewLayout(container, p)
                val menuLayout = popupWindow.contentView
                    .findViewById<ConstraintLayout>(R.id.clRemoveFromThisRoomParent)
                val removeText1 =
                    popupWindow.contentView.findViewById<TextView>(R.id.tvRemoveFromThisRoom)
                // Modes other than "Participants" and "Spectators" keep the layout's own label
                // text.
                if (owner.mode.equals("Participants")) {
                    removeText1.text =
                        owner.context.resources.getString(R.string.REMOVE_FROM_THIS_ROOM)
                } else if (owner.mode.equals("Spectators")) {
                    if (!owner.selected) removeText1.text =
                        owner.context.resources.getString(R.string.BAN_FROM_THIS_ROOM) else removeText1.text =
                        owner.context.resources.getString(R.string.UNBAN_FROM_THIS_ROOM)
                }
                removeText1.movementMethod = ScrollingMovementMethod()
                removeText1.setOnClickListener(ActionClickListener(popupWindow, owner, uId, position))
            }
        }
        else if (actionType == 1) {
            if (!uId.isNullOrEmpty()) {
                // Both raise-hand answers use the adapter position read at tap time.
                owner.sendRaiseHandResponse(uId, "YES", holder.adapterPosition)
            }
        } else {
            if (!uId.isNullOrEmpty()) {
                owner.sendRaiseHandResponse(uId, "NO", holder.adapterPosition)
            }
        }


    }
}
