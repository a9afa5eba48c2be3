/*
 * Sets text on a TextView, either trimmed or taken from a string resource, in forms callable from
 * both Java and Kotlin.
 */
package app.observers

import android.content.Context
import android.widget.TextView

// Text helpers the adapters use, as plain functions and as extensions.

fun setTrimmedText(text: String?, textView: TextView) {
    textView.text = text?.trim()
}

@JvmName("setTrimmedTextOf")
fun TextView.setTrimmedText(text: String?) = setTrimmedText(text, this)

fun setTextFromResource(context: Context, resId: Int, textView: TextView) {
    textView.text = context.getString(resId)
}

/**
 * This name is needed because this form and the plain form both compile to (Context, int,
 * TextView).
 */
@JvmName("setTextFromResourceOf")
fun Context.setTextFromResource(resId: Int, textView: TextView) = setTextFromResource(this, resId, textView)
