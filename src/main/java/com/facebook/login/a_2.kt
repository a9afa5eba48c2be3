package com.facebook.login

/**
 * App helper that R8 outlined into this package: the current time in milliseconds.
 */
object a_2 {

    @JvmStatic
    fun a(): Long {
        return System.currentTimeMillis()
    }
}
