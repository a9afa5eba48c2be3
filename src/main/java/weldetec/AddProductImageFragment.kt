/*
 * Lets a user add a product image entry, or edit one in a list passed in through the fragment
 * arguments, with a title, description, button label, link and cropped image. Tapping the upload
 * tile opens a popup whose options lead through a permission listener to openCamera or
 * openGallery. onActivityResult size-checks the picked file and hands it to startCrop; a cropped
 * result shows a progress dialog and asks signedUrlViewModel for a signed URL. Saving takes the
 * image file name from the shared CommonUtils2.contentTitle, which is cleared on view creation and
 * after each crop, builds a ProductImagesModel and checks the link. submitProductImages then sends
 * the whole list as a JSON string through exhibitorViewModel, whose results reach observers
 * registered at most once per view.
 */
package weldetec

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.listeners.PopupDismissListener
import app.observers.ResponseHandler
import app.observers.ResponseObserver2
import app.tortetia.ResponseObserver
import app.network.ViewFactory
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.getFilePath
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import app.theme.ThemeColors
import callbacks.ActivityResultHandler
import config.EventIdProvider
import databinding.FragmentExhibitorCentralAddProductBinding

import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.image.SignedUrlRequest
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.image.SignedUrlViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.profile.BaseFragment as BaseFragment5

/**
 * Acts as the click listener for the upload tile and the save button and receives camera, gallery,
 * crop and permission results. It also exposes several private values under the names its helper
 * listeners read.
 */
class AddProductImageFragment : BaseFragment5(), View.OnClickListener,
    ActivityResultHandler {
    /**
     * Set in onCreateView, which runs before onViewCreated, so every use from onViewCreated on
     * finds it initialized.
     */
    lateinit var binding: FragmentExhibitorCentralAddProductBinding
    /**
     * Fragment-scoped; submitProductImages sends the save request through it and observes its
     * updateResult and error LiveData.
     */
    val exhibitorViewModel: WeldeTecViewModel by viewModels()
    /**
     * Request code for the document picker started by openGallery; onActivityResult matches it to
     * size-check and crop the chosen file.
     */
    private val requestPickImage = 1001
    private val galleryMode = 1
    /**
     * Exposed through cameraPermissions; holds both the write-storage and the camera permission in
     * one array.
     */
    private var storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * These two codes are compared in onRequestPermissionsResult: a granted camera code opens the
     * camera, a granted storage code opens the gallery.
     */
    private val requestStoragePermission = 101
    private val requestCameraPermission = 102

    // The names ExhibitorPermissionClickListener reads the permissions and codes by.
    val cameraPermissions: Array<String>
        get() = storagePermissions
    val cameraRequestCode: Int
        get() = requestCameraPermission
    val storageRequestCode: Int
        get() = requestStoragePermission
    /**
     * Fragment-scoped; receives the signed-URL request after each crop and exposes
     * signedUrlResponse, which is observed once per view.
     */
    val signedUrlViewModel: SignedUrlViewModel by viewModels()
    /**
     * Guards the updateResult observer in submitProductImages; reset in onDestroyView.
     */
    private var isProductObserved = false
    /**
     * Request code for the capture intent from openCamera; its result is read from imageUri, not
     * from the returned intent.
     */
    private val requestCameraCapture = 123
    /**
     * Every crop writes to this one name in the cache directory, so each new crop overwrites the
     * previous output file.
     */
    private var cropFileName = "SampleCropImage1.jpg"
    /**
     * Set by openCamera to the MediaStore entry the camera writes into, then read back when the
     * capture result arrives; it stays null until the camera has been opened once.
     */
    private var imageUri: Uri? = null
    /**
     * Both are set in onViewCreated; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity
    /** The name the save observer reads the activity by. */
    val hostActivity: Activity
        get() = activityToPass
    /**
     * True unless the arguments carry EC_IMAGE_ADD as false. It decides whether save appends a new
     * entry or replaces the one at position.
     */
    private var isAddMode = true
    /**
     * Index of the entry being edited; read from EC_PRODUCT_POSITION only in edit mode and used
     * without a range check, so it must lie within productImages.
     */
    private var position = DEFAULT_INDEX
    /**
     * The full list. Save sends every entry in it, not just the one on screen, so entries from the
     * arguments are sent again unchanged.
     */
    private var productImages = ArrayList<ProductImagesModel>()
    /**
     * Holds at most one model, the one built by the latest add-mode save; it is kept so a later
     * save can take that same object out of productImages.
     */
    private var newProductImages = ArrayList<ProductImagesModel>()
    /**
     * Result of the latest link check; an empty link counts as valid.
     */
    private var isLinkValid = false
    /**
     * Guards the signed-URL observer registered after a crop; reset in onDestroyView.
     */
    private var isUploadObserved = false
    private var isErrorObserved = false

    companion object {
        /**
         * Edit position used when the arguments carry none.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so a file name left over from an earlier screen is not saved as this entry's
        // image; an add-mode save refuses to go on while it is empty.
        CommonUtils2.contentTitle = ""
        // Cached here and read later by onActivityResult, the Glide load and the progress dialog
        // code instead of calling requireActivity again.
        activityToPass = requireActivity()
        contextToPass = requireContext()
        // Both views route to onClick, which tells them apart by view id.
        binding.llProductUpload.setOnClickListener(this)
        binding.llSaveChangesBottomView.setOnClickListener(this)

        // Set Backgrounds using ThemeColors
        val unselectedDrawable = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColor(
                requireContext(),
                this@AddProductImageFragment.getString(R.string.MAIN_BACKGROUND_COLOR)
            ),
            ThemeColors.resolveColor(
                requireContext(),
                this@AddProductImageFragment.getString(R.string.PRIMARY_FONT_COLOR),
                60
            ),
            contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
            contextToPass.resources.getDimension(R.dimen._100sdp), 0
        )
        // One drawable object is shared by the link field, the short-description title and the
        // button-title container, so all three share its state.
        binding.etlLink.background = unselectedDrawable
        binding.twUpload.setBackground(
            CommonUtils2.createRoundedBackground(
                ThemeColors.resolveColor(requireContext(), this@AddProductImageFragment.getString(R.string.PRIMARY_COLOR)),
                ThemeColors.resolveColor(requireContext(), this@AddProductImageFragment.getString(R.string.PRIMARY_FONT_COLOR), 60),
                1, contextToPass.resources.getDimension(R.dimen._12sdp),
                0
            )
        )
        binding.tvUploadShortDesTitle.background = unselectedDrawable
        binding.etlDescription.setBackground(
            CommonUtils2.createRoundedBackground(
                ThemeColors.resolveColor(
                    requireContext(),
                    this@AddProductImageFragment.getString(R.string.MAIN_BACKGROUND_COLOR)
                ),
                ThemeColors.resolveColor(
                    requireContext(),
                    this@AddProductImageFragment.getString(R.string.PRIMARY_FONT_COLOR),
                    60
                ),
                contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
                contextToPass.resources.getDimension(R.dimen._20sdp),
                0
            )
        )
        binding.btnTitleContainer.background = unselectedDrawable
        binding.etlDescription.setOnTouchListener(ParentScrollTouchListener.INSTANCE)
        binding.btnTitleContainer.background = unselectedDrawable

        val selectDrawable = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColor(
                requireContext(),
                this@AddProductImageFragment.getString(R.string.ACCENT_COLOR)
            ),
            ThemeColors.resolveColor(
                requireContext(),
                this@AddProductImageFragment.getString(R.string.ACCENT_COLOR)
            ),
            0,
            contextToPass.resources.getDimension(R.dimen._500sdp), 0
        )
        binding.llSaveChangesBottomView.background = selectDrawable

        // Setting the raw input type without the multi-line flag lets the keyboard show the Done
        // action for the description field.
        binding.etlDescription.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etlDescription.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Each counter shows the field's current length, or the cap when the field is empty: an
        // empty title shows 150, a 12-character title shows 12. No argument text has been applied
        // yet, so the fields hold only what the layout gives them.
        if (binding.etlTitle.length() > 0) {
            binding.tvTitleCount.text =
                CommonUtils2.formatIntNumber(binding.etlTitle.text?.length ?: 0)
        } else
            binding.tvTitleCount.text =
                CommonUtils2.formatIntNumber(150)
        if (binding.etlDescription.length() > 0) {
            binding.tvShortDescCount.text =
                CommonUtils2.formatIntNumber(binding.etlDescription.text?.length ?: 0)
        } else
            binding.tvShortDescCount.text =
                CommonUtils2.formatIntNumber(1000)
        if (binding.tvBtnTitle.length() > 0) {
            binding.tvBtnTitleCount.text =
                CommonUtils2.formatIntNumber(binding.tvBtnTitle.text?.length ?: 0)
        } else
            binding.tvBtnTitleCount.text =
                CommonUtils2.formatIntNumber(50)

        // Caps match the counter defaults above: 150 for the title, 1000 for the description and
        // 50 for the button label.
        CommonUtils2.setMaxLength(
            binding.etlTitle,
            150
        )
        CommonUtils2.setMaxLength(
            binding.etlDescription,
            1000
        )
        CommonUtils2.setMaxLength(binding.tvBtnTitle, 50)

        // Watchers are attached after the caps and before edit-mode text is set, so the prefilled
        // text below passes through them too.
        binding.etlTitle.addTextChangedListener(TitleLengthWatcher(this))
        binding.etlDescription.addTextChangedListener(DescriptionLengthWatcher(this))
        binding.tvBtnTitle.addTextChangedListener(ShortTextLengthWatcher(this))

        // With no arguments the fragment stays in add mode with an empty list.
        val args = arguments
        if (args != null) {
            if (args.containsKey("EC_IMAGE_ADD")) {
                isAddMode = args.getBoolean("EC_IMAGE_ADD")
            }
            if (args.containsKey("EC_PRODUCT_ITEM")) {
                // Replaces the empty default list; the cast assumes the value under this key is an
                // ArrayList of ProductImagesModel.
                productImages = args.getSerializable("EC_PRODUCT_ITEM") as ArrayList<ProductImagesModel>
            }
            // Prefill happens only in edit mode and only when a position is given; with no
            // position, index 0 is still used on save but nothing is prefilled.
            if (!isAddMode) {
                if (args.containsKey("EC_PRODUCT_POSITION")) {
                    position = args.getInt("EC_PRODUCT_POSITION")
                    // An empty list skips prefill, but a position past the end of a non-empty list
                    // throws IndexOutOfBoundsException here.
                    if (productImages.isNotEmpty()) {
                        if (productImages[position].title != null && productImages[position].title!!.isNotEmpty()) {
                            binding.etlTitle.setText(productImages[position].title)
                        }
                        if (productImages[position].description != null && productImages[position].description!!.isNotEmpty()) {
                            // The stored description is HTML and is shown as styled text, with
                            // flag 0 (legacy mode) from API 24 on. Save stores the field's plain
                            // text, so the markup is not kept.
                            binding.etlDescription.setText(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(productImages[position].description, 0)
                                } else {
                                    @Suppress("DEPRECATION")
                                    Html.fromHtml(productImages[position].description)
                                }
                            )
                        }
                        if (productImages[position].button_label != null && productImages[position].button_label!!.isNotEmpty()) {
                            binding.tvBtnTitle.setText(productImages[position].button_label)
                        }
                        if (productImages[position].link != null && productImages[position].link!!.isNotEmpty()) {
                            binding.etlLink.setText(productImages[position].link)
                        }
                        var imageUrl = ""
                        if (productImages[position].img_file_name != null && productImages[position].img_file_name!!.isNotEmpty()) {
                            // Path is base URL + "exhibitor/products/" + event id + "/400/" + file
                            // name, so "a.jpg" with event id 7 gives
                            // <base>exhibitor/products/7/400/a.jpg.
                            imageUrl = Store.imageBaseUrl + "exhibitor/products/" + EventIdProvider.eventId + "/400/" + productImages[position].img_file_name
                        }
                        Glide.with(contextToPass).load(imageUrl).into(binding.ivUploadedProductImage)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        signedUrlViewModel.disposables.clear()
        // Lets the view-bound observers be registered again after the view is recreated.
        isUploadObserved = false
        isProductObserved = false
        isErrorObserved = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate<FragmentExhibitorCentralAddProductBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_add_product, null, false
        )
        return binding.root
    }

    override fun onClick(view: View?) {
        val popUp: PopupWindow
        // view!! throws if onClick is called with null; only the two views registered in
        // onViewCreated reach here.
        when (view!!.id) {
            R.id.llProductUpload -> {
                // A new PopupWindow is built on every tap, using the upload tile's context.
                popUp = PopupWindow(binding.llProductUpload.context)

                val inflater =
                    binding.llProductUpload.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = inflater.inflate(R.layout.layout_popup_edit_profile, null)

                // Focusable, so the popup takes input focus while it is shown.
                popUp.isFocusable = true
                PopupHelper.setup(
                    0,
                    popUp,
                    true,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                popUp.setContentView(layout)
                val location = IntArray(2)
                binding.llProductUpload.getLocationInWindow(location)
                val y = location[1]
                val displayMetrics = resources.displayMetrics
                val isTablet = resources.getBoolean(R.bool.isTablet)
                // Threshold is two-thirds of 2.2 screen heights on phones and of 2.4 on tablets. A
                // 1920 px phone screen gives 1920 * 2.2 / 3 = 1408.
                val finalHeight =
                    (displayMetrics.heightPixels * (if (isTablet) 2.4 else 2.2) / 3).toInt()
                val popViewHeight = binding.llProductUpload.height - 20
                popUp.contentView.measuredHeight

                // When the tile's bottom edge passes the threshold, the popup is lifted by a fixed
                // offset: a tile at y = 1300 and 200 px tall gives 1500 > 1408, so a phone shows
                // it 400 px up.
                if ((y + binding.llProductUpload.height) > finalHeight) {
                    if (isTablet)
                        popUp.showAsDropDown(
                            binding.llProductUpload,
                            0,
                            -300
                        )
                    else
                        popUp.showAsDropDown(
                            binding.llProductUpload,
                            0,
                            -400
                        )
                } else {
                    // Otherwise the offset is minus the tile height less 20 px, so the popup opens
                    // over the tile: a 200 px tile gives -180.
                    popUp.showAsDropDown(
                        binding.llProductUpload,
                        0,
                        -popViewHeight
                    )
                }
                // Which helper supplies the popup's root view depends on whether the API level is
                // above 22.
                val popUpView = if (Build.VERSION.SDK_INT > 22) {
                    PopupApi23Helper.getContentView(popUp, "null cannot be cast to non-null type android.view.View") as View
                } else {
                    PopupLegacyHelper.getContentView(popUp, "null cannot be cast to non-null type android.view.View") as View
                }
                val wm = binding.llProductUpload.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val layoutParams = popUpView.layoutParams as WindowManager.LayoutParams
                // Adds the dim flag and a 0.3 dim amount to the popup window's params, so the
                // screen behind darkens while the popup shows.
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = 0.3f
                // updateAndFind gets the window manager and the changed params and returns the
                // take-picture option, which is cast to LinearLayout.
                val takeProfilePic = PopupAnchorHelper.updateAndFind(
                    wm,
                    popUpView,
                    layoutParams,
                    popUp,
                    R.id.menuTakeProfilePic
                ) as LinearLayout
                val selectProfilePic =
                    popUp.contentView.findViewById<View>(R.id.menuSelectProfilePic) as LinearLayout
                val removeProfilePic =
                    popUp.contentView.findViewById<View>(R.id.menuRemoveProfilePic) as LinearLayout
                // The layout's remove option is hidden, leaving only take and select.
                removeProfilePic.visibility = View.GONE

                // Both options share one listener type and differ only by the last argument, 0 for
                // take and 1 for select; each also gets the popup.
                takeProfilePic.setOnClickListener(ExhibitorPermissionClickListener(popUp, this, 0))
                selectProfilePic.setOnClickListener(ExhibitorPermissionClickListener(popUp, this, 1))

                popUp.setOnDismissListener(PopupDismissListener(binding.llProductUpload,1))
            }
            R.id.llSaveChangesBottomView -> {
                // Add mode needs an uploaded file name; without one only an error toast is shown
                // and nothing is built.
                if (isAddMode) {
                    if (CommonUtils2.contentTitle.isNotEmpty()) {
                        // Cleared on every save so it holds only the entry built here; the entry
                        // an earlier failed save appended is taken out of the list first.
                        productImages.removeAll { old -> newProductImages.any { it === old } }
                        newProductImages.clear()
                        val model = ProductImagesModel()
                        model.title = binding.etlTitle.text.toString()
                        model.description = binding.etlDescription.text.toString()
                        model.img_file_name = CommonUtils2.contentTitle
                        model.button_label = binding.tvBtnTitle.text.toString()
                        model.link = binding.etlLink.text.toString()
                        // The model is stored before the link is checked, so an invalid link still
                        // leaves it here, though not in productImages.
                        newProductImages.add(model)

                        // Add Link Validation
                        if (binding.etlLink.text.isNotEmpty()) {
                            // Only a non-empty link is checked; an empty one passes, so an entry
                            // can be saved with no link.
                            if (!CommonUtils2.isValidUrl(binding.etlLink.text.toString())) {
                                isLinkValid = false
                                CommonUtils2.showToast(
                                    requireActivity(),
                                    this@AddProductImageFragment.getString(R.string.PLEASE_ENTER_VALID_LINK),
                                    requireActivity().window.decorView as ViewGroup,
                                    3000
                                )
                            } else
                                isLinkValid = true
                        } else
                            isLinkValid = true
                        // The list grows and is submitted only when the link is valid; an invalid
                        // link shows a toast and sends nothing.
                        if (isLinkValid) {
                            if (newProductImages.isNotEmpty()) {
                                productImages.addAll(newProductImages)
                            }
                            submitProductImages()
                        }
                    } else {
                        CommonUtils2.showToast(
                            requireActivity(),
                            this@AddProductImageFragment.getString(R.string.ERROR_PRODUCT_IMAGE),
                            requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                } else {
                    // Edit mode builds a fresh model and writes it over the entry at position
                    // before any check, so when the link fails the list keeps the edited values,
                    // though they are not sent.
                    val model = ProductImagesModel()
                    model.title = binding.etlTitle.text.toString()
                    // With no new upload the existing file name is kept and also copied into
                    // contentTitle; the existing entry's file name must then be non-null, or the
                    // !! throws.
                    if (CommonUtils2.contentTitle.isNotEmpty()) {
                        model.img_file_name = CommonUtils2.contentTitle
                    } else {
                        CommonUtils2.contentTitle = productImages[position].img_file_name!!
                        model.img_file_name = CommonUtils2.contentTitle
                    }
                    model.description = binding.etlDescription.text.toString()
                    model.button_label = binding.tvBtnTitle.text.toString()
                    model.link = binding.etlLink.text.toString()
                    productImages[position] = model
                    // Checked on the entry just written; an empty name means there is neither a
                    // new upload nor an existing name, and only a toast is shown.
                    if (productImages[position].img_file_name != null && productImages[position].img_file_name!!.isNotEmpty()) {

                        // Add Link Validation
                        if (binding.etlLink.text.isNotEmpty()) {
                            if (!CommonUtils2.isValidUrl(binding.etlLink.text.toString())) {
                                isLinkValid = false
                                CommonUtils2.showToast(
                                    requireActivity(),
                                    this@AddProductImageFragment.getString(R.string.PLEASE_ENTER_VALID_LINK),
                                    requireActivity().window.decorView as ViewGroup,
                                    3000
                                )
                            } else
                                isLinkValid = true
                        } else
                            isLinkValid = true
                        if (isLinkValid)
                            submitProductImages()
                    } else {
                        CommonUtils2.showToast(
                            requireActivity(),
                            this@AddProductImageFragment.getString(R.string.ERROR_PRODUCT_IMAGE),
                            requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            }
        }
    }

    /**
     * Serializes every entry of productImages, in list order, into a JSON array string, sets
     * update type IMAGE and sends it through exhibitorViewModel; an empty list sends "[]".
     */
    fun submitProductImages() {
        val request = ExhibitorListRequest()
        val jsonArray = JSONArray()
        if (productImages.isNotEmpty()) {
            for (i in productImages.indices) {
                val jsonObject = JSONObject()
                try {
                    // A null field passed to JSONObject.put removes that key, so null fields are
                    // left out of the entry rather than sent as null.
                    jsonObject.put("title", productImages[i].title)
                    jsonObject.put("img_file_name", productImages[i].img_file_name)
                    jsonObject.put("button_label", productImages[i].button_label)
                    jsonObject.put("description", productImages[i].description)
                    jsonObject.put("link", productImages[i].link)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                jsonArray.put(jsonObject)
            }
        }
        // The array travels as one string field, not as a nested JSON array.
        request.productImages = jsonArray.toString()
        request.updateType = "IMAGE"
        val payload = Payload(request)
        val requestModel = Request(payload)
        ViewFactory.isNetworkConnected(requireContext())
        // On the first save in a view the request is sent before the observers below are added.
        exhibitorViewModel.fetchAnalyticsDownload(requestModel)
        // The guard flags register each observer only once per fragment view. Without them,
        // every save would add another observer, and a single response would be handled several
        // times.
        if (!isProductObserved) {
            isProductObserved = true
            // Both observers take this fragment and stay registered across saves, so later saves
            // reuse them.
            exhibitorViewModel.updateResult.observe(
                viewLifecycleOwner,
                ResponseObserver(this)
            )
        }
        if (!isErrorObserved) {
            isErrorObserved = true
            exhibitorViewModel.error.observe(
                viewLifecycleOwner,
                ResponseObserver2(this)
            )
        }
    }

    fun openCamera() {
        // A MediaStore row is created first and its URI is passed as EXTRA_OUTPUT, so the camera
        // writes the photo there and onActivityResult reads it back from imageUri.
        val values = ContentValues()
        val time = System.currentTimeMillis()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // MediaStore.Audio.Media.TITLE is the shared title column, so this names the image row
        // after the current time in milliseconds plus ".jpg".
        values.put(MediaStore.Audio.Media.TITLE, "$time.jpg")
        imageUri = requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, requestCameraCapture)
    }

    fun openGallery() {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream; the
        // type and EXTRA_MIME_TYPES both restrict it to images.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*")
        )
        startActivityForResult(intent, requestPickImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three request codes are handled; each path ends in startCrop, a toast, the signed-URL
        // request, or nothing.
        when (requestCode) {
            requestPickImage -> {
                // The gallery branch checks no result code; it relies on data and its URI being
                // present, so a result without a URI does nothing.
                if (data != null && data.data != null) {
                    // The path is used only for the size check; the crop gets the original content
                    // URI.
                    val path = getFilePath(contextToPass, data.data!!)
                    val selectedImage = data.data

                    // A null or empty path skips the image with no toast.
                    if (path != null && path.isNotEmpty()) {
                        val file = File(path)
                        // Bytes divided by 1048576 gives the size in MiB: 10485760 bytes is 10.0
                        // and is cropped, while 52428800 bytes is exactly 50.0 and is rejected,
                        // since the test is strictly less than 50.
                        val fileSizeInMB = file.length() / 1048576.0
                        val fileSizeMaxSizeInMB = 50.0

                        if (fileSizeInMB < fileSizeMaxSizeInMB) {
                            startCrop(selectedImage!!)
                        } else {
                            CommonUtils2.showToast(
                                requireActivity(),
                                this@AddProductImageFragment.getString(R.string.IMAGE_VALIDATION),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        }
                    }
                }
            }
            requestCameraCapture -> {
                // Unlike the gallery branch, the camera result must be RESULT_OK; the photo is
                // read from imageUri, which openCamera set.
                if (resultCode == Activity.RESULT_OK) {
                    val path = getFilePath(contextToPass, imageUri!!)
                    if (path != null && path.isNotEmpty()) {
                        val file = File(path)
                        val fileSizeInMB = file.length() / 1048576.0
                        val fileSizeMaxSizeInMB = 50.0

                        if (fileSizeInMB < fileSizeMaxSizeInMB) {
                            startCrop(imageUri!!)
                        } else {
                            CommonUtils2.showToast(
                                requireActivity(),
                                this@AddProductImageFragment.getString(R.string.IMAGE_VALIDATION),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        }
                    }
                }
            }
            // Any crop result other than RESULT_OK, including a cancel, falls to the else and
            // shows the try-another-image toast.
            UCrop.REQUEST_CROP -> if (resultCode == Activity.RESULT_OK) {
                val resultUri = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                if (resultUri != null && resultUri.path != null && resultUri.path!!.isNotEmpty()) {
                    // Cleared so that, until a new file name is put into contentTitle, a save
                    // treats the entry as having no new image: add mode refuses, and edit mode
                    // keeps the old name.
                    CommonUtils2.contentTitle = ""
                    // The preview shows the local cropped file right away, before any upload.
                    binding.ivUploadedProductImage.setImageURI(resultUri)

                    // The cast requires the host to be a WeldeTecActivity; any other host throws
                    // ClassCastException.
                    val exhibitorActivity = activityToPass as WeldeTecActivity
                    val dialogContext = activityToPass
                    // progressDialog is lateinit in the activity; an unset dialog counts as not showing
                    val currentDialog: Dialog? = try {
                        exhibitorActivity.progressDialog
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // A dialog already showing is dismissed before being replaced, so it is not
                    // left on screen with nothing referring to it.
                    if (currentDialog != null && currentDialog.isShowing)
                        exhibitorActivity.progressDialog.dismiss()

                    // A new dialog every time: not cancelable by back or outside touch, untitled,
                    // with a transparent window, the loading layout and a 0.75 dim.
                    exhibitorActivity.progressDialog = Dialog(dialogContext)
                    exhibitorActivity.progressDialog.setCancelable(false)
                    exhibitorActivity.progressDialog.setCanceledOnTouchOutside(false)
                    exhibitorActivity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    exhibitorActivity.progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    exhibitorActivity.progressDialog.setContentView(R.layout.layout_dialog_loading)
                    exhibitorActivity.progressDialog.window?.setDimAmount(0.75f)
                    exhibitorActivity.progressDialog.show()

                    val mediaType = MediaUploadType.EXHIBITOR_PRODUCT
                    val file = File(resultUri.path!!)
                    val callback = WeldeTecUploadCallback(this@AddProductImageFragment)

                    // Saved under "filePath" and "contentType"; this fragment does not read these
                    // keys back.
                    AppPrefs.getInstance(activityToPass)?.putString("filePath", file.absolutePath)
                    AppPrefs.getInstance(activityToPass)?.putString("contentType", "image/*")
                    val tempFilePath = file.path

                    // Extension is taken from the last dot: a path ending in SampleCropImage1.jpg
                    // gives ".jpg", and the dot is then cut to leave "jpg".
                    val extension =
                        tempFilePath.substring(file.path.lastIndexOf(".")) //getting extension from image

                    // A path ending in a dot yields ".", which is non-empty, so the request is
                    // sent with an empty extension.
                    if (extension.isNotEmpty()) {
                        val filteredExtension = extension.substring(
                            1,
                            extension.length
                        ) //removing . from extension
                        val request = SignedUrlRequest()
                        request.extension = filteredExtension
                        request.contentType = "image/*"
                        request.pathType = ""
                        request.uploadType = mediaType.toString()

                        val payload = Payload(request)
                        val requestModel = Request(payload)

                        // On the first crop in a view the request starts before the observer below
                        // is added.
                        signedUrlViewModel.fetchSignedUrl(requestModel)

                        // Observed against the view lifecycle. onDestroyView resets the flag so
                        // the next view registers again.
                        if (!isUploadObserved) {
                            isUploadObserved = true
                            // Only the callback built on the first crop in a view is attached;
                            // those built on later crops are not registered, and each of them
                            // wraps this same fragment.
                            signedUrlViewModel.signedUrlResponse.observe(
                                viewLifecycleOwner,
                                ResponseHandler(
                                    this,
                                    callback
                                )
                            )
                        }
                    }
                }
            } else {
                val msg = this@AddProductImageFragment.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG)
                CommonUtils2.showToast(
                    requireActivity(), msg,
                    requireActivity().window?.decorView as ViewGroup, 3000
                )
            }
            else -> {}
        }
    }

    /**
     * Builds the UCropActivity intent by hand, with input and output URIs, aspect ratio, size caps
     * and option extras in one bundle. It starts the activity with UCrop.REQUEST_CROP so
     * onActivityResult picks up the result.
     */
    fun startCrop(uri: Uri) {
        val destinationUri = Uri.fromFile(File(activity?.cacheDir, cropFileName))
        val options = Bundle()

        val intent = Intent()
        val uCropBundle = Bundle()

        uCropBundle.apply {
            // Set source and destination URIs
            putParcelable(UCrop.EXTRA_INPUT_URI, uri)
            putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)

            // Set aspect ratios
            putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 43f)
            // The ratio is 43:25, so the crop frame is 1.72 times as wide as it is tall; 860 by
            // 220 are the caps on the output size.
            putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 25f)

            // Set maximum size
            putInt(UCrop.EXTRA_MAX_SIZE_X, 860)
            putInt(UCrop.EXTRA_MAX_SIZE_Y, 220)
        }

        // Add UCrop options
        options.apply {
            // UI Configuration
            putBoolean(
                UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, true
            )
            // Colors
            putInt(
                UCrop.Options.EXTRA_TOOL_BAR_COLOR,
                ThemeColors.resolveColor(
                    requireContext(),
                    this@AddProductImageFragment.getString(R.string.PRIMARY_COLOR)
                )
            )
            // Toolbar and status bar take the primary theme colour; the toolbar widgets take the
            // accent colour.
            putInt(
                UCrop.Options.EXTRA_STATUS_BAR_COLOR,
                ThemeColors.resolveColor(
                    requireContext(),
                    this@AddProductImageFragment.getString(R.string.PRIMARY_COLOR)
                )
            )

            // Image Quality
            putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 100)

            // Additional UI customization
            putInt(
                UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
                ThemeColors.resolveColor(
                    requireContext(),
                    this@AddProductImageFragment.getString(R.string.ACCENT_COLOR)
                )
            )
            // Compression 100 is the top JPEG quality, and the crop grid overlay is turned off.
            putBoolean(
                UCrop.Options.EXTRA_SHOW_CROP_GRID,
                false
            )
        }

        // Apply options to the intent
        uCropBundle.putAll(options)
        // UCrop reads both its data and its options from the intent extras, so merging the option
        // bundle into the same bundle is enough.
        intent.setClass(requireContext(), UCropActivity::class.java)
        intent.putExtras(uCropBundle)

        // Start the activity
        startActivityForResult(intent, UCrop.REQUEST_CROP)
    }

    /**
     * Codes other than the two permission codes are ignored after the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first permission's result decides whether the camera or the gallery opens. A
            // denial or an empty result shows a dialog pointing to settings instead.
            requestCameraPermission, requestStoragePermission -> if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                if (requestCode == requestCameraPermission) openCamera() else openGallery()
            } else {
                // On denial an alert with a settings action and a cancel action is shown, with a
                // FilterFragment wrapping this fragment passed as its listener.
                CommonUtils2.showAlertDialog(
                    requireActivity(),
                    requireActivity(),
                    resources.getString(R.string.PERMISSION_TITLE),
                    resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                    resources.getString(R.string.SETTINGS),
                    resources.getString(R.string.CANCEL),
                    FilterFragment(this@AddProductImageFragment)
                )
            }
        }
    }
}
