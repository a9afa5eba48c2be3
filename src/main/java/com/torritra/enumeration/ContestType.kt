package com.torritra.enumeration

/** Contest kinds offered in the contest type filter; ALL means no filter. */
enum class ContestType {
    ALL, ENTRY, RESPONSE, QUIZ
}
