package app.clicks

import app.lounge2.IntroThumbAdapter
import com.torritra.models.feeds.TemplateVo
import com.torritra.ui.activity.feed.FeedCreateActivity

/**
 * Template picking on the write-a-post screen: a tapped thumbnail becomes the only selected one
 * (ItemClickListener), and the chosen template goes to the screen.
 */
class ReportUserSheet(private val activity: FeedCreateActivity) : ThumbSelectionListener {

    override fun selectItem(position: Int, vo: TemplateVo) {
        val adapter = activity.binding?.templateList?.adapter as IntroThumbAdapter? ?: return
        ItemClickListener(adapter, position, vo).onClick(activity.binding!!.templateList)
    }

    override fun onTemplateSelected(url: String, name: String) {
        activity.onTemplateSelected(url, name)
    }
}
