/*
 * Shows a row of channel users' avatars in a RecyclerView. Each bind builds a display name from
 * the first and last names and picks a profile picture path, using thumb before orignal. It also
 * derives a fallback image URL from the name's initial. Glide loads the picture and falls back to
 * that URL on error or when there is no picture. When origin is LoungeTablesAdapter's simple name,
 * at most four items are shown, and the fourth can carry an overlay counting the users left over.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.LoungeJoinSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.lounge.ChannelUsersItem
import databinding.LoungeImageBinding
import java.util.Locale
import app.ui.CommonUtils2 as CommonUtils

class ChannelAvatarAdapter(
    var origin: String?,
    private val loungeImageList: List<ChannelUsersItem>,
    private var context: Context,
    activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Replaced on every onCreateViewHolder call; each holder keeps its own binding, so this field
     * only refers to the most recently inflated one.
     */
    private lateinit var binding: LoungeImageBinding

    /**
     * The list is capped only for the LoungeTablesAdapter origin: 7 users there show 4 items,
     * while any other origin shows all 7.
     */
    override fun getItemCount() =
        if (origin != LoungeTablesAdapter::class.java.simpleName || loungeImageList.size <= 4) loungeImageList.size else 4


    inner class ChannelAvatarViewHolder(viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        var binding: LoungeImageBinding? = viewDataBinding as LoungeImageBinding

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channelViewHolder = holder as ChannelAvatarViewHolder
        val channelList = loungeImageList[position]

        // firstName gets a trailing space only when it is present, so a lone lastName gives "Doe"
        // with no leading space.
        var fullName = ""
        if (!channelList.firstName.isNullOrEmpty()) {
            fullName = channelList.firstName + " "
        }

        if (!channelList.lastName.isNullOrEmpty()) {
            fullName += channelList.lastName
        }


        // Prefers thumb, then orignal, otherwise empty; a null value is skipped.
        val profilePicture = if (channelList.profilePictures != null) {
            when (!channelList.profilePictures!!.thumb.isNullOrEmpty()) {
                true -> channelList.profilePictures!!.thumb!!
                else -> if (!channelList.profilePictures!!.orignal.isNullOrEmpty()) {
                    channelList.profilePictures!!.orignal!!
                } else {
                    ""
                }
            }
        } else {
            ""
        }

        val commonUtilInstance = CommonUtils


        // An initial is used only when there is a name and it starts with a letter. For
        // example, "jane doe" gives "J". Otherwise the URL is built without an initial.
        val imageUrl: String = if (fullName.trim() != "") {
            // Indexing [0] relies on the trimmed name being non-blank.
            val firstLetter = "${fullName.trim()[0]}"
            if (firstLetter.isNotEmpty() &&
                Regex("[A-Za-z]").matches(if (firstLetter.length > 1) "${firstLetter[0]}" else firstLetter)
            ) {
                commonUtilInstance.buildProfileImageUrl(
                    Store.imageBaseUrl,
                    "${fullName.trim()[0]}".uppercase(Locale.ROOT),
                    true
                )
            } else {
                commonUtilInstance.buildProfileImageUrl(Store.imageBaseUrl, "", false)
            }
        } else {
            commonUtilInstance.buildProfileImageUrl(Store.imageBaseUrl, "", false)
        }

        channelViewHolder.binding?.avatar!!.let {
            // With a picture, the source is Store.imageBaseUrl + "profile/" + path, so a thumb of
            // "a.jpg" gives base + "profile/a.jpg". Without a picture, the initial-based URL is
            // both the source and the error placeholder.
            when (profilePicture.isNotEmpty()) {
                true -> {
                    loadAvatar(
                        context,
                        it, Store.imageBaseUrl + "profile/" + profilePicture, imageUrl
                    )
                }
                else -> {
                    loadAvatar(
                        context,
                        it,
                        imageUrl,
                        imageUrl
                    )
                }
            }
        }

        channelViewHolder.binding!!.overlay.run {
            val fillColor = ContextCompat.getColor(this@ChannelAvatarAdapter.context, R.color.color_40_black)
            val strokeColor = ContextCompat.getColor(this@ChannelAvatarAdapter.context, R.color.color_e0e0e0)
            // Rounded rectangle filled with the overlay colour and a zero-width stroke
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = this@ChannelAvatarAdapter.context.resources.getDimension(R.dimen._20sdp)
                setColor(fillColor)
                setStroke(0, strokeColor)
            }
            // The overlay shows only at position 3 when there are more than 4 users and the origin
            // isn't LoungeJoinSheet.TAG, so 9 users give "+5". Otherwise the overlay is hidden and
            // the text is cleared, so a recycled holder doesn't keep a stale count.
            if (position == 3 && loungeImageList.size > 4 && origin != LoungeJoinSheet.TAG) {
                visibility = View.VISIBLE
                channelViewHolder.binding!!.countText.text = "+${loungeImageList.size - 4}"
            } else {
                visibility = View.GONE
                channelViewHolder.binding!!.countText.text = ""
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without attaching it to a parent, because the RecyclerView adds the item root
        // itself.
        binding = LoungeImageBinding.inflate(layoutInflater, null, false)
        return ChannelAvatarViewHolder(binding)
    }


    /**
     * Loads the image as a bitmap and uses the placeholder as the source when url is empty, and
     * also as the error image if loading fails. Every variant is disk cached, and the view is then
     * put on a hardware layer.
     */
    fun loadAvatar(context: Context, imageView: ImageView, url: String, placeholder: String) {
        Glide.with(context).asBitmap().load(if (url.isEmpty()) placeholder else url)
            .error(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
