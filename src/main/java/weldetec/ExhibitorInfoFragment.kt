/*
 * Edits an exhibitor's profile: name, description, email, phone with dial code, location, a logo
 * image, and a spotlight banner that is an image, a video or nothing. onViewCreated fills the form
 * from the JSON passed under "EXHIBITOR_DATA" and copies the stored banner and logo file names
 * into CommonUtils.pendingTag and CommonUtils.deviceToken. Picking an image runs from the popup to
 * the camera or gallery and then to onActivityResult, where banner images also pass through a crop
 * screen. It ends in uploadImage, whose success callback overwrites the matching holder with the
 * uploaded file name. The save button reads both holders and the form fields into one request, and
 * isProfileImage, set by the tapped control, chooses the logo or banner path at every step.
 */
package weldetec

import weldetec.Limit150Watcher as NameTextWatcher
import weldetec.Limit5000Watcher as DescriptionTextWatcher
import weldetec.Limit500Watcher as LocationTextWatcher
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels

import callbacks.ActivityResultHandler
import callbacks.UploadCallback
import config.EventIdProvider
import app.tortetia.ResponseObserver as TorteTiaResponseObserver
import databinding.FragmentExhibitorCentralInformationBinding
import utils.RequestHelper as ProgressHelper
import app.listeners.PopupDismissListener
import app.observers.UploadResponseObserver
import exhibitor.sheets.VideoSelectionSheet
import app.lounge.ActionRunnable
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.ui.getFilePath

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torritra.di.Store
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.image.SignedUrlRequest
import com.torritra.models.image.UrlListsItem
import com.torritra.models.onboarding.Country
import com.torritra.models.onboarding.CountryData
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.image.SignedUrlViewModel
import com.yalantis.ucrop.UCropActivity

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles its own clicks and activity results. The binding and the activity and context fields are
 * usable only after onCreateView and onViewCreated have run, and the three observer flags below
 * keep each LiveData to one observer per view.
 */
class ExhibitorInfoFragment : InjectableLegacyFragmentB(), View.OnClickListener, ActivityResultHandler {


    /**
     * Filled once in onViewCreated from the bundled asset; dialCodes holds the same countries'
     * codes in the same order.
     */
    private var countries: ArrayList<Country>? = null
    /**
     * Stored banner string that counts as no banner; a banner equal to it is not parsed in
     * onViewCreated.
     */
    private val EMPTY_JSON_PLACEHOLDER = "[[]]"
    /**
     * File name read from a stored image banner; it stays empty when there is none, and the banner
     * URL then ends at the folder path.
     */
    private var bannerFileName = ""
    /**
     * Starts empty and is replaced when the arguments carry "EXHIBITOR_DATA"; its
     * spotlightBannerType also records the banner kind chosen while editing, and save reads that
     * value.
     */
    private var exhibitor = ExhibitorResponse()
    private val exhibitorViewModel by viewModels<WeldeTecViewModel>()
    /**
     * Items of the phone code spinner, in the same order as countries.
     */
    private var dialCodes = ArrayList<String>()
    /**
     * Request code for gallery picks made while isProfileImage is true; these results go straight
     * to the logo preview and upload.
     */
    private val requestCodeProfileImage = 1001
    /**
     * Request code for gallery picks made while isProfileImage is false; these results go through
     * cropping and end up as the banner.
     */
    private val requestCodeLogoImage = 1002
    private val requestCodePermission = 101
    /**
     * True after the logo area was tapped and false after the banner image button; the picker,
     * camera, result and upload paths read it with !!, so it must never be set to null.
     */
    private var isProfileImage: Boolean? = false
    private var productVideo = ProductVideoModel()
    /**
     * Fixed name in the cache folder, so each crop overwrites the previous crop's output.
     */
    private var cropFileName = "SampleCropImage1.jpg"

    private var storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )

    // The names DocumentPermissionClickListener reads the permissions, codes and picker by.
    val cameraPermissions: Array<String>
        get() = storagePermissions
    /**
     * Equal to storageRequestCode, so every permission result lands in the one branch of
     * onRequestPermissionsResult, which opens the gallery.
     */
    val cameraRequestCode: Int
        get() = requestCodePermission
    val storageRequestCode: Int
        get() = requestCodePermission

    fun openGallery() = pickImageFromGallery()


    /**
     * Opens the system document picker limited to images. The request code chosen here from
     * isProfileImage is the only thing that tells onActivityResult whether the picked file is a
     * logo or a banner.
     */
    fun pickImageFromGallery() {
        val galleryIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = "image/*"
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        // Read at launch time; onActivityResult later relies on the code alone, not on the flag.
        if (isProfileImage!!) {
            startActivityForResult(galleryIntent, requestCodeProfileImage)
        } else {
            startActivityForResult(galleryIntent, requestCodeLogoImage)
        }
    }


    /**
     * Assigned in onCreateView; every other method reaches the views through it, so none may run
     * before the view exists.
     */
    lateinit var binding: FragmentExhibitorCentralInformationBinding
    /**
     * Set from requireContext and requireActivity in onViewCreated; the !! reads elsewhere rely on
     * that having run.
     */
    private var context: Context? = null
    private var activity: Activity? = null

    // The name the upload observer reads the activity by.
    val mActivity: Activity?
        get() = activity

    /** The name the save observer reads the activity by. */
    val activityToPass: Activity?
        get() = activity

    /**
     * Set by openCamera before the capture starts; the camera branch of onActivityResult reads the
     * photo from this URI, not from the returned intent.
     */
    private var cameraImageUri: Uri? = null
    private val DEFAULT_UPLOAD_COUNT = 1
    private val requestCodeCamera = 123
    private val signedUrlViewModel by viewModels<SignedUrlViewModel>()

    /**
     * Prevents a second observer on signedUrlResponse for the same view; onDestroyView resets it.
     */
    private var observerAttached = false
    /**
     * Copy of isProfileImage taken when an upload request is sent, read by the success callback.
     */
    private var uploadingProfileImage = false

    /**
     * The same one-observer-per-view guards for the save result stream and the error stream.
     */
    private var exhibitorObserverAttached = false
    private var exhibitorNameObserverAttached = false

    /**
     * Uploads a local image through a signed URL: it picks the upload type, asks
     * signedUrlViewModel for the URL and lets UploadResponseObserver handle the response. Only the
     * callback built on the first call per view is registered, because the observer is added once.
     * It still serves later uploads because it reads the uploadingProfileImage field and not a
     * value captured at creation.
     */
    override fun uploadImage(
        filePath: String
    ) {
        // Logo uploads use EXHIBITOR_PROFILE_IMAGE and banner uploads use
        // EXHIBITOR_SPOTLIGHT_BANNER.
        var uploadType = ""
        if (isProfileImage!!) {
            uploadType = MediaUploadType.EXHIBITOR_PROFILE_IMAGE.toString()
        } else {
            uploadType = MediaUploadType.EXHIBITOR_SPOTLIGHT_BANNER.toString()
        }
        val file = File(filePath)
        val callback = object : UploadCallback {
            override fun onSuccess(urlData: UrlListsItem) {
                // The file name the server returns is what save later sends as profileImg or as
                // the banner's img_file_name.
                val fileName = urlData.fileName!!
                // This reads the flag saved when the upload started, so switching between the
                // logo and banner options meanwhile does not change the holder.
                if (uploadingProfileImage) {
                    CommonUtils.deviceToken = fileName
                } else {
                    CommonUtils.pendingTag = fileName
                }
            }

            override fun onError(message: String) {
                CommonUtils.handleError(requireActivity(), null, message)
            }
        }
        // Written before the extension check, so both keys are stored even when no request
        // follows.
        AppPrefs.getInstance(activity!!)?.putString("filePath", file.absolutePath)
        AppPrefs.getInstance(activity!!)?.putString("contentType", "image/*")

        // Takes everything from the last dot: for "/cache/SampleCropImage1.jpg" this gives ".jpg",
        // and the request carries "jpg". A path with no dot gives "", and the method then sends
        // nothing.
        val fileExtension = if (file.path.contains(".")) file.path.substring(file.path.lastIndexOf(".")) else ""
        if (fileExtension.isNotEmpty()) {
            val extension = fileExtension.substring(1, fileExtension.length)
            val request = Request(Payload(SignedUrlRequest().apply {
                this.extension = extension
                this.contentType = "image/*"
                this.pathType = ""
                this.uploadType = uploadType
            }))

            // Saved just before the request, so a later change of isProfileImage does not redirect
            // this upload's result.
            uploadingProfileImage = isProfileImage!!
            signedUrlViewModel.fetchSignedUrl(request)
            if (!observerAttached) {
                observerAttached = true
                signedUrlViewModel.signedUrlResponse.observe(
                    viewLifecycleOwner, UploadResponseObserver(
                        this,
                        callback,
                        null,
                        true,
                    )
                )
            }
        }
    }

    /**
     * Creates a MediaStore image entry titled with the current time in milliseconds plus ".jpg"
     * and asks the camera app to write the photo into it; the result returns under
     * requestCodeCamera.
     */
    fun openCamera() {
        val tsLong = System.currentTimeMillis()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val ts = "$tsLong.jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, ts)
        }
        cameraImageUri =
            requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(captureIntent, requestCodeCamera)
    }

    /**
     * Shows the take-photo and choose-from-gallery menu at the tapped control, with the remove
     * option hidden. The caller sets isProfileImage first, because both menu actions branch on it
     * later.
     */
    fun showImagePickerPopup(
        view: View
    ) {
        val popupWindow = PopupWindow(view.context)
        val inflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_popup_edit_profile, null)
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popupView
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val y = location[1]

        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Limit for the anchor's bottom edge: with heightPixels 2400 it is 2400 * 2.2 / 3 = 1760
        // on a phone and 2400 * 2.4 / 3 = 1920 on a tablet.
        val minY = if (isTablet) screenHeight * 2.4 / 3 else screenHeight * 2.2 / 3
        val maxAnchorY = minY.toInt()
        val offsetY = view.height - 20
        val popupMeasuredHeight = popupWindow.contentView.measuredHeight
        // When the anchor ends below the limit, the popup is lifted a fixed 300 pixels on a tablet
        // or 400 on a phone. Otherwise it is lifted by the anchor height less 20, so its top sits
        // 20 pixels below the anchor's top.
        val hasSpaceAbove = (view.height + y) > maxAnchorY
        if (hasSpaceAbove) {
            if (isTablet) {
                popupWindow.showAsDropDown(view, 0, -300)
            } else {
                popupWindow.showAsDropDown(view, 0, -400)
            }

        } else {
            popupWindow.showAsDropDown(view, 0, -offsetY)
        }
        // Get the decor view of the popup
        val decorView = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.contentView.parent.parent as View
        } else {
            popupWindow.contentView.parent as View
        }
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = decorView.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.3f
        // Applied after showAsDropDown, because the window view only exists once the popup is
        // showing; the window behind is dimmed by 0.3.
        windowManager.updateViewLayout(decorView, layoutParams)

        val menuTakeProfilePic =
            popupWindow.contentView.findViewById<LinearLayout>(R.id.menuTakeProfilePic)
        val menuSelectProfilePic =
            popupWindow.contentView.findViewById<LinearLayout>(R.id.menuSelectProfilePic)
        val menuRemoveProfilePic =
            popupWindow.contentView.findViewById<LinearLayout>(R.id.menuRemoveProfilePic)
        // Only the take and select options stay; this screen offers no way to remove an image.
        menuRemoveProfilePic.visibility = View.GONE

        menuTakeProfilePic.setOnClickListener {
            openCamera()
            popupWindow.dismiss()
        }

        menuSelectProfilePic.setOnClickListener {
            pickImageFromGallery()
            popupWindow.dismiss()
        }

        popupWindow.setOnDismissListener(PopupDismissListener(view, 2))
    }

    /**
     * Sends the image to UCropActivity with a fixed 43:11 aspect ratio, capped at 860 by 220
     * pixels (860 / 220 = 43 / 11). The output goes to cropFileName in the cache folder, and the
     * result returns under request code 69.
     */
    fun startImageCrop(uri: Uri) {
        val sourceUri = uri

        val options = Bundle().apply {
            putBoolean("com.yalantis.ucrop.HideBottomControls", true)
            putInt(
                "com.yalantis.ucrop.ToolbarColor",
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.PRIMARY_COLOR)
                )
            )
            putInt(
                "com.yalantis.ucrop.StatusBarColor",
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_COLOR))
            )

            putInt("com.yalantis.ucrop.CompressionQuality", 100)
            putInt(
                "com.yalantis.ucrop.UcropToolbarWidgetColor",
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR))
            )
            putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
        }
        // getActivity() may be null here, and File then resolves cropFileName without a parent
        // folder.
        val destinationFile = File(getActivity()?.cacheDir, cropFileName)
        val destinationUri = Uri.fromFile(destinationFile)

        val uCrop = Intent()
        val bundle = Bundle().apply {
            putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
            putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
            putFloat("com.yalantis.ucrop.AspectRatioX", 43f) // Set desired aspect ratio
            putFloat("com.yalantis.ucrop.AspectRatioY", 11f)
            putInt("com.yalantis.ucrop.MaxSizeX", 860)
            putInt("com.yalantis.ucrop.MaxSizeY", 220)

            // The style options are merged after the crop settings; their keys differ, so no ratio
            // or size value is replaced.
            putAll(options)
        }

        uCrop.setClass(requireContext(), UCropActivity::class.java)
        uCrop.putExtras(bundle)

        // 69 is the code the crop branch of onActivityResult matches.
        startActivityForResult(uCrop, 69)
    }

    /**
     * Routes each returned picture by request code. Logo picks and logo photos are previewed and
     * uploaded directly; banner picks and banner photos are cropped first, and the crop result is
     * previewed and uploaded as the banner. Every path rejects files of 50 MB or more with a
     * toast, and a file path that cannot be resolved ends the path without a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeProfileImage) {
            if (data?.data != null) {
                val sourceFilePath = getFilePath(context!!, data.data!!)
                val selectedImageUri = data.data
                if (!sourceFilePath.isNullOrEmpty()) {
                    // Bytes divided by 1048576: a 52,428,800-byte file gives exactly 50.0 and is
                    // rejected, and one byte less passes.
                    val fileSize = File(sourceFilePath).length() / (1024 * 1024).toDouble() // Size in MB
                    if (fileSize < 50.0) {
                        // Clearing the holder first means a save made before the upload succeeds
                        // sends an empty profileImg, not the old one.
                        CommonUtils.deviceToken = ""
                        binding.imgProfileLogo.setImageURI(selectedImageUri)
                        uploadImage(sourceFilePath)
                    } else {
                        CommonUtils.showToast(
                            requireActivity(),
                            requireContext().getString(R.string.IMAGE_VALIDATION),
                            requireActivity().window.decorView as ViewGroup, 3000
                        )
                    }

                }
            }
        } else if (requestCode == requestCodeLogoImage) {
            if (data?.data != null) {
                val sourceFilePath = getFilePath(context!!, data.data!!)
                val selectedImageUri = data.data
                if (!sourceFilePath.isNullOrEmpty()) {
                    val fileSize = File(sourceFilePath).length() / (1024 * 1024).toDouble() // Size in MB
                    if (fileSize < 50.0) {
                        startImageCrop(selectedImageUri!!)
                    } else {
                        CommonUtils.showToast(
                            requireActivity(),
                            requireContext().getString(R.string.IMAGE_VALIDATION),
                            requireActivity().window.decorView as ViewGroup, 3000
                        )
                    }
                }
            }
        } else if (requestCode == requestCodeCamera) {
            // Only the camera and crop branches check resultCode; the gallery branches rely on
            // data having no URI when nothing was picked.
            if (resultCode == Activity.RESULT_OK) {
                val sourceFilePath = getFilePath(context!!, cameraImageUri!!)
                if (!sourceFilePath.isNullOrEmpty()) {
                    val fileSize = File(sourceFilePath).length() / (1024 * 1024).toDouble() // Size in MB
                    if (fileSize < 50.0) {
                        // The flag is read when the photo returns, so the path taken depends on
                        // the control tapped last.
                        if (isProfileImage!!) {
                            CommonUtils.deviceToken = ""
                            binding.imgProfileLogo.setImageURI(cameraImageUri)
                            uploadImage(sourceFilePath)
                        } else {
                            startImageCrop(cameraImageUri!!)
                        }
                    } else {
                        CommonUtils.showToast(
                            requireActivity(),
                            requireContext().getString(R.string.IMAGE_VALIDATION),
                            requireActivity().window.decorView as ViewGroup, 3000
                        )
                    }
                }
            }
        } else if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) {
                // The crop activity returns the output URI it was given, here a file URI in the
                // cache folder, so its path is a readable file path.
                val resultUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (resultUri != null) {
                    val sourceFilePath = resultUri.path ?: ""
                    if (sourceFilePath.isNotEmpty()) {
                        // Cleared for the same reason as deviceToken above. Setting the type to
                        // "IMAGE" makes save send this image even if a video was chosen earlier.
                        CommonUtils.pendingTag = ""
                        exhibitor.spotlightBannerType = "IMAGE"
                        binding.imgProfileBanner.setImageURI(resultUri)
                        uploadImage(sourceFilePath)
                    }
                }
            }
        }
    }

    /**
     * Handles the three banner type buttons (image, video, none), the logo area and the save
     * button. The chosen type button gets a filled rounded background with secondary font color,
     * and the other two turn transparent with accent text.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tvImage) {
            binding.tvImage.background = CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                context!!.resources.getDimension(R.dimen._1sdp).toInt(),
                context!!.resources.getDimension(R.dimen._5sdp),
                0
            )
            binding.tvImage.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.SECONDARY_FONT_COLOR))
            )
            // Marks the banner as the picker's target before the popup opens.
            isProfileImage = false
            binding.tvVideo.setBackgroundColor(Color.TRANSPARENT)
            binding.tvNone.setBackgroundColor(Color.TRANSPARENT)
            binding.tvVideo.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            )
            binding.tvNone.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            )
            showImagePickerPopup(binding.tvImage)
        } else if (view.id == R.id.llUploadLogo) {
            isProfileImage = true
            showImagePickerPopup(binding.llUploadLogo)
        } else if (view.id == R.id.tvVideo) {
            binding.tvVideo.background =
                CommonUtils.createRoundedBackground(
                    ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                    ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                    context!!.resources.getDimension(R.dimen._1sdp).toInt(),
                    context!!.resources.getDimension(R.dimen._5sdp),
                    0
                )
            binding.tvImage.setBackgroundColor(Color.TRANSPARENT)
            binding.tvVideo.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.SECONDARY_FONT_COLOR))
            )
            binding.tvNone.setBackgroundColor(Color.TRANSPARENT)
            binding.tvImage.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            )
            binding.tvNone.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            )
            // The sheet starts from the current video, which onViewCreated may have filled from
            // the stored banner.
            val model = productVideo
            val savedVideoSheetFragment = VideoSelectionSheet(
                model
            )
            savedVideoSheetFragment.show(
                (activity as FragmentActivity).supportFragmentManager,
                VideoSelectionSheet.TAG
            )
            savedVideoSheetFragment.setvideoSelectedListener(object :
                VideoSelectionSheet.OnVideoSelectedListener {
                override fun onVideoSelected(productEmbedVideo: ProductVideoModel) {
                    // A chosen video clears the banner preview and switches the saved type to
                    // "VIDEO"; closing the sheet without a choice leaves the type as it was.
                    binding.imgProfileBanner.setImageResource(0)
                    exhibitor.spotlightBannerType = "VIDEO"
                    productVideo = productEmbedVideo
                }
            })
            // A disabled view receives no clicks, so a second tap cannot open another sheet; the
            // runnable posted 200 ms later on the main looper is given this fragment.
            binding.tvVideo.isEnabled = false
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(ActionRunnable(this), 200)
        } else if (view.id == R.id.tvNone) {
            binding.tvNone.background =
                CommonUtils.createRoundedBackground(
                    ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                    ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                    context!!.resources.getDimension(R.dimen._1sdp).toInt(),
                    context!!.resources.getDimension(R.dimen._5sdp),
                    0
                )
            binding.tvImage.setBackgroundColor(Color.TRANSPARENT)
            binding.tvVideo.setBackgroundColor(Color.TRANSPARENT)
            binding.tvNone.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.SECONDARY_FONT_COLOR))
            )
            binding.tvImage.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            )
            binding.tvVideo.setTextColor(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            )
            // The banner file name and the preview are cleared here, and the type is set to
            // "IMAGE" so that save sends an empty image name instead of the old video.
            CommonUtils.pendingTag = ""
            exhibitor.spotlightBannerType = "IMAGE"
            binding.imgProfileBanner.setImageResource(0)
        } else if (view.id == R.id.llSaveChangesBottomView) {
            // Only the exhibitor name is required; a name of only whitespace counts as empty.
            var validationPassed = true

            if (binding.etExhibitorName.text!!.toString().trim().isEmpty()) {
                CommonUtils.showToast(
                    requireActivity(),
                    requireActivity().getString(R.string.EXHIBITOR_NAME_REQUIRED_MSG),
                    requireActivity().window.decorView as ViewGroup, 3000
                )
                validationPassed = false
            }

            if (validationPassed) {
                // Any spotlightBannerType other than "IMAGE", including null, is saved as a video.
                // An image banner is sent as the string [{"img_file_name":"x.jpg"}] and a video as
                // [{"link":...,"type":...}], each a one-element JSON array.
                val request = ExhibitorListRequest().apply {
                    name = binding.etExhibitorName.text!!.toString()
                    description = binding.etDescription.text.toString()
                    email = binding.etEmail.text.toString()
                    phone = binding.etPhone.text.toString()
                    location = binding.etLocation.text.toString()
                    phoneCode = binding.spPhoneCode.selectedItem.toString()
                    phone = binding.etPhone.text.toString()
                    if (exhibitor.spotlightBannerType == "IMAGE") {
                        val array = JSONArray()
                        val jsonObject1 = JSONObject();
                        try {
                            // pendingTag holds the stored or newly uploaded banner name, or ""
                            // after None or after a new pick whose upload has not finished.
                            jsonObject1!!.put("img_file_name", CommonUtils.pendingTag)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        array!!.put(jsonObject1)
                        spotlightBanner = array!!.toString();
                        spotlightBannerType = "IMAGE";
                    } else {
                        val array = JSONArray()
                        val jsonObject1 = JSONObject();
                        try {
                            jsonObject1!!.put("link", productVideo.link)
                            jsonObject1!!.put("type", productVideo.type)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        array!!.put(jsonObject1)
                        spotlightBanner = array!!.toString();
                        spotlightBannerType = "VIDEO";
                    }
                    // The logo's file name, from the stored exhibitor or the last finished upload.
                    profileImg = CommonUtils.deviceToken
                }

                val filterRequest = Request(Payload(request))
                // Shown before the request; nothing in this method hides it.
                ProgressHelper.show(requireContext())
                exhibitorViewModel.fetchActiveUsers(filterRequest)

                // Attached after the first request is sent, once per view, and reused by every
                // later save.
                if (!exhibitorObserverAttached) {
                    exhibitorObserverAttached = true
                    exhibitorViewModel.submitResult.observe(
                        viewLifecycleOwner,
                        TorteTiaResponseObserver(this)
                    )
                }

                if (!exhibitorNameObserverAttached) {
                    exhibitorNameObserverAttached = true
                    exhibitorViewModel.error.observe(
                        viewLifecycleOwner,
                        ResponseObserver(this)
                    )
                }

            }

        }
    }


    /**
     * Inflates without a parent; the binding must exist before onViewCreated, which reaches every
     * view through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_exhibitor_central_information,
            null,
            false
        )

        return binding.root
    }

    /**
     * The observer flags are reset here, so the next view attaches its own observers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the signed URL view model's disposables together with the flags, so a new view
        // starts with fresh observers.
        signedUrlViewModel.disposables.clear()
        observerAttached = false
        exhibitorObserverAttached = false
        exhibitorNameObserverAttached = false
    }


    /**
     * Only grantResults[0] is checked. A grant opens the gallery; a denial shows a dialog with
     * settings and cancel buttons, handled by ProductPermissionCallback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == requestCodePermission) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery()
            } else {
                val message = resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)

                CommonUtils.showAlertDialogDefault(
                    requireActivity(),
                    requireActivity(),
                    resources.getString(R.string.PERMISSION_TITLE),
                    message,
                    resources.getString(R.string.SETTINGS),
                    resources.getString(R.string.CANCEL),
                    ProductPermissionCallback(this)
                )
            }
        }
    }

    /**
     * Loads the exhibitor, wires the click listeners, styles the fields and fills the dial code
     * spinner and the text fields. It then reads the stored banner and logo into the shared
     * holders and the previews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this argument the exhibitor stays empty, every field starts blank and the banner
        // type is null.
        if (arguments?.containsKey("EXHIBITOR_DATA") == true) {
            val data = arguments?.getString("EXHIBITOR_DATA")
            exhibitor = Gson().fromJson(data, ExhibitorResponse::class.java)
        }
        // These come before the stored banner and logo names are written to the holders further
        // down.
        CommonUtils.updatePendingTag("")
        CommonUtils.updateDeviceToken("")

        // The uploader, the result handlers and the !! reads in this method all need these
        // assignments to have run.
        activity = requireActivity()
        context = requireContext()
        binding.tvImage.setOnClickListener(this)
        binding.llUploadLogo.setOnClickListener(this)
        binding.tvVideo.setOnClickListener(this)

        binding.tvNone.setOnClickListener(this)
        binding.llSaveChangesBottomView.setOnClickListener(this)

        //background drawable

        binding.flSpotlightBanner.background = CommonUtils.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
            1,
            context!!.resources.getDimension(R.dimen._12sdp),
            0
        )
        binding.llLogoContainer.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                1,
                context!!.resources.getDimension(R.dimen._12sdp),
                0
            )
        binding.etExhibitorName.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                context!!.resources.getDimension(R.dimen._1sdp)
                    .toInt(),
                context!!.resources.getDimension(R.dimen._100sdp),
                0
            )
        binding.etDescription.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                context!!.resources.getDimension(R.dimen._1sdp)
                    .toInt(),
                context!!.resources.getDimension(R.dimen._20sdp),
                0
            )
        binding.llPhone.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                context!!.resources.getDimension(R.dimen._1sdp)
                    .toInt(),
                context!!.resources.getDimension(R.dimen._100sdp),
                0
            )

        binding.etEmail.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                context!!.resources.getDimension(R.dimen._1sdp)
                    .toInt(),
                context!!.resources.getDimension(R.dimen._100sdp),
                0
            )

        binding.etLocation.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                context!!.resources.getDimension(R.dimen._1sdp)
                    .toInt(),
                context!!.resources.getDimension(R.dimen._20sdp),
                0
            )

        binding.llBannerType.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_FONT_COLOR), 60),
                context!!.resources.getDimension(R.dimen._1sdp)
                    .toInt(),
                context!!.resources.getDimension(R.dimen._5sdp),
                0
            )
        binding.llSaveChangesBottomView.background =
            CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
                0,
                context!!.resources.getDimension(R.dimen._500sdp),
                0
            )

        binding.tvImageSizeInfo.text = requireContext().getString(
            R.string.IMAGE_UPLOAD_SIZE_INFO,
            CommonUtils.formatIntNumber(300),
            CommonUtils.formatIntNumber(300), CommonUtils.formatIntNumber(1920),
            CommonUtils.formatIntNumber(400), CommonUtils.formatIntNumber(50)
        )
        // The country list comes from the bundled country_code.json asset; every country must have
        // a dial code, because the loop below reads it with !!.
        val jsonString: String = activity!!.application.assets.open("country_code.json")
            .bufferedReader(charset = Charsets.UTF_8).use {
                it.readText()
            }
        val countries = Gson().fromJson<CountryData>(jsonString, CountryData::class.java)
            .countries


        this.countries = countries

        dialCodes.clear()
        for (country in this.countries!!) {
            dialCodes.add(country.dialCode!!)
        }
        if (dialCodes.size > 0) {
            binding.spPhoneCode.adapter = ArrayAdapter(
                context!!,
                R.layout.spinner_list_item,
                R.id.tvSpinnerItem,
                dialCodes
            )
            // With no stored code the first entry is selected; otherwise the last equal entry
            // wins, and with no match the spinner keeps its default position.
            if (exhibitor.phoneCode.isNullOrEmpty())
                binding.spPhoneCode.setSelection(0)
            else {
                for (i in dialCodes.indices) {
                    if (dialCodes[i] == exhibitor.phoneCode)
                        binding.spPhoneCode.setSelection(i)
                }
            }
        }
        binding.etDescription.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.etLocation.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etLocation.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // Let the multi-line fields scroll inside the parent scroll view
        binding.etLocation.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Lets the parent scroll view intercept again once the finger lifts; returning false
            // leaves the event to the text field, so typing and selection still work.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.etDescription.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.etExhibitorName.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // Show the current or maximum length of each field
        if (binding.etExhibitorName.length() > 0) {
            binding.tvNameCount.text = CommonUtils.formatIntNumber(binding.etExhibitorName.text?.length ?: 0)
        } else {
            binding.tvNameCount.text = CommonUtils.formatIntNumber(150)
        }

        if (binding.etDescription.length() > 0) {
            binding.tvDescriptionCount.text = CommonUtils.formatIntNumber(binding.etDescription.text?.length ?: 0)
        } else {
            binding.tvDescriptionCount.text = CommonUtils.formatIntNumber(5000)
        }

        if (binding.etLocation.length() > 0) {
            binding.tvLocationCount.text = CommonUtils.formatIntNumber(binding.etLocation.text?.length ?: 0)
        } else {
            binding.tvLocationCount.text = CommonUtils.formatIntNumber(500)
        }
        // The limits match the maximum counts above: 150, 5000 and 500 characters.
        var inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
        binding.etExhibitorName.filters = inputFilters

        inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(5000))
        binding.etDescription.filters = inputFilters

        inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        binding.etLocation.filters = inputFilters

        // Attached before the exhibitor's values are set below, so those setText calls pass
        // through the watchers.
        binding.etLocation.addTextChangedListener(LocationTextWatcher(this))
        binding.etDescription.addTextChangedListener(DescriptionTextWatcher(this))
        binding.etExhibitorName.addTextChangedListener(NameTextWatcher(this))
        if (exhibitor.name != null && !exhibitor.name.isNullOrEmpty()) {
            binding.etExhibitorName.setText(exhibitor.name)
        }
        if (exhibitor.description != null && !exhibitor.description.isNullOrEmpty()) {
            // The stored description is HTML; on N and later it is parsed with
            // FROM_HTML_MODE_LEGACY, on older versions with the one-argument form.
            val html = exhibitor.description
            val styledText: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html)
                }
            binding.etDescription.setText(styledText)
        }
        if (exhibitor.email != null && !exhibitor.email.isNullOrEmpty()) {
            binding.etEmail.setText(exhibitor.email)
        }
        if (exhibitor.phone != null && !exhibitor.phone.isNullOrEmpty()) {
            binding.etPhone.setText(exhibitor.phone)
        }
        if (exhibitor.location != null && !exhibitor.location.isNullOrEmpty()) {
            binding.etLocation.setText(exhibitor.location)
        }

        // Any type other than "IMAGE", including null, is read as a video banner.
        if (exhibitor.spotlightBannerType == "IMAGE") {

            // Parsed as a JSON array of objects; each object with img_file_name overwrites the
            // previous one, so the last one wins. It is also copied to pendingTag, so a save
            // without changes sends the same name again. A parse failure keeps whatever name was
            // read before it.
            if (exhibitor.spotlightBanner != null && !exhibitor.spotlightBanner.isNullOrEmpty() && exhibitor.spotlightBanner != EMPTY_JSON_PLACEHOLDER) {
                try {
                    val imgFileNameJsonArray = JSONArray(exhibitor.spotlightBanner)
                    if (imgFileNameJsonArray.length() > 0) {
                        for (i in 0 until imgFileNameJsonArray.length()) {
                            val jsonObject = imgFileNameJsonArray.getJSONObject(i)
                            val hasImgFileNameKey = jsonObject.has("img_file_name")
                            if (hasImgFileNameKey) {
                                bannerFileName = jsonObject.getString("img_file_name")
                                CommonUtils.pendingTag = bannerFileName
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Joins the media base URL, the banner folder, the event id, the literal "1036"
            // segment and the file name; the exhibitor's initials are passed with it.
            val bannerUrl = Store.mediaBaseUrl + "banner/exhibitor_spotlight_banner/" +
                    EventIdProvider.eventId + "/1036/" + bannerFileName

            var eventInitials = ""
            if (exhibitor.name!= null && !exhibitor.name.isNullOrEmpty()) {
                eventInitials = CommonUtils.getInitialsFromName(exhibitor.name!!)
            }
            CommonUtils.loadImageDefault(
                context!!,
                binding.imgProfileBanner,
                null,
                bannerUrl,
                eventInitials
            )
        } else {
            // The same parsing for a video banner: the link and type of each object go to
            // productVideo and the last one present wins, so the video sheet and a plain save
            // start from the stored video.
            if (exhibitor.spotlightBanner != null && !exhibitor.spotlightBanner.isNullOrEmpty() && exhibitor.spotlightBanner != EMPTY_JSON_PLACEHOLDER) {
                try {
                    val imgFileNameJsonArray = JSONArray(exhibitor.spotlightBanner)
                    if (imgFileNameJsonArray.length() > 0) {
                        for (i in 0 until imgFileNameJsonArray.length()) {
                            val jsonObject = imgFileNameJsonArray.getJSONObject(i)
                            val hasImgFileNameKey = jsonObject.has("link")
                            if (hasImgFileNameKey) {
                                productVideo.link = jsonObject.getString("link")
                            }
                            val hasTypeKey = jsonObject.has("type")
                            if (hasTypeKey) {
                                productVideo.type = jsonObject.getString("type")
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            var spotlightBanner = ""
            if (exhibitor.name!= null && !exhibitor.name.isNullOrEmpty()) {
                 spotlightBanner = CommonUtils.getInitialsFromName(exhibitor.name!!)
            }
            // The initials are passed as both the URL and the fallback argument.
            CommonUtils.loadImageDefault(
                context!!,
                binding.imgProfileBanner,
                null,
                spotlightBanner,
                spotlightBanner
            )
        }
        // Copying the stored name into deviceToken lets a save without a new logo keep the current
        // one; the preview is loaded with Glide from the event's "/300/" path.
        if (exhibitor.profileImg != null && !exhibitor.profileImg.isNullOrEmpty()) {
            CommonUtils.deviceToken = exhibitor.profileImg!!
            val logoUrl = Store.mediaBaseUrl + "exhibitor/" +
                    EventIdProvider.eventId + "/300/" + exhibitor.profileImg
            Glide.with(context!!).load(logoUrl).into(binding.imgProfileLogo)
        }

    }
    companion object {
        const val DEFAULT_INT: Int = 0
    }



}
