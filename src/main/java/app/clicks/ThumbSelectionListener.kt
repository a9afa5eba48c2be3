package app.clicks

import com.torritra.models.feeds.TemplateVo

/** Receives the template thumbnail tapped in IntroThumbAdapter. */
interface ThumbSelectionListener {
    fun selectItem(position: Int, vo: TemplateVo)
}
