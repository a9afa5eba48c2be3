/*
 * Keeps ExhibitorInfoFragment's title counter at the number of its 150 characters still free,
 * recomputed from the field length on each change: 150 typed shows 0.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class Limit150Watcher(private val fragment: ExhibitorInfoFragment) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        fragment.binding.tvTitleCount.text = CommonUtils2.formatIntNumber(150 - fragment.binding.etTitle.length())
    }

    override fun afterTextChanged(s: Editable?)
    {
    }
}
