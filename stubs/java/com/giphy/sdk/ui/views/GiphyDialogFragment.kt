// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.views.GiphyDialogFragment: a dialog with a search
// field over the catalogue GPHApiClient.catalogue; the GIF the user taps goes to gifSelectionListener.
package com.giphy.sdk.ui.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

class GiphyDialogFragment : DialogFragment() {

    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
        fun onDismissed(selectedContentType: GPHContentType)
        fun didSearchTerm(term: String)
    }

    var gifSelectionListener: GifSelectionListener? = null
    private var settings = GPHSettings()
    private var term: String? = null
    private lateinit var results: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val search = EditText(context)
        results = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                term = s.toString()
                gifSelectionListener?.didSearchTerm(s.toString())
                show(GPHApiClient.search(s.toString()))
            }
        })
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(ScrollView(context).apply { addView(results) })
        }
        show(GPHApiClient.search(""))
        return Dialog(context).apply { setContentView(root) }
    }

    /**
     * Each result is a text row showing the title, or the id when the title is null, where the
     * Giphy SDK shows a grid of GIF previews; of the settings only selectedContentType is read, so
     * grid type, theme and sticker column count change nothing here.
     */
    private fun show(media: List<Media>) {
        results.removeAllViews()
        for (item in media) {
            results.addView(TextView(requireContext()).apply {
                text = item.title ?: item.id
                setOnClickListener {
                    gifSelectionListener?.onGifSelected(item, term, settings.selectedContentType)
                    dismiss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gifSelectionListener?.onDismissed(settings.selectedContentType)
    }

    companion object {
        @JvmStatic
        fun newInstance(settings: GPHSettings): GiphyDialogFragment =
            GiphyDialogFragment().apply { this.settings = settings }
    }
}
