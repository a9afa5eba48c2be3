// Stands in for kotlin.Lazy of a view model under the name the decompile cleaner invented for it.
package di

typealias LazyViewModel = Lazy<androidx.lifecycle.ViewModel>
