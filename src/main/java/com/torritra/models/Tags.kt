package com.torritra.models

/**
 * One filter chip of the contest list: its label, the contest type it stands for, and whether it
 * is the chosen one.
 */
data class Tags(val title: String, val id: String, var isSelected: Boolean = false)
