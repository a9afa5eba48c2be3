package com.torritra.enumeration

/** How a login request proves the user: a one-time code or the password. */
enum class LoginType {
    OTP, PASSWORD
}
