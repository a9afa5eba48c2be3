/*
 * Feeds an exhibitor list into a RecyclerView as booth cards, in one of two modes fixed by
 * cameFrom. When cameFrom equals ReceptionFragment's simple name, every row is a sponsor logo tile
 * whose horizontal margins depend on its place in the list. Otherwise each ExhibitorsItem's own
 * viewType picks a large, medium or small booth card, laid out in a StaggeredGridLayoutManager.
 * Callers fill dorteRexList, directly or through items; RecyclerView then calls getItemViewType,
 * onCreateViewHolder with that type, and onBindViewHolder, which fills the binding from the item
 * at the holder's position. Images load through Glide from URLs built on Store.baseUrl and
 * EventIdProvider.eventId, with a shared default exhibitor image as fallback, and clicks go to
 * listener objects that receive the item, this adapter and the binding.
 */
package app.dorterex.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.ProfileAdapter
import app.lounge.ReceptionFragment
import app.observers.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.dorteRex.UsersItem
import com.torritra.models.dorteRex.VbBannerItemModel
import androidx.core.content.ContextCompat
import config.EventIdProvider
import databinding.LargeVirtualBoothBinding
import databinding.MediumVirtualBoothBinding
import databinding.SmallVirtualBoothBinding
import databinding.SponsorExhibitorRowBinding
import app.ui.VbBannerItemsToken
import dorterex.DorteRexFragment

/**
 * context is the one used for Glide loads, dp conversion and string and color lookups; cameFrom is
 * compared on every type and bind call and, being a val, stays fixed for the adapter's life.
 */
class DorteRexAdapter(
    var activity: Activity,
    var context: Context,
    val cameFrom: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The name the booth click handler reads cameFrom by.
    val screenName: String
        get() = cameFrom

    /**
     * Backing list for every position: item count, view type and bound data all read it by index.
     * The adapter makes no notify calls of its own, so whoever changes this list must tell the
     * RecyclerView, or the views and the list can disagree and indexing can throw.
     */
    var dorteRexList = ArrayList<ExhibitorsItem>()

    /** The name the exhibitor list observer fills the list by. */
    val items: ArrayList<ExhibitorsItem>
        get() = dorteRexList

    /**
     * Each of the four holders casts its binding to the one layout type that onCreateViewHolder
     * pairs with it; passing any other binding throws ClassCastException when the holder is built.
     */
    inner class SponsorRowHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as SponsorExhibitorRowBinding
    }

    /**
     * Holder for viewType 1, the large card, which spans the full grid width.
     */
    inner class LargeBoothHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as LargeVirtualBoothBinding
    }

    /**
     * Holder for viewType 2, the medium card, which also spans the full width.
     */
    inner class MediumBoothHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as MediumVirtualBoothBinding
    }

    /**
     * Holder for viewType 3, the small card, which takes a single grid column.
     */
    inner class SmallBoothHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as SmallVirtualBoothBinding
    }

    /**
     * Count equals the list size in both modes, so an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return dorteRexList.size
    }

    /**
     * Maps the type from getItemViewType to a layout: 1 large, 2 medium, 3 small, and any other
     * value, including the reception value 4, a sponsor row. Bindings are inflated with
     * attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating from parent.context keeps the parent's theme for the item layouts.
        val mInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> {
                val binding = LargeVirtualBoothBinding.inflate(
                    mInflater,
                    parent, false
                )
                return LargeBoothHolder(binding)
            }
            2 -> {
                val binding = MediumVirtualBoothBinding.inflate(
                    mInflater,
                    parent, false
                )
                return MediumBoothHolder(binding)
            }
            3 -> {
                val binding = SmallVirtualBoothBinding.inflate(
                    mInflater,
                    parent, false
                )
                return SmallBoothHolder(binding)
            }
            else -> {
                val binding = SponsorExhibitorRowBinding.inflate(
                    mInflater,
                    parent, false
                )
                return SponsorRowHolder(binding)
            }
        }
        // This function should return a right instance of ViewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Reception mode ignores each item's viewType and returns 4, which onCreateViewHolder
        // sends to its else branch.
        return if(cameFrom == ReceptionFragment::class.java.simpleName){
            4
        }else{
            // Otherwise the item's own viewType is used as is; a null there throws
            // NullPointerException through the !! operator.
            dorteRexList[position].viewType!!
        }

        // Return constant that represents type of item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stores the holder's current index on the item at each bind, so anything that later reads
        // item.position sees the index at which that row was last bound; a row that moves updates
        // only when it is bound again.
        dorteRexList[holder.absoluteAdapterPosition].position = holder.absoluteAdapterPosition

        // Reception mode binds only SponsorRowHolder; the booth holders are handled in the else
        // branch.
        if(cameFrom == ReceptionFragment::class.java.simpleName){
            if (holder is SponsorRowHolder) {
                val binding = holder.binding
                val item = dorteRexList[holder.absoluteAdapterPosition]
                val adapterPosition = holder.absoluteAdapterPosition

                // The cast requires sponsorContainer to sit inside a FrameLayout, otherwise
                // binding throws ClassCastException.
                val layoutParams = binding.sponsorContainer.layoutParams as FrameLayout.LayoutParams

                // Margins are 12dp at the list ends and 6dp on each inner side, so neighbours end
                // up 12dp apart. With three items, position 0 gets 12 start and 6 end, position 1
                // gets 6 and 6, position 2 gets 6 start and 12 end; a lone item gets 12 on both
                // sides. The single-item test must come first, since a lone item is both first and
                // last.
                if(itemCount == 1){
                    // applyDimension multiplies dp by screen density and toInt truncates: at
                    // density 2.75, 12dp is 33px and 6dp is 16.5, cut to 16px.
                    layoutParams.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt()

                    layoutParams.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                else if(adapterPosition == 0){
                    layoutParams.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt()

                    layoutParams.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        context.resources.displayMetrics
                    ).toInt()
                }else if(adapterPosition == itemCount - 1){
                    layoutParams.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        context.resources.displayMetrics
                    ).toInt()

                    layoutParams.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                else{
                    layoutParams.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        context.resources.displayMetrics
                    ).toInt()

                    layoutParams.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                // Assigning the params back makes the view request a new layout, so the changed
                // margins take effect on this pass.
                binding.sponsorContainer.layoutParams = layoutParams

                var imgUrl = ""
                if (item.profileImg != null && item.profileImg.isNotEmpty()) {
                    // With profileImg "a.png" the URL becomes Store.baseUrl + "exhibitor/" +
                    // eventId + "/300/a.png"; an empty imgUrl marks a missing profile image.
                    imgUrl = Store.baseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + item.profileImg
                }
                if (imgUrl.isNotEmpty()) {
                    // If that URL fails to load, Glide falls back to the shared default exhibitor
                    // image from the same base URL.
                    Glide.with(context).asDrawable().load(imgUrl)
                        .error(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.sponsorLogo)
                }else{
                    // With no profile image the default image is loaded directly instead of as an
                    // error fallback.
                    Glide.with(context)
                        .load(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.sponsorLogo)
                }

                // ClickDispatcher gets the item, this adapter and the binding; a new instance is
                // set on each bind and replaces the listener left from the row's previous item.
                binding.sponsorContainer.setOnClickListener(ClickDispatcher(item, this, binding))
            }
        }else{
            // Outside reception mode only the three booth holders are matched, and each branch
            // sets its views on both sides of its conditions, since holders are reused between
            // exhibitors.
            if (holder is LargeBoothHolder) {
                // The cast requires the RecyclerView to use a StaggeredGridLayoutManager;
                // isFullSpan true stretches the large card across all columns.
                val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan = true
                val binding = holder.binding
                val item = dorteRexList[holder.absoluteAdapterPosition]

                // A null or empty category hides the text with GONE, so it takes no space and a
                // reused card does not keep an old category.
                if (!item.category.isNullOrEmpty()) {
                    binding.categoryText.visibility = View.VISIBLE
                    binding.categoryText.text = item.category
                } else binding.categoryText.visibility = View.GONE

                // A new horizontal LinearLayoutManager is made and attached to the people strip on
                // every bind.
                val hLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                binding.peopleList.layoutManager = hLayoutManager

                // The card body and the action button each get a LargeBoothClickListener with the
                // same item, adapter and binding, told apart only by the last argument: 0 here and
                // 1 for the button.
                binding.boothCard.setOnClickListener(
                    LargeBoothClickListener(
                        item,
                        this,
                        binding,
                        0
                    )
                )

                binding.nameText.text = item.name

                // Visibility is set on both branches so a reused card never keeps another
                // exhibitor's live indicator.
                if (item.isLive) {
                    binding.liveIndicator.visibility = View.VISIBLE
                } else {
                    binding.liveIndicator.visibility = View.GONE
                }

                // sendDetail collects the people label, and bannerImg stays empty unless a first
                // banner file name is found.
                val sendDetail = StringBuilder("")
                var bannerImg = ""
                // smallBannerImage holds JSON text; null, empty and the literal "[[]]" skip
                // parsing and leave bannerImg empty.
                if (item.smallBannerImage != null && item.smallBannerImage.isNotEmpty() && item.smallBannerImage != "[[]]") {
                    val gson = Gson()
                    val smallBannerImgList: ArrayList<VbBannerItemModel> =
                        if (item.smallBannerImage.isNotEmpty()) {
                            // Gson parses the text into a list of VbBannerItemModel using the type
                            // from VbBannerItemsToken; any parse exception yields an empty list
                            // instead of failing the bind.
                            try {
                                gson.fromJson(
                                    item.smallBannerImage,
                                    VbBannerItemsToken().type
                                )
                            } catch (e: java.lang.Exception) {
                                arrayListOf<VbBannerItemModel>()
                            }
                        } else {
                            arrayListOf<VbBannerItemModel>()
                        }

                    // Only the first banner entry is used; an empty list leaves bannerImg empty
                    // and leads to the placeholder below.
                    if (smallBannerImgList.isNotEmpty()) {
                        bannerImg =
                            smallBannerImgList[0].imgFileName

                    }
                }

                if (bannerImg.isNotEmpty()) {
                    // The banner URL is Store.baseUrl + "banner/exhibitor_list_banner_image/" +
                    // eventId + "/1036/" + file name, with the list placeholder shown while it
                    // loads.
                    val imgUrl = Store.baseUrl + "banner/exhibitor_list_banner_image/" +
                            EventIdProvider.eventId + "/1036/" + bannerImg
                    Glide.with(context)
                        .load(imgUrl)
                        .placeholder(R.drawable.vb_list_place_holder)
                        .into(binding.bannerImage)
                } else {
                    // The placeholder is loaded through Glide as well, which also replaces any
                    // request still pending on this ImageView from the previous item.
                    Glide.with(context)
                        .load(R.drawable.vb_list_place_holder)
                        .into(binding.bannerImage)
                }

                // Clearing the count and the nested adapter first matters because holders are
                // reused: an exhibitor with no users would otherwise show the previous card's
                // count and faces.
                binding.peopleCountText.text = ""
                binding.peopleList.adapter = null
                if (item.users != null && item.users.isNotEmpty()) {
                    // The count appears only when totalUsers is above 3; with totalUsers 10 and 3
                    // users listed, the label reads "+7" followed by the PEOPLE string.
                    if ((item.totalUsers?.toInt() ?: 0) > 3) {
                        sendDetail.append("+${item.totalUsers?.let { it.toInt() - item.users.size }} ${context.resources.getString(R.string.PEOPLE)}")
                        binding.peopleCountText.text = sendDetail.toString()
                    }
                    // The cast requires users to be an ArrayList at runtime; any other List type
                    // throws ClassCastException.
                    val peopleImages = item.users as ArrayList<UsersItem>
                    // The nested ProfileAdapter is given null, the user list, the context and
                    // DorteRexFragment's simple name, not this adapter's cameFrom.
                    val adapter: RecyclerView.Adapter<*> = ProfileAdapter(
                        null,
                        peopleImages,
                        context, DorteRexFragment::class.java.simpleName
                    )
                    binding.peopleList.adapter = adapter
                }

                // Logo and placeholder swap visibility so only one shows; the placeholder gets the
                // default image, and a failing profile URL falls back to that same default inside
                // logoImage.
                if (item.profileImg != null && item.profileImg.isNotEmpty()) {
                    binding.logoImage.visibility = View.VISIBLE
                    binding.placeholderLogo.visibility = View.GONE
                    val imgUrl = Store.baseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + item.profileImg
                    Glide.with(context)
                        .load(imgUrl)
                        .error(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.logoImage)
                } else {
                    binding.logoImage.visibility = View.GONE
                    binding.placeholderLogo.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.placeholderLogo)
                }

                binding.actionButton.setOnClickListener(
                    LargeBoothClickListener(
                        item,
                        this,
                        binding,
                        1
                    )
                )
            } else if (holder is MediumBoothHolder) {
                // Medium cards also span all columns, with the same StaggeredGridLayoutManager
                // requirement.
                val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan = true
                val binding: MediumVirtualBoothBinding = holder.binding
                val item = dorteRexList[holder.absoluteAdapterPosition]

                // Same category rule as the large card: null or empty hides the text with GONE.
                if (item.category != null && item.category!!.isNotEmpty()) {
                    binding.categoryText.visibility = View.VISIBLE
                    binding.categoryText.text = item.category
                } else binding.categoryText.visibility = View.GONE

                binding.nameText.text = item.name

                if (item.isLive) {
                    binding.liveIndicator.visibility = View.VISIBLE
                } else {
                    binding.liveIndicator.visibility = View.GONE
                }

                // As on the large card, the body gets flag 0 and the action button flag 1, here
                // through MediumBoothClickListener.
                binding.boothCard.setOnClickListener(
                    MediumBoothClickListener(
                        item,
                        this,
                        binding,
                        0
                    )
                )

                // Banner parsing and the people strip follow the large card's rules, but the
                // banner loads after the people strip, and this method sets no layout manager on
                // the medium card's peopleList.
                val sendDetail = StringBuilder("")
                var bannerImg = ""

                if (item.smallBannerImage != null && item.smallBannerImage.isNotEmpty() && item.smallBannerImage != "[[]]") {
                    val gson = Gson()
                    val smallBannerImgList: ArrayList<VbBannerItemModel> =
                        if (item.smallBannerImage.isNotEmpty()) {
                            try {
                                gson.fromJson(
                                    item.smallBannerImage,
                                    VbBannerItemsToken().type
                                )
                            } catch (e: java.lang.Exception) {
                                arrayListOf<VbBannerItemModel>()
                            }
                        } else {
                            arrayListOf<VbBannerItemModel>()
                        }

                    if (smallBannerImgList.isNotEmpty()) {
                        bannerImg =
                            smallBannerImgList[0].imgFileName

                    }
                }

                binding.peopleCountText.text = ""
                binding.peopleList.adapter = null
                if (item.users != null && item.users.isNotEmpty()) {
                    // As on the large card, a null totalUsers counts as 0, so no count is shown.
                    // The count shown is totalUsers minus users.size,
                    // for example 5 − 3 gives "+2".
                    if ((item.totalUsers?.toInt() ?: 0) > 3) {
                        sendDetail.append("+${item.totalUsers?.let { it.toInt() - item.users.size }} ${context.resources.getString(R.string.PEOPLE)}")
                        binding.peopleCountText.text = sendDetail.toString()
                    }
                    val peopleImages = item.users as ArrayList<UsersItem>
                    val adapter: RecyclerView.Adapter<*> = ProfileAdapter(
                        null,
                        peopleImages,
                        context, DorteRexFragment::class.java.simpleName
                    )
                    binding.peopleList.adapter = adapter
                }

                // Same banner URL and placeholder rules as the large card; the fully qualified R
                // names the same class imported at the top.
                if (bannerImg.isNotEmpty()) {
                    val imgUrl = Store.baseUrl + "banner/exhibitor_list_banner_image/" +
                            EventIdProvider.eventId + "/1036/" + bannerImg
                    Glide.with(context)
                        .load(imgUrl)
                        .placeholder(com.torritra.exin2022.R.drawable.vb_list_place_holder)
                        .into(binding.bannerImage)
                } else {
                    Glide.with(context)
                        .load(com.torritra.exin2022.R.drawable.vb_list_place_holder)
                        .into(binding.bannerImage)
                }
                if (item.profileImg != null && item.profileImg.isNotEmpty()) {
                    binding.logoImage.visibility = View.VISIBLE
                    binding.placeholderLogo.visibility = View.GONE
                    val imgUrl = Store.baseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + item.profileImg
                    Glide.with(context)
                        .load(imgUrl)
                        .error(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.logoImage)
                } else {
                    binding.logoImage.visibility = View.GONE
                    binding.placeholderLogo.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.placeholderLogo)
                }

                // The overlay background is rebuilt on every bind by RoundedDrawable.create, using
                // color_30_black for both color arguments and the _12sdp dimension read from
                // resources.
                binding.overlayLayout.background = RoundedDrawable.create(
                    ContextCompat.getColor(context, R.color.color_30_black), context.resources
                        .getDimension(R.dimen._12sdp),
                    0, ContextCompat.getColor(
                        context, R.color
                            .color_30_black
                    ),
                    0
                )

                binding.actionButton.setOnClickListener(
                    MediumBoothClickListener(
                        item,
                        this,
                        binding,
                        1
                    )
                )
            } else if (holder is SmallBoothHolder) {
                // isFullSpan false makes each small card take one column, so several share a row
                // of the staggered grid; setting it on every bind keeps it right whatever the
                // params held before.
                val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan = false
                val binding = holder.binding
                val item = dorteRexList[holder.absoluteAdapterPosition]

                if (item.category != null && item.category!!.isNotEmpty()) {
                    binding.categoryText.visibility = View.VISIBLE
                    binding.categoryText.text = item.category
                } else binding.categoryText.visibility = View.GONE

                binding.nameText.text = item.name

                if (item.isLive) {
                    binding.liveIndicator.visibility = View.VISIBLE
                } else {
                    binding.liveIndicator.visibility = View.GONE
                }

                // Small cards skip the banner and the people strip; they bind only category, name,
                // live state, logo and the two listeners.
                if (item.profileImg != null && item.profileImg.isNotEmpty()) {
                    binding.logoImage.visibility = View.VISIBLE
                    binding.placeholderLogo.visibility = View.GONE
                    val imgUrl = Store.baseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + item.profileImg
                    Glide.with(context)
                        .load(imgUrl)
                        .error(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.logoImage)
                } else {
                    binding.logoImage.visibility = View.GONE
                    binding.placeholderLogo.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(Store.baseUrl + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.placeholderLogo)
                }

                // Card body flag 0 and action button flag 1, as on the other booth cards, here
                // through SmallBoothClickListener.
                binding.boothCard.setOnClickListener(
                    SmallBoothClickListener(
                        item,
                        this,
                        binding,
                        0
                    )
                )

                binding.actionButton.setOnClickListener(
                    SmallBoothClickListener(
                        item,
                        this,
                        binding,
                        1
                    )
                )
            }
        }
    }
}
