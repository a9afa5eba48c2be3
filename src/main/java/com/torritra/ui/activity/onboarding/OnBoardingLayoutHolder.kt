package com.torritra.ui.activity.onboarding

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

/**
 * Stores the given LinearLayout in the wrapped reference.
 */
class OnBoardingLayoutHolder(private val ref: Ref.ObjectRef<LinearLayout>) : Function1<LinearLayout, Unit> {
    override fun invoke(layout: LinearLayout) {
        // Overwrites any earlier value, so the last layout passed in wins.
        ref.element = layout
    }
}
