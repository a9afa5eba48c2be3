/*
 * Calls the wrapped producer on every invoke, casts its result to ViewModelStoreOwner, and returns
 * that owner's view model store.
 */
package app.dorterex

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer4(val ownerProducer: Function0<Any>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
