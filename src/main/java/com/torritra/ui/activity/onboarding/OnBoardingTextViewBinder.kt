package com.torritra.ui.activity.onboarding

import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Stores the given TextView in the wrapped reference.
 */
class OnBoardingTextViewBinder(private val ref: Ref.ObjectRef<TextView>) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        // Overwrites any earlier value, so the last view passed in wins.
        ref.element = view
    }
}
