package extensions

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torritra.exin2022.R

/** The event list's toolbar text takes the list's text colour. */
fun TextView.setToolbarStyle() {
    setTextColor(ContextCompat.getColor(context, R.color.event_list_text_color))
}

/** The event list's toolbar logo is tinted with the list's text colour. */
fun ImageView.setToolbarStyle() {
    setColorFilter(ContextCompat.getColor(context, R.color.event_list_text_color))
}
