/*
 * Shows team members in a RecyclerView, one EngageUserItemBinding row per MembersItem.
 * onBindViewHolder first hides the extra layout. It then fills the name, email, designation line
 * and profile picture for the member at that position, setting text or visibility in every branch
 * so recycled rows carry nothing over. The avatar is handed to CommonUtils2.loadImageDefault as an
 * image URL plus initials from the first name, and either of these may be empty. The row count is
 * the size of the list passed in.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import databinding.EngageUserItemBinding
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.MembersItem
import app.ui.CommonUtils2

class TeamMemberAdapter(weldeTecTeamMemberArrayList: ArrayList<MembersItem>, val context: Context,val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the constructor's list object itself, and init assigns that same list again.
     */
    var members: java.util.ArrayList<MembersItem> = weldeTecTeamMemberArrayList

    inner class MemberViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        var binding: EngageUserItemBinding?

        init {
            this.binding = binding as EngageUserItemBinding
        }
    }

    init {
        this.members = weldeTecTeamMemberArrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = EngageUserItemBinding.inflate(inflater)

        return MemberViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only creates MemberViewHolder, so this cast holds for every bound
        // holder.
        val viewHolder = holder as MemberViewHolder

        // The whole row is clickable. Its listener is rebuilt on each bind with that bind's
        // position.
        viewHolder.itemView.setOnClickListener(
            ItemClickListener(
                this,
                position,
                viewHolder
            )
        )
        viewHolder.binding?.layoutEngageUserExtra?.visibility=View.GONE
        viewHolder.binding?.tvEngageUserExtra?.visibility= View.GONE

        // Both first and last name must be non-null and non-empty. A member with only a first name
        // gets a blank name line rather than a partial one.
        if (null != members?.get(position)?.firstName && null != members?.get(position)?.lastName && members?.get(
                position
            )?.firstName!!.isNotEmpty() && members?.get(position)?.lastName!!.isNotEmpty()
        ) {
            viewHolder.binding?.tvEngageUserName?.text =
                members?.get(position)?.firstName + " " + members?.get(position)?.lastName
        } else {
            viewHolder.binding?.tvEngageUserName?.text = ""
        }

        if (null != members?.get(position)?.email && members?.get(position)?.email!!.isNotEmpty()) {
            viewHolder.binding!!.tvEngageUserEmail.visibility= View.VISIBLE
            viewHolder.binding!!.tvEngageUserEmail.text = members?.get(position)?.email
        } else {
            viewHolder.binding!!.tvEngageUserEmail.visibility= View.GONE
        }

        // A designation D with an organisation O shows "D", the AT string resource, then "O",
        // separated by spaces. If only one of the two is present, it is shown alone. If neither is
        // present, the view is hidden.
        if(null != members?.get(position)?.designation && members?.get(position)?.designation!!.isNotEmpty()) {
            viewHolder.binding?.tvEngageUserDesignation?.visibility=View.VISIBLE
            if(null!=members?.get(position)?.organisationName && members?.get(position)?.organisationName!!.isNotEmpty())
            viewHolder.binding?.tvEngageUserDesignation?.text =
                (members?.get(position)?.designation + " " + context.resources.getString(
                    R.string.AT
                ) + " " + members?.get(position)?.organisationName)
            else
                viewHolder.binding?.tvEngageUserDesignation?.text=members?.get(position)?.designation

        } else if(null!=members?.get(position)?.organisationName && members?.get(position)?.organisationName!!.isNotEmpty()){
            viewHolder.binding?.tvEngageUserDesignation?.visibility= View.VISIBLE
            viewHolder.binding?.tvEngageUserDesignation?.text=members?.get(position)?.organisationName
        } else {
            viewHolder.binding?.tvEngageUserDesignation?.visibility= View.GONE
        }

        var image = ""
        var text = ""

        // Initials come from the first name only. Without a first name the text stays empty even
        // when a last name exists.
        if (null != members?.get(position)?.firstName && members?.get(position)?.firstName!!.isNotEmpty()) {
            text = CommonUtils2.getInitialsFromName(members?.get(position)?.firstName ?: "")
        }

        // The URL is built only when orignal is non-null and non-empty. For "p.png" it is
        // Store.imageBaseUrl followed by "profile/p.png"; otherwise image stays empty.
        if(null!=members?.get(position)?.profilePictures?.orignal){
            if(null!=members?.get(position)?.profilePictures && members?.get(position)?.profilePictures?.orignal?.isNotEmpty() == true){
                image = Store.imageBaseUrl + "profile/" + members?.get(position)?.profilePictures?.orignal
            }
        }


        // Called on every bind with the same image view passed for both view arguments, and with
        // image, text or both possibly empty.
        CommonUtils2.loadImageDefault(
            context,
            viewHolder.binding!!.ivEngageUserProfilePicture,
            viewHolder.binding!!.ivEngageUserProfilePicture,
            image,
            text
        )
    }


    /**
     * Reads the size of the members list directly, so entries added to or removed from the
     * constructor's list change this count.
     */
    override fun getItemCount(): Int {
        return members?.size!!
    }

}
