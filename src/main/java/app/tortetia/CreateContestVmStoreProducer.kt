package app.tortetia

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner returned by [ownerProducer].
 */
class CreateContestVmStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) :
    Function0<ViewModelStore> {
    /**
     * Passed to createViewModelLazy. The owner is resolved on each invoke, not at construction.
     */
    override operator fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
