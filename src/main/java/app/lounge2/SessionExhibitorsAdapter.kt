/*
 * Shows a row of exhibitor logos for a session and opens an exhibitor when its logo is tapped. The
 * adapter reads exhibitors when sourceName equals the SessionBottomSheet class's simple name and
 * exhibitorDetails otherwise. getItemCount, binding and the click handler all use that same test.
 * Clicks from the SESSION_DETAILS or CHAT_DETAILS pages open the exhibitor details fragment with
 * the session id and name. On other pages a click opens the booth page and finishes the hosting
 * activity.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.SessionBottomSheet
import app.bottomsheet.BoothPageActivity as ExhibitorsSingleActivity
import com.torritra.di.Store
import com.torritra.models.session.ExhibitorsItem
import com.torritra.models.session.ExhibitorsItemDetail
import config.EventIdProvider
import databinding.LayoutSessionSponsorsItemBinding
import app.ui.CommonUtils2 as CommonUtils

/**
 * The list chosen by sourceName must be non-null, since getItemCount and onBindViewHolder assert
 * it; the other list may be null.
 */
class SessionExhibitorsAdapter(
    private val exhibitors: List<ExhibitorsItem>?,
    private val activity: Activity?,
    private val context: Context,
    private val sourceName: String?,
    private val exhibitorDetails: List<ExhibitorsItemDetail>?,
    private val pageName: String,
    private val sessionId: String,
    private val sessionName: String
) : RecyclerView.Adapter<SessionExhibitorsAdapter.ExhibitorViewHolder>() {

    inner class ExhibitorViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * The cast needs a LayoutSessionSponsorsItemBinding, which onCreateViewHolder supplies.
         */
        var binding: LayoutSessionSponsorsItemBinding? = binding as LayoutSessionSponsorsItemBinding
    }


    override fun getItemCount(): Int {
        return if (sourceName == SessionBottomSheet::class.java.simpleName)
            exhibitors!!.size
        else exhibitorDetails!!.size
    }

    override fun onBindViewHolder(holder: ExhibitorViewHolder, position: Int) {

        // The holder is never reused for another position, so each row keeps the image and click
        // listener set here.
        holder.setIsRecyclable(false)

        // Default exhibitor image URL, passed to loadImageDefault together with the built path.
        // The built path stays empty when profileImg is null or empty.
        val storeUrl =
            Store.storeUrl + "comm_v2/images/profile/exhibitor_default.png"
        if (sourceName == SessionBottomSheet::class.java.simpleName) {
            if (exhibitors!![position] != null) {
                var imagePath = ""
                if (exhibitors[position].profileImg != null && exhibitors[position].profileImg.length > 0) {
                    // For example, profileImg x.png gives storeUrl +
                    // exhibitor/<eventId>/300/x.png.
                    imagePath =
                        Store.storeUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + exhibitors[position].profileImg
                }
                CommonUtils
                    .loadImageDefault(context, holder.binding!!.ivSessionExhibitor, null, imagePath, storeUrl)
            }
        } else {
            // A null entry leaves this row's image unset.
            if (exhibitorDetails!![position] != null) {
                var imagePath = ""
                if (exhibitorDetails[position].profileImg != null && exhibitorDetails[position].profileImg.length > 0) {
                    imagePath = (Store.storeUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + exhibitorDetails[position].profileImg)
                }
                CommonUtils
                    .loadImageDefault(context, holder.binding!!.ivSessionExhibitor, null, imagePath, storeUrl)
            }
        }


        // Both detail-page branches make the same call, with currentlyPlaying passed as false in
        // each; only which list is read depends on sourceName.
        holder.itemView.setOnClickListener {
            if (pageName == "SESSION_DETAILS") {
                var currentlyPlaying = false
                if (sourceName == SessionBottomSheet::class.java.simpleName)
                    NavigationManager.openExhibitorDetailsFragment(
                        exhibitors!![position].id.toString() + "",
                        exhibitors[position].exhibitorCode,
                        pageName,
                        false, sessionId, sessionName
                    )
                else NavigationManager.openExhibitorDetailsFragment(
                    exhibitorDetails!![position].id.toString() + "",
                    exhibitorDetails[position].exhibitorCode,
                    pageName,
                    currentlyPlaying, sessionId, sessionName
                )
            } else if (pageName == "CHAT_DETAILS") {
                var currentlyPlaying = false
                if (sourceName == SessionBottomSheet::class.java.simpleName)
                    NavigationManager.openExhibitorDetailsFragment(
                        exhibitors!![position].id.toString() + "",
                        exhibitors[position].exhibitorCode,
                        pageName,
                        false, sessionId, sessionName
                    )
                else NavigationManager.openExhibitorDetailsFragment(
                    exhibitorDetails!![position].id.toString() + "",
                    exhibitorDetails[position].exhibitorCode,
                    pageName,
                    currentlyPlaying, sessionId, sessionName
                )
            } else {
                // Navigation runs only for a non-null id, while finish() runs either way. The
                // context must be an Activity here, and exhibitorCode is asserted non-null.
                if (sourceName == SessionBottomSheet::class.java.simpleName) {
                    exhibitors!![position]?.id?.let { NavigationManager.openFragment<Any>(ExhibitorsSingleActivity::class.java, it.toString(),exhibitors[position]?.exhibitorCode!!,exhibitors[position]?.profileImg) }
                    (context as Activity).finish()
                } else {
                    // exhibitorCode must be non-null here. This path finishes the
                    // nullable activity instead.
                    exhibitorDetails!![position]?.id?.let { NavigationManager.openFragment<Any>(ExhibitorsSingleActivity::class.java, it.toString(),exhibitorDetails[position]?.exhibitorCode!!,exhibitorDetails[position]?.profileImg) }
                    activity?.finish()
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, like the lounge rows.
        val itemLayoutView: LayoutSessionSponsorsItemBinding =
            LayoutSessionSponsorsItemBinding.inflate(inflater)
        return ExhibitorViewHolder(itemLayoutView)

    }
}
