@file:JvmName("SnackbarStyle")

package app.ui

import android.content.Context
import android.graphics.Color
import app.theme.ThemeColors
import com.google.android.material.snackbar.Snackbar
import com.torritra.exin2022.R

/** Colours a snackbar: the theme's accent for a success, red for a failure, with white text. */
fun CommonUtils2.styleSnackbar(context: Context, snackbar: Snackbar?, isSuccess: Boolean) {
    val bar = snackbar ?: return
    val background = if (isSuccess) {
        ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR))
    } else {
        Color.parseColor("#EF574C")
    }
    bar.setBackgroundTint(background)
    bar.setTextColor(Color.WHITE)
    bar.setActionTextColor(Color.WHITE)
}
