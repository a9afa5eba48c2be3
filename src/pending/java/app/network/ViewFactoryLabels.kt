package app.network

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.torritra.exin2022.R

/**
 * ViewFactory's label under the parameter names the profile and survey screens call it with:
 * text in textColor, textSize in sp (0 keeps the default), textStyle a Typeface style, the top
 * margin given as topMargin or marginTop, padding above and below, the font, and the error style.
 */
fun ViewFactory.createLabelTextView(
    context: Context,
    text: String,
    textColor: Int,
    textSize: Float,
    textStyle: Int = Typeface.NORMAL,
    marginTop: Int = 0,
    topMargin: Float = 0f,
    padding: Int = 10,
    fontResId: Int = R.font.circular_std_book,
    isError: Boolean = false
): TextView {
    val label = createLabelTextView(
        context, text, textColor, topMargin + marginTop, fontFamily = fontResId,
        topPadding = padding, bottomPadding = padding, isErrorLabel = isError
    )
    if (textSize > 0f) {
        label.textSize = textSize
    }
    label.setTypeface(label.typeface, textStyle)
    return label
}

/** ViewFactory's vertical layout taking weight of its parent's free space. */
fun ViewFactory.createVerticalLayoutDefaults(context: Context, weight: Float): LinearLayout {
    val layout = createVerticalLayoutDefaults(context)
    (layout.layoutParams as? LinearLayout.LayoutParams)?.weight = weight
    return layout
}
