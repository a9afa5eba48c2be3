/*
 * Lets an exhibitor view, replace, remove and submit a large and a small banner image.
 * onViewCreated parses the EXHIBITOR_DATA argument, shows any existing banners with Glide and
 * routes every control to onClick. A tap on an upload or replace control records the active slot
 * in isLargeBannerSelected and opens a popup whose two options are wired to
 * PermissionPopupClickListener; permission and picker results come back through
 * onRequestPermissionsResult and onActivityResult. A picked or captured image passes a size check
 * and a crop step, then goes to uploadBannerImage, which asks SignedUrlViewModel for an upload
 * URL. Uploaded names are kept in CommonUtils2.userHandle (large) and CommonUtils2.messageText
 * (small), and the submit control packs both into an ExhibitorListRequest.
 */
package weldetec

import app.listeners.PopupDismissListener
import weldetec.ResponseObserver
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import callbacks.ActivityResultHandler
import callbacks.UploadCallback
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
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.image.SignedUrlViewModel
import config.EventIdProvider
import com.yalantis.ucrop.UCrop
import databinding.BannerImagesBinding
import weldetec.ResponseObserver as ErrorObserver
import java.io.File
import app.observers.UploadResponseObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import utils.RequestHelper as ProgressHelper
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.getFilePath
import weldetec.ExhibitorBannerImagesBaseFragment as BaseFragment

/**
 * Serves as its own click listener for the seven banner controls and as the ActivityResultHandler
 * for the picker, camera and crop results. Most state is per view: binding, the observer flags and
 * the captured URI. The two banner file names live in CommonUtils2, outside the fragment, so they
 * are cleared at the start of onViewCreated.
 */
class ExhibitorBannerImagesFragment : BaseFragment(), View.OnClickListener, ActivityResultHandler {
    /**
     * Assigned in onCreateView; every method that touches a banner view needs that to have run
     * first.
     */
    private lateinit var binding: BannerImagesBinding
    /**
     * Set in onViewCreated and used as the context for AppPrefs in uploadBannerImage.
     */
    lateinit var activityToPass: Activity
    /**
     * Set in onViewCreated; onActivityResult and the remove handlers use it, so they need
     * onViewCreated to have run.
     */
    private lateinit var contextToPass: Context
    /**
     * Rounded, stroked placeholder built in onViewCreated. The same Drawable instance is put on
     * both banner containers, so a tint set on it through one container also shows on the other.
     */
    private var bannerBackground: Drawable? = null

    private val exhibitorViewModel by viewModels<WeldeTecViewModel>()
    private val signedUrlViewModel by viewModels<SignedUrlViewModel>()

    /**
     * Parsed from the EXHIBITOR_DATA argument; onViewCreated later dereferences it with !!, so the
     * argument must be present and parse to a non-null object.
     */
    private var exhibitorData: ExhibitorResponse? = null

    /**
     * Guards one registration of the submitResult observer per view; reset in onDestroyView.
     */
    private var isListObserving: Boolean = false
    /**
     * Guards one registration of the error observer per view; reset in onDestroyView.
     */
    private var isBottomObserving: Boolean = false
    /**
     * MediaStore URI made by openCamera before the camera starts. The camera result carries no
     * data, so the CAMERA_REQUEST branch reads the image from this field.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Decides which slot the whole flow serves: picker request code, crop file name, upload media
     * type, where the uploaded name is stored and which views the crop result updates. onClick
     * sets it before each popup opens.
     */
    private var isLargeBannerSelected: Boolean = false

    // The names PermissionPopupClickListener reads the permissions and codes by.
    val storagePermissions: Array<String>
        get() = PermissionConstants.STORAGE_PERMISSIONS
    val storagePermissionRequest: Int
        get() = PermissionConstants.STORAGE_PERMISSION_REQUEST
    val pickLargeImageRequest: Int
        get() = PICK_LARGE_IMAGE_REQUEST_CODE

    /**
     * Banner JSON equal to this text is treated as having no image and is not parsed.
     */
    private val emptyBannerArray = "[[]]"
    /**
     * Last img_file_name found in the large banner JSON; empty means the upload placeholder is
     * shown.
     */
    private var largeBannerFileName: String = ""
    /**
     * Last img_file_name found in the small banner JSON; empty means the upload placeholder is
     * shown.
     */
    private var smallBannerFileName: String = ""

    /**
     * Fixed names for the crop output in the cache directory, so each crop overwrites the previous
     * file of the same name.
     */
    private object CropConstants {
        const val LARGE_CROP_FILENAME = "SampleCropImage1.jpg"
        const val SMALL_CROP_FILENAME = "SampleCropImage2.jpg"
    }

    /**
     * Permission list and request codes shared by the popup listener and the result handlers; each
     * code must differ from the picker codes, because onActivityResult dispatches on the code
     * alone.
     */
    private object PermissionConstants {
        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        const val NO_FLAGS = 0
        const val SELECTION_MODE = 1
        const val CAMERA_REQUEST = 123
        const val STORAGE_PERMISSION_REQUEST = 101
    }

    private companion object {
        const val PICK_LARGE_IMAGE_REQUEST_CODE = 1001
        const val PICK_SMALL_IMAGE_REQUEST_CODE = 1002
    }

    /**
     * Opens the system document picker filtered to images; the request code carries the active
     * slot, though both codes are handled the same way on return.
     */
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/*")
            )
        }
        if (isLargeBannerSelected) {
            startActivityForResult(intent, PICK_LARGE_IMAGE_REQUEST_CODE)
        } else {
            startActivityForResult(intent, PICK_SMALL_IMAGE_REQUEST_CODE)
        }
    }

    /**
     * Set once the signed URL observer is registered, so repeated uploads in the same view do not
     * stack observers; cleared in onDestroyView.
     */
    var isUploadObserving: Boolean = false

    /**
     * Requests a signed upload URL for a cropped file; the upload itself and the delivery of the
     * result are left to UploadResponseObserver, which reports through uploadCallback.
     */
    override fun uploadBannerImage(filePath: String) {
        // The media type is read from isLargeBannerSelected at call time, so it matches the slot
        // whose crop just finished.
        val mediaType = if (isLargeBannerSelected) {
           MediaUploadType.EXHIBITOR_LIST_BANNER_IMAGE_LARGE.toString()
        } else {
           MediaUploadType.EXHIBITOR_LIST_BANNER_IMAGE_SMALL.toString()
        }

        val selectedFile = File(filePath)

        // Only the first call's callback is registered, because of the isUploadObserving guard. It
        // still stores into the right slot for later uploads, since it reads isLargeBannerSelected
        // when it fires, not when it is built.
        val uploadCallback = object : UploadCallback {
            override fun onSuccess(urlData: UrlListsItem) {
                // A success without a file name throws here.
                val uploadedFileName = urlData.fileName!!
                if (isLargeBannerSelected){
                    CommonUtils2.userHandle = uploadedFileName
                }else{
                    CommonUtils2.messageText = uploadedFileName
                }
            }

            override fun onError(message: String) {
                CommonUtils2.handleError(requireActivity(), null, message)
            }
        }

        // Both values are written before the extension check, so they are saved even when no
        // request follows.
        AppPrefs.getInstance(activityToPass)?.putString("filePath", selectedFile.absolutePath)
        AppPrefs.getInstance(activityToPass)?.putString("contentType", "image/*")

        // The extension is taken from the path; a file with no extension, such as "crop", sends no
        // request and leaves the slot's stored name as the crop handler set it, which is empty.
        val extensionType = selectedFile.extension
        if (extensionType.isNotEmpty()) {
            val signedUrlRequest = SignedUrlRequest().apply {
                this.extension = extensionType
                contentType = "image/*"
                // pathType is sent empty; only the extension, content type and upload type vary by
                // call.
                pathType = ""
                this.uploadType = mediaType
            }
            val payload = Payload(signedUrlRequest)
            val request = Request(payload)
            // The request goes out before the observer is attached; the response is still
            // delivered to the observer registered afterwards only if signedUrlResponse holds its
            // latest value the way LiveData does.
            signedUrlViewModel.fetchSignedUrl(request = request)
            if (!isUploadObserving) {
                isUploadObserving = true
                // Registered against viewLifecycleOwner, so it is removed with the view, which is
                // why onDestroyView resets the flag.
                val uploadObserver = UploadResponseObserver(this, uploadCallback, null, false)
                signedUrlViewModel.signedUrlResponse.observe(
                    viewLifecycleOwner,
                    uploadObserver
                )
            }
        }
    }

    /**
     * Inserts an empty MediaStore image entry titled with a millisecond timestamp plus ".jpg" and
     * asks the camera app to write its photo there through EXTRA_OUTPUT.
     */
    fun openCamera() {
        val globalStamp: Long = System.currentTimeMillis()
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val pictureName = "$globalStamp.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, pictureName)
        // insert can return null, in which case the camera gets no output URI and the
        // CAMERA_REQUEST branch would throw on capturedImageUri!!.
        capturedImageUri = requireActivity().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        startActivityForResult(cameraIntent, PermissionConstants.CAMERA_REQUEST)
    }

    /**
     * Builds and shows the take/select photo popup near the tapped control and dims the screen
     * behind it.
     */
    private fun showImagePopup(mAnchor: View) {
        val popup = PopupWindow(mAnchor.context)
        val inflater = mAnchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = inflater.inflate(R.layout.layout_popup_edit_profile, null)

        popup.isFocusable = true
        PopupHelper.configure(
            PermissionConstants.NO_FLAGS,
            popup,
            true,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popup.contentView = layout
        // Only the vertical window position of the anchor is used to choose the offset.
        val location = IntArray(2)
        mAnchor.getLocationInWindow(location)
        val y = location[1]
        val displayMetrics = resources.displayMetrics
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // The cutoff is a fraction of the display height: 2.4/3 on tablets, 2.2/3 on phones. For
        // example a 2400 px phone gives (2400 * 2.2 / 3).toInt() = 1760.
        val screenHeight = if (isTablet) {
            (displayMetrics.heightPixels * 2.4 / 3).toInt()
        } else {
            (displayMetrics.heightPixels * 2.2 / 3).toInt()
        }
        // The popup is lifted by the anchor height less 20 px, so a 120 px anchor gives an offset
        // of -100 and the popup covers most of the anchor.
        val mAnchorHeight = mAnchor.height - 20

        val popupHeight = popup.contentView.measuredHeight
        val xOffset = 0
        val anchorBottom = y + mAnchor.height

        // With the 1760 px phone cutoff, an anchor whose bottom is at 1800 px takes the fixed -400
        // offset, so the popup opens upward instead of running off the lower part of the screen.
        if (anchorBottom > screenHeight) {
            if (isTablet) {
                popup.showAsDropDown(mAnchor, xOffset, -300)
            } else {
                popup.showAsDropDown(mAnchor, xOffset, -400)
            }
        } else {
            // Position the popup above the anchor view
            popup.showAsDropDown(mAnchor, xOffset, -mAnchorHeight)
        }

        // Dim the screen behind the popup
        val container = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            PopupApi23Helper.getContentView(popup, "null cannot be cast to non-null type android.view.View") as View
        } else {
            PopupLegacyHelper.getContentView(popup, "null cannot be cast to non-null type android.view.View") as View
        }
        val windowManager = mAnchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = container.layoutParams as WindowManager.LayoutParams
        // FLAG_DIM_BEHIND is OR'ed in so the flags already set on the popup window are kept; 0.3f
        // darkens the content behind it by 30 percent.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.3f

        // The dim parameters take effect only after the window is updated, and this helper
        // receives the window manager, container and params together; the view it returns is
        // treated as the take-photo row.
        val layoutTakePhoto: LinearLayout =
            PopupAnchorHelper.attach(windowManager, container, params, popup, R.id.menuTakeProfilePic) as LinearLayout
        val layoutSelectPhoto: LinearLayout = popup.contentView.findViewById(R.id.menuSelectProfilePic)
        val layoutRemovePhoto: LinearLayout = popup.contentView.findViewById(R.id.menuRemoveProfilePic)
        // The remove option from the shared popup layout is hidden; banners are removed with the
        // separate remove icons.
        layoutRemovePhoto.visibility = View.GONE

        // The last argument picks the popup option: 0 for take photo, 1 for select photo.
        layoutTakePhoto.setOnClickListener(
            PermissionPopupClickListener(popup, this, 0)
        )
        layoutSelectPhoto.setOnClickListener(
            PermissionPopupClickListener(popup, this, 1)
        )

        // Handed the anchor view and 0 for when the popup closes.
        popup.setOnDismissListener(
            PopupDismissListener(mAnchor, 0)
        )
    }

    /**
     * Launches the crop screen for the active slot with a fixed 43:14 frame; the cropped result
     * returns to onActivityResult and its output path feeds uploadBannerImage.
     */
    private fun startCrop(uri: Uri) {
        // The large slot writes to the SMALL_CROP_FILENAME file and the small slot to the
        // LARGE_CROP_FILENAME file.
        val destinationFileName = if (isLargeBannerSelected) {
            CropConstants.SMALL_CROP_FILENAME
        } else {
            CropConstants.LARGE_CROP_FILENAME
        }
        val uCrop = UCrop(
            sourceUri = uri,
            destinationUri = Uri.fromFile(File(activity?.cacheDir, destinationFileName))
        )
        // 43:14 is about 3.07:1; with the 860 by 220 cap, output is scaled down to fit within that
        // box.
        uCrop.withAspectRatio(43f, 14f)
        uCrop.withMaxResultSize(860, 220)

        // Keys in the uCrop option namespace: bottom controls hidden, toolbar and status bar in
        // the theme primary color, compression quality 100 and no crop grid.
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
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.PRIMARY_COLOR)
                )
            )
            putInt("com.yalantis.ucrop.CompressionQuality", 100)
            putInt(
                "com.yalantis.ucrop.UcropToolbarWidgetColor",
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                )
            )
            putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
        }

        // The options are merged into the crop request's bundle before start, so they must be set
        // first.
        uCrop.options.putAll(options)
        uCrop.start(requireContext(), this)
    }

    /**
     * Dispatches on request code alone. The two picker branches and the camera branch share one
     * rule: the file must resolve to a local path and be under 50 MB before it is cropped. The
     * crop branch updates the active slot's views and starts the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PICK_LARGE_IMAGE_REQUEST_CODE -> {
                // A cancelled picker returns no data, so nothing happens; resultCode is not
                // checked here.
                if (data?.data != null) {
                    // The size check needs a filesystem path, so a URI that getFilePath cannot
                    // resolve is dropped with no message.
                    val imageFullPath = getFilePath(contextToPass, data.data!!)
                    val selectedImageUri = data.data

                    if (!imageFullPath.isNullOrEmpty()) {
                        // Check file size before cropping
                        val file = File(imageFullPath)
                        // Bytes are divided by 1,048,576; a file of exactly 52,428,800 bytes is
                        // 50.0 MB and is rejected, because the test is strictly less than 50.
                        val fileSizeInMB = file.length() / (1024.0 * 1024.0)
                        
                        if (fileSizeInMB < 50) {
                            // Cropping uses the content URI, not the resolved path.
                            startCrop(selectedImageUri!!)
                        } else {
                            CommonUtils2.showToast(
                                requireActivity(),
                                requireContext().getString(R.string.IMAGE_VALIDATION),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        }
                    }
                }
            }
            // Same handling as the large picker branch; the slot is still taken from
            // isLargeBannerSelected, not from this code.
            PICK_SMALL_IMAGE_REQUEST_CODE -> {
                if (data?.data != null) {
                    val imageFullPath = getFilePath(contextToPass, data.data!!)
                    val selectedImageUri = data.data

                    if (!imageFullPath.isNullOrEmpty()) {
                        // Check file size before cropping
                        val file = File(imageFullPath)
                        val fileSizeInMB = file.length() / (1024.0 * 1024.0)
                        
                        if (fileSizeInMB < 50) {
                            startCrop(selectedImageUri!!)
                        } else {
                            CommonUtils2.showToast(
                                requireActivity(),
                                requireContext().getString(R.string.IMAGE_VALIDATION),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        }
                    }
                }
            }
            PermissionConstants.CAMERA_REQUEST -> {
                // Only a confirmed capture is processed; the image is read from capturedImageUri
                // saved by openCamera.
                if (resultCode == Activity.RESULT_OK) {
                    val imageFullPath = getFilePath(contextToPass, capturedImageUri!!)
                    if (!imageFullPath.isNullOrEmpty()) {
                        // Check file size before cropping
                        val file = File(imageFullPath)
                        val fileSizeInMB = file.length() / (1024.0 * 1024.0)
                        
                        if (fileSizeInMB < 50) {
                            startCrop(capturedImageUri!!)
                        } else {
                            CommonUtils2.showToast(
                                requireActivity(),
                                requireContext().getString(R.string.IMAGE_VALIDATION),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        }
                    }
                }
            }
            // Handles the crop result: reads the output URI from the uCrop extra, shows the
            // cropped image in the active slot, clears that slot's stored name until the upload
            // succeeds, then uploads the file.
            69 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Throws if a RESULT_OK arrives with no data intent.
                    val resultUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    if (resultUri != null) {
                        // The output URI is a file URI in the cache directory, so its path can be
                        // passed on as a filesystem path.
                        val resultFilePath = resultUri.path ?: ""
                        if (resultFilePath.isNotEmpty()) {
                            if (isLargeBannerSelected) {

                                binding.llUploadBanner.visibility = View.GONE
                                binding.largeBannerActions.visibility = View.VISIBLE
                                binding.largeBannerImage.visibility = View.VISIBLE
                                binding.largeBannerContainer.background = null
                                // Clearing the large slot's name first means a failed upload
                                // leaves it empty, and submit then treats the large banner as
                                // missing.
                                CommonUtils2.userHandle = ""

                                binding.largeBannerImage.setImageURI(resultUri)

                                uploadBannerImage(resultFilePath)
                            } else {
                                binding.llUploadSmallBanner.visibility = View.GONE
                                binding.smallBannerActions.visibility = View.VISIBLE
                                binding.smallBannerImage.visibility = View.VISIBLE
                                binding.smallBannerContainer.background = null
                                CommonUtils2.messageText = ""
                                binding.smallBannerImage.setImageURI(resultUri)
                                uploadBannerImage(resultFilePath)
                            }

                        }
                    } else {
                        // A missing output URI is reported with a toast asking for another image.
                        CommonUtils2.showToast(
                            activity = requireActivity(),
                            message = resources.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG),
                            parent = requireActivity().window?.decorView as ViewGroup,
                            duration = 3000
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles remove, upload, replace and submit taps; v!! throws on a null view.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            // Removing clears the stored name so submit counts the large slot as empty, hides the
            // image and actions, and restores the tinted placeholder.
            R.id.ivRemoveBanner -> {
                CommonUtils2.userHandle = ""
                binding.largeBannerImage.setImageResource(0)

                binding.largeBannerImage.visibility = View.GONE

                binding.llUploadBanner.visibility = View.VISIBLE
                binding.largeBannerActions.visibility = View.GONE
                binding.largeBannerContainer.background = bannerBackground
                // The tint uses the accent color with an extra argument of 25.
                binding.largeBannerContainer.background?.setTint(
                    ThemeColors.resolveColorWithDefaults(
                        contextToPass,
                        contextToPass.getString(R.string.ACCENT_COLOR),
                        25
                    )
                )

            }
            // Mirrors the large-banner removal for the small slot, clearing messageText.
            R.id.ivRemoveSmallBanner -> {
                CommonUtils2.messageText = ""
                binding.smallBannerImage.setImageResource(0)

                binding.llUploadSmallBanner.visibility = View.VISIBLE

                binding.smallBannerActions.visibility = View.GONE

                binding.smallBannerImage.visibility = View.GONE
                binding.smallBannerContainer.background = bannerBackground
                binding.smallBannerContainer.background?.setTint(
                    ThemeColors.resolveColorWithDefaults(
                        contextToPass,
                        contextToPass.getString(R.string.ACCENT_COLOR),
                        25
                    )
                )
            }
            // Upload and replace tap handlers set the slot before the popup opens, so every later
            // step in the flow follows this choice.
            R.id.llUploadBanner -> {
                isLargeBannerSelected = true
                showImagePopup(binding.llUploadBanner)
            }
            R.id.llUploadSmallBanner -> {
                isLargeBannerSelected = false
                showImagePopup(binding.llUploadSmallBanner)
            }
            R.id.ivReplaceBanner -> {
                isLargeBannerSelected = true
                showImagePopup(binding.ivReplaceBanner)
            }
            R.id.ivReplaceSmallBanner -> {
                isLargeBannerSelected = false
                showImagePopup(binding.ivReplaceSmallBanner)
            }
            R.id.llUploadBannerBottomView -> {
                // Submitting requires at least one uploaded or loaded name; a single banner is
                // enough.
                if (CommonUtils2.userHandle.isEmpty() && CommonUtils2.messageText.isEmpty()) {
                    CommonUtils2.showToast(
                        requireActivity(),
                        requireContext().getString(R.string.ERROR_PRODUCT_IMAGE),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                } else {
                    // Each slot is sent as a one-element JSON array string. With a large name of
                    // "a.jpg" and no small name, listBannerImage is [{"img_file_name":"a.jpg"}]
                    // and smallBannerImage is [{"img_file_name":""}].
                    val bannerImageArray = JSONArray()
                    val bannerImageObject = JSONObject()

                    try {
                        // put with a String value only fails on a null key, so this catch only
                        // logs.
                        bannerImageObject.put("img_file_name", CommonUtils2.userHandle)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    bannerImageArray.put(bannerImageObject)
                    val stringArray = bannerImageArray.toString()

                    val smallBannerImageArray = JSONArray()
                    val smallBannerImageObject = JSONObject()

                    try {
                        smallBannerImageObject.put("img_file_name", CommonUtils2.messageText)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    smallBannerImageArray.put(smallBannerImageObject)
                    val jsonSmallBannerImageArray = smallBannerImageArray.toString()

                    val passData = ExhibitorListRequest().apply {
                        listBannerImage = stringArray
                        smallBannerImage = jsonSmallBannerImageArray
                    }
                    val payload = Payload(passData)
                    val request = Request(payload)
                    // The progress indicator is shown before the request; hiding it is left to the
                    // observers registered below.
                    ProgressHelper.show(requireContext())
                    exhibitorViewModel.fetchActiveUsers(
                        exhibitorAnalyticsActiveUserRequest = request
                    )

                    if (!isListObserving) {
                        isListObserving = true
                        // Registered only on the first submit of each view, so later submits reuse
                        // the same observer.
                        exhibitorViewModel.submitResult.observe(
                            viewLifecycleOwner, ResponseObserver(this)
                        )
                    }

                    if (!isBottomObserving) {
                        isBottomObserving = true
                        // ErrorObserver is an import alias of ResponseObserver, so the same
                        // observer class receives both the result and the error stream.
                        exhibitorViewModel.error.observe(
                            viewLifecycleOwner, ErrorObserver(this)
                        )
                    }

                }
            }
        }
    }

    /**
     * Inflates with no parent and no attach; the fragment container adds the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_ec_banner_images,
            null,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its pending subscriptions are cleared here.
        signedUrlViewModel.disposables.clear()
        // Reset so that the next view registers the observers again.
        isUploadObserving = false
        isListObserving = false
        isBottomObserving = false
    }

    /**
     * Handles the result of the permission request made from the popup.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // Only the first grant result is checked. On denial a dialog offers to open settings.
            // Only the take-photo option requests this code, so a grant opens the camera.
            PermissionConstants.STORAGE_PERMISSION_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                } else {
                    val message = resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)
                    CommonUtils2.showAlertDialog(
                        requireActivity(),
                        requireActivity(),
                        resources.getString(R.string.PERMISSION_TITLE),
                        message,
                        resources.getString(R.string.SETTINGS),
                        resources.getString(R.string.CANCEL),
                        SettingsNavigator(this)
                    )
                }
            }
        }
    }

    /**
     * Sets up the screen from the EXHIBITOR_DATA argument: clears the shared banner names, wires
     * the click handlers, fills the size hints, builds the backgrounds and shows either each saved
     * banner or its upload placeholder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // A missing key leaves exhibitorData null, and the banner checks below then throw.
            if (arguments?.containsKey("EXHIBITOR_DATA")!!) {
                val exhibitorProfileDetailsJson = arguments?.getString("EXHIBITOR_DATA")
                exhibitorData = Gson().fromJson(
                    exhibitorProfileDetailsJson,
                    ExhibitorResponse::class.java
                )
            }
        }

        // The shared names outlive this fragment, so they are emptied before the saved banners are
        // parsed; a banner without a saved name then stays empty.
        CommonUtils2.updateUserHandle("")
        CommonUtils2.updateMessageText("")
        // Both references are taken here, before any handler that reads them can run.
        activityToPass = requireActivity()
        contextToPass = requireContext()
        binding.ivRemoveBanner.setOnClickListener(this)
        binding.ivRemoveSmallBanner.setOnClickListener(this)
        binding.llUploadBanner.setOnClickListener(this)
        binding.llUploadSmallBanner.setOnClickListener(this)
        binding.ivReplaceBanner.setOnClickListener(this)
        binding.ivReplaceSmallBanner.setOnClickListener(this)
        binding.llUploadBannerBottomView.setOnClickListener(this)

        // The 1200 by 450 figures, with the 50 size limit, fill the large banner's hint through
        // BANNER_UPLOAD_INFO.
        val maxWidth = CommonUtils2.formatIntNumber(1200)
        val maxHeight = CommonUtils2.formatIntNumber(450)
        val smallDimension = "$maxWidth x $maxHeight"

        // The 385 by 250 figures fill the small banner's hint.
        val smallMaxWidth = CommonUtils2.formatIntNumber(385)
        val smallMaxHeight = CommonUtils2.formatIntNumber(250)
        val largeDimension = "$smallMaxWidth x $smallMaxHeight"

        val maxFileSize = CommonUtils2.formatIntNumber(50)

        binding.largeBannerUploadInfo.text = requireContext().getString(
            R.string.BANNER_UPLOAD_INFO,
            smallDimension,
            maxFileSize
        )

        binding.smallBannerUploadInfo.text = requireContext().getString(
            R.string.BANNER_UPLOAD_INFO,
            largeDimension,
            maxFileSize
        )


        val tintColor = ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR))

        val backgroundColor =
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.SECONDARY_FONT_COLOR))
        // Accent fill with a one-pixel secondary font color stroke; this single instance backs
        // both banner placeholders.
        bannerBackground = CommonUtils2.createRoundedBackground(
            color = tintColor,
            strokeColor = backgroundColor,
            strokeWidth = 1,
            cornerRadius = contextToPass.resources.getDimension(R.dimen._12sdp),
            transparent = 0
        )
        // Submit button: accent fill and stroke, zero stroke width, and a large corner radius.
        binding.llUploadBannerBottomView.background = CommonUtils2.createRoundedBackground(
            color = ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            strokeColor = ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            strokeWidth = 0,
            cornerRadius = contextToPass.resources.getDimension(R.dimen._500sdp),
            transparent = 0
        )



        // Parses only a non-null, non-empty value that is not "[[]]".
        if (exhibitorData!!.listBannerImage != null && exhibitorData!!.listBannerImage!!.isNotEmpty()
            && exhibitorData!!.listBannerImage!! != emptyBannerArray
        ) {
            try {
                val bannerImageObject =
                    JSONArray(exhibitorData!!.listBannerImage)
                if (bannerImageObject.length() > 0) {
                    // Every entry with img_file_name overwrites the previous one, so the last
                    // wins. For [{"img_file_name":"a.jpg"},{"img_file_name":"b.jpg"}] the large
                    // name is b.jpg.
                    for (i in 0 until bannerImageObject.length()) {
                        val textObject = bannerImageObject.getJSONObject(i)

                        if (textObject.has("img_file_name")) {
                            val imageFilePath = textObject.getString("img_file_name")
                            largeBannerFileName = imageFilePath
                            CommonUtils2.userHandle = imageFilePath
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (largeBannerFileName.isNotEmpty()) {
            // The image URL joins Store.imageBaseUrl, a fixed banner path, the current event id
            // and the file name.
            val imageUrl =
                Store.imageBaseUrl + "banner/exhibitor_list_banner_image/${EventIdProvider.eventId}/1036/$largeBannerFileName"
            if (imageUrl.isNotEmpty()) {
                binding.largeBannerContainer.background = null
                binding.llUploadBanner.visibility = View.GONE
                binding.largeBannerActions.visibility = View.VISIBLE
                binding.largeBannerImage.visibility = View.VISIBLE

                // Loaded with the saved context; an existing banner shows the image and actions
                // and hides the upload placeholder.
                Glide.with(contextToPass)
                    .load(imageUrl)
                    .into(binding.largeBannerImage)
            } else {
                binding.llUploadBanner.visibility = View.VISIBLE
                binding.largeBannerActions.visibility = View.GONE
                binding.largeBannerImage.visibility = View.GONE
                binding.largeBannerContainer.background = bannerBackground
                binding.largeBannerContainer.background?.setTint(
                    ThemeColors.resolveColorWithDefaults(
                        contextToPass,
                        contextToPass.getString(R.string.ACCENT_COLOR),
                        25
                    )
                )
            }
        } else {
            // With no saved large banner, the upload placeholder is shown with the tinted shared
            // background.
            binding.llUploadBanner.visibility = View.VISIBLE
            binding.largeBannerActions.visibility = View.GONE
            binding.largeBannerImage.visibility = View.GONE
            binding.largeBannerContainer.background = bannerBackground
            binding.largeBannerContainer.background?.setTint(
                ThemeColors.resolveColorWithDefaults(
                    contextToPass,
                    contextToPass.getString(R.string.ACCENT_COLOR),
                    25
                )
            )
        }



        // Same parsing and last-entry rule as the large banner, storing the name in
        // CommonUtils2.messageText.
        if (exhibitorData!!.smallBannerImage != null && exhibitorData!!.smallBannerImage!!.isNotEmpty()
            && exhibitorData!!.smallBannerImage!! != emptyBannerArray
        ) {
            try {
                val smallBannerImageObject =
                    JSONArray(exhibitorData!!.smallBannerImage)
                if (smallBannerImageObject.length() > 0) {
                    for (i in 0 until smallBannerImageObject.length()) {
                        val textObject = smallBannerImageObject.getJSONObject(i)

                        if (textObject.has("img_file_name")) {
                            val imageFilePath = textObject.getString("img_file_name")
                            smallBannerFileName = imageFilePath
                            CommonUtils2.messageText = imageFilePath
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Builds the small banner URL the same way, from the same path and event id as the large
        // banner.
        if (smallBannerFileName.isNotEmpty()) {
            val imageUrl =
                Store.imageBaseUrl + "banner/exhibitor_list_banner_image/${EventIdProvider.eventId}/1036/$smallBannerFileName"
            if (imageUrl.isNotEmpty()) {
                binding.smallBannerContainer.background = null
                binding.llUploadSmallBanner.visibility = View.GONE
                binding.smallBannerActions.visibility = View.VISIBLE
                binding.smallBannerImage.visibility = View.VISIBLE

                Glide.with(contextToPass)
                    .load(imageUrl)
                    .into(binding.smallBannerImage)
            } else {
                binding.llUploadSmallBanner.visibility = View.VISIBLE
                binding.smallBannerActions.visibility = View.GONE
                binding.smallBannerImage.visibility = View.GONE
                binding.smallBannerContainer.background = bannerBackground
                binding.smallBannerContainer.background?.setTint(
                    ThemeColors.resolveColorWithDefaults(
                        contextToPass,
                        contextToPass.getString(R.string.ACCENT_COLOR),
                        25
                    )
                )
            }
        } else {
            // With no saved small banner, the upload placeholder is shown with the same shared
            // background.
            binding.llUploadSmallBanner.visibility = View.VISIBLE
            binding.smallBannerActions.visibility = View.GONE
            binding.smallBannerImage.visibility = View.GONE
            binding.smallBannerContainer.background = bannerBackground
            binding.smallBannerContainer.background?.setTint(
                ThemeColors.resolveColorWithDefaults(
                    contextToPass,
                    contextToPass.getString(R.string.ACCENT_COLOR),
                    25
                )
            )
        }
    }
}
