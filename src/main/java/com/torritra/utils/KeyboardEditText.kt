/*
 * An EditText that reports the back key to a listener before the input method handles it. On
 * creation it paints its background with the theme's main background colour.
 */
package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.theme.ThemeColors
import com.torritra.exin2022.R

class KeyboardEditText : AppCompatEditText {
    interface BackKeyListener {
        fun onBack(et: KeyboardEditText?)
    }

    var listener: BackKeyListener? = null
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of back triggers the listener, and the event still goes to the
        // superclass afterwards, so the usual keyboard dismissal still happens.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (listener != null) listener!!.onBack(this)
        }
        return super.onKeyPreIme(keyCode, event)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    init {
        setBackgroundColor(
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.MAIN_BACKGROUND_COLOR)
            )
        )
    }
}
