/*
 * Binds the people who voted on a Q&A entry into rows with a name, designation, avatar or
 * initials, and an action area. Each bind reads one QNAVoteListItem. Taps on the vote icon go to
 * DispatchingClickListener with this adapter, the holder and the position. The same icon also
 * receives the avatar through CommonUtils2.loadImageDefault. The logged-in user id is read from
 * AppPrefs, which is created on demand when no instance exists yet.
 */
package app.dorterex.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapters.DispatchingClickListener
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.QNAVoteListItem
import databinding.ItemVirtualBoothUserUpVoteBinding
import app.ui.AppPrefs
import app.ui.CommonUtils2

class QnaVoteListAdapter(
    var qnaVotes: ArrayList<QNAVoteListItem>,
    val activity: Activity,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class QnaVoteViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemVirtualBoothUserUpVoteBinding? = binding as ItemVirtualBoothUserUpVoteBinding
    }

    override fun getItemCount(): Int {
        return qnaVotes.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return QnaVoteViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_virtual_booth_user_up_vote, null, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QnaVoteViewHolder

        // Both name parts are joined with one space and are not checked for presence. The initials
        // below use only a non-empty firstName.
        viewHolder.binding!!.txtName.text = qnaVotes[position].firstName + " " + qnaVotes[position].lastName

        // A null or empty designation leaves txtDesignation untouched. Otherwise the organisation,
        // when present, is appended after the localized AT string.
        if(qnaVotes[position].designation!=null && qnaVotes[position].designation!!.isNotEmpty()){

            if(qnaVotes[position].organisationName!=null && qnaVotes[position].organisationName!!.isNotEmpty()){
                viewHolder.binding!!.txtDesignation.text  = qnaVotes[position].designation +
                        " " +context.resources.getString(R.string.AT)+" "+
                        qnaVotes[position].organisationName
            }else{
                viewHolder.binding!!.txtDesignation.text  = qnaVotes[position].designation
            }

        }

        viewHolder.binding!!.ivQnAVote.setOnClickListener(DispatchingClickListener(this, viewHolder, position))

        var fName = ""

        // An initial from a non-empty firstName goes to loadImageDefault; otherwise an empty
        // string does.
        if(qnaVotes[position]?.firstName!=null && qnaVotes[position]?.firstName!!.isNotEmpty()){
            fName = CommonUtils2.getInitialsFromName(qnaVotes[position]?.firstName!!)
        }else{
            fName = ""
        }

        var imageUrl = ""
        // profilePictures must be non-null. An original file name f gives mediaBaseUrl +
        // profile/f; otherwise an empty URL is passed on.
        if(qnaVotes[position].profilePictures!!.orignal!=null && qnaVotes[position].profilePictures!!.orignal!!.isNotEmpty()){
            imageUrl = Store.mediaBaseUrl + "profile/" + qnaVotes[position].profilePictures!!.orignal
        }else{
            imageUrl = ""
        }

        if(qnaVotes[position].id!=null){

            val id = qnaVotes[position].id
            // Lazily create the shared preferences holder
            if (AppPrefs.instance == null) {
                // Uses the same preferences file name as DorteRexUsersAdapter, so both
                // adapters read one stored user id.
                AppPrefs.instance = AppPrefs()
                val appPrefs = AppPrefs.instance
                if (appPrefs != null) {
                    appPrefs.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.preferencesSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }

            // Compares the vote item's id, case-sensitively, with the stored logged-in id.
            if(id.equals(
                    AppPrefs.instance?.getString(
                        "LoggedInUSerMongoId",
                        ""
                    ),
                    ignoreCase = false
                )
            ){
                viewHolder.binding!!.layoutAction.visibility = View.GONE
            }else{
                viewHolder.binding!!.layoutAction.visibility = View.VISIBLE
            }

        }else{
            viewHolder.binding!!.layoutAction.visibility = View.VISIBLE
        }

        viewHolder.binding!!.layoutAction.visibility = View.GONE


        viewHolder.binding!!.layoutAction.setOnClickListener {
        }


        // ivQnAVote is both the click target set above and the view that receives the avatar
        // image.
        CommonUtils2.loadImageDefault(context, viewHolder.binding!!.ivQnAVote, viewHolder.binding!!.txtInitials, imageUrl , fName)


    }
}
