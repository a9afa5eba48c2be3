package com.torritra.ui.activity.onboarding

import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * Stores the given ImageView in the wrapped reference.
 */
class OnBoardingImageViewBinder(private val ref: Ref.ObjectRef<ImageView>) : Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        // Overwrites any earlier value, so the last view passed in wins.
        ref.element = view
    }
}
