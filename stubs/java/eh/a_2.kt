// Stands in for io.reactivex.disposables.CompositeDisposable under its R8 name: the name is the real class, and
// a_2(tag) makes one too; the Int is R8's class-merging tag and is not used.
package eh

import io.reactivex.disposables.CompositeDisposable

typealias a_2 = CompositeDisposable

@Suppress("UNUSED_PARAMETER")
fun a_2(tag: Int): CompositeDisposable = CompositeDisposable()
