package contest.ui

import android.widget.TextView
import java.util.Locale

/** Shows one part (days, hours or minutes) of a contest countdown as two digits. */
fun setCountdownValue(value: Int, textView: TextView) {
    textView.text = String.format(Locale.getDefault(), "%02d", value)
}
