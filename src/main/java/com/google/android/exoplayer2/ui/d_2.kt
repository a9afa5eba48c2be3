package com.google.android.exoplayer2.ui

import android.view.View

/**
 * App click listener that R8 placed in this package: a click on one view of a popup is handed to
 * the view that carries the action.
 */
class d_2(val target: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.performClick()
    }
}
