package app.clicks

import com.torritra.models.feeds.TemplateVo

/**
 * Receives the template thumbnail tapped in IntroThumbAdapter, then the chosen template's image
 * URL and name.
 */
interface ThumbSelectionListener {
    fun selectItem(position: Int, vo: TemplateVo)

    fun onTemplateSelected(url: String, name: String)
}
