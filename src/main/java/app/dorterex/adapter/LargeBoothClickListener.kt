package app.dorterex.adapter

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.dorterex.ExhibitorBoothDialog
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.ui.activity.weldetec.ProductVideoActivity

/** The medium and small booth tiles take the same taps as the large one. */
typealias MediumBoothClickListener = LargeBoothClickListener
typealias SmallBoothClickListener = LargeBoothClickListener

/**
 * Taps in the expo hall. On a booth tile, kind 0 (the card) opens the booth's profile and kind 1
 * (the action button) the booth's options sheet, whose bookmark changes are kept on the tile's
 * item. On a booth video row either part plays the video.
 */
class LargeBoothClickListener private constructor(
    private val kind: Int,
    private val item: ExhibitorsItem?,
    private val adapter: DorteRexAdapter?,
    private val videoAdapter: VideoAdapter?,
    private val position: Int
) : View.OnClickListener {

    constructor(item: ExhibitorsItem, adapter: DorteRexAdapter, binding: ViewDataBinding, kind: Int) :
        this(kind, item, adapter, null, -1)

    constructor(adapter: VideoAdapter, position: Int, kind: Int) : this(kind, null, null, adapter, position)

    override fun onClick(v: View?) {
        if (videoAdapter != null) {
            val video = videoAdapter.arrayProductVideo[position]
            val intent = Intent(videoAdapter.context, ProductVideoActivity::class.java)
            intent.putExtra("SESSION_VIDEO_TYPE", video.type)
            intent.putExtra("SESSION_VIDEO_ID", video.youtube_link)
            videoAdapter.context.startActivity(intent)
            return
        }
        val booth = item ?: return
        val fragmentManager = (adapter!!.context as FragmentActivity).supportFragmentManager
        val boothId = booth.exhibitorId?.toIntOrNull() ?: return
        if (kind == 0) {
            DorteRexViewProfileBottomSheetFragment.newInstance(boothId)
                .show(fragmentManager, DorteRexViewProfileBottomSheetFragment.TAG)
        } else {
            ExhibitorBoothDialog(booth, boothId, booth.isBookmark, object : ExhibitorBoothDialog.ResultListener {
                override fun onResult(isBooked: Boolean) {
                    booth.isBookmark = isBooked
                }
            }).show(fragmentManager, ExhibitorBoothDialog.TAG)
        }
    }
}
