package utils

import android.text.method.LinkMovementMethod

/** Movement method of the themed text views: taps on link spans open them. */
class ClickableLinkMovementMethod : LinkMovementMethod()
