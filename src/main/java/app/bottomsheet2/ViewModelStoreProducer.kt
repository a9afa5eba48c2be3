/*
 * Supplies a ViewModelStore on demand: each call runs ownerProducer again and returns that owner's
 * store, and as a zero-argument Lambda it serves as createViewModelLazy's store producer.
 */
package app.bottomsheet2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProducer(val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        val vm = ownerProducer().viewModelStore
        return vm
    }
}
