/*
 * Supplies the wrapped activity's ViewModelStore on each call, wherever a () -> ViewModelStore
 * function is expected.
 */
package com.torritra.ui.activity.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier3(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
