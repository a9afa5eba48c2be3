package app.bottomsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Each nested provider wraps an owner producer and reads the store from it only when invoked. The
 * five classes have identical bodies.
 */
class PeopleProfileSheet {
    /**
     * Arity 0 given to Lambda matches Function0. The producer runs on every invoke, so the store
     * comes from whatever owner it returns then, not from one captured at construction.
     */
    class ViewModelStoreProviderFirst(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().getViewModelStore()
        }
    }

    /**
     * Behaves exactly like ViewModelStoreProviderFirst.
     */
    class ViewModelStoreProviderSecond(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().getViewModelStore()
        }
    }

    class ViewModelStoreProviderThird(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().getViewModelStore()
        }
    }

    class ViewModelStoreProviderFourth(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().getViewModelStore()
        }
    }

    class ViewModelStoreProviderFifth(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().getViewModelStore()
        }
    }
}
