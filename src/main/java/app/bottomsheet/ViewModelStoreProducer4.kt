/*
 * Each invoke asks ownerProducer for an owner and hands back that owner's viewModelStore, with
 * nothing cached.
 */
package app.bottomsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer4(val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
