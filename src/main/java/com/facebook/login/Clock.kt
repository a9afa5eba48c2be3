package com.facebook.login

/**
 * App helper that R8 outlined into this package: the current time in milliseconds.
 */
object Clock {

    @JvmStatic
    fun nowMillis(): Long {
        return System.currentTimeMillis()
    }
}
