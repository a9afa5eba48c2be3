/*
 * Binds exhibitor items into rows with a name, a category and a logo; DorteRexGroupsAdapter uses
 * it as the nested list inside each group row. Logos load through Glide from the media base URL,
 * with a shared default image as the fallback. Row taps go to DispatchingClickListener together
 * with this adapter, the position and the holder.
 */
package app.dorterex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapters.DispatchingClickListener
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ExhibitorsItem
import config.EventIdProvider
import databinding.ExhibitorItemBinding

class ExhibitorsAdapter(dorteRexList: ArrayList<ExhibitorsItem>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shares the caller's list object; the group adapter passes in each group's list directly.
     */
    var exhibitors: ArrayList<ExhibitorsItem> = dorteRexList

    inner class ExhibitorViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var binding: ExhibitorItemBinding? = binding as ExhibitorItemBinding
    }

    override fun getItemCount(): Int {
        return exhibitors.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ExhibitorViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_virtual_booth_search_list, null, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ExhibitorViewHolder

        // A null or empty name clears the text, and the same holds for the category below.
        if (exhibitors[position].name != null && exhibitors[position].name!!.isNotEmpty()) {
            viewHolder.binding!!.txtExhibitorName.text = exhibitors[position].name
        } else {
            viewHolder.binding!!.txtExhibitorName.text = ""
        }

        if (exhibitors[position].category != null && exhibitors[position].category!!.isNotEmpty()) {
            viewHolder.binding!!.txtExhibitorCategory.text = exhibitors[position].category
        } else {
            viewHolder.binding!!.txtExhibitorCategory.text = ""
        }

        // With profileImg logo.png, the URL is mediaBaseUrl + exhibitor/ + eventId + /300/ +
        // logo.png. A null or empty value loads the default exhibitor image instead, so every bind
        // sets some image on the view.
        if(exhibitors[position].profileImg!=null && exhibitors[position].profileImg!!.isNotEmpty()){

            Glide.with(context)
                .load(Store.mediaBaseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + exhibitors[position].profileImg)
                .into(viewHolder.binding!!.imgExhibitor)

        }else{
            Glide.with(context)
                .load(Store.mediaBaseUrl+"comm_v2/images/profile/exhibitor_default.png")
                .into(viewHolder.binding!!.imgExhibitor)
        }

        // The listener is set on every bind so that it carries this row's current position and
        // holder.
        viewHolder.binding!!.layoutExhibitor.setOnClickListener(DispatchingClickListener(this, position, viewHolder))


    }
}
