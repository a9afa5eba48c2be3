package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.torritra.exin2022.R

/**
 * The time sheet's hour and minute wheel: a NumberPicker whose range comes from the layout
 * (pickerMin, pickerMax). setValue(value, animate) is the sheet's step call; NumberPicker offers
 * no public animated step, so both forms set the value at once.
 */
class ValuePicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ValuePicker)
        minValue = a.getInt(R.styleable.ValuePicker_pickerMin, 0)
        maxValue = a.getInt(R.styleable.ValuePicker_pickerMax, 0)
        a.recycle()
    }

    fun setValue(value: Int, animate: Boolean) {
        setValue(value)
    }
}
