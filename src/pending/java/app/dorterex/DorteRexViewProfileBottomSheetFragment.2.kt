package app.dorterex

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import app.theme.ThemeColors
import config.EventIdProvider
import databinding.FragmentVirtualBoothViewProfileBinding
import listeners.ClickHandler
import org.json.JSONArray
import org.json.JSONException
import app.ui.CommonUtils2
import java.lang.reflect.Type
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as HiltBottomSheetFragmentD

/**
 * Bottom sheet showing one exhibitor's profile: header, contact, call to action, tags, rating,
 * social links, spotlight banner, media lists and booth tabs. applyExhibitorDetails fills it from
 * a CommonResponse.
 */
class DorteRexViewProfileBottomSheetFragment : HiltBottomSheetFragmentD(), View.OnClickListener,
    ClickHandler {
    private var exhibitorId = -1
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var binding: FragmentVirtualBoothViewProfileBinding

    private lateinit var tabTitles: ArrayList<String>
    private var tabTitles2: Array<String>? = null

    lateinit var mActivity: Activity
    lateinit var mContext: Context
    var exhibitorDetail: ExhibitorDetailResponse? = null
    var boothEmail = ""

    private var rooms = ArrayList<RoomsItem>()
    private lateinit var videos: ArrayList<ProductVideoModel>
    private lateinit var images: ArrayList<ProductImagesModel>
    private lateinit var files: ArrayList<ProductFilesModel>
    /**
     * These four start at -1. applyExhibitorDetails overwrites them from liveChat, qna,
     * qnaModeration and livePolls, using 0 when a value is missing.
     */
    var boothType = -1
    var colorText = -1
    var qnaMode = -1
    var currentTab = -1

    // Tab position for each tab label
    private val tabPositions = HashMap<String, Int>()

    companion object {
        /**
         * Create a new instance with the exhibitor ID.
         */
        @JvmStatic
        fun newInstance(exhibitorId: Int): DorteRexViewProfileBottomSheetFragment {
            // exhibitorId is set on the field directly, and the arguments Bundle stays empty.
            val fragment = DorteRexViewProfileBottomSheetFragment()
            fragment.exhibitorId = exhibitorId
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }



    /**
     * These banner fields persist across calls to applyExhibitorDetails. They are written only
     * when parsing finds a value.
     */
    private var bannerFileName = ""
    private var bannerType = ""
    private var bannerLink = ""
    private var aboutText = ""


    /**
     * Does nothing while tabPositions is empty or when typeLabel has no entry. An index beyond the
     * tab count gives a null tab, which also does nothing.
     */
    fun updateTabNotifier(typeLabel: String) {
        if (tabPositions.isNotEmpty()) {
            val tabPos = tabPositions[typeLabel] ?: -1
            if (tabPos == -1) return

            // The dot appears only when the tab is not the one on screen or the sheet is
            // collapsed. Nothing in this method hides it again.
            val view: View? = if (binding.bottomSheet.viewPager.currentItem != tabPos || bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.bottomSheet.tabLoungeRoom.getTabAt(tabPos)?.customView?.findViewById<View>(R.id.viewNotifier)
            } else {
                null
            }

            // Rounded notifier background in the accent colour
            view?.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = resources.getDimension(R.dimen._500sdp)
                setColor(ThemeColors.resolveColorWithDefaults(getContextToPass(), getString(R.string.ACCENT_COLOR)))
                setStroke(1, ThemeColors.resolveColorWithDefaults(getContextToPass(), getString(R.string.ACCENT_COLOR)))
            }
            view?.visibility = View.VISIBLE

        }
    }

    fun applyExhibitorDetails(response: CommonResponse<*>) {
        // Progress is hidden and content shown before the result is checked, so this also happens
        // for an error response.
        binding.progressBar.visibility = View.GONE
        binding.layoutProfileContent.visibility = View.VISIBLE
        when {
            response.error == null -> {

                // A success payload of any other type throws ClassCastException. Null data leaves
                // exhibitorDetail null.
                exhibitorDetail = response.success?.data as ExhibitorDetailResponse?
                binding.tvExhibitorName.text = exhibitorDetail?.name
                binding.tvHeaderName.text = exhibitorDetail?.name
               // Holds the tags value, with null turned into an empty string. It decides whether
               // the tags section shows.
               boothEmail = exhibitorDetail?.tags ?: ""

                // rooms is replaced only when roomList is non-null, so a null list keeps the rooms
                // from an earlier call. The cast requires the list to be an ArrayList or it throws
                // ClassCastException.
                exhibitorDetail?.roomList?.let {
                    rooms = it as ArrayList<RoomsItem>
                }
                if (exhibitorDetail?.isLive == true) {
                    binding.tvLive.visibility = View.VISIBLE
                } else {
                    binding.tvLive.visibility = View.GONE
                }

                if (exhibitorDetail?.location.isNullOrEmpty().not()) {
                    binding.tvLocation.visibility = View.VISIBLE
                    binding.tvLocation.text = exhibitorDetail?.location
                } else {
                    binding.tvLocation.visibility = View.GONE
                }

                // For example, profileImg "p.jpg" loads <image base>exhibitor/<environment
                // id>/300/p.jpg. Without an image, the default exhibitor image from the same base
                // is shown instead.
                if (exhibitorDetail?.profileImg.isNullOrEmpty().not()) {
                    binding.ivProfileImage.visibility = View.VISIBLE
                    binding.ivDefaultProfileImage.visibility = View.GONE
                    val imageUrl =
                        "${Store.getImageBaseUrl()}exhibitor/${EventIdProvider.getEnvironmentId()}/300/${exhibitorDetail?.profileImg}"
                    Glide.with(getContextToPass())
                        .load(imageUrl)
                        .into(binding.ivProfileImage)
                } else {
                    binding.ivProfileImage.visibility = View.GONE
                    binding.ivDefaultProfileImage.visibility = View.VISIBLE
                    Glide.with(requireContext())
                        .load(Store.getImageBaseUrl() + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.ivDefaultProfileImage)
                }

                // isBookmark must be non-null here, or !! throws.
                if (!exhibitorDetail?.isBookmark!!)
                    binding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
                else
                    binding.ivBookmark.setImageResource(R.drawable.ic_bookmark_selected)

                if (exhibitorDetail?.category.isNullOrEmpty().not()) {
                    binding.tvCategory.visibility = View.VISIBLE
                    binding.tvCategory.text = exhibitorDetail?.category
                } else {
                    binding.tvCategory.visibility = View.GONE
                }

                if (exhibitorDetail?.description.isNullOrEmpty().not()) {
                    binding.viewDescriptionDivider.visibility = View.VISIBLE
                    binding.tvDescriptionLabel.visibility = View.VISIBLE
                    binding.tvDescription.visibility = View.VISIBLE
                    CommonUtils2.setTruncatedHtmlDefault(
                        context = requireContext(),
                        textView = binding.tvDescription,
                        htmlText = exhibitorDetail?.description
                    )

                } else {
                    binding.tvDescription.visibility = View.GONE
                    binding.tvDescriptionLabel.visibility = View.GONE
                    binding.viewDescriptionDivider.visibility = View.GONE
                }

                if (exhibitorDetail?.phone.isNullOrEmpty() && exhibitorDetail?.email.isNullOrEmpty()) {
                    binding.tvContactLabel.visibility = View.GONE
                    binding.layoutContact.visibility = View.GONE
                } else {
                    binding.tvContactLabel.visibility = View.VISIBLE
                    binding.layoutContact.visibility = View.VISIBLE
                }

                // phone must be non-null here, or !! throws. For example, phoneCode "+1" and phone
                // "5550100" show "+1 5550100".
                if (exhibitorDetail?.phone!!.isNotEmpty()) {
                    binding.layoutPhone.visibility = View.VISIBLE
                    binding.ivPhone.visibility = View.VISIBLE
                    val phone = "${exhibitorDetail?.phoneCode} ${exhibitorDetail?.phone}"
                    binding.tvPhone.text = phone
                } else {
                    binding.layoutPhone.visibility = View.GONE
                    binding.ivPhone.visibility = View.GONE
                }

                // email must be non-null here, or !! throws.
                if (exhibitorDetail?.email!!.isNotEmpty()) {
                    binding.layoutEmail.visibility = View.VISIBLE
                    binding.tvEmail.text = exhibitorDetail?.email
                } else {
                    binding.layoutEmail.visibility = View.GONE
                }

                val ctaTitle = exhibitorDetail?.ctaTitle?.let { it.trim().toString() }
                val ctaBtnText =
                    exhibitorDetail?.ctaButtonLabel?.let { it.trim().toString() }
                val ctaDesc =
                    exhibitorDetail?.ctaDescription?.let { it.trim().toString() }

                // The section shows if any of title, button text or description has content after
                // trimming. Whitespace-only values count as empty here.
                if (ctaTitle.isNullOrEmpty() && ctaBtnText
                        .isNullOrEmpty() && ctaDesc.isNullOrEmpty()
                ) {
                    binding.layoutCta.visibility = View.GONE
                } else {
                    binding.layoutCta.visibility = View.VISIBLE
                }



                // The title is set even when null, which clears the text.
                binding.tvCtaTitle.text = exhibitorDetail?.ctaTitle

                // These checks use the untrimmed values and hide with INVISIBLE, so the space
                // stays reserved.
                if (exhibitorDetail?.ctaDescription.isNullOrEmpty().not()) {
                    binding.tvCtaDescription.visibility = View.VISIBLE
                    binding.tvCtaDescription.text = exhibitorDetail?.ctaDescription
                } else {
                    binding.tvCtaDescription.visibility = View.INVISIBLE
                }

                if (exhibitorDetail?.ctaButtonLabel.isNullOrEmpty().not()) {
                    binding.tvCtaButton.visibility = View.VISIBLE
                    binding.tvCtaButton.text = exhibitorDetail?.ctaButtonLabel
                } else {
                    binding.tvCtaButton.visibility = View.INVISIBLE
                }

                if (boothEmail.isNotEmpty()) {
                    binding.layoutTags.visibility = View.VISIBLE
                    // Tag checkboxes are added only while the fragment is attached.
                    if (isAdded) {
                        addTagCheckBoxes()
                    }
                } else {
                    binding.layoutTags.visibility =  View.GONE
                }


                // A missing rating is passed on as an empty string.
                val rating = exhibitorDetail?.rating ?: ""
                updateRatingStars(rating)

                val fbUrl = exhibitorDetail?.fbUrl
                val tUrl = exhibitorDetail?.twitterUrl
                val linkedUrl = exhibitorDetail?.linkedUrl
                val webUrl = exhibitorDetail?.websiteUrl
                val insta = exhibitorDetail?.instagramUrl
                val whatsappNo = exhibitorDetail?.whatsappNo


                if (fbUrl.isNullOrEmpty() && tUrl.isNullOrEmpty() && linkedUrl
                        .isNullOrEmpty() && webUrl.isNullOrEmpty() && insta.isNullOrEmpty()
                    && whatsappNo.isNullOrEmpty()
                ) {
                    binding.layoutSocialLinks.visibility = View.GONE
                    binding.tvSocialLinksLabel.visibility = View.GONE
                    binding.viewSocialLinksDivider.visibility = View.GONE
                } else {
                    binding.layoutSocialLinks.visibility = View.VISIBLE
                    binding.tvSocialLinksLabel.visibility = View.VISIBLE
                    binding.viewSocialLinksDivider.visibility = View.VISIBLE
                }

                // Each icon is hidden when its value is empty or the text "null" in any case.
                // Icons are never set visible here, so a present link keeps the layout's
                // visibility.
                if (fbUrl.isNullOrEmpty() || fbUrl.equals("null", ignoreCase = true))
                    binding.ivFacebook.visibility = View.GONE
                if (tUrl.isNullOrEmpty() || tUrl.equals("null", ignoreCase = true))
                    binding.ivTwitter.visibility = View.GONE
                if (linkedUrl.isNullOrEmpty() || linkedUrl.equals("null", ignoreCase = true))
                    binding.ivLinkedin.visibility = View.GONE
                if (webUrl.isNullOrEmpty() || webUrl.equals("null", ignoreCase = true))
                    binding.ivWebsite.visibility = View.GONE
                if (insta.isNullOrEmpty() || insta.equals("null", ignoreCase = true))
                    binding.ivInstagram.visibility = View.GONE
                // whatsappNo must be non-null here, unlike the other links, which accept null.
                if (whatsappNo!!.isEmpty() || whatsappNo.equals("null", ignoreCase = true))
                    binding.ivWhatsapp.visibility = View.GONE

                if (exhibitorDetail?.spotlightBannerType == resources.getString(R.string.IMAGE)) {
                    // Banner background
                    if (exhibitorDetail?.spotlightBanner.isNullOrEmpty()
                            .not() && exhibitorDetail?.spotlightBanner != kRequiredErrorMessage
                    ) {
                        try {
                            // Takes the first object in the array that has img_file_name. For
                            // example, [{"x":1},{"img_file_name":"a.png"}] gives "a.png". A
                            // non-object element throws JSONException, which ends the search and
                            // is only logged.
                            val jsonArray = JSONArray(exhibitorDetail?.spotlightBanner)

                            if (jsonArray.length() > 0) {
                                // Take the first entry that has an image file name
                                for (i in 0 until jsonArray.length()) {
                                    val json = jsonArray.getJSONObject(i)
                                    if (json.has("img_file_name")) {
                                        bannerFileName = json.getString("img_file_name")
                                        break
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // bannerFileName is a field that this method never clears, so a name parsed on
                    // an earlier call still counts here.
                    if (bannerFileName.isNotEmpty()) {

                        binding.ivBannerBlur.visibility = View.VISIBLE
                        binding.ivBannerBlurSecondary.visibility = View.VISIBLE
                        binding.ivBanner.visibility = View.VISIBLE

                        // For a.png this builds <image
                        // base>banner/exhibitor_spotlight_banner/<environment id>/1036/a.png.
                        val bannerPic = Store.getImageBaseUrl() + "banner/exhibitor_spotlight_banner/" + EventIdProvider.getEnvironmentId() + "/1036/" + bannerFileName
                        // These are two separate requests for the same bitmap. Each one blurs its
                        // copy with blurBitmap (argument 8) into one of the two blur views. Both
                        // also set the sharp bitmap on ivBanner, so whichever finishes last sets
                        // it.
                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })


                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlurSecondary.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })
                    } else {
                        // With no usable image file name, the default exhibitor cover is loaded
                        // the same way: two requests, each filling one blur view.
                        binding.ivBannerBlur.visibility = View.VISIBLE
                        binding.ivBannerBlurSecondary.visibility = View.VISIBLE
                        binding.ivBanner.visibility = View.VISIBLE
                        val bannerPic =  Store.getImageBaseUrl() + "comm_v2/images/cover/exhibitor_cover.png"
                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })


                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlurSecondary.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })
                    }

                } else {
                    // Banner background
                    if (exhibitorDetail?.spotlightBanner.isNullOrEmpty()
                            .not() && exhibitorDetail?.spotlightBanner != kRequiredErrorMessage
                    ) {
                        try {
                            // For non-image banners only the first element is read. Its type and
                            // link fill bannerType and bannerLink, and both keep their earlier
                            // values when a key is missing.
                            val jsonArray = JSONArray(exhibitorDetail?.spotlightBanner)

                            if (jsonArray.length() > 0) {
                                // Only the first entry is used
                                val json = jsonArray.getJSONObject(0)

                                if (json.has("type")) {
                                    bannerType = json.getString("type")
                                }

                                if (json.has("link")) {
                                    bannerLink = json.getString("link")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    if (bannerLink.isNotEmpty()) {

                        // Extract the YouTube video ID
                        aboutText = CommonUtils2.findYouTubeVideoId(bannerLink) ?: ""

                        if (aboutText.isNotEmpty()) {
                            binding.ivBannerBlur.visibility = View.VISIBLE
                            binding.ivBannerBlurSecondary.visibility = View.VISIBLE

                            val url = CommonUtils2.getYouTubeThumbnailUrl(bannerLink)
                            Glide.with(getContextToPass()).load(url).into(binding.ivBannerBlur)
                            Glide.with(getContextToPass()).load(url).into(binding.ivBannerBlurSecondary)

                            // The callback with argument 1 is posted 200 ms later on the main
                            // thread, after the thumbnail loads have started. Unlike the other
                            // branches, this one does not make ivBanner visible.
                            Handler(Looper.getMainLooper()).postDelayed(
                                FileSelectionCallback(this@DorteRexViewProfileBottomSheetFragment,1),
                                200
                            )

                        } else {
                            // Vimeo is recognised by the link containing the VIMEO string
                            // resource, ignoring case. Links that are neither YouTube nor Vimeo
                            // leave the banner views as they were.
                            val isVimeo = bannerLink.contains(getContextToPass().resources.getString(R.string.VIMEO),true)
                            if (isVimeo) {
                                if (bannerLink.isNotEmpty()) {
                                    loadVideo(bannerLink)
                                }
                            } else if (bannerType.equals(
                                    getContextToPass().resources.getString(R.string.YOUKU),
                                    ignoreCase = true
                                )
                            ) {
                                if (aboutText.isNotEmpty()) {
                                    aboutText = CommonUtils2.extractUserId(aboutText)
                                    loadYoukuVideo(aboutText)
                                }
                            }
                        }
                    } else {
                        // With no banner link, this uses the same default-cover fallback as the
                        // image branch.
                        binding.ivBannerBlur.visibility = View.VISIBLE
                        binding.ivBannerBlurSecondary.visibility = View.VISIBLE
                        binding.ivBanner.visibility = View.VISIBLE
                        val bannerPic =  Store.getImageBaseUrl() + "comm_v2/images/cover/exhibitor_cover.png"
                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })


                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlurSecondary.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })
                    }

                }



                // Only the exact string "0" hides the rating block. Null or any other value shows
                // all five stars.
                if (exhibitorDetail?.isRatingExhibitorRating == "0") {
                    binding.layoutRating.visibility = View.GONE
                    binding.tvRatingLabel.visibility = View.GONE
                    binding.ivRatingStar3.visibility = View.GONE
                    binding.ivRatingStar5.visibility = View.GONE
                    binding.ivRatingStar4.visibility = View.GONE
                    binding.ivRatingStar2.visibility = View.GONE
                    binding.ivRatingStar1.visibility = View.GONE
                } else {
                    binding.layoutRating.visibility = View.VISIBLE
                    binding.tvRatingLabel.visibility = View.VISIBLE
                    binding.ivRatingStar3.visibility = View.VISIBLE
                    binding.ivRatingStar5.visibility = View.VISIBLE
                    binding.ivRatingStar4.visibility = View.VISIBLE
                    binding.ivRatingStar2.visibility = View.VISIBLE
                    binding.ivRatingStar1.visibility = View.VISIBLE
                }




                // Values equal to kRequiredErrorMessage are treated as absent. Any Gson failure
                // inside yields an empty list, so malformed JSON hides the section instead of
                // throwing.
                if (exhibitorDetail?.productVideos.isNullOrEmpty().not() && exhibitorDetail?.productVideos != kRequiredErrorMessage) {
                    try {
                        val productVideos = exhibitorDetail?.productVideos ?: ""
                        val gson = Gson()

                        videos = if (productVideos.isEmpty()) {

                            ArrayList()  // Simply return an empty ArrayList without parsing
                        } else {
                            try {
                                val listType: Type = object : TypeToken<List<ProductVideoModel>?>() {}.type
                                gson.fromJson<ArrayList<ProductVideoModel>>(productVideos, listType)
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }

                    if (videos.size > 0) {
                        binding.layoutVideos.visibility = View.VISIBLE
                        binding.tvVideosLabel.visibility = View.VISIBLE
                        binding.rvVideos.visibility = View.VISIBLE
                        setupVideosList()
                    } else {
                        binding.layoutVideos.visibility = View.GONE
                        binding.tvVideosLabel.visibility = View.GONE
                        binding.rvVideos.visibility = View.GONE
                    }
                } else {
                    binding.layoutVideos.visibility = View.GONE
                    binding.tvVideosLabel.visibility = View.GONE
                    binding.rvVideos.visibility = View.GONE
                }

                if (rooms.size > 0) {
                    binding.layoutRooms.visibility = View.VISIBLE
                    binding.tvRoomsLabel.visibility = View.VISIBLE
                    binding.rvRooms.visibility = View.VISIBLE
                    setupRoomsList()
                } else {
                    binding.layoutRooms.visibility = View.GONE
                    binding.tvRoomsLabel.visibility = View.GONE
                    binding.rvRooms.visibility = View.GONE
                }


                // Follows the same parsing rule as videos: malformed JSON gives an empty list and
                // a hidden section.
                if (exhibitorDetail?.productImages.isNullOrEmpty()
                        .not() && exhibitorDetail?.productImages != kRequiredErrorMessage
                ) {
                    try {
                        val productImages = exhibitorDetail?.productImages ?: ""
                        val gson = Gson()

                        images = if (productImages.isEmpty()) {

                            ArrayList()  // Simply return an empty ArrayList without parsing
                        } else {
                            try {
                                val listType: Type = object : TypeToken<List<ProductImagesModel>?>() {}.type
                                gson.fromJson<ArrayList<ProductImagesModel>>(productImages, listType)
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }
                    if (images.size > 0) {
                        binding.layoutImages.visibility = View.VISIBLE
                        binding.tvImagesLabel.visibility = View.VISIBLE
                        // The label is rewritten only when productLabel is non-empty. For example,
                        // " Brochures " with 3 images gives "Brochures (3)". Otherwise the
                        // layout's existing text stays.
                        if (exhibitorDetail?.productLabel.isNullOrEmpty().not()) {
                            val label =
                                exhibitorDetail?.productLabel?.let { it.trim().toString() }
                                    ?: ""
                            binding.tvImagesLabel.text = "$label (${images.size})"
                        }
                        binding.rvImages.visibility = View.VISIBLE
                        setupImagesList()
                    } else {
                        binding.layoutImages.visibility = View.GONE
                        binding.tvImagesLabel.visibility = View.GONE
                        binding.rvImages.visibility = View.GONE
                    }


                } else {
                    binding.layoutImages.visibility = View.GONE
                    binding.tvImagesLabel.visibility = View.GONE
                    binding.rvImages.visibility = View.GONE
                }

                // Follows the same parsing rule as videos and images.
                if (exhibitorDetail?.multipleFile.isNullOrEmpty()
                        .not() && exhibitorDetail?.multipleFile != kRequiredErrorMessage
                ) {
                    try {
                        val productFiles = exhibitorDetail?.multipleFile ?: ""
                        val gson = Gson()

                        files = if (productFiles.isEmpty()) {

                            ArrayList()  // Simply return an empty ArrayList without parsing
                        } else {
                            try {
                                val listType: Type = object : TypeToken<List<ProductFilesModel>?>() {}.type
                                gson.fromJson<ArrayList<ProductFilesModel>>(productFiles, listType)
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }
                    if (files.size > 0) {
                        binding.layoutFiles.visibility = View.VISIBLE
                        binding.tvFilesLabel.visibility = View.VISIBLE
                        binding.rvFiles.visibility = View.VISIBLE
                        setupFilesList()
                    } else {
                        binding.layoutFiles.visibility = View.GONE
                        binding.rvFiles.visibility = View.GONE
                        binding.tvFilesLabel.visibility = View.GONE
                    }

                } else {
                    binding.layoutFiles.visibility = View.GONE
                    binding.rvFiles.visibility = View.GONE
                    binding.tvFilesLabel.visibility = View.GONE
                }


                // A missing liveChat, qna, qnaModeration or livePolls becomes 0, which the tab
                // selection below treats as off. Until this runs, the four fields hold -1.
                boothType = exhibitorDetail?.liveChat ?: 0
                colorText = exhibitorDetail?.qna ?: 0
                qnaMode = exhibitorDetail?.qnaModeration ?: 0
                currentTab = exhibitorDetail?.livePolls ?: 0


                // Only the eight 0/1 combinations of boothType, colorText and currentTab choose a
                // tab set. Any other value, such as 2, matches no branch, so setColors is not
                // called and tabTitles2 keeps what it held before. The order is fixed: live chat,
                // team members, polls, QnA. The icon array passed to setColors lines up index for
                // index with tabTitles2.
                when {
                    boothType == 0 && colorText == 0 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS)
                        )
                    }

                    boothType == 1 && colorText == 0 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS)
                        )
                    }

                    boothType == 1 && colorText == 1 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.QNA)
                        )
                    }

                    boothType == 0 && colorText == 1 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.QNA)
                        )
                    }

                    boothType == 0 && colorText == 1 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS),
                            resources.getString(R.string.QNA)
                        )
                    }

                    boothType == 0 && colorText == 0 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS)

                        )
                    }

                    boothType == 1 && colorText == 0 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS)
                        )
                    }

                    boothType == 1 && colorText == 1 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS),
                            resources.getString(R.string.QNA)
                        )
                    }
                }

                val viewPager = binding.bottomSheet.viewPager
                val tabLayout = binding.bottomSheet.tabLoungeRoom



                // Runs after the tab icons and titles have been chosen above.
                setupViewPager(viewPager, tabLayout)

            }
            else -> {
                // A null error message shows an empty toast. 3000 is passed as the duration.
                val toastMsg = response.error?.message ?: ""
                CommonUtils2.showToastDefault(
                    requireActivity(),
                    toastMsg,
                    requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }
        }
    }
}
