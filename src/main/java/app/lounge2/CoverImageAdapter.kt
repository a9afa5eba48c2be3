/*
 * Shows cover images as tappable tiles, each holding either a loaded image or an empty
 * placeholder. Entries with a name load their image, show the selection overlay when their
 * position equals selectedPosition, and report taps through onCoverClick with the item. Entries
 * without a name show a placeholder tinted from the accent colour, and taps on it go to
 * onOverlayClick with the tapped view. Because selectedPosition is only read during binding, a
 * change to it appears once the affected rows are rebound.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CoverImage
import config.AppConfig
import databinding.CoverImageItemBinding
import app.ui.CommonUtils2
import app.theme.ThemeColors

class CoverImageAdapter constructor(
    var coverImages: ArrayList<CoverImage>,
    activity: Activity,
    val context: Context,
    val onCoverClick: (CoverImage) -> Unit,
    val onOverlayClick: (View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no adapter position, so no tile starts with the overlay shown.
     */
    var selectedPosition: Int = -1

    inner class CoverImageViewHolder(val binding: CoverImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return coverImages.size
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as CoverImageViewHolder
        val item = coverImages[position]
        if (!item?.name.isNullOrEmpty()){
            vh.binding.emptyState.visibility = View.GONE
            vh.binding.coverContent.visibility = View.VISIBLE
            // Items whose isTemplateType is "DEFAULT" load from the "cover_image/default/" folder
            // under the media base URL. All others load from AppConfig.coverImagePath under the
            // same base.
            val image = if (item.isTemplateType == "DEFAULT"){
                Store.mediaBaseUrl + "cover_image/default/" + item.name
            }
            else {
                "${Store.mediaBaseUrl}${AppConfig.coverImagePath}${item.name}"
            }
            // The overlay is reset first because holders are reused; a tile bound earlier at the
            // selected position would otherwise keep showing it.
            vh.binding.selectedOverlay.visibility = View.GONE
            if (selectedPosition == position){
                vh.binding.selectedOverlay.visibility = View.VISIBLE
            }
            CommonUtils2.loadImageDefault(context, vh.binding.imgCover, null, image)
            // Initiate click listeners.
            vh.binding.itemFrame.setOnClickListener{ onCoverClick(item)}
        }
        else{
            vh.binding.emptyState.visibility = View.VISIBLE
            vh.binding.coverContent.visibility = View.GONE
            // Tinting happens only when the placeholder has a background. The colour comes from
            // ThemeColors, given the ACCENT_COLOR template string and 25.
            vh.binding.emptyState.background?.let {
                val template = context.getString(R.string.ACCENT_COLOR)
                val hex = ThemeColors.resolveColorWithDefaults(context, template, 25)
                it.setTint(hex)
            }
            vh.binding.itemFrame.setOnClickListener { onOverlayClick(it) }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // With a null parent, layout attributes on the row's root are not applied against the
        // RecyclerView.
        val binding = DataBindingUtil.inflate<CoverImageItemBinding>(layoutInflater, R.layout.layout_cover_image_item, null, false)
        return CoverImageViewHolder(binding)
    }
}
