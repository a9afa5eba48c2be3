/*
 * Binds a nullable list of exhibitor items into bookmarked-booth rows, showing category, name and
 * a banner image whose URL is built from the store base URL, the event id and the item's image
 * name. The container and the root each get their own ExhibitorClickListener holding this adapter
 * and the item, with 0 and 1 as the third argument. A null list yields zero rows, so binding never
 * runs.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.profile.ExhibitorItem
import config.EventIdProvider
import databinding.ItemBookmarkBoothBinding

class ExhibitorAdapter(
    private val exhibitors:  ArrayList<ExhibitorItem>?,
    activity: Activity,
    private val context: Context,
    val onCategoryClick: ((String) -> Unit),
    @JvmField val onExhibitorClick: ((ExhibitorItem) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return exhibitors?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ExhibitorViewHolder
        val exhibitor = exhibitors?.get(position)

        // A null or empty category hides the label, so a recycled row never keeps the previous
        // item's category.
        if (!exhibitor?.category.isNullOrEmpty()) {
            vh.binding.category.visibility = View.VISIBLE
            vh.binding.category.text = exhibitor?.category ?: ""
        } else {
            vh.binding.category.visibility = View.GONE
        }
        vh.binding.name.text = exhibitor?.name ?: ""
        vh.binding.container.setOnClickListener(ExhibitorClickListener(this,exhibitor,0))
        vh.binding.root.setOnClickListener(ExhibitorClickListener(this,exhibitor,1))

        val profileImg = exhibitor?.profileImg ?: ""
        var imagePath = ""

        // The exhibitor image path is only built when an image name exists; the default image URL
        // is passed separately to the loader.
        if (profileImg.isNotEmpty())
            imagePath = "${Store.baseUrl}exhibitor/${EventIdProvider.eventId}/300/$profileImg"
        val default = Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png"

        CommonUtils2.loadImageDefault(context, vh.binding.imgBanner, null, imagePath, default)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExhibitorViewHolder(
             ItemBookmarkBoothBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    inner class ExhibitorViewHolder(val binding: ItemBookmarkBoothBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Every row shows the selected bookmark icon; it is set once when the holder is
            // created because binding never changes it.
            binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected)
        }
    }
}
