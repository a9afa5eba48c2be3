package app.adapter

import filter.FilterFragment

/** The delete-video sheet was answered: a confirmed delete goes to the video list's listener. */
class VideoDeleteListener(private val adapter: ProductVideoAdapter, private val position: Int) : FilterFragment {
    override fun onDeleteConfirmed(confirmed: Boolean) {
        adapter.listener?.onVideoAction(confirmed, position)
    }
}
