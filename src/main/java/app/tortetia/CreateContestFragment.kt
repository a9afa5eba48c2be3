/*
 * Drives a screen for composing a contest entry: a caption held to the contest's length limits,
 * plus an optional photo or video from a gallery strip, a file picker or the camera.
 * handleSelectedFile size-checks and previews a chosen file, then sends it through uploadFile.
 * uploadFile requests a signed URL and reports, through one observer per view, to the
 * UploadCallback passed last. A video goes in two passes, first a thumbnail file and then the
 * video, tracked by isVideo, thumbFileName and uploadedFileName. resetSearch and the upload
 * callbacks toggle the host activity's submit action, postEntry builds the request from the stored
 * names, and onDestroyView resets this state for the next view.
 */
package app.tortetia

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.blockedusers.ui.IntentFactory
import app.gallery.viewmodel.GalleryViewModel
import app.tortetia.ContestListAddedHandler as PhotoGalleryCallback
import app.tortetia.ContestTagsAddedHandler as VideoGalleryCallback
import app.lounge2.GalleryAdapter
import app.observers.UploadResponseObserver
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.MediaFileUtils.createMediaFile
import app.ui.getFilePath
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.enumeration.ContestType
import com.torritra.enumeration.FeedType
import com.torritra.enumeration.MediaContentType
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.GalleryPicture
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.models.image.SignedUrlRequest
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.CreateContestViewModel
import com.torritra.viewmodels.image.SignedUrlViewModel
import java.io.File
import java.util.ArrayList
import databinding.ActivityCreateContestBinding
import app.result.ActivityResultHandler
import callbacks.AlertDialogClickCallback
import callbacks.ProgressListener
import callbacks.UploadCallback
import app.profile.BaseFragment as BaseFragment3

class CreateContestFragment : BaseFragment3(), ActivityResultHandler {
    /**
     * Null until onCreateView inflates the layout. Most uses go through ?. and do nothing while it
     * is null, but the !! uses on profileImage and photoPreview need it set.
     */
    var binding: ActivityCreateContestBinding? = null
    /**
     * Read from contestItem in onViewCreated; when it equals the RESPONSE contest type, the media
     * row is hidden. It stays null when no item was passed.
     */
    var contestType: String? = null
    /**
     * The store producer returns this fragment's own ViewModelStore, so the gallery view model
     * lives as long as this fragment and is not shared with the activity. The null factory
     * producer keeps the fragment's default factory.
     */
    private val galleryViewModel: GalleryViewModel by createViewModelLazy(
        GalleryViewModel::class, ContestVmStoreProducer { this }, null
    )

    /**
     * Request codes matched in onActivityResult; the two permission codes are matched separately
     * in onRequestPermissionsResult. Both capture codes also accept a picked file, because their
     * chooser offers a picker as well as the camera.
     */
    val REQUEST_PICK_FILE = 1001
    val REQUEST_IMAGE_CAPTURE = 1002
    val REQUEST_VIDEO_CAPTURE = 1003
    val PERMISSION_REQUEST_STORAGE = 101
    val PERMISSION_REQUEST_CAMERA = 102

    /**
     * The constructor argument is only an initial capacity, so the list starts empty whatever
     * count getMediaCount returns. It is built on first access, which needs the fragment attached
     * for requireContext. While it is empty, selectPhotoTab starts a gallery load with a callback
     * that is given this fragment.
     */
    val photoPictures: ArrayList<GalleryPicture> by lazy {
        ArrayList<GalleryPicture>(galleryViewModel.getMediaCount(requireContext(), true))
    }

    /**
     * Same as photoPictures, with false in place of true in both getMediaCount and the
     * getImagesFromGallery call in selectVideoTab.
     */
    val videoPictures: ArrayList<GalleryPicture> by lazy {
        ArrayList<GalleryPicture>(galleryViewModel.getMediaCount(requireContext(), false))
    }

    /**
     * Chooses which list setupGalleryAdapter shows and whether onAddPictureClick launches image or
     * video capture; only the two tab methods set it.
     */
    var isPhotoType = false

    /**
     * Sent as the entry's feed type in postEntry. It stays DISCUSSION for a text-only entry and
     * becomes PHOTO or VIDEO in handleSelectedFile.
     */
    var feedType: String = FeedType.DISCUSSION.toString()

    /**
     * Copied from isPhotoType in onAddPictureClick, so that a granted camera permission relaunches
     * the same kind of capture.
     */
    var isPhotoCapture = false

    /**
     * Set in onCreateView and again in onViewCreated. The gallery, upload and preview code
     * dereference it with !! or cast it to ContestNavigationActivity, so they expect an attached
     * host of that type.
     */
    var hostActivity: Activity? = null
    val parentActivity: Activity? get() = hostActivity
    /**
     * The file created just before a capture chooser opens. onActivityResult falls back to its
     * path when the result intent carries no URI, which is the case for a capture written to the
     * EXTRA_OUTPUT target.
     */
    var capturedFile: File? = null
    /**
     * False while a video's thumbnail is uploading, and true once that upload succeeds. postEntry
     * then sends thumbFileName as the image and uploadedFileName as the video.
     */
    var isVideo = false

    private val createContestViewModel: CreateContestViewModel by createViewModelLazy(
        CreateContestViewModel::class, CreateContestVmStoreProducer { this }, null
    )
    private val signedUrlViewModel: SignedUrlViewModel by createViewModelLazy(
        SignedUrlViewModel::class, SignedUrlVmStoreProducer { this }, null
    )
    /**
     * Width reported by an upload response. In the video flow the thumbnail's width is kept,
     * because the second pass only fills it while it is still null.
     */
    var imageWidth: Int? = null
    /**
     * Passed in the arguments. It supplies the caption limits, the allowed attachment kinds and
     * whether an attachment is mandatory; without it, minChar and maxChar stay 0.
     */
    var contestDetail: ContestDetailResponse? = null
    /**
     * Passed in the arguments under the key contestType; postEntry takes the contest id and type
     * from it.
     */
    var contestItem: ContestListItem? = null
    /**
     * Server file name of a video's thumbnail. When it is set while uploadedFileName is still
     * empty, the first video pass is done.
     */
    var thumbFileName: String? = null
    /**
     * Caption limits copied from contestDetail. With minChar at 0, every caption, the empty one
     * included, counts as long enough in resetSearch.
     */
    var maxChar: Int = 0
    var minChar: Int = 0
    /**
     * The video's server file name in the two-pass flow, and the name postEntry sends as the image
     * when isVideo is false. A non-empty value also satisfies a mandatory attachment in
     * resetSearch.
     */
    var uploadedFileName: String? = null
    /**
     * Guards the once-per-view registration of the signed URL observer. onDestroyView resets it,
     * so the next view registers again with its own lifecycle owner.
     */
    var uploadStarted = false
    /**
     * The callback of the latest uploadFile call. Each call replaces it, so a response that
     * arrives after a newer call goes to the newer callback.
     */
    private var activeUploadCallback: UploadCallback? = null
    /**
     * The only callback the registered observer holds. It reads activeUploadCallback when a result
     * arrives, so later uploadFile calls can change the target without a new observer.
     */
    private val forwardingUploadCallback = object : UploadCallback {
        override fun onError(message: String) {
            activeUploadCallback?.onError(message)
        }

        override fun onSuccess(urlData: UrlListsItem) {
            activeUploadCallback?.onSuccess(urlData)
        }
    }

    /**
     * Stores the file path and content type in AppPrefs, then requests a signed URL for the file's
     * extension and upload type. Only the first call after a view is created builds the observer,
     * so the observer keeps that call's isSilent and progressListener. A path with no dot sends no
     * request, and its callback is never invoked.
     */
    fun uploadFile(
        file: File,
        contentTye: String,
        uploadType: String,
        callback: UploadCallback,
        progressListener: ProgressListener? = null,
        isSilent: Boolean = false
    ) {
        // getInstance may return null, and then the ?. skips both writes; hostActivity must
        // already be set, or the !! throws.
        AppPrefs.getInstance(hostActivity!!)?.putString("filePath", file.absolutePath)
        AppPrefs.getInstance(hostActivity!!)?.putString("contentType", contentTye)
        // The extension is taken from the last dot of the whole path. For example, /files/clip.mp4
        // gives .mp4, and substring(1) below turns that into mp4 for the request.
        val extension = if (file.path.lastIndexOf(".") >= 0) {
            file.path.substring(file.path.lastIndexOf("."))
        } else {
            ""
        }
        if (extension.isNotEmpty()) {
            val extensionName = extension.substring(1, extension.length)
            val request = SignedUrlRequest()
            request.extension = extensionName
            request.contentType = contentTye
            request.pathType = ""
            request.uploadType = uploadType
            val payload = Payload(request)
            val signedUrlRequest = Request(payload)
            // Set before the fetch, so the forwarding callback already points at this call's
            // callback when the response comes back.
            activeUploadCallback = callback
            signedUrlViewModel.fetchSignedUrl(signedUrlRequest)
            // The response observer is registered only once per view and reports to the latest callback
            if (!uploadStarted) {
                uploadStarted = true
                signedUrlViewModel.signedUrlResponse.observe(
                    viewLifecycleOwner,
                    UploadResponseObserver(isSilent, this, forwardingUploadCallback, progressListener)
                )
            }
        }
    }

    /**
     * Opens the photo tab. It starts a gallery load only while photoPictures is empty, so a filled
     * list is reused, then restyles both tabs and rebuilds the strip.
     */
    fun selectPhotoTab() {
        if (photoPictures.isEmpty()) {
            galleryViewModel.getImagesFromGallery(
                hostActivity!!,
                5,
                true,
                PhotoGalleryCallback(this)
            )
        }
        isPhotoType = true
        updateVideoTabState(selected = false)
        updatePhotoTabState(selected = true)
        // Runs right after the load is started, so the strip shows whatever photoPictures holds at
        // this moment.
        setupGalleryAdapter()
    }

    /**
     * Video counterpart of selectPhotoTab, with the same order: load, restyle, rebuild.
     */
    fun selectVideoTab() {
        if (videoPictures.isEmpty()) {
            galleryViewModel.getImagesFromGallery(
                hostActivity!!,
                5,
                false,
                VideoGalleryCallback(this)
            )
        }
        isPhotoType = false
        updatePhotoTabState(selected = false)
        updateVideoTabState(selected = true)
        setupGalleryAdapter()
    }


    /**
     * Routes a finished picker or chooser to handleSelectedFile. getFilePath resolves the returned
     * URI to a file path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_PICK_FILE -> {
                // A pick is handled only when the result carries a URI; this branch does not look
                // at resultCode.
                if (data != null && data.data != null) {
                    val fileUri = data.data!!
                    val filePath = getFilePath(requireActivity(), fileUri)
                    handleSelectedFile(filePath)
                }
            }

            // A picked file comes from the result intent. Otherwise the path comes from
            // capturedFile, which was set before the chooser opened.
            REQUEST_IMAGE_CAPTURE -> {
                // A cancelled chooser changes nothing, including capturedFile, which the next
                // launch replaces.
                if (resultCode == Activity.RESULT_OK) {
                    val imagePath = data?.data?.let { getFilePath(requireActivity(), it) }
                        ?: capturedFile?.absolutePath.toString()
                    handleSelectedFile(imagePath)
                }
            }

            REQUEST_VIDEO_CAPTURE -> {
                // A picked file comes from the result intent, a recording from capturedFile.
                if (resultCode == Activity.RESULT_OK) {
                    val videoPath = data?.data?.let { getFilePath(requireActivity(), it) }
                        ?: capturedFile?.absolutePath.toString()
                    handleSelectedFile(videoPath)
                }
            }
        }
    }

    /**
     * Inflates with no parent and attachToRoot false, the usual form for a fragment view, because
     * the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(fragmentContext),
                R.layout.activity_create_contest,
                null,
                false
            )
        hostActivity = requireActivity()
        return binding?.root
    }

    /**
     * Clears the signed URL view model's disposables and resets both observer guards and the
     * upload state. A recreated view then registers its observers again, and a new video upload
     * starts with the thumbnail pass. The view models survive, since they are scoped to the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        signedUrlViewModel.disposables.clear()
        uploadStarted = false
        responseObserved = false
        uploadedFileName = null
        thumbFileName = null
        isVideo = false
    }

    /**
     * Requests read-storage permission when it is denied; otherwise it opens the requested tab
     * straight away. After a request, the flow continues in onRequestPermissionsResult.
     */
    fun checkStoragePermissionAndSelect(isPhoto: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_STORAGE
            )
        } else {
            if (isPhoto) {
                selectPhotoTab()
            } else {
                selectVideoTab()
            }
        }
    }

    /**
     * An empty grantResults, which a cancelled request produces, takes the denied path and shows
     * the dialog that points to the app settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                selectPhotoTab()
            } else {
                showPermissionDeniedDialog(resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG))
            }
        } else if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // isPhotoCapture, set when capture was asked for, picks image or video capture.
                if (isPhotoCapture) {
                    launchImageCapture()
                } else {
                    launchVideoCapture()
                }
            } else {
                showPermissionDeniedDialog(
                    resources.getString(R.string.CAMERA_PERMISSION_MSG)
                )
            }
        }
    }

    /**
     * Opens a chooser whose main intent is an image picker and whose extra entry is the camera, so
     * both answers arrive under REQUEST_IMAGE_CAPTURE. The output file is created and stored
     * first, so a camera shot has a known path. Any exception, for example from file creation or
     * getUriForFile, is only logged, and no chooser appears.
     */
    fun launchImageCapture() {
        try {
            val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val chooser = Intent(Intent.ACTION_CHOOSER)
            val pickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            pickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            pickerIntent.type = "image/*"
            val file = createMediaFile(requireActivity(), true)
            capturedFile = file
            // On Android N and above the file is shared through a FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = requireActivity().packageName +
                        getString(R.string.IMAGE_PICKER_PROVIDER_AUTHORITY_SUFFIX)
                captureImageIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        requireActivity(),
                        authority,
                        capturedFile!!
                    )
                )
            } else {
                captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            }

            // Lets the camera app write its output into the granted content URI.
            captureImageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val cameraIntents = arrayOf(captureImageIntent)

            // The picker is the chooser's main intent and the camera is added through
            // EXTRA_INITIAL_INTENTS, so both appear in one list.
            chooser.putExtra(Intent.EXTRA_INTENT, pickerIntent)
            chooser.putExtra(Intent.EXTRA_TITLE, getString((R.string.CHOOSE_AN_ACTION)))
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents)
            startActivityForResult(chooser, REQUEST_IMAGE_CAPTURE)

        } catch (e: Exception) {
            Log.e("", "${e.message.toString()}")
        }
    }

    /**
     * Video counterpart of launchImageCapture, with the same chooser layout and file handling. It
     * has no try block, so an exception from createMediaFile or getUriForFile reaches the caller
     * instead of being logged.
     */
    fun launchVideoCapture() {
        val captureVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        val chooser = Intent(Intent.ACTION_CHOOSER)
        val pickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickerIntent.type = "video/*"
        val file = createMediaFile(requireActivity(), false)
        capturedFile = file
        // On Android N and above the file is shared through a FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = requireActivity().packageName +
                    getString(R.string.IMAGE_PICKER_PROVIDER_AUTHORITY_SUFFIX)
            captureVideoIntent.putExtra(
                MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    requireActivity(),
                    authority,
                    capturedFile!!
                )
            )
        } else {
            captureVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        }

        captureVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val cameraIntents = arrayOf(captureVideoIntent)

        chooser.putExtra(Intent.EXTRA_INTENT, pickerIntent)
        chooser.putExtra(Intent.EXTRA_TITLE, getString((R.string.CHOOSE_AN_ACTION)))
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents)
        startActivityForResult(chooser, REQUEST_VIDEO_CAPTURE)
    }

    /**
     * Styles the photo tab. Selected gives the accent stroke, the accent icon tint and a visible
     * indicator; unselected gives the primary font colour and hides the indicator. The colours
     * come from string resources passed to the theme helpers.
     */
    fun updatePhotoTabState(selected: Boolean) {
        if (selected) {
            binding?.photoContainer?.setBackgroundColorAndStrokeColor(
                getString(R.string.MAIN_BACKGROUND_COLOR),
                getString(R.string.ACCENT_COLOR),
                resources.getDimension(R.dimen._50sdp)
            )
            binding?.photoIndicator?.visibility = View.VISIBLE
            binding?.photoIcon?.setColorFilter(
                ThemeColors.getPrimaryFontColorDefault(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                )
            )
        } else {
            binding?.photoContainer?.setBackgroundColorAndStrokeColor(
                getString(R.string.MAIN_BACKGROUND_COLOR),
                getString(R.string.PRIMARY_FONT_COLOR),
                resources.getDimension(R.dimen._50sdp)
            )
            binding?.photoIndicator?.visibility = View.GONE
            binding?.photoIcon?.setColorFilter(
                ThemeColors.getPrimaryFontColorDefault(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR)
                )
            )
        }
    }

    /**
     * Same styling for the video tab. Each tab method calls both style methods with opposite
     * flags, so one tab ends up selected.
     */
    fun updateVideoTabState(selected: Boolean) {
        if (selected) {
            binding?.videoContainer?.setBackgroundColorAndStrokeColor(
                getString(R.string.MAIN_BACKGROUND_COLOR),
                getString(R.string.ACCENT_COLOR),
                resources.getDimension(R.dimen._50sdp)
            )
            binding?.videoIndicator?.visibility = View.VISIBLE
            binding?.videoIcon?.setColorFilter(
                ThemeColors.getPrimaryFontColorDefault(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                )
            )
        } else {
            binding?.videoContainer?.setBackgroundColorAndStrokeColor(
                getString(R.string.MAIN_BACKGROUND_COLOR),
                getString(R.string.PRIMARY_FONT_COLOR),
                resources.getDimension(R.dimen._50sdp)
            )
            binding?.videoIndicator?.visibility = View.GONE
            binding?.videoIcon?.setColorFilter(
                ThemeColors.getPrimaryFontColorDefault(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR)
                )
            )
        }
    }

    /**
     * Builds a new adapter over a fresh copy of the current list, with an empty-path
     * GalleryPicture at each end. For example, three photos give five items, with positions 0 and
     * 4 empty. Later changes to photoPictures or videoPictures appear only when this runs again.
     */
    fun setupGalleryAdapter() {
        binding?.galleryList?.visibility = View.VISIBLE
        val galleryList = ArrayList<GalleryPicture>()
        galleryList.add(GalleryPicture(""))
        if (isPhotoType) {
            galleryList.addAll(photoPictures)
        } else {
            galleryList.addAll(videoPictures)
        }
        galleryList.add(GalleryPicture(""))
        val adapter = GalleryAdapter(hostActivity!!, galleryList, this, isPhotoType)
        binding?.galleryList?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.galleryList?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows a two-button dialog. Settings opens this app's details page through a package: URI so
     * the permission can be granted there, and Cancel does nothing.
     */
    fun showPermissionDeniedDialog(message: String) {
        CommonUtils2.showAlertDialogDefault(
            requireActivity(),
            requireActivity(),
            resources.getString(R.string.PERMISSION_TITLE),
            message,
            resources.getString(R.string.SETTINGS),
            resources.getString(R.string.CANCEL),
            object : AlertDialogClickCallback {
                override fun onPositiveClick() {
                    val intent =
                        IntentFactory.create("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivity(intent)

                }

                override fun onNegativeClick() {
                }
            }
        )
    }

    /**
     * Reads the arguments, then sets the caption limits and the media row, loads the profile
     * image, wires the click and text listeners, and finally applies the caption rules once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null && arguments?.containsKey("contestType") == true) {
            // The stored value is cast only when it is null or a ContestListItem. Any other type
            // leaves contestItem null instead of throwing.
            contestItem = if (arguments?.getSerializable("contestType") == null || arguments?.getSerializable(
                    "contestType"
                ) is ContestListItem
            )
                arguments?.getSerializable("contestType") as ContestListItem?
            else
                null
            contestType = contestItem?.contestType
        }
        if (arguments != null && arguments?.containsKey("contestDetail") == true) {
            contestDetail = if (arguments?.getSerializable("contestDetail") == null || arguments?.getSerializable(
                    "contestDetail"
                ) is ContestDetailResponse
            )
                arguments?.getSerializable("contestDetail") as ContestDetailResponse?
            else
                null
        }
        binding?.inputText?.isCursorVisible = true
        binding?.inputText?.isActivated = true
        binding?.inputText?.isPressed = true
        // String?.equals returns false when a null receiver is compared with a non-null value, so
        // without a contest item the media row is shown.
        if (contestType.equals(ContestType.RESPONSE.toString())) {
            binding?.mediaScroll?.visibility = View.GONE
        } else {
            binding?.mediaScroll?.visibility = View.VISIBLE
            // These are case-sensitive substring checks. An attachmentType containing both PHOTO
            // and VIDEO shows both tabs, and one containing neither hides both.
            if (contestDetail?.attachmentType
                    ?.contains("PHOTO", false) == true
            ) {
                binding?.photoContainer?.visibility = View.VISIBLE
            } else {
                binding?.photoContainer?.visibility = View.GONE
            }
            if (contestDetail?.attachmentType
                    ?.contains("VIDEO", false) == true
            ) {
                binding?.videoContainer?.visibility = View.VISIBLE
            } else {
                binding?.videoContainer?.visibility = View.GONE
            }
        }
        contestDetail?.let {
            // Both limits are required once contestDetail is present; a null value throws here.
            maxChar = it.maxChar!!
            minChar = it.minChar!!
            // The LengthFilter stops input beyond maxChar, so the counter cannot pass it.
            binding?.inputText?.filters = arrayOf(InputFilter.LengthFilter(maxChar))
            binding?.counterText?.text = "0/$maxChar"
        }
        val context = requireContext()
        // Create the shared preferences holder on first use
        if (AppPrefs.instance == null) {
            // Only a missing holder is created here; an existing instance is used as it is, with
            // the preferences it already holds.
            AppPrefs.instance = AppPrefs()
            val newPrefs = AppPrefs.instance
            if (newPrefs != null) {
                newPrefs.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefSuffix,
                    Context.MODE_PRIVATE
                )
            }
        }
        val prefs = AppPrefs.instance
        // Both values fall back to empty text when the holder is missing. The name drives the
        // placeholder Glide shows until the profile picture loads, or in its place.
        val firstName = if (prefs == null) "" else prefs.getString("LoggedInUserFirstName", "")
        val profilePic = if (prefs == null) "" else prefs.getString("LoggedInUserProfileThumb", "")
        val colorWithName = CommonUtils2.getNamePlaceholder(firstName)
        // The URL is Store.imageBaseUrl followed by profile/ and the stored thumbnail name.
        val profileUrl = "${Store.imageBaseUrl}profile/$profilePic"
        Glide.with(requireContext()).asBitmap().load(profileUrl)
            .placeholder(colorWithName)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding?.profileImage!!)
        binding?.profileImage!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The photo and video icons go through the storage permission check, while the attach icon
        // opens the photo tab directly.
        binding?.videoIcon?.setOnClickListener {
            checkStoragePermissionAndSelect(false)
        }
        binding?.photoIcon?.setOnClickListener {
            checkStoragePermissionAndSelect(true)
        }
        binding?.attachIcon?.setOnClickListener {
            selectPhotoTab()
        }
        binding?.inputText?.addTextChangedListener(
            CaptionTextWatcher(
                this
            )
        )
        // Runs after maxChar and minChar are set, so the counter reads 0/maxChar and the submit
        // state matches the limits before anything is typed.
        resetSearch("")
        hostActivity = requireActivity()
    }

    /**
     * Checks a chosen file's size and, while the fragment is visible, previews and uploads it.
     * Non-image paths clear earlier video results and start the two-pass flow in
     * displaySelectedFile. Image paths are previewed here and uploaded once as a contest image
     * with MediaUploadCallback.
     */
    @SuppressLint("SetTextI18n")
    fun handleSelectedFile(path: String?) {
        if (!path.isNullOrEmpty()) {
            // Files above 50 MB are rejected
            val fileMb = File(path).length() / 1048576f
            if (fileMb > 50f) {
                CommonUtils2.showToastDefault(
                    requireActivity(),
                    resources.getString(R.string.PLEASE_UPLOAD_IMAGE_VIDEO_LESS_THEN_50_MB),
                    requireActivity().window.decorView as ViewGroup
                )
                return
            }
            // A file that arrives while the fragment is not visible is dropped with no preview or
            // upload.
            if (isVisible) {
                binding?.progressBar?.visibility = View.VISIBLE
                if (!CommonUtils2.isImageFile(path)) {
                    // Clears the previous video's names and width, so the success callback's
                    // checks start again from the thumbnail pass.
                    isVideo = false
                    thumbFileName = null
                    uploadedFileName = null
                    imageWidth = null
                    feedType = FeedType.VIDEO.toString()
                    displaySelectedFile(path)
                } else {
                    if (path.isNotEmpty()) {
                        binding?.photoPreview?.visibility = View.VISIBLE
                        binding?.photoPreviewContainer?.visibility = View.VISIBLE
                        Glide.with(this).load(path)
                            .into(binding?.photoPreview!!)
                        var fileType = ""
                        var mediaContentType = ""
                        if (CommonUtils2.isImageFile(path)) {
                            feedType = FeedType.PHOTO.toString()
                            mediaContentType = MediaContentType.Photo.toString()
                            fileType = MediaUploadType.CONTEST_IMAGE.toString()
                        } else {
                            mediaContentType = MediaContentType.video.toString()
                            fileType = MediaUploadType.CONTEST_VIDEO.toString()
                        }
                        uploadFile(
                            File(path),
                            mediaContentType, fileType, MediaUploadCallback(this)
                        )
                    }
                }
            }
        }
    }

    /**
     * Uploads a video in two passes, calling itself again from the first success. On the first
     * pass (isVideo false), the file from getFilePathFromUri goes up as a CONTEST_VIDEO_THUMB
     * photo; on the second (isVideo true), the original path goes up as CONTEST_VIDEO. Submit is
     * turned off at the start of each pass, and only the second success can turn it on. Nothing
     * happens unless userVisibleHint is true.
     */
    @SuppressLint("SetTextI18n")
    fun displaySelectedFile(path: String?) {
        if (userVisibleHint) {
            (hostActivity as ContestNavigationActivity).setSubmitEnabled(false)
            if (path.isNullOrEmpty()) return
            val file = if (isVideo) {
                File(path)
            } else {
                CommonUtils2.getFilePathFromUri(requireContext(), path)
            }
            binding?.photoPreview?.visibility = View.VISIBLE
            binding?.photoPreviewContainer?.visibility = View.VISIBLE

            // If getFilePathFromUri gives null, neither a preview load nor an upload follows,
            // though the preview views were already made visible.
            file?.let {
                Glide.with(hostActivity as ContestNavigationActivity).load(it)
                    .into(binding?.photoPreview!!)
                var fileType = ""
                var mediaContentType = ""
                if (isVideo) {
                    mediaContentType = MediaContentType.video.toString()
                    fileType = MediaUploadType.CONTEST_VIDEO.toString()
                } else {
                    mediaContentType = MediaContentType.Photo.toString()
                    fileType = MediaUploadType.CONTEST_VIDEO_THUMB.toString()
                }
                uploadFile(it,
                    mediaContentType, fileType, object : UploadCallback {
                        override fun onError(message: String) {
                            // isAdded guards the requireActivity call, which throws on a detached
                            // fragment.
                            if (isAdded) {
                                CommonUtils2.handleError(
                                    requireActivity(),
                                    null,
                                    message
                                )
                                binding?.photoPreviewContainer?.visibility = View.GONE
                                (hostActivity as ContestNavigationActivity).setSubmitEnabled(false)
                                binding?.progressBar?.visibility = View.GONE
                            }
                        }

                        // Both passes report through the observer registered by the first
                        // uploadFile call, which hands each result to the callback of the latest
                        // call. It tells them apart by isVideo and by which stored
                        // file name is still empty.
                        override fun onSuccess(urlData: UrlListsItem) {
                            // The thumbnail is uploaded first, then the video itself
                            if (isVideo && uploadedFileName.isNullOrEmpty() && !thumbFileName.isNullOrEmpty()) {
                                // For example, the first pass stores thumbFileName and width 720
                                // and sets isVideo. The second pass finds uploadedFileName empty
                                // and thumbFileName set, so it stores the video name and keeps 720
                                // even if the video reports another width.
                                uploadedFileName = urlData.fileName!!
                                if (urlData.width != null && imageWidth == null) {
                                    imageWidth = urlData.width
                                }
                                // The caption is trimmed before counting, as in resetSearch. For
                                // example, with minChar 20, a 12-character caption keeps submit
                                // off and shows the length error with both limits.
                                val charCount =
                                    binding?.inputText?.text?.trim().toString().length

                                if (charCount >= minChar &&
                                    !uploadedFileName.isNullOrEmpty()
                                ) {
                                    binding?.errorText?.visibility = View.GONE
                                    (hostActivity as ContestNavigationActivity).setSubmitEnabled(
                                        true
                                    )
                                } else {
                                    (hostActivity as ContestNavigationActivity).setSubmitEnabled(
                                        false
                                    )
                                    binding?.errorText?.visibility = View.VISIBLE
                                    binding?.errorText?.text = getString(
                                        R.string.CHAR_VALIDATION,
                                        CommonUtils2.formatIntNumber(minChar),
                                        CommonUtils2.formatIntNumber(maxChar)
                                    )
                                }
                                binding?.progressBar?.visibility = View.GONE
                                return
                            }
                            // Runs only on the thumbnail pass. Setting isVideo before the
                            // recursive call makes that call upload the video and send its success
                            // to the branch above.
                            if (!isVideo && thumbFileName.isNullOrEmpty()) {
                                thumbFileName = urlData.fileName!!
                                if (urlData.width != null) {
                                    imageWidth = urlData.width
                                }
                                isVideo = true
                                displaySelectedFile(path)
                            }
                        }
                    })
            }
        }
    }


    /** A gallery thumbnail was tapped: that picture or video becomes the entry's media. */
    override fun onPictureClick(picture: GalleryPicture) {
        handleSelectedFile(picture.path)
    }

    /** An add slot of the gallery was tapped: the camera takes a new photo or video. */
    override fun onAddPictureClick() {
        // isPhotoType, set by the last tab selected, decides between image and video capture.
        isPhotoCapture = isPhotoType
        if (isPhotoType) {
            launchImageCapture()
        } else {
            launchVideoCapture()
        }
    }

    /**
     * Applies the caption rules to text: the counter shows its length against maxChar, an error
     * shows while it is shorter than minChar, and submit opens once it is long enough and any
     * required attachment is uploaded.
     */
    fun resetSearch(text: String) {
        // For example, with minChar 10, the text "  abc " trims to 3, so the counter shows
        // 3/maxChar and the error appears. An empty caption hides the error but still keeps submit
        // off whenever minChar is above 0.
        val length = text.trim().length
        binding?.counterText?.text = "$length/$maxChar"
        val longEnough = length >= minChar
        binding?.errorText?.visibility = if (longEnough || length == 0) View.GONE else View.VISIBLE
        binding?.errorText?.text = getString(
            R.string.CHAR_VALIDATION,
            CommonUtils2.formatIntNumber(minChar),
            CommonUtils2.formatIntNumber(maxChar)
        )
        // Without contestDetail, or when isAttachmentMandatory is anything but 1, the attachment
        // check passes; otherwise uploadedFileName must be set. The as? cast makes the call a
        // no-op when the host is another activity type.
        val attachmentReady = contestDetail?.isAttachmentMandatory != 1 || !uploadedFileName.isNullOrEmpty()
        (hostActivity as? ContestNavigationActivity)?.setSubmitEnabled(longEnough && attachmentReady)
    }

    /**
     * Guards the once-per-view registration of the create-contest response observer; onDestroyView
     * resets it.
     */
    private var responseObserved = false

    /** Posts the entry as written: its text and, for a photo or a video, the uploaded files. */
    fun postEntry() {
        // Builds the request from the current state: the trimmed caption, feedType, and file names
        // chosen by isVideo. A video entry therefore sends its thumbnail as the image and the
        // video separately. The response observer is added only on the first post of each view and
        // is given this fragment.
        val request = ContestRequest()
        request.contestId = contestItem?.id
        request.type = contestItem?.contestType
        request.feedType = feedType
        request.info = binding?.inputText?.text?.toString()?.trim()
        request.imageFileName = if (isVideo) thumbFileName else uploadedFileName
        request.video = if (isVideo) uploadedFileName else null
        // Sent as text, and null when no upload reported a width.
        request.imageWidth = imageWidth?.toString()
        binding?.progressBar?.visibility = View.VISIBLE
        createContestViewModel.createContest(Request(Payload(request)))
        if (!responseObserved) {
            responseObserved = true
            createContestViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        }
    }

    companion object {
        const val ZERO_CODE = 0
    }

    /** The context the screen inflates its layout with. */
    val fragmentContext: Context? get() = context
}
