/*
 * These functions fill a RadioGroup with pill-shaped RadioButtons built from plain strings or from
 * MemberGroup names, and manage a tinted tick icon for the checked state. Both builders number
 * button ids from 1 in list order. Stroke and text colors are chosen per state through first-match
 * state lists. updateCheckedState shows or hides the tick for one button. clearOtherChecked
 * applies the unchecked look to every button except the one with the given id, so the caller must
 * still mark the selected button itself.
 */
@file:JvmName("RadioGroupKt")

package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.torritra.exin2022.R
import com.torritra.models.people.MemberGroup
import app.theme.ThemeColors

// -----------------------------------------------------
// Helper extension functions for RadioGroup
// -----------------------------------------------------
fun RadioGroup.addCategoryButtons(context: Context, categories: List<String>) {
    // Ids are index+1, so ["All","News"] gives ids 1 and 2. A second call on the same group
    // produces duplicate ids.
    categories.forEachIndexed { index, category ->
        val radioButton = RadioButton(context).apply {
            id = index + 1
            // A StateListDrawable uses the first entry that matches, in the order added. A pressed
            // and checked button therefore gets the pressed entry, and the empty state must stay
            // last as the fallback.
            val sl = StateListDrawable()

            // builds a rounded rectangle with the given stroke color
            fun createRect(strokeColor: Int) = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.resources.getDimension(R.dimen._20sdp)
                        setStroke(1, strokeColor)

            }

            sl.addState(
                intArrayOf(android.R.attr.state_pressed),
                createRect(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
            )

            sl.addState(
                intArrayOf(android.R.attr.state_focused),
                createRect(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
            )
            sl.addState(
                intArrayOf(android.R.attr.state_checked),
                createRect(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
            )
            sl.addState(
                intArrayOf(),
                createRect(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
            )

            // These rows are also matched in order. A checked button hits the first row and gets
            // the accent color, and an unchecked, unpressed one falls to the third row and gets
            // the primary font color.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed), // pressed
                intArrayOf(-android.R.attr.state_pressed)
            )
            val colors = intArrayOf(
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR))
            )


            val myList = ColorStateList(states, colors)

            // With the radio circle removed, only the text and the state background are visible.
            this.setButtonDrawable(null)
            text = category
            gravity = Gravity.CENTER
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // This 14px gap separates the text from the tick icon that updateCheckedState adds at
            // the end side.
            compoundDrawablePadding = 14
            typeface = Typeface.createFromAsset(context.assets, "fonts/circular_std_book.ttf")
            background = sl
            setTextColor(myList)
            setPadding(
                context.resources.getDimension(R.dimen._12sdp).toInt(),
                0,
                context.resources.getDimension(R.dimen._12sdp).toInt(),
                0
            )
            // LinearLayout.LayoutParams fits because RadioGroup is a LinearLayout. Buttons fill
            // the group's height and get 8px side margins.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(8, 0, 8, 0)
            }
        }
        addView(radioButton)
    }
}


/**
 * Same layout as addCategoryButtons, labelled with MemberGroup.name. Backgrounds come from RoundedDrawable.a,
 * and only the default state passes the primary font color instead of the accent color.
 */
fun RadioGroup.addMemberGroupButtons(context: Context, categories: ArrayList<MemberGroup>) {
    // Ids follow list position, not any field of MemberGroup, so checked id 3 maps back to
    // categories[2].
    categories.forEachIndexed { index, category ->
        val radioButton = RadioButton(context).apply {
            id = index + 1
            val sl = StateListDrawable()

            sl.addState(
                intArrayOf(android.R.attr.state_pressed),
                RoundedDrawable.create(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)), context.resources.getDimension(R.dimen._500sdp), 1, ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)), 0)
            )

            sl.addState(
                intArrayOf(android.R.attr.state_focused),
                RoundedDrawable.create(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)), context.resources.getDimension(R.dimen._500sdp), 1, ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)), 0)
            )
            sl.addState(
                intArrayOf(android.R.attr.state_checked),
                RoundedDrawable.create(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)), context.resources.getDimension(R.dimen._500sdp), 1, ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)), 0)
            )
            sl.addState(
                intArrayOf(),
                RoundedDrawable.create(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)), context.resources.getDimension(R.dimen._500sdp), 1, ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)), 0)
            )

            // These text-color rows and their order are the same as in addCategoryButtons, so both
            // kinds of button change color the same way.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed), // pressed
                intArrayOf(-android.R.attr.state_pressed),
            )
            val colors = intArrayOf(
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR))
            )


            val myList = ColorStateList(states, colors)

            this.setButtonDrawable(null)
            text = category.name
            gravity = Gravity.CENTER
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            compoundDrawablePadding = 14
            typeface = Typeface.createFromAsset(context.assets, "fonts/circular_std_book.ttf")
            background = sl
            setTextColor(myList)
            setPadding(context.resources.getDimension(R.dimen._12sdp).toInt(),0,context.resources.getDimension(R.dimen._12sdp).toInt(),0)
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    setMargins(8, 0, 8, 0)
                }
        }
        addView(radioButton)
    }
}

/**
 * The tick goes in the right slot. Every non-null compound drawable, which after this call is only
 * the tick, is tinted with the accent color using SRC_ATOP.
 */
fun updateCheckedState(radioButton: RadioButton, isChecked: Boolean) {
    radioButton.isChecked = isChecked
    if (isChecked) {
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_tick, 0)
        radioButton.compoundDrawables.forEach { drawable ->
            if (drawable != null) {
                val color = ThemeColors.resolveColorWithDefaults(radioButton.context, radioButton.context.getString(R.string.ACCENT_COLOR))
                drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
            }
        }
    } else {
        // Unchecking clears all four compound drawable slots, including any the caller set.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

/**
 * Children that are not RadioButtons are skipped. With ids 1, 2 and 3 and selectedId 2, buttons 1
 * and 3 are unchecked and lose their tick, while button 2 is left untouched.
 */
fun clearOtherChecked(radioGroup: RadioGroup, selectedId: Int) {
    val numButtons = radioGroup.childCount
    if (numButtons > 0) {
        for (i in 0 until numButtons) {
            val radioButton = radioGroup.getChildAt(i)
            if (radioButton is RadioButton && radioButton.id != selectedId) {
                updateCheckedState(radioButton, false)
            }
        }
    }
}
