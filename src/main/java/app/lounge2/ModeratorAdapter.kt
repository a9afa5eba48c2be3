/*
 * Adapts a list of moderator records into RecyclerView rows that show a name and profile image.
 * The row layout depends only on roomType, so every row uses the same layout. onCreateViewHolder
 * inflates the layout and wraps it in a BindingViewHolder, which keeps the binding under the
 * matching typed field. onBindViewHolder builds the display name and image URL from each record
 * and loads the image with Glide, falling back to a generated URL if that load fails.
 */
package app.lounge2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.RoomJoinBottomSheet
import app.observers.setTrimmedText
import app.ui.CommonUtils2 as CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.ModeratorDataItem
import app.lounge2.HostDetailBinding
import app.lounge2.JoinBottomBinding
import java.util.Locale

/**
 * Each position maps directly to one moderatorData entry, and entries may be null; getItemCount
 * reports the list size, nulls included.
 */
class ModeratorAdapter(
    val context: Context,
    val moderatorData: List<ModeratorDataItem?>,
    val roomType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two constants are shared by getItemViewType, BindingViewHolder and onCreateViewHolder,
     * so all three must agree on them.
     */
    val moderatorViewType: Int = 1
    val hostViewType: Int = 2
    /**
     * Each call to onCreateViewHolder overwrites this field, so it holds only the most recently
     * inflated binding, not the binding of any particular row.
     */
    var moderatorJoinBinding: JoinBottomBinding? = null
    var hostDetailBinding: HostDetailBinding? = null

    override fun getItemCount(): Int {
        return moderatorData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored. For example, roomType "RoomJoinBottomSheet" makes every row
        // type 1, and any other string makes every row type 2.
        return if (roomType==RoomJoinBottomSheet::class.java.simpleName) moderatorViewType else hostViewType
    }

    /**
     * The value of i decides the cast. Only the field for that type is set, and the other field
     * stays null; a binding of the other layout class would throw ClassCastException.
     */
    inner class BindingViewHolder(binding: ViewDataBinding, i: Int) :
        RecyclerView.ViewHolder(binding.root) {
        var joinBinding: JoinBottomBinding? = null
        var hostBinding: HostDetailBinding? = null
        init {
            if (i == moderatorViewType) {
                joinBinding = binding as JoinBottomBinding
            } else {
                hostBinding = binding as HostDetailBinding
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The cast holds because onCreateViewHolder only ever returns a BindingViewHolder.
       val bindingViewHolder = holder as BindingViewHolder
        if (getItemViewType(position) == moderatorViewType) {
            // Null entries clear the holder's name and image.
            if (moderatorData[position] != null) {
                val userdata = moderatorData[position]!!
                // Without a first name, the name starts with a space. For example, a null first
                // name and last name "Lee" give " Lee", and later trims remove the space.
                var userName = if (userdata.firstName != null && userdata.firstName.length > 0)
                        userdata.firstName else ""

                if (userdata.lastName != null && userdata.lastName.length > 0)
                    userName = userName + " " + userdata.lastName

                // The thumbnail is preferred over the original; a null or empty value is skipped.
                val userImage = if (userdata.profilePictures != null && !userdata.profilePictures.thumb.isNullOrEmpty())
                    userdata.profilePictures.thumb else if (userdata.profilePictures != null && !userdata.profilePictures.orignal.isNullOrEmpty())
                    userdata.profilePictures.orignal else ""

                // With no usable picture, userImage is empty and the URL ends in "profile/".
                val imageUrl = Store.imageBaseUrl + "profile/" + userImage

                // Fallback image: uses the user's initial only when the name is not blank
                // and starts with a letter
                val profileImageUrl =
                    if (userName.trim { it <= ' ' } != "") {
                        // This is the first character of the trimmed name as a one-character
                        // string. The regex accepts only ASCII letters, so a name like "Émile"
                        // takes the else branch with an empty initial and false.
                        val baseInitial = userName.trim { it <= ' ' }[0] + ""
                        if (baseInitial.length != 0 && Regex("[A-Za-z]").matches(
                                if (baseInitial.length > 1) baseInitial[0] + "" else baseInitial
                            )
                        ) {
                            (CommonUtils.capitalize(
                                Store.imageBaseUrl,
                                (userName.trim { it <= ' ' }[0] + "").uppercase(Locale.ROOT),
                                true
                            )
                                    )
                        } else {
                            (CommonUtils.capitalize(Store.imageBaseUrl, "", false))
                        }
                    } else {
                        (CommonUtils.capitalize(Store.imageBaseUrl, "", false))
                    }
                setTrimmedText(
                    userName,
                    bindingViewHolder.joinBinding!!.moderatorName
                )
                // The error(profileImageUrl) request is used only if loading imageUrl fails, and
                // DiskCacheStrategy.ALL keeps both the source data and the decoded image on disk.
                Glide.with(context).asBitmap().load(imageUrl)
                    .error(profileImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(bindingViewHolder.joinBinding!!.moderatorImage)
                // This runs on every bind, both for freshly created rows and for recycled ones.
                bindingViewHolder.joinBinding!!.moderatorImage.setLayerType(View.LAYER_TYPE_HARDWARE, null)


            } else {
                setTrimmedText("", bindingViewHolder.joinBinding!!.moderatorName)
                // Clearing cancels any pending load, so a recycled holder does not keep showing
                // the previous row's image.
                Glide.with(context).clear(bindingViewHolder.joinBinding!!.moderatorImage)
            }
        } else {
            // The host row repeats the name and URL logic, but only the image is written; the name
            // is used only to choose the fallback initial.
            if (moderatorData[position] != null) {
                val userdata = moderatorData[position]!!

                var userName = if (userdata.firstName != null && userdata.firstName.length > 0)
                    userdata.firstName else ""

                if (userdata.lastName != null && userdata.lastName.length > 0)
                    userName = userName + " " + userdata.lastName

                val userImage = if (userdata.profilePictures != null && !userdata.profilePictures.thumb.isNullOrEmpty())
                    userdata.profilePictures.thumb else if (userdata.profilePictures != null && !userdata.profilePictures.orignal.isNullOrEmpty())
                    userdata.profilePictures.orignal else ""

                val imageUrl = Store.imageBaseUrl + "profile/" + userImage

                // Fallback image: uses the user's initial only when the name is not blank
                // and starts with a letter
                val profileImageUrl =
                    if (userName.trim { it <= ' ' } != "") {
                        val baseInitial = userName.trim { it <= ' ' }[0] + ""
                        if (baseInitial.length != 0 && Regex("[A-Za-z]").matches(
                                if (baseInitial.length > 1) baseInitial[0] + "" else baseInitial
                            )
                        ) {
                            CommonUtils.capitalize(
                                Store.imageBaseUrl,
                                (userName.trim { it <= ' ' }[0] + "").uppercase(
                                    Locale.ROOT
                                ),
                                true
                            )
                        } else {
                            CommonUtils.capitalize(Store.imageBaseUrl, "", false)
                        }
                    } else {
                        CommonUtils.capitalize(Store.imageBaseUrl, "", false)
                    }

                // The host image uses the same primary and fallback loading as the moderator row.
                Glide.with(context).asBitmap().load(imageUrl)
                    .error(profileImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(bindingViewHolder.hostBinding!!.hostImage)
                bindingViewHolder.hostBinding!!.hostImage.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            } else {
                // Only the image is cleared here, since this branch sets no text on the host
                // layout.
                Glide.with(context).clear(bindingViewHolder.hostBinding!!.hostImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflate calls below pass a null parent and attach false, so the root gets no
        // parent-based layout params; RecyclerView attaches the view itself later.
        val inflater = LayoutInflater.from(parent.context)
        var bindingViewHolder: BindingViewHolder? = null
        if (viewType == moderatorViewType) {
            moderatorJoinBinding=
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_room_moderator_join_bottom,
                    null,
                    false
                )
            // The type passed here must match the layout just inflated, or the cast in
            // BindingViewHolder fails.
            bindingViewHolder = BindingViewHolder(moderatorJoinBinding!!, moderatorViewType)

        } else if (viewType == hostViewType) {
            hostDetailBinding=
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_room_detail_host,
                    null,
                    false
                )
            bindingViewHolder = BindingViewHolder(hostDetailBinding!!, hostViewType)

        }
        // The holder is non-null only for types 1 and 2, which are the only values getItemViewType
        // returns.
        return bindingViewHolder!!
    }
}
