// Stands in for io.reactivex.functions.Consumer under its R8 name: the name is the real interface.
package fh

typealias c_2<T> = io.reactivex.functions.Consumer<T>
