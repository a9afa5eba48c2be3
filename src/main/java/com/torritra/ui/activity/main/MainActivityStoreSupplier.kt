package com.torritra.ui.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the given activity.
 */
class MainActivityStoreSupplier(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Read on every call rather than captured, so the activity's current store is returned.
        return activity.viewModelStore
    }
}
