/*
 * Keeps CustomCtaFragment's description counter at the number of its 1000 characters still free,
 * recomputed from the field length on each change: 12 typed shows 988.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class Limit1000Watcher(private val fragment: CustomCtaFragment) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        fragment.binding.tvDescriptionCount.text = CommonUtils2.formatIntNumber(1000 - fragment.binding.etDescription.length())
    }

    override fun afterTextChanged(s: Editable?)
    {
    }
}
