/*
 * Binds notification rows, which show plain text parsed from HTML, a relative time, an unread dot,
 * up to two call-to-action buttons, and either the sender's picture or initials or, for organiser
 * notifications, a bell icon. CTA button taps go to NotificationActionClickListener with index 0
 * or 1, and whole-row taps go to ItemClickListener. Both receive this adapter and the row
 * position. loadFeedDetails asks feedViewModel for a feed's comments and, on its first call only,
 * attaches a ResponseHandler to feedsItemUpdate using viewLifecycleOwner.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import network.NetworkUtils
import app.observers.ResponseHandler
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.utils.DateTimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedDetailsRequst
import com.torritra.models.notification.ListItem
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import databinding.NotificationItemBinding

class NotificationAdapter(
    @JvmField val items :ArrayList<ListItem?>,
    lockedAt: String?,
    val activity: Activity?,
    val context:Context,
    meetingInteractionViewModel: MeetingInteractionViewModel?,
    private val viewLifecycleOwner: LifecycleOwner?,
    private val feedViewModel :FeedViewModel?,
    private var onNotificationActionListener: OnNotificationActionListener?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the listener passed to the constructor. Because it is a var, it can be swapped
     * later.
     */
    var listener: OnNotificationActionListener? = onNotificationActionListener

    override fun getItemCount(): Int {
        return  items.size
    }


    inner class NotificationViewHolder(v: ViewDataBinding) : RecyclerView.ViewHolder(v.root) {
        var binding: NotificationItemBinding? = v as NotificationItemBinding

    }



    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, position: Int) {
        val holder = p0 as NotificationViewHolder
        // Holders are not reused for other positions, so leftover state such as the time text or
        // avatar from one notification cannot show up on another row.
        holder.setIsRecyclable(false)

        val c = holder.binding

        // When the list is empty, no content is bound, but the row click listener below is still
        // attached.
        if (items.isNotEmpty()) {

            c?.notificationText?.let {
                // The HTML is parsed in legacy mode and then turned into a String, so all markup
                // and styling are dropped and only plain text is shown.
                it.text = items[position]?.text?.let { it1 ->
                    HtmlCompat.fromHtml(
                        it1, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
                }
            }
            // The time text is set only when localCreatedAt is present. It is read as epoch
            // milliseconds and shown as a relative age.
            if (items[position]?.localCreatedAt != null) {
                c?.timeText?.text = items[position]?.localCreatedAt?.toLong()
                    ?.let { DateTimeUtils.convertTimeMilltoTimeAgo(context, it) }
            }

            if (items[position]?.isRead == true) {
                c?.unreadIndicator?.visibility = View.GONE
            } else {
                c?.unreadIndicator?.visibility = View.VISIBLE
            }

            // The CTA area is shown only when cta is non-null and showCta is true. The two labels
            // come from entries 0 and 1 of cta.
            if (items[position]?.cta != null) {

                if (items[position]?.showCta == true) {
                    c?.ctaLayout?.visibility = View.VISIBLE
                    c?.firstCtaLabel?.text = items[position]?.cta?.get(0)?.label
                    c?.secondCtaLabel?.text = items[position]?.cta?.get(1)?.label
                } else {
                    c?.ctaLayout?.visibility = View.GONE
                }

            } else {
                c?.ctaLayout?.visibility = View.GONE
            }



            // Both values stay empty unless sender details exist. The picture URL is built as
            // Store.mediaBaseUrl + "profile/" + profilePic.
            var profileimage = ""
            var name = ""

            if (items[position]?.meta != null && items[position]?.meta?.senderDetails != null) {

                name = if (items[position]?.meta?.senderDetails?.firstName != null)
                    items[position]?.meta?.senderDetails?.firstName.toString()
                else ""

                if (items[position]?.meta?.senderDetails?.profilePic != null) {
                    profileimage = Store.mediaBaseUrl +
                            "profile/" +
                            items[position]?.meta?.senderDetails?.profilePic.toString()
                }
            }

            val profileImageView = c?.profileImage
            if (profileImageView != null) {
                // Organiser notifications show a bell icon instead of the sender's picture
                if(items[position]?.context == "ORGANISER_NOTIF")
                {
                    c?.notificationIcon?.visibility  = View.VISIBLE
                    c?.profileImage?.visibility  = View.GONE
                    c?.notificationIcon?.setImageResource(R.drawable.ic_bell)
                    val themeColor = ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR))
                    val themeColor1 = ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR))
                    c?.notificationIcon?.background =
                        RoundedDrawable.create(
                            themeColor,
                            context.resources.getDimension(R.dimen._500sdp),
                            0,
                            themeColor1,
                            0
                        )
                }
                else
                {
                    c?.notificationIcon?.visibility =  View.GONE
                    c?.profileImage?.visibility =  View.VISIBLE
                    // When there is no picture path, the initials string is used as the Glide load
                    // source. It is also the error fallback when a real picture fails to load.
                    val initials = CommonUtils2.getInitialsFromName(name)
                    var url = profileimage.ifEmpty {
                        initials
                    }

                    Glide.with(context).load(url).error(initials).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(profileImageView)


                    // Gives the avatar view a hardware layer.
                    profileImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }

            // Each button gets its own listener with the row position and the CTA index, where 0
            // is the first button and 1 is the second.
            c?.firstCtaButton?.setOnClickListener(NotificationActionClickListener(this,position,0))
            c?.secondCtaButton?.setOnClickListener(NotificationActionClickListener(this,position,1))

        }

        holder.itemView.setOnClickListener(ItemClickListener(this, position, holder))


    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(p0.context)
        val withDataBinding: NotificationItemBinding = NotificationItemBinding.inflate(layoutInflater)
        return NotificationViewHolder(withDataBinding)
    }



    /**
     * Set on the first loadFeedDetails call, so only one observer is ever attached to
     * feedsItemUpdate.
     */
    private var requested = false

    /**
     * fetchComments is called on every call, with feedId set to commentID. The observer, and so
     * the kind it carries, is registered only the first time. viewLifecycleOwner must be non-null
     * on that first call whenever feedViewModel is non-null.
     */
    fun loadFeedDetails(commentID: String, kind: String) {
        val request =
            Request(
                Payload(
                    FeedDetailsRequst().apply { feedId = commentID }
                )
            )
        feedViewModel?.apply {
            NetworkUtils.isNetworkConnected(context)
            fetchComments(request)
        }
        if (!requested) {
            requested = true

            feedViewModel?.apply {

                this.feedsItemUpdate?.observe(
                    viewLifecycleOwner!!,
                    ResponseHandler(kind, this@NotificationAdapter)
                )

            }
        }


    }
    /**
     * Callback for notification actions, carrying an action id, a type, the row position, and the
     * action.
     */
    interface OnNotificationActionListener {
        fun onNotificationAction(
            actionId: String,
            type: String,
            position: Int,
            action: String
        )

    }


}
