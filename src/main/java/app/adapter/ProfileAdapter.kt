/*
 * Shows circular user avatars from one of two lists, chosen by type. When type equals
 * DorteRexFragment's simple class name, the adapter uses activeUsers and caps it at three rows;
 * otherwise it uses every row of topUsers. Each bind builds initials from the first name and a
 * profile image URL from Store.fileBaseUrl. It then passes both to CommonUtils2.loadImageDefault
 * for the image view that belongs to the chosen list. The list chosen by type must be non-null,
 * because the count and the bind read it with !!.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.weldetec.TopUsersItem
import com.torritra.models.dorteRex.UsersItem
import databinding.ItemExhibitorCentralActiveUserBinding
import app.ui.CommonUtils2
import dorterex.DorteRexFragment

class ProfileAdapter(
    private var topUsers: ArrayList<TopUsersItem>?,
    private var activeUsers: ArrayList<UsersItem>?,
    private val context: Context,
    private var type: String?,
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    /**
     * For example, 5 active users give 3 rows and 2 active users give 2 rows.
     */
    override fun getItemCount() = if (type == DorteRexFragment::class.java.simpleName) {
        if (activeUsers!!.size <= 3)
            activeUsers!!.size
        else
            3
    } else {
        topUsers!!.size
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {


        // This border background is set on ivActiveUser in both modes, including when the DorteRex
        // image view is the one shown.
        holder.binding!!.ivActiveUser.background = context.getDrawable(R.drawable.circler_with_border_shape)
        if (type == DorteRexFragment::class.java.simpleName) {
            holder.binding!!.ivDorteRexActiveUser.visibility = View.VISIBLE

            // Stays empty when the first name is null or empty, and is passed as the initials
            // either way.
            var randomLetter = ""
            if (activeUsers!![position].firstName!=null)
                if (activeUsers!![position].firstName!!.isNotEmpty()) {
                    randomLetter = CommonUtils2.instance.getInitialsFromName(activeUsers!![position].firstName!!)
                }

             var fileUrl = ""
            // profilePictures itself must be non-null. Only orignal may be null or empty, and in
            // that case fileUrl stays empty.
            if (activeUsers!![position].profilePictures!!.orignal!=null)
                if (activeUsers!![position].profilePictures!!.orignal!!.isNotEmpty()) {
                    // For example, orignal "a.jpg" gives fileBaseUrl followed by "profile/a.jpg".
                    fileUrl = Store.fileBaseUrl + "profile/" + activeUsers!![position].profilePictures!!.orignal
                }
            // An empty URL and empty initials are passed on unchanged, and loadImageDefault
            // decides how to show them.
            CommonUtils2.instance.loadImageDefault(context, holder.binding!!.ivDorteRexActiveUser, null,fileUrl,
            randomLetter)

        } else {
            // This branch mirrors the active-user one, but reads topUsers and shows ivActiveUser.
            holder.binding!!.ivActiveUser.visibility = View.VISIBLE
            var randomLetter = ""
            if (topUsers!![position].firstName!=null)
                if (topUsers!![position].firstName!!.isNotEmpty()) {
                    randomLetter = CommonUtils2.instance.getInitialsFromName(topUsers!![position].firstName!!)
                }

            var fileUrl = ""
            if (topUsers!![position].profilePictures!!.orignal!=null)
                if (topUsers!![position].profilePictures!!.orignal!!.isNotEmpty()) {
                    fileUrl = Store.fileBaseUrl + "profile/" + topUsers!![position].profilePictures!!.orignal
                }
            CommonUtils2.instance.loadImageDefault(context, holder.binding!!.ivActiveUser, null,fileUrl,
                randomLetter)

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemExhibitorCentralActiveUserBinding.inflate(inflater)
        return ProfileViewHolder(binding)
    }

    inner class ProfileViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Any binding other than the active-user item binding fails this cast and throws.
         */
        var binding: ItemExhibitorCentralActiveUserBinding? = viewBinding as ItemExhibitorCentralActiveUserBinding
    }
}
