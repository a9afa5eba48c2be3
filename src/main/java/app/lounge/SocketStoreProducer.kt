/*
 * Returns a ViewModelStore when invoked by casting the producer's result to ViewModelStoreOwner; a
 * non-owner throws ClassCastException.
 */
package app.lounge

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SocketStoreProducer(private val ownerProducer: () -> Any) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
