package html

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Tag handler for Html.fromHtml: writes list items of &lt;ul&gt; with a bullet and those of
 * &lt;ol&gt; with their number, each on its own line.
 */
class HtmlTagHandler : Html.TagHandler {
    // One entry per open list: -1 for a bulleted list, else the last number written.
    private val lists = ArrayList<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "ul" -> if (opening) lists.add(-1) else if (lists.isNotEmpty()) lists.removeAt(lists.size - 1)
            "ol" -> if (opening) lists.add(0) else if (lists.isNotEmpty()) lists.removeAt(lists.size - 1)
            "li" -> if (opening) {
                if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
                val last = lists.size - 1
                if (last >= 0 && lists[last] >= 0) {
                    lists[last] = lists[last] + 1
                    output.append(lists[last].toString()).append(". ")
                } else {
                    output.append("\u2022 ")
                }
            }
        }
    }
}
