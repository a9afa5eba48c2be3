// Stands in for androidx.arch.core.util.Function under its R8 name: the name is the real interface.
package l

typealias a_2<I, O> = androidx.arch.core.util.Function<I, O>
