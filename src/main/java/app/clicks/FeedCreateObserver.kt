/*
 * Reacts to LiveData values for the feed creation screen, and the constructor's type decides how
 * each value is read. Type 0 casts the value to Error and only ends the progress and loading
 * state. Any other type expects a CommonArrayResponse. On success its data list gets an empty
 * TemplateVo put first and is shown in a horizontal list through IntroThumbAdapter. On error the
 * message is passed to CommonUtils2's error handler.
 */
package app.clicks

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.lounge2.IntroThumbAdapter
import app.ui.CommonUtils2
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.TemplateVo
import com.torritra.ui.activity.feed.FeedCreateActivity

class FeedCreateObserver(activity: FeedCreateActivity, val type: Int) : Observer<Any?> {
    val activity = activity

    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                // The cast throws for a value of any other type; the error itself is not read.
                val error = o as Error
                activity.hideProgress()
                activity.setLoading(false)
            }
            else -> {
                val error = o as CommonArrayResponse<*>
                if (error.error == null) {
                    // When both error and success are null, nothing is shown.
                    if (error.success != null) {
                        (error.success?.data)?.also {
                            (it as ArrayList<TemplateVo>).apply {
                                // The list is changed in place, so the response's data also keeps
                                // the added leading item.
                                this.add(0, TemplateVo())
                                IntroThumbAdapter(activity, this, ReportUserSheet(activity)).apply {
                                    activity.binding?.templateList?.layoutManager =
                                        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                    activity.binding?.templateList?.adapter = this
                                }
                            }
                        }
                    }
                } else {
                    CommonUtils2.instance.handleError(
                        activity, error.error,
                        error.error?.message.toString()
                    )
                }
            }
        }
    }
}
