/*
 * Renders a social feed in a RecyclerView. Each FeedsItem's feedType string maps to a numeric view
 * type, which picks one of six data-binding layouts. onBindViewHolder fills that layout and wires
 * its taps to listeners that call back into the adapter or the fragment. Introduction rows with a
 * template load it through Glide into an OverlayBitmapTarget, which composites the bitmap, sets it
 * as the row background and retints the like icon through updateLikeView. Two maps keyed by the
 * recycled binding hold the pending target, so a reused row cancels its old load, and the row's
 * first background, so that background can be put back.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.PeopleProfileSheet
import app.clicks.ActionClickListener
import app.feed.presenter.FeedsFragment
import app.lounge.EmptyCallback
import app.observers.ClickDispatcher
import app.theme.ThemeColors
import app.time.formatRelativeTime
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torritra.di.Store
import com.torritra.enumeration.FeedType
import com.torritra.exin2022.R
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.feed.FeedDetailActivity
import databinding.FeedDetailContentBinding
import databinding.FeedFooterBinding
import databinding.FeedHeaderRowBinding
import databinding.FeedImageBinding
import databinding.FeedLinkBinding
import databinding.FeedNameContainerBinding
import databinding.FeedTextBinding
import databinding.FeedViewHolder

/**
 * Glide target for one introduction row. When the template bitmap arrives, it builds a tinted
 * copy, installs the copy as the row's background and recolors the row's icon and like button.
 * holder may be null: the background and icon steps are then skipped, and updateLikeView receives
 * null, which its safe calls turn into a no-op.
 */
class OverlayBitmapTarget(
    val holder: FeedViewHolder?,
    val mItem: FeedsItem,
    val adapter: FeedsAdapter
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val their_bitmap = resource
        val paint = Paint()

        // Create Bitmap with Overlay Color
        val overlayBitmap = Bitmap.createBitmap(
            their_bitmap.width,
            their_bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        // First pass: overlayBitmap gets the source drawn through an OVERLAY color filter. It is
        // never shown itself; it only serves as the layer composited in the second pass.
        var canvas = Canvas(overlayBitmap)
        // The second pass reuses the same filter color with SRC_ATOP, so both layers carry the
        // same tint.
        val filter: ColorFilter = PorterDuffColorFilter(0x4D000000, PorterDuff.Mode.OVERLAY)
        paint.colorFilter = filter
        canvas.drawBitmap(their_bitmap, 0f, 0f, paint)

        // Create Bitmap with Transparent Color
        val bitmap = Bitmap.createBitmap(
            their_bitmap.width,
            their_bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        // Second pass on a fresh bitmap of the same size. The source is drawn with the tint
        // limited to its own pixels by SRC_ATOP. overlayBitmap is then drawn with DST_ATOP, so the
        // result takes overlayBitmap's alpha and shows the tinted pixels over it.
        canvas = Canvas(bitmap)
        paint.colorFilter = PorterDuffColorFilter(0x4D000000, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(their_bitmap, 0f, 0f, paint)
        // The filter is cleared so the overlay layer is drawn as it is; only the transfer mode
        // affects this last draw.
        paint.colorFilter = null
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawBitmap(overlayBitmap, 0f, 0f, paint)
        // holder is fixed when the target is built and is not re-read here. The adapter therefore
        // clears this target when the binding is bound again, so that a late bitmap does not reach
        // a reused row.
        if (holder != null) {
            holder!!.contentLayout?.background = BitmapDrawable(bitmap)
        }
        val defaultTemplate = "DEFAULT"
        // Only the exact, case-sensitive value DEFAULT takes the accent branch; any other value
        // gets the primary font color for the like icon.
        if (mItem.isTemplateType.equals(defaultTemplate, ignoreCase = false)) {
            val accentColor =
                ThemeColors.resolveColorWithDefaults(
                    adapter.context,
                    adapter.context.getString(R.string.ACCENT_COLOR)
                )
            // In both branches the icon is tinted with the accent color using SRC_IN, which keeps
            // the icon's shape and replaces its colors.
            if (holder != null && holder!!.iconImageView != null) {
                holder!!.iconImageView!!.setColorFilter(
                    ThemeColors
                        .resolveColorWithDefaults(
                            adapter.context,
                            adapter.context.getString(R.string.ACCENT_COLOR)
                        ), PorterDuff.Mode.SRC_IN
                )
            }
            // isLiked == true counts null as not liked, which updateLikeView shows at half
            // opacity.
            adapter.updateLikeView(
                holder, accentColor,
                mItem.isLiked == true
            )
        } else {
            // This branch differs from the one above only in the like color; the icon still gets
            // the accent color.
            val primaryFontColor =
                ThemeColors.resolveColorWithDefaults(
                    adapter.context,
                    adapter.context.getString(R.string.PRIMARY_FONT_COLOR)
                )
            if (holder != null && holder!!.iconImageView != null) holder!!.iconImageView!!.setColorFilter(
                ThemeColors.resolveColorWithDefaults(
                    adapter.context,
                    adapter.context.getString(R.string.ACCENT_COLOR)
                ), PorterDuff.Mode.SRC_IN
            )
            adapter.updateLikeView(
                holder, primaryFontColor,
                mItem.isLiked == true
            )
        }
    }

    /**
     * Nothing is restored when Glide clears the target; the adapter puts the saved background back
     * itself on the next bind.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}

/**
 * The feed's rows: the create-a-post row (HEADER) and one row per post, laid out by its type
 * (DISCUSSION, PHOTO and VIDEO, LINKS, POLLS, INTRO). Likes, the likers list, the post's detail,
 * its author, its menu and poll votes are handed to the fragment and the click listeners.
 */
class FeedsAdapter(
    @JvmField val fragment: FeedsFragment,
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    val navigateResponse: NavigateCallResponse?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * feedsFragment, feedFragment and viewModel all refer to the fragment passed in.
     */
    @JvmField val feedsFragment: FeedsFragment = fragment
    val feedFragment: FeedsFragment get() = fragment

    /** The screen that holds the signed-in user's data. */
    @JvmField val viewModel: FeedsFragment = fragment

    /**
     * setItems replaces this reference rather than copying into it. arrayList and feedsList are
     * getters over it, so they always read the current list.
     */
    @JvmField var items: ArrayList<FeedsItem> = ArrayList()
    val arrayList: ArrayList<FeedsItem> get() = items
    val feedsList: ArrayList<FeedsItem> get() = items

    /**
     * Pending Glide target per intro binding, so binding the same view again first cancels the
     * previous template load.
     */
    private val templateTargets = HashMap<FeedViewHolder, OverlayBitmapTarget>()
    /**
     * The background each intro binding had before any template was applied, recorded on its first
     * bind. Because containsKey is checked, a recorded null also counts as an entry and is never
     * overwritten.
     */
    private val templateBackgrounds = HashMap<FeedViewHolder, Drawable?>()

    /**
     * A single holder class serves every view type; onBindViewHolder dispatches on the concrete
     * binding class, not on the view type code.
     */
    class FeedRowHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list becomes an empty one, so getItemCount returns 0. notifyDataSetChanged rebinds
     * every visible row.
     */
    fun setItems(list: ArrayList<FeedsItem>?) {
        items = list ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setFeeds(list: ArrayList<FeedsItem>?) {
        setItems(list)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Compares feedType ignoring case and returns the codes onCreateViewHolder switches on. For
     * example, PHOTO and video both give 2, while DISCUSSION or any other type falls to 1, the
     * text layout.
     */
    override fun getItemViewType(position: Int): Int {
        val type = items[position].feedType
        return when {
            type.equals(FeedType.HEADER.toString(), true) -> 0
            type.equals(FeedType.PHOTO.toString(), true) || type.equals(FeedType.VIDEO.toString(), true) -> 2
            type.equals(FeedType.LINKS.toString(), true) -> 3
            type.equals(FeedType.POLLS.toString(), true) -> 4
            type.equals(FeedType.INTRO.toString(), true) -> 5
            else -> 1
        }
    }

    /**
     * The inflater comes from the adapter's context. attachToParent is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: ViewDataBinding = when (viewType) {
            0 -> FeedHeaderRowBinding.inflate(inflater, parent, false)
            2 -> FeedImageBinding.inflate(inflater, parent, false)
            3 -> FeedLinkBinding.inflate(inflater, parent, false)
            4 -> FeedDetailContentBinding.inflate(inflater, parent, false)
            5 -> FeedViewHolder.inflate(inflater, parent, false)
            else -> FeedTextBinding.inflate(inflater, parent, false)
        }
        return FeedRowHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The item records the position of its latest bind.
        item.position = position
        when (val binding = (holder as FeedRowHolder).binding) {
            is FeedHeaderRowBinding -> {
                // The header row shows no item content; it only wires its two taps.
                binding.profilePic.setOnClickListener(LoginIdClickListener(this, 0))
                binding.createPostText.setOnClickListener(CreateFeedClickListener(this, 0))
            }
            is FeedTextBinding -> {
                bindAuthor(binding.feedNameContainer, position)
                binding.feedNameContainer.imgMore.setOnClickListener(ActionClickListener(this, binding, position, item))
                binding.feedText.text = item.info
                bindFooter(binding.feedFooter, item, position)
            }
            is FeedImageBinding -> {
                bindAuthor(binding.feedNameContainer, position)
                binding.feedNameContainer.imgMore.setOnClickListener(ActionClickListener(this, binding, position, item))
                binding.feedText.text = item.info
                // The photo path prefers the thumbnail and falls back to imageUrl, both under
                // Store.mediaBaseUrl plus feed/.
                Glide.with(context).load(Store.mediaBaseUrl + "feed/" + (item.image?.thumb ?: item.imageUrl))
                    .into(binding.feedImage)
                bindFooter(binding.feedFooter, item, position)
            }
            is FeedLinkBinding -> {
                bindAuthor(binding.feedLinkNameContainer, position)
                binding.feedLinkNameContainer.imgMore.setOnClickListener(ActionClickListener(this, binding, position, item))
                binding.feedText.text = item.info
                binding.linkTitle.text = item.title
                binding.linkDescription.text = item.description
                // Link previews load imageUrl as given, with no base URL prefix, unlike photo
                // rows.
                Glide.with(context).load(item.imageUrl).into(binding.linkImage)
                bindFooter(binding.feedFooter, item, position)
            }
            is FeedDetailContentBinding -> {
                bindAuthor(binding.feedNameContainer, position)
                binding.feedNameContainer.imgMore.setOnClickListener(ActionClickListener(this, binding, position, item))
                binding.pollQuestion.text = item.pollQuestion
                // Options are rebuilt on each bind because the recycled container may still hold
                // the views of the item bound there before.
                binding.optionsContainer.removeAllViews()
                item.option?.forEachIndexed { index, option ->
                    val optionView = TextView(context)
                    // result is looked up by option id. toInt drops any fraction, so 42.7 shows as
                    // "Yes (42%)". An option with no entry shows only its title.
                    val votes = item.result?.get(option.id ?: "")
                    optionView.text = if (votes != null) "${option.title} (${votes.toInt()}%)" else option.title
                    // The listener receives the row position and the option's index in
                    // item.option, not the option's id.
                    optionView.setOnClickListener(PollOptionClickListener(this, position, index))
                    binding.optionsContainer.addView(optionView)
                }
                // A missing totalVotes shows as 0.
                binding.totalVotes.text = (item.totalVotes ?: 0).toString()
                bindFooter(binding.feedFooter, item, position)
            }
            is FeedViewHolder -> {
                bindAuthor(binding.feedNameContainer, position)
                binding.introText.text = item.description ?: item.info
                // isIntrested is a string parsed as a boolean: only "true", in any case, gives
                // true. Null or any other text counts as not interested.
                binding.txtInterested.text = if (java.lang.Boolean.parseBoolean(item.isIntrested)) {
                    context.getString(R.string.CHECK_TO_SEE_WHO_ALL_ARE_INTERESTED)
                } else {
                    context.getString(R.string.INTERESTED)
                }
                binding.txtInterested.setOnClickListener(ClickDispatcher(binding, this, item))
                // Cancels the template load still tied to this recycled binding, so its late
                // bitmap cannot land on the new item.
                templateTargets.remove(binding)?.let { Glide.with(context).clear(it) }
                // The first background is recorded once and restored on every bind, so a row that
                // showed a template does not keep it when bound to an item without one.
                if (!templateBackgrounds.containsKey(binding)) templateBackgrounds[binding] = binding.contentLayout?.background
                binding.contentLayout?.background = templateBackgrounds[binding]
                // With a template, the tint is applied later by OverlayBitmapTarget. That target
                // runs after bindFooter below, so its like tint replaces the one bindFooter sets.
                // Without a template, updateLikeView runs now, but bindFooter then resets the
                // icon's tint, leaving the alpha as updateLikeView's lasting effect.
                if (!item.feedIntroductionTemplate.isNullOrEmpty()) {
                    val target = OverlayBitmapTarget(binding, item, this)
                    templateTargets[binding] = target
                    // Templates come from Store.baseUrl, not mediaBaseUrl, under feed/default/.
                    Glide.with(context).asBitmap()
                        .load(Store.baseUrl + "feed/default/" + item.feedIntroductionTemplate)
                        .into(target)
                } else {
                    updateLikeView(binding, ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)), item.isLiked == true)
                }
                bindFooter(binding.feedFooter, item, position)
            }
        }
    }

    private fun bindAuthor(author: FeedNameContainerBinding, position: Int) {
        val item = items[position]
        // Only non-null name parts are joined. A missing last name gives just the first name with
        // no trailing space, and a missing user gives an empty string.
        author.userName.text = listOfNotNull(item.userId?.firstName, item.userId?.lastName).joinToString(" ")
        // With no creation time the text is set to null, which clears any time left over from a
        // recycled row.
        author.postTime.text = item.localCreatedAt?.let { formatRelativeTime(context, it) }
        // The third argument is 1 here; the like count in bindFooter passes 0.
        author.profilePic.setOnClickListener(FeedClickListener(this, position, 1))
    }

    private fun bindFooter(footer: FeedFooterBinding, item: FeedsItem, position: Int) {
        // Icon and tint are reset on every bind so a recycled row never keeps another item's
        // color: accent when liked, primary font color otherwise.
        footer.likeIcon.setImageResource(R.drawable.ic_like)
        footer.likeIcon.setColorFilter(
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(if (item.isLiked == true) R.string.ACCENT_COLOR else R.string.PRIMARY_FONT_COLOR)
            )
        )
        // Counts default to 0 and are passed as strings into the format resources.
        footer.likeCount.text = context.getString(R.string.COUNT_LIKES, (item.likeCount ?: 0).toString())
        footer.commentCount.text = context.getString(R.string.COUNT_COMMENTS, (item.commentCount ?: 0).toString())
        // A tap only hands the item to the fragment; this adapter changes neither isLiked nor the
        // count.
        footer.likeIcon.setOnClickListener { fragment.likeFeed(item) }
        footer.likeCount.setOnClickListener(FeedClickListener(this, position, 0))
        footer.commentCount.setOnClickListener { openDetail(item) }
    }

    /** Opens the post with its comments. */
    fun openDetail(item: FeedsItem) {
        // The item travels as an extra, so FeedsItem must be Parcelable or Serializable for
        // putExtra to accept it.
        val intent = Intent(context, FeedDetailActivity::class.java)
        intent.putExtra("FeedsItem", item)
        // Polls open the detail with type 4, every other post with 2.
        intent.putExtra("type", if (item.feedType.equals(FeedType.POLLS.toString(), true)) 4 else 2)
        // Starting an activity from context needs an Activity context, or the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent)
    }

    /** Tints the like icon of an introduction post drawn on its template. */
    fun updateLikeView(holder: FeedViewHolder?, color: Int, liked: Boolean) {
        // With a null holder, the safe calls make this a no-op. Liked shows the icon at full
        // opacity, not liked at half.
        holder?.feedFooter?.likeIcon?.setImageResource(R.drawable.ic_like)
        holder?.feedFooter?.likeIcon?.setColorFilter(color)
        holder?.feedFooter?.likeIcon?.alpha = if (liked) 1f else 0.5f
    }

    /** The signed-in user tapped their own picture: their profile opens. */
    fun fillLoginId(loginId: String) {
        openUserProfile(loginId)
    }

    /** Shows the profile of a post's author. */
    fun openUserProfile(userId: String) {
        val args = Bundle()
        // The user id is passed under the AttendeeId key.
        args.putString("AttendeeId", userId)
        val sheet = PeopleProfileSheet(0, AttendeeAdapter::class.java.simpleName, EmptyCallback())
        sheet.arguments = args
        // The cast throws ClassCastException unless activity is a FragmentActivity.
        sheet.show((activity as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG)
    }
}
