package com.torritra.ui.activity.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the given activity.
 */
class OnBoardingStoreSupplier(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Read on every call rather than captured, so the activity's current store is returned.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
