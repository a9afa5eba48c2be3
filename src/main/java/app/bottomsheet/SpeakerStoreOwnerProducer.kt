/*
 * Casts ownerProducer's result to ViewModelStoreOwner, throwing otherwise, and returns that
 * owner's ViewModelStore.
 */
package app.bottomsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpeakerStoreOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
