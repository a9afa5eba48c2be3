package app.lounge2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** The options popup a liker's row opens from its menu icon. */
object Utilities {

    /** The popup's place: under the row of the profile list it was opened from. */
    const val profileBottomSheetContainer = 0

    /** One option of the popup, as the tap callback receives it. */
    class OptionRow(val textView: TextView)

    /**
     * Shows options under anchor, with title above them when showTitle is set. A tap closes the
     * popup and hands the option and its index to onClick.
     */
    fun snackPopUpWithoutOnclick(
        context: Context, anchor: View, options: List<String>, title: String, showTitle: Boolean,
        container: Int, onClick: (OptionRow, Int) -> Unit
    ) {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        if (showTitle) {
            list.addView(TextView(context).also { it.text = title })
        }
        options.forEachIndexed { index, option ->
            val row = TextView(context)
            row.text = option
            row.setPadding(32, 24, 32, 24)
            row.setOnClickListener {
                popup.dismiss()
                onClick(OptionRow(row), index)
            }
            list.addView(row)
        }
        popup.showAsDropDown(anchor)
    }
}
