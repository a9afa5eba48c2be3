package app.bottomsheet

import android.app.Dialog

// Window-flag helpers the bottom sheets use (e.g. FLAG_DIM_BEHIND while a sheet is not expanded).

fun addWindowFlags(dialog: Dialog, flags: Int) {
    dialog.window?.addFlags(flags)
}

fun clearWindowFlags(dialog: Dialog, flags: Int) {
    dialog.window?.clearFlags(flags)
}
