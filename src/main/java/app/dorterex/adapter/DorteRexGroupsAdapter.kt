/*
 * Renders a list of exhibitor groups, each row showing an optional label header with a see-all
 * link and an optional nested vertical list of exhibitors. Every bind builds a fresh
 * ExhibitorsAdapter over the group's list and sets it on the row's inner RecyclerView, so the
 * nested rows come from ExhibitorsAdapter. See-all taps go out through GroupLabelListener with the
 * group's label, and the caller decides what to open.
 */
package app.dorterex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ExhibitorsItemWrapper
import databinding.ItemVirtualBoothSearchListAllBinding

class DorteRexGroupsAdapter(
    var groups: ArrayList<ExhibitorsItemWrapper>,
    val context: Context,
    var labelListener: GroupLabelListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clicks call this field, not labelListener, so reassigning labelListener after construction
     * does not change which listener receives label clicks.
     */
    var labelListenerCopy: GroupLabelListener = labelListener

    inner class GroupViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemVirtualBoothSearchListAllBinding? = binding as ItemVirtualBoothSearchListAllBinding
    }

    override fun getItemCount(): Int {
        return groups.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GroupViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_virtual_booth_search_list_all, null, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GroupViewHolder

        // An empty label hides the whole header, and no see-all click is wired for that row.
        if(groups[position].label.isNotEmpty()){
            viewHolder.binding!!.layoutLabel.visibility = View.VISIBLE
            viewHolder.binding!!.txtLabel.text = groups[position].label
            viewHolder.binding!!.txtSeeAll.text = context.resources.getString(R.string.SEE_ALL_TITLE_RESULT,
                groups[position].label
                )

            viewHolder.binding!!.txtSeeAll.setOnClickListener(){
                labelListenerCopy.onLabelClick(groups[position].label)
            }

        }else{
            viewHolder.binding!!.layoutLabel.visibility = View.GONE
        }

        if(groups[position].list.isNotEmpty()){
            viewHolder.binding!!.layoutList.visibility = View.VISIBLE
            // A new layout manager and a new adapter are built on every bind, replacing whatever
            // the recycled row held before.
            val linearLayoutManager = LinearLayoutManager(context)
            viewHolder.binding!!.rvExhibitors.layoutManager = linearLayoutManager

            val h = ExhibitorsAdapter(groups[position].list, context )
            viewHolder.binding!!.rvExhibitors.adapter = h
        }else{
            viewHolder.binding!!.layoutList.visibility = View.GONE
        }
    }

    /**
     * Receives the label text of the group whose see-all link was tapped.
     */
    interface  GroupLabelListener {
        fun onLabelClick(label: String)
    }
}
