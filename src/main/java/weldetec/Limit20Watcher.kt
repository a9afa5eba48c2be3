/*
 * Keeps CustomCtaFragment's button-label counter at the number of its 20 characters still free,
 * recomputed from the field length on each change: 7 typed shows 13.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class Limit20Watcher(private val fragment: CustomCtaFragment) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        fragment.binding.tvButtonLabelCount.text = CommonUtils2.formatIntNumber(20 - fragment.binding.etButtonLabel.length())
    }

    override fun afterTextChanged(s: Editable?)
    {
    }
}
