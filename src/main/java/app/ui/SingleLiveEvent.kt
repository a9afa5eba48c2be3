package app.ui

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * An observer is only notified after an explicit call to setValue().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        const val observerLimit = 0
    }

    /**
     * Set by setValue and cleared on first delivery, so an observer that becomes active again does
     * not replay the old value.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but " + "only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    /**
     * The flag is set before super.setValue, which notifies active observers synchronously.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
