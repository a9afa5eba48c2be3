/*
 * Returns the ViewModelStore of whatever owner the producer yields, calling the producer anew on
 * each invocation.
 */
package app.bottomsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val viewModelOwnerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = viewModelOwnerProducer.invoke().viewModelStore
}
