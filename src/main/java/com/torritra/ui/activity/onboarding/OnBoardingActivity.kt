/*
 * Runs a paged onboarding form. populateFields turns the profile fields in profileSettingResponse
 * into views at runtime, and each field keeps its error label in errorView so later checks can
 * show it. Continue and Previous move currentPageIndex and call openSection with the page title
 * read from fieldValueMap; for most titles that call saves or checks the page before it through
 * the profile view model's updateProfile. The last page saves according to currentStep, with
 * finishRequested set. Images and documents go through a permission check, the camera, gallery or
 * document picker, then uCrop and uploadFile; the request-code fields tie each started activity to
 * its branch in onActivityResult and onRequestPermissionsResult. Bottom sheets, the EventBus
 * subscription and the country, region and dial-code callbacks write each choice back into the
 * form's inputs and into profileSettingResponse.
 */
package com.torritra.ui.activity.onboarding

import app.lounge2.CoverImageAdapter as CoverImagesListAdapter
import adapters.GenderAdapter
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.bottomsheet.CountryCodeBottomSheet
import app.bottomsheet.LocationPickerSheet
import app.bottomsheet.PhoneCodeBottomSheet
import app.bottomsheet2.YesNoBottomSheet
import app.callbacks.CountrySelectionListener
import androidx.core.graphics.ColorUtils
import app.listeners.ActivityStrings
import app.listeners.AddFieldClickListener
import app.listeners.DeleteClickListener
import app.listeners.DocumentUploadSuccessCallback
import app.listeners.FieldLengthFocusListener as FieldFocusListener
import app.listeners.FieldLengthHelper
import app.listeners.FieldValidator
import app.listeners.FieldValueHelper
import app.listeners.FileSourceClickListener
import app.listeners.FileTypeHelper
import app.listeners.FileUploadClickListener
import app.listeners.GroupFieldTextWatcher
import app.listeners.ImageUploadCallback
import app.listeners.ImageUploadErrorCallback
import app.listeners.ImageUploadSuccessCallback
import app.listeners.IndustrySelectionListener
import app.listeners.LogoutConfirmationListener
import app.listeners.MenuItemClickListener
import app.listeners.MultiClickListener
import app.listeners.OnboardingActivityListener
import app.listeners.PopupClickListener
import app.listeners.PopupDismissListener
import app.listeners.ProfileFieldFocusListener
import app.listeners.ProfileFieldTextWatcher
import app.listeners.SettingsOpener
import app.lounge2.IndustryAdapter
import app.network.ViewFactory
import app.network.createButton
import app.network.createImageView
import app.network.createLabelTextView
import app.network.createVerticalLayoutDefaults
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.CommonUtils2 as CommonUtils
import app.ui.getFilePath
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import app.util.ScrollRunnable
import base.BaseActivity
import callbacks.AlertDialogClickCallback
import callbacks.AnalyticsTracker
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.RowClickListener
import com.torritra.di.Store
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CitiesItem
import com.torritra.models.onboarding.Country
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.GroupOption
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.RegionsItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import config.AppConfig
import config.EventIdProvider
import databinding.OnboardingBinding
import app.observers.OnBoardingTextKt.setOnBoardingText
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import listeners.GroupClickListener as FileClickListener
import listeners.GroupClickListener
import listeners.OptionsClickListener
import listeners.ValidationTextWatcher
import org.greenrobot.eventbus.Subscribe
import util.LengthInputFilter
import org.greenrobot.eventbus.EventBus

/**
 * Activity that builds profile input views at runtime, starts image cropping and document picking,
 * and handles the results through OnRequestPermissionsResultCallback.
 *
 * Activity for the onboarding form; it is its own focus, click, country-selection and
 * activity-result handler, so views built here pass `this` as their listener or context.
 */
class OnBoardingActivity :
    BaseActivity("OnBoardingActivity"),
    View.OnFocusChangeListener,
    View.OnClickListener,
    CountrySelectionListener,
    OnRequestPermissionsResultCallback {
    /**
     * When true, opening "Interest" saves the looking-for page with validateAndSubmitName before
     * trying the social or cover saves.
     */
    @JvmField var hasLookingForSection: Boolean = false
    /**
     * Becomes true only when Continue is tapped on the last page, and every save sends it as
     * isBoardingComplete. The Interest check sets it back to false when a mandatory interest is
     * missing.
     */
    var finishRequested: Boolean = false
    /**
     * openSection's cover-page check counts this as an error, so while it is true that check never
     * sends the update and steps currentPageIndex back.
     */
    var isSubmitting: Boolean = false
    var isStateLoaded: Boolean = false
    var isCountryLoaded: Boolean = false
    var isFileUploading: Boolean = false
    var selectedPosition: Int = 0
    /**
     * Country input: onCountrySelected writes the chosen country name into it, and openSection
     * sends its text as the country.
     */
    @JvmField var countryInput: EditText? = null
    var isEditMode: Boolean = false
    /**
     * Despite its name, this input receives the chosen region's name in onRegionSelected and is
     * cleared when a new country is picked. openSection sends its text as the state.
     */
    @JvmField var lastNameEditText: EditText? = null
    lateinit var binding: OnboardingBinding
    var lastFieldItem: UserProfileFieldsItem? = null
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Hidden once a country is chosen in onCountrySelected.
     */
    @JvmField var hintView: TextView? = null
    var isImagePicked: Boolean = false
    var countryFieldItem: UserProfileFieldsItem? = null
    var industryAdapter: IndustryAdapter? = null
    /**
     * onRegionSelected hides this error label once a region is chosen.
     */
    @JvmField var regionErrorView: TextView? = null
    var cameraImageUri: Uri? = null

    /**
     * Holds the loaded profile. populateFields, openSection and validateAndSubmitSocialLinks read
     * its userProfileFields, and the offering and looking-for sheets write their choices back into
     * it.
     */
    @JvmField var profileSettingResponse: ProfileSettingResponse? = null

    /**
     * Last country chosen in the country picker. It is passed to the state picker sheet as that
     * sheet's "SelectedCountry" argument.
     */
    @JvmField var selectedCountry: CountryStateItem? = null
    /**
     * Set in onRegionSelected; its name goes into lastNameEditText and into pendingFieldItem's
     * value.
     */
    var selectedRegion: RegionsItem? = null
    var selectedImageView: ImageView? = null
    var selectedFileNameView: TextView? = null
    var uploadLayoutView: LinearLayout? = null
    var fileLinkLayoutView: LinearLayout? = null
    var selectedFileFieldItem: UserProfileFieldsItem? = null

    // view models
    @JvmField val profileSectionsViewModel: Lazy<ProfileSectionsViewModel> = viewModels()

    /**
     * Maps keys of the form "Screen<index>" to page titles, which getScreenText reads. With
     * "Screen2" mapped to "Social Networking", advancing to page 2 calls openSection with that
     * title.
     */
    @JvmField var fieldValueMap = HashMap<String, String>()

    /**
     * Index of the final page. Continue on this page submits instead of advancing, and
     * updateProgress divides by this value.
     */
    @JvmField var lastPageIndex: Int = 1
    /**
     * One-based index of the page on screen. Continue and Previous move it, and every failed save
     * steps it back by one, so a save with errors leaves the user on the page they tried to leave.
     */
    @JvmField var currentPageIndex: Int = 1

    /**
     * Every crop writes to this one file in cacheDir, so each new crop overwrites the last one.
     */
    val cropImageFileName = "SampleCropImage.jpg"
    /**
     * Path of the latest uCrop output. updateImagePreview uploads it only if a file exists at that
     * path.
     */
    var croppedImagePath: String = ""
    /**
     * Compared with "" ignoring case when the edit popup opens. Only an empty value hides the
     * remove option; null or any other text shows it.
     */
    var coverImageUrl: String? = null

    val permissionRequestCode = 123
    /**
     * Request code for the camera permission request. onRequestPermissionsResult expects two
     * results under it and calls launchCamera when both are granted.
     */
    val initialStep = 101
    /**
     * Request code for the capture started by launchCamera. Its result is read back through
     * imageUri rather than from the returned intent.
     */
    val cameraRequestCode = 102
    /**
     * Request code for the storage permission request made by checkStoragePermission. A grant
     * reopens the picker recorded in isDocumentPending.
     */
    val initialPage = 103
    /**
     * Request code for the gallery pick started by openImagePicker. The picked URI goes through
     * the zero-byte check before cropping.
     */
    val galleryRequestCode = 104
    val coverImageRequestCode = 113
    var permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

    val profileSettingViewModel: Lazy<ProfileSettingViewModel> = viewModels()

    /**
     * Message shown under the profile image when updateImagePreview finds no cropped file.
     */
    var emptyImageMessage: String = ""
    @JvmField var fieldValues = HashMap<String, String>()
    /**
     * MIME types passed as EXTRA_MIME_TYPES by openDocumentPicker to narrow the picker's choice.
     */
    var mimeTypes = ArrayList<String>()
    /**
     * Request code for the document picker. Its result branch runs for every result code, so a
     * cancelled pick arrives with no data, ends with an empty path and uploads nothing.
     */
    val documentRequestCode = 1001
    /**
     * Carries across the permission dialog whether checkStoragePermission was asked for a document
     * or an image, so a later grant opens the matching picker.
     */
    private var isDocumentPending = false
    @JvmField val coverImages = ArrayList<CoverImage>()
    /**
     * Options for the looking-for sheet and the looking-for list. When the sheet opens, the entry
     * whose name equals the field's current text is marked.
     */
    @JvmField var genders = ArrayList<Gender>()
    var genderOptions = ArrayList<Gender>()
    /**
     * Interest options. On the last page, the names of the entries marked isSelected are sent as
     * the update's interest list.
     */
    @JvmField var industries = ArrayList<IndustryItem>()
    var industryOptions = ArrayList<IndustryItem>()
    var selectedGender: String = ""
    var selectedIndustry: String = ""
    var selectedCountryCode: String = ""
    var sectionVisibility = 8
    var pageLimit = 20
    var selectedState: String = ""
    var uploadedFileName: String = ""
    var uploadedFilePath: String = ""
    var coverVisibility = 4

    /**
     * Assigned by configureLayoutManager, whose four cases cover every tablet and orientation
     * pair, so it is set before binding.recyclerView receives it.
     */
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Updated by onConfigurationChanged to match the orientation; configureLayoutManager reads it
     * to choose the span count.
     */
    var isLandscape: Boolean = false

    /**
     * Returned by requireAdapter. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: IndustryAdapter

    var linkLayout: LinearLayout? = null
    var currentValue: String? = null

    var valueArray: Array<String>? = null

    /**
     * Set by launchCamera to the MediaStore entry the camera writes into, and read back when the
     * capture returns.
     */
    var imageUri: Uri? = null
    @JvmField var hasUnsavedChanges = false
    /**
     * Set when the edit icon opens its menu. The next crop then uses the square 200 by 200
     * settings, and its result goes to updateImagePreview instead of the direct cover upload.
     */
    var isCoverMode: Boolean = false
    var coverImageView: ImageView? = null
    var headerTextView: TextView? = null
    /**
     * Name of the chosen cover. When null or empty, updateCoverImage hides the cover area;
     * submitPhoneUpdate sends it as the cover image, and setDialCode overwrites it.
     */
    @JvmField var coverImageName: String? = null
    /**
     * "DEFAULT" makes updateCoverImage load from the default cover folder; any other value makes
     * it load from the path in AppConfig.coverImageUrl.
     */
    @JvmField var coverImageType: String? = null

    lateinit var pageNames: Array<String>

    /**
     * Options offered by the offering sheet; the entry equal to the field's current text is shown
     * as selected.
     */
    @JvmField var genderChoices = ArrayList<Gender>()
    /**
     * Options offered by the industry sheet, whose title is fieldLabel.
     */
    @JvmField var filteredIndustries = ArrayList<IndustryItem>()
    /**
     * Set to "" when Continue advances and to "Finish" when it submits the last page; the Interest
     * check sets it back to "" on failure.
     */
    @JvmField var continueLabel: String? = null
    /**
     * Chooses which save runs when Continue is tapped on the last page. It is compared, ignoring
     * case, with "Cover", "Social", "Looking" and "Interest"; any other value sends nothing,
     * though finishRequested is still set.
     */
    @JvmField var currentStep: String? = null
    /**
     * Label of the industry field. populateFields appends "*" when the industry is mandatory, and
     * the industry sheet uses the plain value as its title.
     */
    @JvmField var fieldLabel: String? = null

    private var uploadLayout: LinearLayout? = null
    @JvmField var isCityLoaded = false
    /**
     * Field item whose value onCountrySelected sets to the chosen country name.
     */
    @JvmField var profileField: UserProfileFieldsItem? = null

    var countryStateItem: CountryStateItem? = null
    var regionsItem: RegionsItem? = null
    var selectedValue: String? = null

    /**
     * Shared bounds for the input filter of the field with defaultFieldId "4". populateFields
     * rebuilds the filter from both values whenever it sets either, so a max given without a min
     * is paired with the min left from before, which starts at 0.
     */
    var minLength : Int = 0
    var maxLength : Int = 0

    @JvmField var hasInterestSection: Boolean = false
    /**
     * Set by openSection to the index of the "Basic Profile" page when that page opens.
     */
    @JvmField var selectedSectionIndex = 0

    /**
     * Field item that receives the chosen region's name in onRegionSelected.
     */
    @JvmField var pendingFieldItem: UserProfileFieldsItem? = null
    private var filteredGenders = arrayListOf<Gender>()

    /**
     * When true, the social page exists, so opening "Looking for/Offering" or "Interest" saves the
     * social links with validateAndSubmitSocialLinks.
     */
    @JvmField var hasSocialNetworkingSection: Boolean = false
    @JvmField var interestFeatureName: String? = null
    @JvmField var selectedCountryName: String? = null

    // The names the shared state-call handler (app.observers.BaseActivity) reads
    var stateCallData: StateCallResponse?
        get() = stateCallResponse
        set(value) {
            stateCallResponse = value
        }

    val profileViewModel: ProfileSettingViewModel
        @JvmName("profileViewModel") get() = getProfileViewModel()

    companion object {
        const val DEFAULT_FLAG = 0

        // addEditableField adds a label, an input with a counter and a hidden error label to
        // parentLayout, in that order, for one profile field. The slot named gravity carries the
        // icon chosen in populateFields. A field with defaultFieldId "11" is never alterable,
        // whatever isAlterationEnabled says.
        @JvmStatic
        fun addEditableField(
            activity: OnBoardingActivity,
            item: UserProfileFieldsItem?,
            gravity: Int,
            imeOptions: Int,
            length: Int,
            inputType: Int,
            isMandatory: Boolean,
            showCounter: Boolean,
            parentLayout: LinearLayout,
            isAlterationEnabled: Boolean = true
        ) {
            var canAlter = isAlterationEnabled
            // The label already carries "*" for required fields, and the same text is used to name
            // the field in its error message.
            val fieldName = activity.getFieldLabel(item)

            val fieldValueViewTitle = ViewFactory.createLabelTextView(
                activity,
                fieldName,
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.ACCENT_COLOR)
                ),
                activity.resources.getDimension(R.dimen._10sdp)
            )

            // The stored value, or "" when there is none, becomes the initial text, and the number
            // flag comes from the field's properties.
            val fieldValueView = ViewFactory.createEditTextWithCounter(
                activity,
                item?.properties?.isNumber,
                gravity,
                imeOptions,
                length,
                item?.fieldValue ?: "",
                fieldName,
                inputType,
                isMandatory,
                showCounter,
                activity.resources.getDimension(R.dimen._1sdp)
            )

            val errorMessageText = activity.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName)

            val errorMessageView = ViewFactory.createLabelTextView(
                activity,
                errorMessageText,
                R.color.color_ef574c,
                0f,
                topMargin = 10f,
                bottomPadding = 0,
                isErrorStyle = true
            )

            parentLayout.addView(fieldValueViewTitle)
            parentLayout.addView(fieldValueView)
            parentLayout.addView(errorMessageView)


            if (item?.defaultFieldId == "11") {
                canAlter = false
            }
            // Clears every input filter. For fields with a length property, setMaxLength below
            // sets a limit again.
            fieldValueView.editText?.filters = arrayOf<InputFilter>()

            // A field that can't be altered hides its counter and gets a right padding of _6sdp in
            // its place; an alterable one shows the counter.
            if (!canAlter) {
                if (fieldValueView.counterView != null) {
                    fieldValueView.editText!!
                        .setPadding(
                            fieldValueView.editText!!.paddingLeft,
                            fieldValueView.editText!!.paddingTop,
                            fieldValueView.context.resources.getDimension(R.dimen._6sdp).toInt(),
                            fieldValueView.editText!!.paddingBottom
                        )
                    fieldValueView.counterView!!.visibility = View.GONE
                }
            } else {
                fieldValueView.counterView!!.visibility = View.VISIBLE
            }

            // The error label stays hidden until a check shows it. Storing it on the item lets
            // openSection and the listeners find it again later.
            errorMessageView.visibility = View.GONE
            item?.errorView = errorMessageView

            item?.errorView?.text =
                activity.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName)

            // Only field type "3" gets the tap handler. Its view is enabled so that taps reach
            // MultiClickListener.
            if (item?.fieldTypeId.equals("3")) {
                fieldValueView.setDisable(false)
                fieldValueView.setClickListener(
                    MultiClickListener(
                        activity,
                        fieldValueView,
                        item,
                        errorMessageView
                    )
                )
            }

            // The watcher is attached before the setText below, so it also sees the stored value
            // being put in.
            val fieldWatcher = fieldValueView.getEditTextView()!!
            fieldWatcher.addTextChangedListener(
                ProfileFieldTextWatcher(
                    item,
                    errorMessageView,
                    activity,
                    showCounter
                )
            )

            fieldValueView.setText(item?.fieldValue ?: "")

            if (item?.properties != null) {
                // The ObjectRef holds the unit word shared with the focus listener: DIGITS when
                // validateNumericField accepts the item with "1", CHARACTERS otherwise.
                val fieldType = Ref.ObjectRef<String>()
                fieldType.element = ""
                fieldType.element =
                    if (FieldValidator.validateNumericField(item, "1")) {
                        activity.getString(R.string.DIGITS)
                    } else {
                        activity.getString(R.string.CHARACTERS)
                    }
                // With a length property, the max length comes from FieldLengthHelper and falls
                // back to 10 when missing or not a whole number; FieldFocusListener then gets the
                // item, both views and the unit word.
                if (item.properties.length != null) {
                    fieldValueView.setMaxLength(
                        FieldLengthHelper.getMaxLength(item)?.toIntOrNull() ?: 10
                    )

                    fieldValueView.getEditTextView()?.onFocusChangeListener =
                        FieldFocusListener(
                            item,
                            activity,
                            fieldValueView,
                            errorMessageView,
                            fieldType
                        )
                }
            }
        }

        // createTextField builds one input for a group option. Its tag is the option id, and the
        // slot named gravity carries the group number passed by createFieldLayout. Type "3" inputs
        // open a popup on tap, and every input gets a GroupFieldTextWatcher with the item, the tag
        // and the group number.
        @JvmStatic
        fun createTextField(
            activity: OnBoardingActivity,
            hint: String,
            text: String,
            language: Int,
            fieldType: String,
            item: UserProfileFieldsItem?,
            gravity: Int,
            tag: String?,
            selectedOption: GroupOption?,
            canAlter: Boolean = true,
            isAlterable: Boolean = true
        ): EditText {
            val editText = ViewFactory.createEditTextDefaults(
                activity,
                0,
                0,
                1,
                text,
                hint,
                language,
                canAlter,
                isAlterable,
                activity.resources.getDimension(R.dimen._5sdp)
            )

            editText.tag = tag

            if (fieldType == "3") {
                editText.setOnClickListener(
                    PopupClickListener(
                        activity,
                        editText,
                        item,
                        tag,
                        gravity
                    )
                )
            }

            editText.addTextChangedListener(GroupFieldTextWatcher(item, tag, gravity))

            return editText
        }
    }

    /**
     * Starts UCropActivity on the image at uri and writes the result to cropImageFileName in
     * cacheDir. forImage true asks for a 1:1 crop of at most 200 by 200. False asks for 43:11 at
     * most 860 by 220, the same ratio scaled by 20. Callers pass isCoverMode as forImage.
     */
    fun startCrop(uri: Uri, forImage: Boolean) {
        val destinationUri: Uri = Uri.fromFile(File(cacheDir, cropImageFileName))

        val intent = Intent()
        val options = Bundle()

        // The extras use uCrop's key strings written out in full, so each one has to stay spelled
        // exactly as shown.
        options.putParcelable("com.yalantis.ucrop.InputUri", uri)
        options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
        if (forImage) {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
            options.putInt("com.yalantis.ucrop.MaxSizeX", 200)
            options.putInt("com.yalantis.ucrop.MaxSizeY", 200)
        } else {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 43f)
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 11f)
            options.putInt("com.yalantis.ucrop.MaxSizeX", 860)
            options.putInt("com.yalantis.ucrop.MaxSizeY", 220)
        }

        // The look settings go in a second bundle that putAll merges into the first: no bottom
        // controls, toolbar and status bar in the primary color, widgets in the accent color,
        // quality 100 and no crop grid.
        var inputOptions = Bundle()
        inputOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", true)
        inputOptions.putInt(
            "com.yalantis.ucrop.ToolbarColor",
            ThemeColors.resolveColorWithDefaults(this, getString(R.string.PRIMARY_COLOR))
        )
        inputOptions.putInt(
            "com.yalantis.ucrop.StatusBarColor",
            ThemeColors.resolveColorWithDefaults(this, getString(R.string.PRIMARY_COLOR))
        )
        inputOptions.putInt("com.yalantis.ucrop.CompressionQuality", 100)
        inputOptions.putInt(
            "com.yalantis.ucrop.UcropToolbarWidgetColor",
            ThemeColors.resolveColorWithDefaults(this, getString(R.string.ACCENT_COLOR))
        )
        inputOptions.putBoolean("com.yalantis.ucrop.ShowCropGrid", false)

        options.putAll(inputOptions)

        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(options)

        // The result comes back to onActivityResult, whose crop branch matches on
        // UCrop.REQUEST_CROP together with RESULT_OK.
        startActivityForResult(intent, 69)
    }


    /**
     * Checks that the crop output exists, shows it in profileImage with Glide and uploads it with
     * the PROFILE type and ImageUploadCallback. With no file at the path, it shows
     * emptyImageMessage instead.
     */
    fun updateImagePreview() {
        if (File(croppedImagePath).exists()) {
            binding.imageErrorText.visibility = View.GONE
            val myBitmap = croppedImagePath
            Glide.with(this)
                .load(myBitmap)
                .into(binding.profileImage)
            uploadFile(
                File(croppedImagePath),
                "image/jpeg",
                MediaUploadType.PROFILE.toString(),
                ImageUploadCallback(this),
                ImageUploadErrorCallback(),
                true
            )

        } else {
            binding.imageErrorText.visibility = View.VISIBLE
            binding.imageErrorText.text = emptyImageMessage
        }
    }


    fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/*"
        val mimeTypesArray = mimeTypes.toTypedArray()
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesArray)
        startActivityForResult(intent, documentRequestCode)
    }

    /**
     * Builds the upload widget for a file field: title, inflated file input, size line, type line
     * and error label, added in that order. A field with a stored value shows the link row with
     * that value as its text; an empty one shows the upload area.
     */
    fun addFileUploadField(item: UserProfileFieldsItem?) {
        val fieldName = getFieldLabel(item)
        val fileFieldTitleView = ViewFactory.createLabelTextView(
            this,
            fieldName,
            ThemeColors.resolveColorWithDefaults(
                this,
                getString(R.string.ACCENT_COLOR)
            ),
            resources.getDimension(R.dimen._10sdp)
        )

        // Set by the inflated file input view and shared with its click listeners
        val uploadLayout = Ref.ObjectRef<LinearLayout?>()
        val linkLayout = Ref.ObjectRef<LinearLayout?>()
        val coverImageView = Ref.ObjectRef<ImageView?>()
        val headerTextView = Ref.ObjectRef<TextView?>()

        // The lines below read these Ref holders. Any view not handed out through its lambda stays
        // null, and the ?. calls then skip its setup.
        val fileUploadView = ViewFactory.inflateFileInput(
            this,
            { headerTextView.element = it },
            { linkLayout.element = it },
            { uploadLayout.element = it },
            { coverImageView.element = it }
        )

        val errorMessageText = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName)
        val fileErrorView = ViewFactory.createLabelTextView(
            this,
            errorMessageText,
            R.color.color_ef574c,
            0f
        )
        // Both info labels start with the field name as their text. They get their real text only
        // when the field lists file types.
        val fileInfoTitleView = ViewFactory.createLabelTextView(
            this,
            fieldName,
            ThemeColors.resolveColorWithDefaults(
                this,
                getString(R.string.ACCENT_COLOR),
                50
            ),
            0f,
            bottomPadding = 2,
            topPadding = 0
        )
        val fileTypeInfoView = ViewFactory.createLabelTextView(
            this,
            fieldName,
            ThemeColors.resolveColorWithDefaults(
                this,
                getString(R.string.ACCENT_COLOR),
                50
            ),
            0f,
            bottomPadding = 2,
            topPadding = 10
        )

        binding.profileFieldsLayout.addView(fileFieldTitleView)
        binding.profileFieldsLayout.addView(fileUploadView)
        binding.profileFieldsLayout.addView(fileInfoTitleView)
        binding.profileFieldsLayout.addView(fileTypeInfoView)
        binding.profileFieldsLayout.addView(fileErrorView)

        fileErrorView.visibility = View.GONE
        // Stored on the item so that openSection's checks can show it later.
        item?.errorView = fileErrorView

        if (item?.fieldValue.isNullOrEmpty()) {
            uploadLayout.element?.visibility = View.VISIBLE
            linkLayout.element?.visibility = View.GONE
        } else {
            uploadLayout.element?.visibility = View.GONE
            linkLayout.element?.visibility = View.VISIBLE
        }

        // A tap on the image goes to FileUploadClickListener with both layouts, and a tap on the
        // link row goes to RowClickListener with the item.
        coverImageView.element?.setOnClickListener(FileUploadClickListener(uploadLayout, linkLayout, item, 0))
        linkLayout.element?.setOnClickListener(RowClickListener(item, this))

        headerTextView.element?.text = item?.fieldValue

        CommonUtils2.setBackgroundStyle(this, fileUploadView, 1)
        val fileTypes = ArrayList<String>()
        // fileTypes is handed to FileSourceClickListener here while still empty; the loop below
        // fills it.
        uploadLayout.element?.setOnClickListener(FileSourceClickListener(this, coverImageView, headerTextView, linkLayout, uploadLayout, item, fileTypes))

        if (item?.properties != null) {
            item.properties.length
            if (item.properties.fileTypes != null) {
                val fileTypeExtensions = ArrayList<String>()
                item.properties.fileTypes.forEach {
                    if (it?.value == true) {
                        when (it.name) {
                            "IMAGE" -> {
                                fileTypes.add("image/*")
                                fileTypeExtensions.addAll(
                                    listOf(
                                        ".png",
                                        ".jpg",
                                        ".jpeg"
                                    )
                                )
                            }
                            "DOC" -> {
                                // FileTypeHelper gets the legacy Word type and both extensions;
                                // the Open XML type is added right after it.
                                FileTypeHelper.addFileType(
                                    fileTypeExtensions,
                                    ".doc",
                                    ".docx",
                                    fileTypes,
                                    "application/msword"
                                )
                                fileTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                            }
                            "PDF" -> {
                                fileTypes.add("application/pdf")
                                fileTypeExtensions.addAll(listOf(".pdf"))
                            }

                            "PPT" -> {
                                FileTypeHelper.addFileType(
                                    fileTypeExtensions,
                                    ".ppt",
                                    ".pptx",
                                    fileTypes,
                                    "application/vnd.ms-powerpoint"
                                )
                                fileTypes.add("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                            }

                            "EXCEL" -> {
                                FileTypeHelper.addFileType(
                                    fileTypeExtensions,
                                    ".xls",
                                    ".xlsx",
                                    fileTypes,
                                    "application/vnd.ms-excel"
                                )
                                fileTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                            }

                        }
                    }
                }

                fileTypeInfoView.text = getString(
                    R.string.SUPPORTED_FILE_TYPES,
                    fileTypeExtensions.joinToString(", ")
                )

                // The size line is formatted with the number 50, the same limit in megabytes that
                // the document result branch enforces.
                fileInfoTitleView.text = getString(
                    R.string.MAX_FILE_SIZE_INFO,
                    CommonUtils2.formatIntNumber(50)
                )
            }
        }
    }


    /**
     * Adds a title, an option list, a hidden "Other" input and a hidden error label to linkLayout.
     * fromExistingProfile true treats the field as single choice, with its value in fieldValue;
     * false treats it as multiple choice, with its values in fieldValueArray. populateFields
     * passes true for type 6 and false for type 5.
     */
    fun addSelectionField(
        item: UserProfileFieldsItem?,
        fromExistingProfile: Boolean,
        linkLayout: LinearLayout,
    ) {

        val fieldName = getFieldLabel(item)

        val key1bold = ViewFactory.createLabelTextView(
            this, fieldName, ThemeColors.resolveColorWithDefaults(this, getString(R.string.ACCENT_COLOR)),
            resources.getDimension(R.dimen._12sdp)
        )

        val recyclerView = ViewFactory.createRecyclerViewDefault(this)

        val otherTV: EditText = ViewFactory.createEditText(
            this,
            0,
            0,
            1,
            item?.fieldValue.toString(),
            getString(R.string.OTHER),
            1,
            true,
            true,
            resources.getDimension(R.dimen._5sdp),
            resources.getDimension(R.dimen._16sdp)
        )

        // The Other input starts empty and hidden; only the Other handling below fills and shows
        // it.
        otherTV.setText("")
        otherTV.visibility = View.GONE

        val errorLabel = ViewFactory.createLabelTextView(
            this, getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName),
            R.color.color_ef574c, 0f,
            isFirstChild = true
        )

        linkLayout.addView(key1bold)
        linkLayout.addView(recyclerView)
        linkLayout.addView(otherTV)
        linkLayout.addView(errorLabel)
        errorLabel.visibility = View.GONE

        item?.errorView = errorLabel

        // A field with no options keeps only its title, its empty list and its hidden labels.
        if (item?.options!=null && item.options.isNotEmpty()) {
            val lang: String = CommonUtils2.getLanguageIdDefault(this)
            val genders = ArrayList<Gender>()
            var gender: Gender
            // Localized names are used when optionsLang has entries and a language id is set. Each
            // entry falls back to its plain name when the language has no name for it.
            if (!item.optionsLang.isNullOrEmpty() && lang.length > 0) {
                var i = 0
                while (item.optionsLang.indices.contains(i)) {
                    gender = Gender()
                    val name: String? = item.optionsLang[i]?.nameLang?.get(lang) ?: item.optionsLang[i]?.name
                    gender.name = name
                    // In the localized list, single choice marks the entry equal to fieldValue,
                    // and multiple choice marks every entry found in fieldValueArray.
                    if (fromExistingProfile) {
                        if (item.fieldValue == gender.name) {
                            gender.isSelected = true
                        }
                    } else {
                        if (item.fieldValueArray?.contains(gender.name) == true) {
                            gender.isSelected = true
                        }
                    }
                    genders.add(gender)
                    i++
                }
            } else {
                val fieldValueArray = ArrayList<Any?> ( )
                var index = 0
                while (item.options.indices.contains(index)) {
                    gender = Gender()
                    gender.name = item.options[index].toString()

                    // Single choice compares with selectedOptions ignoring case. It marks the
                    // option on the first hit and copies that option's name into fieldValue.
                    if (fromExistingProfile) {
                        if (!item.selectedOptions.isNullOrEmpty()) {
                            val iterator = item.selectedOptions.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as String?).equals(gender.name, ignoreCase = true)) {
                                    gender.isSelected = true
                                    item.fieldValue = gender.name
                                    break
                                }
                            }
                        }
                    } else {
                        // Multiple choice collects every case-insensitive match into one new list
                        // and sets it as fieldValueArray, replacing the earlier array whenever
                        // selectedOptions has entries.
                        if (!item.selectedOptions.isNullOrEmpty()) {
                            val iterator = item.selectedOptions.iterator()
                            while (iterator.hasNext()) {
                                val `object` = iterator.next()
                                if ((`object`).equals(gender.name, ignoreCase = true)) {
                                    gender.isSelected = true
                                    fieldValueArray.add(gender.name)
                                }
                            }
                            item.fieldValueArray = fieldValueArray
                        }
                    }
                    genders.add(gender)
                    index++
                }
            }

            // includeOtherOption "1" appends an Other entry. In single choice, a stored value
            // matching no option selects Other, clears the other marks and shows the value in the
            // Other input. In multiple choice, only the first stored value is tested and the other
            // marks stay. For example, options "A" and "B" with stored value "C" select Other and
            // show "C".
            if (item.properties?.includeOtherOption == "1") {
                val otherGender: Gender = Gender()
                otherGender.name = getString(R.string.OTHER)

                if (fromExistingProfile) {
                    if (!item.fieldValue.isNullOrEmpty()) {
                        val currentSelectedGender = genders.firstOrNull { it.name == item.fieldValue }
                        if (currentSelectedGender == null) {
                            otherGender.isSelected = true
                            if (genders.size > 0) {
                                var index = 0
                                while (genders.size > index) {
                                    genders[index++].isSelected = false
                                }
                            }
                            otherTV.setText(item.fieldValue)
                            otherTV.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (item.fieldValueArray != null) {
                        val fieldValueCount = item.fieldValueArray?.size ?: 0
                        if (fieldValueCount > 0) {
                            val firstItemValue = item.fieldValueArray?.firstOrNull()?.toString()
                            val currentSelectedGender = genders.firstOrNull { it.name == firstItemValue }
                            if (currentSelectedGender == null) {
                                otherGender.isSelected = true
                                val firstItem = item.fieldValueArray?.firstOrNull()
                                val stringFirstItem = firstItem?.toString()
                                otherTV.setText(stringFirstItem)
                                otherTV.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                genders.add(otherGender)
            }

            // The adapter shows the entries. The selection handler and the text watcher get the
            // same genders list, the item and errorLabel, and the handler also gets the Other
            // input.
            val genderAdapter = GenderAdapter(
                this,
                genders,
                fromExistingProfile,
                OnBoardingGenderSelectionHandler(
                    fromExistingProfile,
                    this, otherTV, item, errorLabel, genders
                )
            )

            otherTV.addTextChangedListener(
                OnBoardingTextWatcher(
                    fromExistingProfile,
                    item,
                    genders,
                    errorLabel
                )
            )

            recyclerView.adapter = genderAdapter
        }
    }

    /**
     * Writes the completion percent and colors the progress segments for the zero-based step. The
     * percent is (step + 1) * 100 / lastPageIndex minus one page's share: 20 for five pages, 25
     * for four, 33 for three, 50 for two and 20 for any other count. For example, step 2 of 4
     * pages gives 3 * 100 / 4 - 25 = 50%. Segments up to and including step take the accent color,
     * and later ones the primary color.
     */
    fun updateProgress(step: Int) {
        var d1: Double = ((step + 1).toDouble()) ;
        var d2: Double = lastPageIndex.toDouble();

        var devider: Int = 20;
        if (d2 == 5.0) {
            devider = 20;
        } else if (d2 == 4.0) {
            devider = 25
        } else if (d2 == 3.0) {
            devider = 33;
        } else if (d2 == 2.0) {
            devider = 50;
        }

        var result = (d1 * 100) / d2;
        result = result - devider;
        var intResult = result;

        binding.profileCompleteText.text =
            "${CommonUtils2.formatDecimal(intResult, 0, 0)}% ${resources.getString(R.string.PROFILE_COMPLETE)}"

        val layout = binding.progressLayout
        val childCount = layout.childCount
        if (childCount > 0) {
            var childIndex = 0
            while (childIndex < childCount) {
                val child = layout.getChildAt(childIndex)
                val color = ThemeColors.resolveColorWithDefaults(this, getString(R.string.PRIMARY_COLOR))
                val backgroundColor = if (childIndex <= step) {
                    ThemeColors.resolveColorWithDefaults(this, getString(R.string.ACCENT_COLOR))
                } else {
                    color
                }
                child.background = RoundedDrawable.create(
                    backgroundColor, resources.getDimension(R.dimen._500sdp), 0,
                    backgroundColor, 0
                )
                childIndex++
            }
        }
    }

    /**
     * Chooses the interest grid's span count: 8 for a landscape tablet, 6 for a portrait tablet, 4
     * for a landscape phone and 2 for a portrait phone. isLandscape only changes in
     * onConfigurationChanged, so the first call from initViews uses the portrait counts.
     */
    fun configureLayoutManager() {
        when {
            CommonUtils2.isTablet(this) && isLandscape -> {
                layoutManager = GridLayoutManager(this, 8)
            }
            CommonUtils2.isTablet(this) && !isLandscape -> {
                layoutManager = GridLayoutManager(this, 6)
            }
            !CommonUtils2.isTablet(this) && isLandscape -> {
                layoutManager = GridLayoutManager(this, 4)
            }
            !CommonUtils2.isTablet(this) && !isLandscape -> {
                layoutManager = GridLayoutManager(this, 2)
            }
        }
        binding.recyclerView.layoutManager = layoutManager

    }


    /**
     * If WRITE_EXTERNAL_STORAGE is denied, records isDocument and asks for the permission under
     * initialPage; onRequestPermissionsResult then opens the matching picker. If it is already
     * granted, opens the document picker or the image picker at once.
     */
    fun checkStoragePermission(isDocument: Boolean) {

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            isDocumentPending = isDocument
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                initialPage
            )
        } else {
            if (isDocument) {
                openDocumentPicker()
            } else {
                openImagePicker()
            }
        }
    }

    /**
     * When ViewFactory reports a connection, shows the content and the action bar. Otherwise it
     * hides both and fills the no-internet panel with its icon, title and description.
     */
    fun updateInternetView() {

        if (!ViewFactory.isNetworkConnected(this)) {
            binding.contentLayout.visibility = View.GONE
            binding.actionsLayout.visibility = View.GONE
            binding.noInternetContainer.visibility = View.VISIBLE

            val drawable =  R.drawable.ic_no_internet
            val message = getString(R.string.NO_INTERNET_CONNECTION)
            val description = getString(R.string.NO_INTERNET_DESCRIPTION)

            binding.noInternetLayout.image.setImageResource(drawable)
            binding.noInternetLayout.message.text = message
            binding.noInternetLayout.description.text = description
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.actionsLayout.visibility = View.VISIBLE
            binding.noInternetContainer.visibility = View.GONE
        }
    }

    /**
     * Hides the soft keyboard for the window this view is attached to, using the activity's input
     * method service.
     */
    fun View.hideKeyboard() {
        val activity: Activity = this@OnBoardingActivity
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun requireAdapter(): IndustryAdapter {
        return adapter
    }


    /**
     * Returns the field's display name: localized when a language id is set and the field has a
     * name for it, else its plain name, else "". isRequired equal to "YES" in any case appends
     * "*", so a field named City with isRequired "yes" gives "City*".
     */
    fun getFieldLabel(item: UserProfileFieldsItem?): String {
        var fieldName =""
        val lang: String =  CommonUtils2.getLanguageIdDefault(this)
        if(lang.isNotEmpty()){
            fieldName = item?.fieldNameLang?.get(lang) ?: item?.fieldName ?: ""
        }else{
            fieldName = item?.fieldName ?: ""
        }

        return if(item?.isRequired.equals(valueMatch.YES.toString(), true)){
            "$fieldName*"
        }else{
            "$fieldName"
        }
    }

    /** Builds one numbered group of profile fields, with a delete icon when [canDelete] is set. */
    fun createFieldLayout(
        item: UserProfileFieldsItem?,
        key: Int,
        inputList: ArrayList<GroupValueItem>,
        canDelete: Boolean,
        onDelete: (Int) -> Unit
    ): LinearLayout {
        val layout = ViewFactory.createVerticalLayoutDefaults(
            context = this,
            topMargin = 0f
        )
        // The group number becomes the layout's tag, and DeleteClickListener receives the same
        // number along with onDelete.
        layout.tag = key
        val langId = CommonUtils2.getLanguageIdDefault(this)
        // The title is the localized field type name, or else the plain one, followed by the group
        // number; type name "Member" with key 2 gives "Member 2".
        val titleText = item?.properties?.fieldTypeNameLang?.get(langId) ?: item?.properties?.fieldTypeName.orEmpty()
        val horizontalLayout = ViewFactory.createHorizontalLayout(this, 0, 0f, 30f)
        val title = titleText + " " + key
        val primaryColor = ThemeColors.resolveColorWithDefaults(
                        this,
                        getString(R.string.PRIMARY_FONT_COLOR),
                        opacity = 60
                    )
        val titleTextView = ViewFactory.createLabelTextView(
            context = this,
            text = title,
            textColorResId = primaryColor,
            topMargin = 0f
        )
        val titleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        titleParams.weight = 1f
        titleParams.leftMargin = resources.getDimension(R.dimen._10sdp).toInt()
        titleTextView.layoutParams = titleParams
        val secondaryColor = ThemeColors.resolveColorWithDefaults(
                        this,
                        getString(R.string.SECONDARY_FONT_COLOR)
                    )
        val deleteImageView = ViewFactory.createImageView(
            context = this,
            drawableId = R.drawable.ic_delete,
            backgroundResId = R.drawable.rounded_cirlce_white,
            tintColor =secondaryColor
        )
        val accentColor = ThemeColors.resolveColorWithDefaults(
                        this,
                        getString(R.string.ACCENT_COLOR)
                    )
        CommonUtils2.setViewBackgroundColor(deleteImageView,accentColor)
        horizontalLayout.addView(titleTextView)
        // The delete icon is added to the row only when canDelete is set, but it gets its click
        // listener either way.
        if (canDelete) {
            horizontalLayout.addView(deleteImageView)
        }
        deleteImageView.setOnClickListener(DeleteClickListener(onDelete,key))
        layout.addView(horizontalLayout)
        // For each option, the saved value is the entry with the same option id whose team equals
        // this group number. With no such entry the input starts empty.
        item?.groupOptions?.forEach { option ->
            val existing = inputList.find { it?.id == option.id && it?.team == key }
            // Unlike getFieldLabel, only isRequired exactly "YES" adds the "*" here.
            val labelBase = if (option.isRequired == "YES") option.fieldName + "*" else option.fieldName
            val accentColor2 = ThemeColors.resolveColorWithDefaults(
                        this,
                        getString(R.string.ACCENT_COLOR)
                    )
            val label = ViewFactory.createLabelTextView(
                context = this,
                text = labelBase.orEmpty(),
                textColorResId = accentColor2,
                topMargin = 20f
            )

            val errorLabel = ViewFactory.createLabelTextView(
                context = this,
                text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, labelBase),
                textColorResId = R.color.color_ef574c,
                topMargin = 0f,
                maxLines = 3
            )
            errorLabel.visibility = View.GONE

            layout.addView(label)

            // Type "1" is plain text, "3" is built not alterable and opens a popup, "7" is web
            // text, "9" is e-mail and "10" is a number. Any other type gets only its label and
            // hidden error label.
            val inputView = when (option.fieldType.toString()) {
                "1" -> createTextField(this, option.fieldName.orEmpty(), existing?.fieldValue.orEmpty(),InputType.TYPE_CLASS_TEXT,option.fieldType.toString(),item,key,option.id,option)
                "3" -> createTextField(this, option.fieldName.orEmpty(), existing?.fieldValue.orEmpty(), InputType.TYPE_CLASS_TEXT,option.fieldType.toString(),item,key,option.id,option,false)
                "7" -> createTextField(this, option.fieldName.orEmpty(),existing?.fieldValue.orEmpty(),InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT,option.fieldType.toString(),item,key,option.id,option)
                "9" -> createTextField(this, option.fieldName.orEmpty(),existing?.fieldValue.orEmpty(),InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,option.fieldType.toString(),item,key,option.id,option)
                "10" -> createTextField(this, option.fieldName.orEmpty(),existing?.fieldValue.orEmpty(),InputType.TYPE_CLASS_NUMBER,option.fieldType.toString(),item,key,option.id,option)
                else -> null
            }

            if (inputView != null) layout.addView(inputView)
            layout.addView(errorLabel)
            inputView?.addTextChangedListener(FieldTextWatcher(item))
            inputView?.onFocusChangeListener = ProfileFieldFocusListener(option, inputView, errorLabel, this)
        }

        return layout
    }
    fun getProfileViewModel(): ProfileSettingViewModel {
        return profileSettingViewModel.value
    }

    /**
     * Looks up the page title stored under "Screen<index>", so index 3 reads "Screen3". An index
     * with no entry gives "".
     */
    fun getScreenText(index: Int): String {
        return if (fieldValueMap.containsKey("Screen$index")) {
            fieldValueMap["Screen$index"]!!
        } else ""
    }

    /**
     * True only when the state call's isLookingForMandatory equals "YES" in any case. A missing
     * response or a missing value gives false.
     */
    fun isLookingForMandatory() = stateCallResponse?.isLookingForMandatory.equals("YES", ignoreCase = true)

    /**
     * Shows the chosen cover, or hides the cover area when coverImageName is null or empty. A
     * "DEFAULT" type loads from Store.mediaBaseUrl followed by cover_image/default/ and the name.
     * Any other type first clears the cover grid's selection, then loads from Store.mediaBaseUrl
     * followed by AppConfig.coverImageUrl and the name.
     */
    fun updateCoverImage() {
        if (coverImageName.isNullOrEmpty()) {
            binding.layoutProfileHeader.layoutCover.visibility = View.GONE
            return
        } else {
            binding.layoutProfileHeader.layoutCover.visibility = View.VISIBLE
        }

        val imageUrl = if (coverImageType == "DEFAULT") {
            "${Store.mediaBaseUrl}cover_image/default/$coverImageName"
        } else {
            clearCoverSelection()
            "${Store.mediaBaseUrl}${AppConfig.coverImageUrl}$coverImageName"
        }
        CommonUtils2.loadImageDefault(this,binding.layoutProfileHeader.imgCover,null,imageUrl)
    }

    /**
     * The branches are tried in order and only the first match runs; super is called after
     * whichever branch ran.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A successful crop stores its output path. In cover mode the path goes to
            // updateImagePreview; otherwise it is uploaded at once with the COVER_IMAGE type and
            // ImageUploadSuccessCallback. A result without an output URI shows a toast asking for
            // another image.
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                if (resultUri != null) {
                    val path = resultUri.path!!
                    croppedImagePath = path
                    if(isCoverMode){
                        updateImagePreview()
                    }else{
                        uploadFile(File(path), "image/jpeg", MediaUploadType.COVER_IMAGE.toString(),ImageUploadSuccessCallback(this),ImageUploadErrorCallback(),true)
                    }
                } else {
                    CommonUtils2.showToastDefault(this,resources.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG),window!!.decorView as ViewGroup,3000)
                }
            }


            // This branch matches the error result for any request code, so the branches after it
            // never see that result.
            resultCode == UCrop.RESULT_ERROR -> {
                // crop errors are ignored
            }

            // The capture was written to imageUri, and its file path is read from the MediaStore
            // DATA column. A missing or zero-byte file shows a toast instead of starting the crop.
            requestCode == cameraRequestCode && resultCode == RESULT_OK -> {
                imageUri?.let { uri ->
                    if (uri.path != null) {
                        val proj = arrayOf(MediaStore.Images.Media.DATA)
                        val cursor = this.contentResolver.query(uri, proj, null, null, null)
                        val picturePath = cursor?.let {
                            val column_index = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            it.moveToFirst()
                            it.getString(column_index).also { cursor.close() }
                        }

                        val file = File(picturePath)
                        if (!file.exists() || file.length() == 0L) {
                            CommonUtils2.showToastDefault(this,resources.getString(R.string.ZERO_BYTE_IMAGE_ERR_MSG),window!!.decorView as ViewGroup,3000)
                        } else {
                            startCrop(uri,isCoverMode)
                        }
                    }
                }
            }

            // A gallery pick is turned into a file path. An empty path ends without a message, a
            // missing or zero-byte file shows a toast, and a usable file goes to startCrop with
            // the content URI.
            resultCode == RESULT_OK && requestCode == galleryRequestCode -> {
                if (data != null && data.data != null) {
                    val uri1 = data.data
                    if (uri1 != null) {
                        val filePath = CommonUtils2.getFilePathFromUri(uri1, this)
                        if (!filePath.equals("", ignoreCase = true)) {
                            val file = File(filePath!!)
                            if (!file.exists() || file.length() == 0L) {
                                CommonUtils2.showToastDefault(this,resources.getString(R.string.ZERO_BYTE_IMAGE_ERR_MSG),window!!.decorView as ViewGroup,3000)
                            } else {
                                startCrop(uri1,isCoverMode)
                            }
                        }
                    } else {
                        CommonUtils2.showToastDefault(this,resources.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG),window!!.decorView as ViewGroup,3000)
                    }
                }
            }

            // Runs for any result code. On Android N and later, the picked URI gets a lasting read
            // grant and is copied to the cache; before N its path is looked up directly.
            requestCode == documentRequestCode -> {
                var filePath = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data?.data?.let {
                        contentResolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        filePath = CommonUtils2.copyUriToCache(this, it).toString()
                    }
                } else if (data != null) {
                    filePath = getFilePath(this, data.data!!).toString()
                }
                if (filePath.isNotEmpty()) {
                    // The size in megabytes is the byte count divided by 1024 * 1024. A file of
                    // 52,428,800 bytes gives exactly 50.0, which is not below 50, so it is refused
                    // with a toast; anything smaller is uploaded.
                    val sizes = (File(filePath).length().toDouble() / (1024 * 1024))
                    if (sizes < 50.0) {
                        val fileDetails = File(filePath).name
                        // The MIME type comes from the content resolver, with
                        // "application/vnd.ms-powerpoint" used when the resolver gives none.
                        uploadFile(
                            File(filePath),
                            data?.data?.let { contentResolver.getType(it) } ?: "application/vnd.ms-powerpoint",
                            MediaUploadType.USER_PROFILE_FIELD.toString(),
                            DocumentUploadSuccessCallback(this),
                            OnboardingActivityListener(this),
                            true
                        )

                    } else {
                        val message = getString(R.string.FILE_SIZE_HIGH_UPLOAD_LESSER_SIZE_FILE)
                        CommonUtils2.showToastDefault(this,message,window.decorView as ViewGroup,3000,true)
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * On page 1, or index 0, back only shows a toast saying onboarding is incomplete. On later
     * pages it acts as a tap on btnBack.
     */
    override fun onBackPressed() {
        when (currentPageIndex) {
            1, 0 -> CommonUtils2.showToastDefault(this,resources.getString(R.string.ONBOARDING_INCOMPLETE_MSG),window?.decorView as ViewGroup,3000)
            else -> binding.btnBack.performClick()
        }
    }



    /**
     * Handles taps on the views that initViews and populateFields registered with this activity,
     * matched by view id. The keyboard is hidden first for every tap.
     */
    override fun onClick(v: View) {

        v.hideKeyboard()

        if (v.id == R.id.frmCancel) {
            // The logout confirmation's answer goes to LogoutConfirmationListener, which is set
            // right after show.
            val yesNoBottomSheet = YesNoBottomSheet(
                getString(R.string.LOGOUT_CONFIRMATION_TITLE),
                getString(R.string.LOGOUT_CONFIRMATION_MSG),
                getString(R.string.LOGOUT),
                getString(R.string.CANCEL)
            )
            yesNoBottomSheet.show(supportFragmentManager, YesNoBottomSheet.TAG)
            yesNoBottomSheet.listener = LogoutConfirmationListener(this)
        } else if (v.id == R.id.edtOffering) {
            // Each sheet entry is a Gender item marked selected when its name equals the field's
            // current text. The choice is written both to profileSettingResponse and to the field.
            val selectedOffering = binding.edtOffering.text.toString()
            val items = ArrayList<Gender>()
            for (gender in genderChoices) {
                items.add(Gender(gender?.name, selectedOffering == gender?.name))
            }
            val bottomSheet =
                PhoneCodeBottomSheet(getString(R.string.OFFERING), items, selectedOffering)
            bottomSheet.show(supportFragmentManager, PhoneCodeBottomSheet.TAG)
            bottomSheet.setListener(object : AnalyticsTracker {
                override fun onSelected(obj: Any?) {
                    profileSettingResponse?.offering = obj.toString()
                    binding.edtOffering.setText(obj.toString())
                }
            })
        } else if (v.id == R.id.edtLookingFor) {
            val selectedLookingFor = binding.edtLookingFor.text.toString()
            val items = ArrayList<Gender>()
            for (gender in genders) {
                items.add(Gender(gender?.name, selectedLookingFor == gender?.name))
            }
            val bottomSheet = PhoneCodeBottomSheet(getString(R.string.LOOKING_FOR), items, selectedLookingFor)
            bottomSheet.show(supportFragmentManager, PhoneCodeBottomSheet.TAG)
            bottomSheet.setListener(object : AnalyticsTracker {
                override fun onSelected(obj: Any?) {
                    profileSettingResponse?.lookingfor = obj.toString()
                    binding.edtLookingFor.setText(obj.toString())
                }
            })
        } else if (v.id == R.id.txtContinue) {
            // Before the last page, Continue advances one page and opens it by title, and
            // openSection saves or checks the page that was left. Only on the last page does it
            // set finishRequested and save according to currentStep.
            val position = currentPageIndex
            if (position != lastPageIndex) {
                continueLabel = ""
                currentPageIndex = position + 1
                openSection(getScreenText(currentPageIndex), currentPageIndex)
                return
            }

            continueLabel = "Finish"
            finishRequested = true
            when {
                currentStep.equals("Cover", true) -> submitPhoneUpdate()
                currentStep.equals("Social", true) -> validateAndSubmitSocialLinks()
                currentStep.equals("Looking", true) -> validateAndSubmitName()
                currentStep.equals("Interest", true) -> {
                    // Interest names are collected from entries marked isSelected; a null name is
                    // sent as "".
                    val selectedIndustries = ArrayList<String>()
                    for (industry in industries) {
                        if (industry?.isSelected == true) {
                            selectedIndustries.add(industry.name ?: "")
                        }
                    }

                    // When interests are mandatory and none is chosen, the finish flags are undone
                    // and a toast asks for a choice, so nothing is sent.
                    val stateCall = stateCallResponse
                    if (stateCall?.isInterestMandatory.equals("YES", true) &&
                        selectedIndustries.isEmpty()
                    ) {
                        continueLabel = ""
                        finishRequested = false
                        CommonUtils2.showToastDefault(
                            this,
                            getString(R.string.PLEASE_SELECT_AN_OPTION),
                            window.decorView as ViewGroup,
                            3000
                        )
                        return
                    }

                    showProgress(this)
                    // The arguments are positional: the interest list is the 18th and
                    // finishRequested the 22nd. A change to ProfileUpdateRequest's parameter order
                    // has to be matched here.
                    getProfileViewModel().updateProfile(
                        Request(
                            Payload(
                                ProfileUpdateRequest(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    selectedIndustries,
                                    null,
                                    null,
                                    null,
                                    finishRequested,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            )
                        )
                    )
                }
            }
        } else if (v.id == R.id.txtPrevious) {
            // Previous steps back one page for the four titles shown. Reopening through
            // openSection also runs that title's save or check for the page before it. Any other
            // title, including the first page's, calls finishAffinity.
            when {
                getScreenText(currentPageIndex).equals("Interest", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                getScreenText(currentPageIndex).equals("Looking for/Offering", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                getScreenText(currentPageIndex).equals("Social Networking", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                getScreenText(currentPageIndex).equals("Add Cover Image", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                else -> finishAffinity()
            }
        } else if (v.id == binding.edtCountry.editTextView?.id) {
            // Both location sheets learn their mode from the "cameFrom" argument; the state sheet
            // also gets selectedCountry.
            val locationPickerSheet = LocationPickerSheet.newInstance(this)
            locationPickerSheet.arguments = Bundle().apply { putSerializable("cameFrom", "Country") }
            locationPickerSheet.show(supportFragmentManager, LocationPickerSheet.TAG)
        } else if (v.id == binding.edtState.editTextView?.id) {
            val locationPickerSheet = LocationPickerSheet.newInstance(this)
            locationPickerSheet.arguments = Bundle().apply {
                putSerializable("cameFrom", "State")
                putSerializable("SelectedCountry", selectedCountry)
            }
            locationPickerSheet.show(supportFragmentManager, LocationPickerSheet.TAG)
        } else if (v.id == R.id.txtPhoneCode) {
            // The dial-code sheet reports back through onCountrySelected(Country), which sets
            // dialCodeText.
            val phoneCodeBottomSheet = CountryCodeBottomSheet()
            phoneCodeBottomSheet.countrySelectionListener = this
            phoneCodeBottomSheet.arguments = Bundle()
            phoneCodeBottomSheet.show(supportFragmentManager, CountryCodeBottomSheet.TAG)
        } else if (v.id == R.id.imgEdit) {
            // Cover mode is set so that the crop started from this menu uses the square settings
            // and goes to updateImagePreview. The edit icon is disabled, and PopupDismissListener
            // gets it when the popup closes.
            isCoverMode = true
            v.isEnabled = false

            val popupWindow = PopupWindow(v.context)
            val popupView = (v.context.getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.layout_popup_edit_profile, null)
            popupWindow.isFocusable = true
            PopupHelper.configure(0, popupWindow, true, -2, -2)
            popupWindow.contentView = popupView

            val location = IntArray(2)
            binding.imgEdit.getLocationInWindow(location)
            val startY = location[1]
            val displayMetrics = resources.displayMetrics
            val isTablet = resources.getBoolean(R.bool.isTablet)
            // The threshold is the screen height times 2.2 on a phone, or 2.4 on a tablet, divided
            // by 3; on a phone 2000 pixels tall it is 1466. An anchor whose bottom lies below that
            // opens the menu 400 pixels up (300 on a tablet); otherwise the menu overlaps the
            // anchor by its height less 20.
            val screenHeightRatio = if (isTablet) 2.4 else 2.2
            val popupYOffset = (displayMetrics.heightPixels * screenHeightRatio / 3).toInt()
            val anchorHeight = binding.imgEdit.getHeight() - 20
            popupWindow.contentView.measuredHeight
            // Open the menu above the anchor when the anchor sits in the lower part of the screen
            if (binding.imgEdit.getHeight() + startY > popupYOffset) {
                if (isTablet) {
                    popupWindow.showAsDropDown(binding.imgEdit, 0, -300)
                } else {
                    popupWindow.showAsDropDown(binding.imgEdit, 0, -400)
                }
            } else {
                popupWindow.showAsDropDown(binding.imgEdit, 0, -anchorHeight)
            }

            // Dim the screen behind the popup
            val dimView: View = if (Build.VERSION.SDK_INT > 22) {
                PopupApi23Helper.findContainer(popupWindow, "null cannot be cast to non-null type android.view.View") as View
            } else {
                PopupLegacyHelper.findContainer(popupWindow, "null cannot be cast to non-null type android.view.View") as View
            }
            // The dim is applied by updating the popup container's layout params with a dim amount
            // of 0.3 through PopupAnchorHelper, which also returns the take-picture row.
            val windowManager = v.context.getSystemService("window") as WindowManager
            val layoutParams = dimView.layoutParams as WindowManager.LayoutParams
            layoutParams.flags = layoutParams.flags or 2
            layoutParams.dimAmount = 0.3f
            (PopupAnchorHelper.updateAndFindView(windowManager, dimView, layoutParams, popupWindow, R.id.menuTakeProfilePic) as LinearLayout).setOnClickListener(
                MenuItemClickListener(popupWindow, this, 0))
            // The three menu rows are given the codes 0, 1 and 2 for take, select and remove, as
            // passed to MenuItemClickListener.
            val menuSelectProfilePic =
                popupWindow.contentView.findViewById<LinearLayout>(R.id.menuSelectProfilePic)
            val menuRemoveProfilePic =
                popupWindow.contentView.findViewById<LinearLayout>(R.id.menuRemoveProfilePic)
            if (coverImageUrl.equals("", true)) {
                menuRemoveProfilePic.visibility = View.GONE
            } else {
                menuRemoveProfilePic.visibility = View.VISIBLE
            }
            menuSelectProfilePic.setOnClickListener(MenuItemClickListener(popupWindow, this, 1))
            menuRemoveProfilePic.setOnClickListener(MenuItemClickListener(popupWindow, this, 2))
            popupWindow.setOnDismissListener(PopupDismissListener(v, 0))
        } else if (v.id == R.id.edtIndustry) {
            // The industry sheet lists filteredIndustries with the current text marked, titled
            // with fieldLabel.
            val selectedIndustry = binding.edtIndustry.text.toString()
            val items = ArrayList<Gender>()
            for (industry in filteredIndustries) {
                items.add(Gender(industry?.name, selectedIndustry == industry?.name))
            }
            val bottomSheet = PhoneCodeBottomSheet(fieldLabel, items, selectedIndustry)
            bottomSheet.show(supportFragmentManager, PhoneCodeBottomSheet.TAG)
            bottomSheet.setListener(IndustrySelectionListener(this))
        }
    }

    /**
     * isLandscape has to be updated before configureLayoutManager reads it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        configureLayoutManager()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the primary color, and a luminance below 0.5 counts as dark.
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        val isDarkStatusBar = ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        val windowInsetsController: View = window.decorView
        val systemUiVisibility = windowInsetsController.systemUiVisibility
        // Dark status bar gets light icons; a light one gets dark icons
        windowInsetsController.systemUiVisibility = if (Build.VERSION.SDK_INT >= 23) {
            if (isDarkStatusBar) {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            systemUiVisibility
        }
        // binding has to be set before initViews, which wires listeners on its views;
        // loadStateCall then starts the state call for the current event id.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_onboarding)
        initViews()
        loadStateCall(this, eventId = EventIdProvider.getEventId(), cameFrom = "OnBoardingActivity")
    }

    /**
     * Receives plain string events between onStart and onStop. The part after a known marker goes
     * into the matching field, so "Phone code = +91" sets "+91". Strings with none of the markers
     * are ignored.
     */
    @Subscribe
    fun onEvent(event: String) {
        if (event.contains("Phone code = ")) {
            binding.txtPhoneCode.setText(
                event.split("Phone code = ")[1]
            )
        } else if (event.contains("LookingFor = ")) {
            binding.edtLookingFor.setText(
                event.split("LookingFor = ")[1]
            )
        } else if (event.contains("Offering = ")) {
            binding.edtOffering.setText(
                event.split("Offering = ")[1]
            )
        }
    }
    /**
     * A new country is stored and shown, the region input is cleared and the hint is hidden. The
     * country name also goes into profileField's value, and the location field gets the globe
     * icon.
     */
    override fun onCountrySelected(country: CountryStateItem) {
        selectedCountry = country
        countryInput?.setText(country.countryName)
        lastNameEditText?.setText("")
        profileField?.fieldValue = selectedCountry?.countryName
        hintView?.visibility = View.GONE
        binding.locationField.editTextView?.let { editText ->
            CommonUtils2.instance.setEditTextIcons(
                this, editText,
                R.drawable.ic_globe, 0
            )
        }
    }

    /**
     * Only the city name is written, into the location field.
     */
    override fun onCitySelected(cityModel: CitiesItem) {
        binding.locationField.editTextView?.setText(cityModel.name)
    }

    /**
     * Restyles the focused or departed field, then scrolls it into view. The phone field gets
     * style 3 while focused; on leaving, its text is trimmed and it gets style 1 when text
     * remains, else 0.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.edtPhone -> {
                if (hasFocus) {
                    CommonUtils2.instance.setBackgroundStyle(
                        this,
                        binding.linPhone,
                        3
                    )
                } else {
                    // Anything that is not an EditText counts as empty
                    var isBlank = true
                    if (v is EditText) {
                        v.setText(v.text.toString().trim())
                        isBlank = v.text.isBlank()
                    }
                    if (!isBlank) {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            binding.linPhone,
                            1
                        )
                    } else {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            binding.linPhone,
                            0
                        )
                    }
                }
            }

            else -> {
                // Other fields get style 3 on focus and 1 on leaving; the first-name field's style
                // is left as it is.
                val firstNameResId = binding.firstNameField.editTextView?.id
                if (binding.firstNameField.editTextView == null || firstNameResId != v.id) {
                    if (hasFocus) {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            v,
                            3
                        )
                    } else {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            v,
                            1
                        )
                    }
                }
            }
        }

        // ScrollRunnable runs after 200 ms with 30 for a shown view and 100 otherwise.
        binding.scrollView.postDelayed(
            ScrollRunnable(
                v,
                if (v.isShown()) 30 else 100,
                this
            ), 200
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // For the camera request, two results that are both 0, which is
        // PackageManager.PERMISSION_GRANTED, start the camera. Failing that, the camera still
        // starts when both permissions now check as granted.
        if (requestCode == initialStep) {
            if (grantResults.size == 2 && grantResults[0] == 0 && grantResults[1] == 0) {
                launchCamera()
            } else if (grantResults.isNotEmpty()
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchCamera()
            } else {
                // The requested names are joined with line breaks. A list naming CAMERA gets the
                // camera dialog and any other list gets the storage dialog; both offer a button to
                // this app's settings page.
                var permissionList = ""
                for (permission in permissions) {
                    permissionList = "$permissionList\n$permission"
                }
                if (permissionList.contains("CAMERA")) {
                    CommonUtils2.instance.showAlertDialogDefault(this, this,
                        ActivityStrings.getStringResource(
                            this,
                            R.string.PERMISSION_TITLE,
                            "resources.getString(R.string.PERMISSION_TITLE)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.CAMERA_PERMISSION_MSG,
                            "resources.getString(R.string.CAMERA_PERMISSION_MSG)"
                        ), ActivityStrings.getStringResource(
                            this,
                            R.string.SETTINGS,
                            "resources.getString(R.string.SETTINGS)"
                        ), ActivityStrings.getStringResource(
                            this,
                            R.string.CANCEL,
                            "resources.getString(R.string.CANCEL)"
                        ), object : AlertDialogClickCallback {
                            override fun onPositiveClick() {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", packageName, null)
                                this@OnBoardingActivity.startActivity(intent)
                            }

                            override fun onNegativeClick() {}
                        }
                    )
                } else {
                    CommonUtils2.instance.showAlertDialogDefault(
                        this,
                        this,
                        ActivityStrings.getStringResource(
                            this,
                            R.string.PERMISSION_TITLE,
                            "resources.getString(R.string.PERMISSION_TITLE)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG,
                            "resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.SETTINGS,
                            "resources.getString(R.string.SETTINGS)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.CANCEL,
                            "resources.getString(R.string.CANCEL)"
                        ),
                        object : AlertDialogClickCallback {
                            override fun onPositiveClick() {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", packageName, null)
                                this@OnBoardingActivity.startActivity(intent)
                            }

                            override fun onNegativeClick() {}
                        }
                    )
                }
            }
        } else if (requestCode == initialPage) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        if (isDocumentPending) openDocumentPicker() else openImagePicker()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            CommonUtils2.instance.showAlertDialogDefault(
                                this,
                                this,
                                ActivityStrings.getStringResource(
                                    this,
                                    R.string.PERMISSION_TITLE,
                                    "resources.getString(R.string.PERMISSION_TITLE)"
                                ),
                                getString(R.string.NEED_FILE_STORAGE_PERMISSION),
                                resources.getString(R.string.SETTINGS),
                                ActivityStrings.getStringResource(
                                    this,
                                    R.string.CANCEL,
                                    "resources.getString(R.string.CANCEL)"
                                ), SettingsOpener(this)
                            )
                        }
                    }
                } else {
                    if (isDocumentPending) openDocumentPicker() else openImagePicker()
                }
            } else {
                // A denied storage request shows the storage dialog with the settings button.
                CommonUtils2.instance.showAlertDialogDefault(
                    this,
                    this,
                    ActivityStrings.getStringResource(
                        this,
                        R.string.PERMISSION_TITLE,
                        "resources.getString(R.string.PERMISSION_TITLE)"
                    ),
                    ActivityStrings.getStringResource(
                        this,
                        R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG,
                        "resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)"
                    ),
                    ActivityStrings.getStringResource(
                        this,
                        R.string.SETTINGS,
                        "resources.getString(R.string.SETTINGS)"
                    ),
                    ActivityStrings.getStringResource(
                        this,
                        R.string.CANCEL,
                        "resources.getString(R.string.CANCEL)"
                    ),
                    object : AlertDialogClickCallback {
                        override fun onPositiveClick() {
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.data = Uri.fromParts("package", packageName, null)
                            this@OnBoardingActivity.startActivity(intent)
                        }

                        override fun onNegativeClick() {}
                    }
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so onEvent only receives events while the activity
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Creates a MediaStore image entry titled with the current time in milliseconds plus ".jpg",
     * keeps its URI in imageUri and asks the camera app to write the photo there. The capture
     * returns under cameraRequestCode.
     */
    fun launchCamera() {
        val millis = System.currentTimeMillis()
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val profile = "$millis.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, profile)
        imageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * Opens the gallery for images under galleryRequestCode. On API 23 and later this needs
     * WRITE_EXTERNAL_STORAGE granted; otherwise a toast is shown instead.
     */
    fun openImagePicker() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent("android.intent.action.PICK")
                    intent.type = "image/*"
                    startActivityForResult(intent, galleryRequestCode)
                } else {
                    CommonUtils2.instance.showToastDefault(
                        this,
                        resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                        window.decorView as ViewGroup,
                        3000
                    )
                }
            } else {
                val intent = Intent("android.intent.action.PICK")
                intent.type = "image/*"
                startActivityForResult(intent, galleryRequestCode)
            }
        } catch (e: Exception) {
            // The picker could not be opened; nothing else to do
        }
    }



    /**
     * The profile items' flags are compared, ignoring case, with the names of these two values.
     */
    enum class valueMatch {
        YES, NO;
    }

    /**
     * Fills the onboarding form from the user profile fields: picks the layout for each shown
     * field and builds the views, options and validation that match its field type.
     */
    fun populateFields(list: List<UserProfileFieldsItem?>?) {
        binding.profileContainer.visibility = View.VISIBLE
        // A mandatory industry gets "*" in its label, hint and error text.
        if (stateCallResponse?.isIndustryMandatory.equals("YES",ignoreCase = true)) {
            binding.industryLabel.text = "$fieldLabel*"
            binding.industryInput.hint = "$fieldLabel*"
            binding.industryError.text =
                getString(R.string.EDIT_PROFILE_ERROR_PREFIX, "$fieldLabel*")
        } else {
            binding.industryLabel.text = fieldLabel
            binding.industryInput.hint = fieldLabel
            binding.industryError.text =
                getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldLabel)
        }

        list?.let { it ->
            if (it.isNotEmpty()) {
                // Only items with isUseInOnoarding YES are built, and of those only the ones with
                // isShow YES. Default fields go to defaultFieldsLayout and the rest to
                // customFieldsLayout.
                for (i in it.indices) {
                    if (it[i]?.isUseInOnoarding.equals(valueMatch.YES.toString(), ignoreCase = true)) {
                        var sequenceType = 0
                        val layout: LinearLayout
                        if (it[i]?.isShow.equals(valueMatch.YES.toString(), ignoreCase = true)
                        ) {
                            // The custom fields title is hidden as soon as any shown field is
                            // found, and again at the end if the custom layout stayed empty.
                            binding.customFieldsTitle.visibility = View.GONE
                            layout = if (it[i]?.isDefault.equals(valueMatch.YES.toString(), ignoreCase = true)) binding.defaultFieldsLayout else binding.customFieldsLayout
                        } else continue

                        when {
                            // The branches test prefixes of fieldTypeId in order, and the first
                            // one that matches wins.
                            it[i]?.fieldTypeId?.startsWith("1") == true -> {
                                // The icon is the smiley for default ids "1" and "2", the postcard
                                // for "7", the organization icon for "8", and 0 otherwise. Default
                                // id "1" also fills the welcome title with HELLO and the field's
                                // value.
                                val sff = when (it[i]?.defaultFieldId) {
                                    "1" , "2"  -> {
                                        sequenceType = R.drawable.ic_smily

                                        if (it[i]?.defaultFieldId == "1") {
                                            val welcomeText =
                                                resources.getString(R.string.HELLO) + " " + it[i]?.fieldValue.toString()
                                            val welcomeDescText =
                                                resources.getString(R.string.ON_BOARDING_SUB_HEADING)


                                            binding.welcomeTitle.text = welcomeText
                                            binding.welcomeSubtitle.text = welcomeDescText
                                        }
                                        sequenceType
                                    }
                                    "7" -> R.drawable.ic_postcard
                                    "8" -> R.drawable.ic_organization
                                    else -> 0
                                }
                                // The icon goes in the slot named gravity; type 1 fields are
                                // mandatory and show a counter.
                                addEditableField(
                                    this@OnBoardingActivity,
                                    it[i]!!,
                                    sff,
                                    0,
                                    1,
                                    1,
                                    true,
                                    true,
                                    layout
                                )
                            }
                            it[i]?.fieldTypeId?.startsWith("2") == true -> {
                                // Type 2 fields are mandatory, with no counter and no icon.
                                addEditableField(
                                    this@OnBoardingActivity,
                                    it[i]!!,
                                    0,
                                    0,
                                    1,
                                    1,
                                    true,
                                    false,
                                    layout
                                )
                            }
                            it[i]?.fieldTypeId?.startsWith("3") == true -> {
                                // Type 3 fields pass the calendar drawable in the imeOptions slot
                                // and 4 as the input type, are not mandatory and show a counter.
                                addEditableField(
                                    this@OnBoardingActivity,
                                    it[i]!!,
                                    0,
                                    R.drawable.ic_calendar,
                                    1,
                                    4,
                                    false,
                                    true,
                                    layout
                                )
                            }
                            it[i]?.fieldTypeId?.startsWith("6") == true -> {
                                addSelectionField(it[i]!!, true, layout)
                            }
                            it[i]?.fieldTypeId?.startsWith("5") == true -> {
                                addSelectionField(it[i]!!, false, layout)
                            }
                            // Running inside a labelled run block lets return@optionField skip the
                            // rest of this field's setup.
                            it[i]?.fieldTypeId?.startsWith("4") == true -> run optionField@{

                                val isDefault = it[i]?.isDefault.equals(valueMatch.YES.toString(), ignoreCase = true)

                                val fieldName = getFieldLabel(it[i])
                                val fieldTitle = ViewFactory.createLabelTextView(
                                    context = this@OnBoardingActivity,
                                    text = fieldName,
                                    textColor = ThemeColors.resolveColorWithDefaults(
                                        this@OnBoardingActivity,
                                        getString(R.string.ACCENT_COLOR)
                                    ),
                                    textSize = resources.getDimension(R.dimen._1sdp)
                                )

                                // Default ids 9, 10 and 11 get the globe icon. Every field of this
                                // type gets the down arrow and is created with the alteration flag
                                // off.
                                val sff =
                                    if (it[i]?.defaultFieldId.equals("9") || it[i]?.defaultFieldId.equals("10") || it[i]?.defaultFieldId.equals("11") ) R.drawable.ic_globe else 0
                                val field = ViewFactory.createEditTextDefaults(
                                    this@OnBoardingActivity,
                                    sff,
                                    R.drawable.ic_down_arrow,
                                    1,
                                    it[i]?.fieldValue ?: "",
                                    fieldName,
                                    1,
                                    false,
                                    true,
                                    0f
                                )

                                // Shown when the "Other" option is selected
                                val otherEditText = ViewFactory.createEditTextDefaults(
                                    this@OnBoardingActivity,
                                    0,
                                    0,
                                    1,
                                    it[i]?.fieldValue.toString(),
                                    fieldName,
                                    1,
                                    true,
                                    true,
                                    10f
                                ).also { editText ->
                                    editText.setText("")
                                    editText.visibility = View.GONE
                                }

                                val errorPrefix =
                                    resources.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName)
                                val errorTextView = ViewFactory.createLabelTextView(
                                    context = this@OnBoardingActivity,
                                    text = errorPrefix,
                                    textColor = R.color.color_ef574c,
                                    textSize = 0f,
                                    showLabel = true
                                )


                                // Only the first selected option is applied
                                if (!it[i]?.selectedOptions.isNullOrEmpty()) {
                                    for (j in it[i]?.selectedOptions!!.indices) {
                                        field.setText(it[i]?.selectedOptions!![j])
                                        it[i]?.fieldValue = it[i]?.selectedOptions!![j]
                                        break
                                    }
                                }
                                // Default id 10 is built only when a field with default id 9
                                // exists and is not hidden with NO; otherwise no views are added
                                // for it.
                                if (it[i]?.defaultFieldId.equals("10")) {

                                    val defaultItem =
                                        profileSettingResponse?.userProfileFields?.find { cond -> cond?.defaultFieldId.equals("9") }
                                    if (defaultItem == null || defaultItem.isShow.equals(valueMatch.NO.toString(), ignoreCase = true)) {
                                        return@optionField
                                    }

                                }
                                layout.addView(fieldTitle)
                                layout.addView(field)
                                layout.addView(otherEditText)
                                layout.addView(errorTextView)
                                errorTextView.visibility = View.GONE
                                it[i]?.errorView = errorTextView
                                // Default fields first get MultiClickListener, but one with
                                // options has it replaced below, since a view keeps only its last
                                // click listener.
                                if (isDefault)
                                    field.setOnClickListener(
                                        MultiClickListener(
                                            this@OnBoardingActivity,
                                            it[i]!!,
                                            field,
                                            errorTextView
                                        )
                                    )
                                if (it[i]?.options?.isNotEmpty() == true) {
                                    // Use the localized option names when they exist for the current language
                                    val langCode = CommonUtils2.getLanguageIdDefault(this@OnBoardingActivity)
                                    val genderList= ArrayList<Gender>()
                                    if (it[i]?.optionsLang.isNullOrEmpty().not() && langCode.isNullOrEmpty().not()) {
                                        val optionsLang = it[i]?.optionsLang
                                        for (index in optionsLang?.indices ?: IntRange.EMPTY) {
                                            val gender = Gender()
                                            gender.name = optionsLang?.get(index)?.nameLang?.get(langCode) ?: optionsLang?.get(index)?.name
                                            // The entry equal to the stored fieldValue is marked.
                                            if (it[i]?.fieldValue == gender.name) {
                                                gender.isSelected = true
                                            }
                                            genderList.add(gender)
                                        }
                                    } else {
                                        val options = it[i]?.options
                                        for (index in options?.indices ?: IntRange.EMPTY) {
                                            val gender = Gender()
                                            gender.name = options?.get(index).toString()
                                            if (it[i]?.fieldValue == gender.name) {
                                                gender.isSelected = true
                                            }
                                            genderList.add(gender)
                                        }
                                    }


                                    if (it[i]?.properties != null) {
                                        // includeBlank "1" appends a NONE entry. A stored value
                                        // matching no option selects NONE, clears the other marks
                                        // and puts NONE in the field.
                                        if (it[i]?.properties?.includeBlank == "1") {
                                            val blankGender = Gender()
                                            blankGender.name = getString(R.string.NONE)
                                            if (!it[i]?.fieldValue.isNullOrEmpty()) {
                                                genderList.find { gen -> gen.name.equals(it[i]?.fieldValue) }
                                                    ?: run {
                                                        blankGender.isSelected = true
                                                        if (genderList.size > 0) {
                                                            for (j in genderList.indices) {
                                                                genderList[j].isSelected = false
                                                            }
                                                        }
                                                        field.setText(getString(R.string.NONE))
                                                    }
                                            }
                                            genderList.add(blankGender)
                                        }
                                        // includeOtherOption "1" appends an Other entry. A stored
                                        // value matching no entry, NONE included, selects Other,
                                        // clears every other mark and shows the value in the Other
                                        // input. With both options on and a stored value "X", NONE
                                        // is marked first and then cleared when Other is chosen,
                                        // so the field reads Other.
                                        if (it[i]?.properties?.includeOtherOption == "1") {
                                            val otherGender = Gender()
                                            otherGender.name = getString(R.string.OTHER)
                                            if (!it[i]?.fieldValue.isNullOrEmpty()) {
                                                genderList.find { gen -> gen.name.equals(it[i]?.fieldValue) }
                                                    ?: run {
                                                        otherGender.isSelected = true
                                                        if (genderList.size > 0) {
                                                            for (j in genderList.indices) {
                                                                genderList[j].isSelected = false
                                                            }
                                                        }
                                                        otherEditText.setText(it[i]!!.fieldValue)
                                                        field.setText(getString(R.string.OTHER))
                                                        otherEditText.visibility = View.VISIBLE
                                                    }
                                            }
                                            genderList.add(otherGender)
                                        }
                                    }
                                    // OptionsClickListener gets the finished list, the Other input
                                    // and the error label.
                                    field.setOnClickListener(
                                        OptionsClickListener(
                                            fieldName,
                                            genderList,
                                            it[i]!!,
                                            this@OnBoardingActivity,
                                            field,
                                            errorTextView,
                                            otherEditText
                                        )
                                    )
                                    otherEditText.addTextChangedListener(it[i]?.let { it1 -> ValidationTextWatcher(it1) })
                                }

                            }
                            // Type 8 builds repeatable groups under customFieldsLayout, whichever
                            // layout was chosen above. The minimum and maximum group counts come
                            // from the length property, with 0 used when a value is missing or not
                            // a whole number.
                            it[i]?.fieldTypeId?.startsWith("8") == true -> {
                                val fieldTypeName = getFieldLabel(it[i])

                                if (it[i]?.properties != null) {
                                    val rule =
                                        it[i]?.properties?.length?.min?.let { min ->
                                            min.toIntOrNull()
                                        } ?: 0

                                    val maxRule: Int =
                                        it[i]?.properties?.length?.max?.let { max ->
                                            max.toIntOrNull()
                                        } ?: 0

                                    // Create label
                                    val fieldLabel = ViewFactory.createLabelTextView(
                                        context = this@OnBoardingActivity,
                                        text = fieldTypeName,
                                        textColor = ThemeColors.resolveColorWithDefaults(
                                            this@OnBoardingActivity,
                                            getString(R.string.PRIMARY_FONT_COLOR)
                                        ),
                                        textSize = 18f,
                                        topMargin = 20f,
                                        textViewTypeFace = R.font.circular_std_bold
                                    )


                                    val shareholderLayout = ViewFactory.createVerticalLayoutDefaults(
                                        context = this@OnBoardingActivity,
                                        margin = 10f
                                    )

                                    // Get the text for the button
                                    val languageId =
                                        CommonUtils2.getLanguageIdDefault(this@OnBoardingActivity)
                                    val buttonText =
                                        it[i]?.properties?.buttonLabelLang?.get(languageId)
                                            ?: it[i]?.properties?.buttonLabel
                                            ?: ""

                                    val attachButtonParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }
                                    // Create the button
                                    val attachButton = ViewFactory.createButton(
                                        context = this@OnBoardingActivity,
                                        text = buttonText,
                                        textColor = ThemeColors.resolveColorWithDefaults(
                                            this@OnBoardingActivity,
                                            getString(R.string.ACCENT_COLOR)
                                        ),
                                        backgroundColor = R.color.white,
                                        cornerRadius = resources.getDimension(R.dimen._10sdp),
                                        iconResId = R.drawable.ic_add,
                                        backgroundDrawable = R.drawable.round_rect_border_blue_shape
                                    ).apply {
                                        layoutParams = attachButtonParams
                                    }

                                    // Tint the left drawable (ic_add) with the accent color
                                    val drawable: Drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(attachButton.compoundDrawables[0])
                                    val colorFilter = ThemeColors.resolveColorWithDefaults(
                                        this@OnBoardingActivity,
                                        getString(R.string.ACCENT_COLOR)
                                    )
                                    drawable.setTint(colorFilter)

                                    // Create error text view
                                    val shareholderErrorPrefix = if (it[i]?.properties != null) resources.getString(
                                        R.string.PROFILE_GROUP_VALIDATION_MSG,
                                        CommonUtils2.formatIntNumber(rule),
                                        it[i]?.properties?.fieldTypeName

                                    ) else resources.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, it[i]?.fieldName)
                                    val shareholderErrorTextView = ViewFactory.createLabelTextView(
                                        context = this@OnBoardingActivity,
                                        text = shareholderErrorPrefix,
                                        textColor = ContextCompat.getColor(
                                            this@OnBoardingActivity,
                                            R.color.color_ef574c
                                        ),
                                        textSize = 0f,
                                        showLabel = true
                                    )

                                    binding.customFieldsLayout.addView(fieldLabel)
                                    binding.customFieldsLayout.addView(shareholderErrorTextView)
                                    binding.customFieldsLayout.addView(shareholderLayout)
                                    binding.customFieldsLayout.addView(attachButton)

                                    // Hide the error text view until validation fails
                                    shareholderErrorTextView.visibility = View.GONE

                                    it[i]?.errorView = shareholderErrorTextView
                                    // Restore the saved groups when the group array has entries
                                    val highestTeam = it[i]?.groupValueArray?.maxByOrNull { it1->  it1?.team ?: 0}
                                    if (it[i]?.groupValueArray != null && it[i]!!.groupValueArray!!.size > 0 && (highestTeam?.team ?: 0) >0) {
                                        // The number of groups shown is the larger of the highest
                                        // saved team and the minimum. With a minimum of 2 and
                                        // saved teams up to 3, groups 1 to 3 are built and only
                                        // group 3 can be deleted.
                                        val limit = if (highestTeam!!.team!! > rule) highestTeam.team!! else rule
                                        for (j in 1..limit) {
                                            val currIndex = j > rule

                                            val view = createFieldLayout(
                                                it[i]!!,
                                                j,
                                                it[i]?.groupValueArray!!,
                                                currIndex,
                                                FileClickListener(shareholderLayout, rule, attachButton)
                                            )
                                            shareholderLayout.addView(
                                                view
                                            )
                                        }
                                    } else {
                                        // Add empty groups up to the minimum count
                                        for (j in 1..rule) {
                                            // With a minimum of 0 the range is empty and no group
                                            // is built.
                                            shareholderLayout.addView(
                                                createFieldLayout(
                                                    it[i]!!,
                                                    j,
                                                    ArrayList(),
                                                    false,
                                                    GroupClickListener(shareholderLayout, rule, attachButton)
                                                ))
                                        }
                                    }

                                    // The add button's listener gets the maximum count, the
                                    // minimum, the group layout and the error label.
                                    attachButton.setOnClickListener(
                                        AddFieldClickListener(shareholderErrorTextView,shareholderLayout,this@OnBoardingActivity,it[i]!!,maxRule,attachButton,rule)
                                    )
                                }


                            }
                            it[i]?.fieldTypeId?.startsWith("11") == true -> {
                                addFileUploadField(it[i]!!)
                            }
                        }
                        // Default id "4" drives the separate extra field. It is shown, with a
                        // click handler on its button, when isShow is YES, and hidden otherwise;
                        // its label text is set either way.
                        if (it[i]?.defaultFieldId.equals("4")) {
                            if (it[i]?.isShow.equals(valueMatch.YES.toString(), ignoreCase = true)) {
                                binding.extraFieldLabel.visibility = View.VISIBLE
                                binding.extraFieldLayout.visibility = View.VISIBLE
                                binding.extraFieldButton.setOnClickListener(this@OnBoardingActivity)
                            } else {
                                binding.extraFieldLabel.visibility = View.GONE
                                binding.extraFieldLayout.visibility = View.GONE
                            }
                            binding.extraFieldLabel.text = it[i]?.fieldName

                            // Max and min are parsed into the activity's fields and the filter is
                            // rebuilt after each, so the last filter uses both values.
                            if(it[i]?.properties != null  && it[i]?.properties?.length?.max != null){
                                maxLength = it[i]?.properties?.length?.max!!.toInt()
                                binding.extraFieldInput.filters = arrayOf<InputFilter>(LengthInputFilter(minLength.toString(),maxLength.toString()))
                            }
                            if(it[i]?.properties != null  && it[i]?.properties?.length?.min != null){
                                minLength = it[i]?.properties?.length?.min!!.toInt()
                                binding.extraFieldInput.filters = arrayOf<InputFilter>(LengthInputFilter(minLength.toString(),maxLength.toString()))
                            }

                        }
                    }
                }
                if (binding.customFieldsLayout.childCount == 0) {
                    binding.customFieldsTitle.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Opens the section with the given title. For the cover image step the profile fields are
     * checked first and the profile update is sent only when no field has an error.
     */
    fun openSection (title: String, index: Int) {
        // "Basic Profile" records its index and shows the industry step without saving anything.
        if (title.equals("Basic Profile", true)) {
            selectedSectionIndex = index
            showIndustryStep()
        } else if (title.equals("Add Cover Image", true)) {
            val savedFirstName = profileSettingResponse?.firstName
            val savedLastName = profileSettingResponse?.lastName
            val savedAbout = profileSettingResponse?.about
            val savedGender = profileSettingResponse?.gender
            val savedDesignation = profileSettingResponse?.designation
            val savedOrgName = profileSettingResponse?.organisationName

            val countryVal = countryInput?.text.toString()
            val addressVal = lastNameEditText?.text.toString()

            val addr2Val = binding.addressInput.editTextView?.getText().toString().trim()
            val domainVal = binding.domainInput.getText().toString().trim()
            val interestVal = binding.interestText.getText().toString().trim()
            val industryVal = binding.industryInput.getText().toString().trim()

            // A mandatory industry must not be left empty while its field is shown
            var hasErrors = isSubmitting
            if (binding.industryInput.getVisibility() == View.VISIBLE &&
                stateCallResponse?.isIndustryMandatory.equals("YES", true)
            ) {
                val industryCurrent = binding.industryInput.getText().toString().trim()
                if (industryCurrent.isEmpty()) {
                    binding.industryError.setVisibility(View.VISIBLE)
                    hasErrors = true
                }
            }

            profileSettingResponse?.firstName = savedFirstName
            profileSettingResponse?.lastName = savedLastName

            // Collect the field values and flag required or out-of-range fields
            val selectedValues = HashMap<String?, Any?>()
            val group = HashMap<String, Any?>()
            // Items with isUseInOnoarding NO are skipped. The ids of the others are keys in
            // selectedValues, and type 8 groups go into group by id, with "" used for a null id.
            for (item in profileSettingResponse?.userProfileFields ?: emptyList()) {
                if (item?.isUseInOnoarding.equals("NO", true)) continue

                when {
                    // a missing item still gets an empty entry
                    item == null -> selectedValues[null] = null
                    // A required type 5 field fails when its array is empty or holds a null or
                    // empty entry.
                    item.fieldTypeId == "5" -> {
                        selectedValues[item.id] = item.fieldValueArray
                        if (item.isRequired == "YES") {
                            val arr = item.fieldValueArray
                            if (arr == null || arr.isEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                            else if (arr.any { it == null || (it as String).isEmpty() }) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    item.fieldTypeId == "6" -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.isRequired == "YES") {
                            val r = item.fieldValue
                            if (r.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    // A type 4 field with default id 10 counts as required only when a field with
                    // default id 9 exists.
                    item.fieldTypeId == "4" -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.defaultFieldId == "10") {
                            val b = profileSettingResponse?.userProfileFields?.find { it?.defaultFieldId == "9" }
                            if (b != null && item.isRequired == "YES") {
                                val v = item.fieldValue
                                if (v.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                            }
                        } else if (item.isRequired == "YES") {
                            val v = item.fieldValue
                            if (v.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    item.fieldTypeId == "8" -> {
                        group[item.id ?: ""] = item.groupValueArray
                        if (item.isRequired == "YES") {
                            val arr = item.groupValueArray
                            // A required group list fails when it is empty. With a length
                            // property, it also fails when it has fewer groups than the minimum or
                            // when any group value is empty.
                            if (arr.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                            else if (item.properties?.length != null && (arr.size < (FieldValueHelper.getMinLength(item)?.toIntOrNull() ?: 0) || arr.any { it?.fieldValue.isNullOrEmpty() })) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    item.fieldTypeId == "3" || item.fieldTypeId == "1" || item.fieldTypeId == "2" -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.isRequired == "YES") {
                            val r = item.fieldValue
                            if (r.isNullOrEmpty()) {
                                val label = getFieldLabel(item)
                                item.errorView?.text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, label)
                                item.errorView?.setVisibility(View.VISIBLE)
                                hasErrors = true
                            } else if ((item.fieldTypeId == "1" || item.fieldTypeId == "2") && item.properties != null) {
                                // The message names the minimum, or 3 when the minimum can't be
                                // read, and the unit word. For example, with min 3 and max 20 the
                                // value "ab" fails because 2 < 3.
                                val t = if (FieldValidator.validateNumericField(item, "1")) getString(R.string.DIGITS) else getString(R.string.CHARACTERS)
                                val fv = item.fieldValue!!
                                if (item.properties?.length != null && (fv.length > (FieldLengthHelper.getMaxLength(item)?.toIntOrNull() ?: Int.MAX_VALUE) || fv.length < (FieldValueHelper.getMinLength(item)?.toIntOrNull() ?: 0))) {
                                    val minLength = FieldValueHelper.getMinLength(item)
                                    item.properties?.length?.max
                                    item.errorView?.text = getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, item.fieldName, CommonUtils2.formatIntNumber(minLength?.toIntOrNull() ?: 3), t)
                                    item.errorView?.setVisibility(View.VISIBLE)
                                    hasErrors = true
                                }
                            }
                        } else if (!item.fieldValue.isNullOrEmpty() && (item.fieldTypeId == "1" || item.fieldTypeId == "2") && item.properties != null) {
                            // optional fields are still length-checked once filled in
                            val t = if (FieldValidator.validateNumericField(item, "1")) getString(R.string.DIGITS) else getString(R.string.CHARACTERS)
                            val fv = item.fieldValue!!
                            if (item.properties?.length != null && (fv.length > (FieldLengthHelper.getMaxLength(item)?.toIntOrNull() ?: Int.MAX_VALUE) || fv.length < (FieldValueHelper.getMinLength(item)?.toIntOrNull() ?: 0))) {
                                val minLength = FieldValueHelper.getMinLength(item)
                                val minCount = minLength?.toIntOrNull() ?: 3
                                FieldLengthHelper.getMaxLength(item)?.toIntOrNull()
                                item.errorView?.text = getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, item.fieldName, CommonUtils2.formatIntNumber(minCount), t)
                                item.errorView?.setVisibility(View.VISIBLE)
                                hasErrors = true
                            }
                        }
                    }
                    item.fieldTypeId == "7" -> { /* not part of the field set */ }
                    else -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.isRequired == "YES") {
                            val r = item.fieldValue?.trim()
                            if (r.isNullOrEmpty()) {
                                if (item.defaultFieldId == "10") {
                                    // a visible state layout does not count this field as an error
                                    if (binding.stateLayout.getVisibility() == View.VISIBLE) {
                                        item.errorView?.setVisibility(View.VISIBLE)
                                    } else {
                                        item.errorView?.setVisibility(View.VISIBLE)
                                        hasErrors = true
                                    }
                                } else {
                                    item.errorView?.setVisibility(View.VISIBLE)
                                    hasErrors = true
                                }
                            }
                        }
                    }
                }
            }

            // Any error keeps the profile update from being sent
            if (hasErrors || isSubmitting) {
                // Undoes the advance made by Continue, so the user stays on this page.
                currentPageIndex--
                val errorMsg = this.getString(R.string.THERE_ARE_ERRORS_IN_THE_FORM_RESOLVE_BEFORE_SUBMITTING)
                CommonUtils2.showToastDefault(
                    this, errorMsg,
                    window.decorView as ViewGroup, 3000
                )
            } else {
                // The values saved from the loaded profile are sent together with the form's
                // current inputs; the interest text is sent as a one-entry list.
                val userPayload = ProfileUpdateRequest(
                    about = savedAbout,
                    country = countryVal,
                    designation = savedDesignation,
                    website = domainVal,
                    userProfileFields = selectedValues as HashMap<String, Any>,
                    firstName = savedFirstName,
                    gender = savedGender,
                    groupValueArray = group as HashMap<String, ArrayList<GroupValueItem>>,
                    lastName = savedLastName,
                    state = addressVal,
                    industry = industryVal,
                    intrests = listOf(interestVal),
                    organisationName = savedOrgName,
                    profilePictures = profileSettingResponse?.profilePictures,
                    phoneCode = binding.dialCodeText.text.toString(),
                    )
                getProfileViewModel().updateProfile(
                    Request(
                        Payload(userPayload)
                    )
                )
            }

        } else if (title.equals("Social Networking", true)) {
            // The page before, the cover, saves with no field checks.
            submitPhoneUpdate()

        } else if (title.equals("Looking for/Offering", true)) {
            // The page before saves: social links when there is a social section, else the cover.
            if (hasSocialNetworkingSection) {
                validateAndSubmitSocialLinks()
            } else {
                submitPhoneUpdate()
            }


        } else if (title.equals("Interest", true)) {
            // The page before saves: looking-for, else social links, else the cover, matching the
            // sections that exist.
            if (hasLookingForSection) {
                validateAndSubmitName()
            } else if (hasSocialNetworkingSection) {
                validateAndSubmitSocialLinks()
            } else {
                submitPhoneUpdate()
            }
        }
        // The next button is made clickable again on every path through this method.
        binding.nextButton.setClickable(true)
    }


    /**
     * Shows the looking-for and business-area page, hides the other page layouts and sets the
     * progress for currentPageIndex - 1. The industry widgets appear only when a feature whose
     * type contains "industry", in any case, is active with YES; the first such feature ends the
     * search.
     */
    fun showIndustryStep() {
        updateProgress(currentPageIndex - 1)

        binding.backButton.visibility = View.VISIBLE
        binding.progressLayout.visibility = View.VISIBLE
        binding.scrollView.fullScroll(33)

        binding.skipButton.visibility = View.GONE
        CommonUtils.setTextViewEnabledStyle(this, binding.continueButton, true)
        setOnBoardingText(this, R.string.CONTINUE, binding.continueButton)

        binding.coverImageLayout.visibility = View.GONE
        binding.genderLayout.visibility = View.GONE
        binding.phoneLayout.visibility = View.GONE
        binding.socialLinksLayout.visibility = View.GONE

        binding.lookingForLayout.visibility = View.VISIBLE
        binding.businessAreaLayout.visibility = View.VISIBLE

        if (stateCallResponse?.features.isNullOrEmpty().not()) {
            val size = stateCallResponse?.features?.size

            if (size != null && size > 0) {
                for (i in 0 until size) {
                    val feature = stateCallResponse?.features?.get(i)

                    val s = feature?.type
                    val contains = s?.contains("industry", true)

                    if (contains!!) {
                        if (stateCallResponse?.features?.get(i)?.isActive
                                .equals("YES", true)
                        ) {
                            binding.industryLayout.visibility = View.VISIBLE
                            binding.industryLabel.visibility = View.VISIBLE
                            binding.industryListView.visibility = View.VISIBLE
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends only the cover name, its type and isBoardingComplete, with no field checks.
     */
    fun submitPhoneUpdate() {
        // The cover picked on the cover page (coverImageName and coverImageType).
        val profileUpdateRequest = ProfileUpdateRequest(
            coverImage = coverImageName,
            coverImageType = coverImageType,
            isBoardingComplete = finishRequested
        )

        getProfileViewModel().updateProfile(
            Request(Payload(profileUpdateRequest))
        )
    }
    /**
     * Both checks run only when isLookingForMandatory is true, and a false flag marks an empty
     * field. Only when both flags stay true are the errors hidden and the business-area text sent
     * as offering along with the looking-for text.
     */
    fun validateAndSubmitName() {
        var showErrorLooking = true
        var showErrorBusinessArea = true
        if (isLookingForMandatory()) {
            if (binding.lookingForInput.text.toString().trim().isEmpty()) {
                showErrorLooking = false
                binding.lookingForError.text = "" + getString(R.string.PLEASE_SELECT_AN_OPTION)
                binding.lookingForError.visibility = View.VISIBLE
                // An empty field steps currentPageIndex back by one; a second empty field does not
                // step it back again.
                currentPageIndex--
            }
        }
        if (isLookingForMandatory()) {
            if (binding.businessAreaInput.text.toString().trim().isEmpty()) {
                showErrorBusinessArea = false
                binding.businessAreaError.text = "" + getString(R.string.PLEASE_SELECT_AN_OPTION)
                if (showErrorLooking) currentPageIndex--
                binding.businessAreaError.visibility = View.VISIBLE
            }
        }

        if (showErrorLooking && showErrorBusinessArea) {
            binding.lookingForError.visibility = View.GONE
            binding.businessAreaError.visibility = View.GONE

            val profileUpdateRequest = ProfileUpdateRequest(
                isBoardingComplete = finishRequested,
                offering = binding.businessAreaInput.text.toString(),
                lookingfor = binding.lookingForInput.text.toString()
            )

            getProfileViewModel().updateProfile(
                Request(Payload(profileUpdateRequest))
            )
        }
    }

    /*Update Social Media Accounts*/


    fun validateAndSubmitSocialLinks() {
        val hashMap = HashMap<Any?, Any?>()
        var flag = false

        profileSettingResponse?.userProfileFields?.let { fieldList ->
            for (item in fieldList) {
                if (item != null && item.isShow?.equals(valueMatch.YES.toString(), true) == true) {
                    if (item.fieldTypeId.equals("7")) {
                        hashMap[item.id] = item.fieldValue
                        if (item.isRequired.equals("YES")) {
                            if (item.fieldValue.isNullOrEmpty()) {
                                flag = true
                                item.errorView?.visibility = View.VISIBLE
                            }
                        }

                        if (!item.fieldValue.isNullOrEmpty()) {
                            var isValid = false
                            val s = item.fieldValue
                            val isDefault = item.isDefault == "YES"

                            // Default fields 12 to 16 are link fields; any other field is checked as a website URL
                            if (isDefault && item.defaultFieldId
                                    .equals("13")
                            ) {
                                item.errorView?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.fieldName
                                )
                                isValid =
                                    if (s?.contains("facebook") == true) Patterns.WEB_URL
                                        .matcher((item.fieldValue ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.defaultFieldId
                                    .equals("14")
                            ) {
                                item.errorView?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.fieldName
                                )
                                isValid =
                                    if (s?.contains("linkedin") == true) Patterns.WEB_URL
                                        .matcher((item.fieldValue ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.defaultFieldId
                                    .equals("15")
                            ) {
                                item.errorView?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.fieldName
                                )
                                isValid =
                                    if (s?.contains("twitter") == true) Patterns.WEB_URL
                                        .matcher((item.fieldValue ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.defaultFieldId
                                    .equals("16")
                            ) {
                                item.errorView?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.fieldName
                                )
                                isValid =
                                    if (s?.contains("instagram") == true) Patterns.WEB_URL
                                        .matcher((item.fieldValue ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.defaultFieldId
                                    .equals("12")
                            ) {
                                item.errorView?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.fieldName
                                )
                                isValid = Patterns.WEB_URL
                                    .matcher((item.fieldValue ?: "").lowercase()).matches()
                            } else {
                                item.errorView?.text = getString(R.string.INVALID_WEBSITE_URL)

                                isValid = Patterns.WEB_URL
                                    .matcher((item.fieldValue ?: "").lowercase()).matches()
                            }

                            if (!isValid) {
                                flag = true
                                item.errorView?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Any error steps back one page, shows the message and sends nothing.
        if (flag) {
            currentPageIndex--
            CommonUtils.showMessage(
                this,
                getString(R.string.THERE_ARE_ERRORS_IN_THE_FORM_RESOLVE_BEFORE_SUBMITTING),
                window.decorView as ViewGroup,
                3000
            )
            return
        }

        // The link values come from profileSettingResponse, while the field map carries the typed
        // values keyed by field id.
        val profileUpdateRequest = ProfileUpdateRequest(
            instagramLink = profileSettingResponse?.instagramLink,
            facebookUrl = profileSettingResponse?.facebookUrl,
            linkdinUrl = profileSettingResponse?.linkdinUrl,
            twitterUrl = profileSettingResponse?.twitterUrl,
            website = profileSettingResponse?.website,
            isBoardingComplete = finishRequested,
            userProfileFields = hashMap as HashMap<String, Any>
        )

        getProfileViewModel().updateProfile(
            Request(Payload(profileUpdateRequest))
        )
    }

    /**
     * Only the dial code of the chosen country is used.
     */
    override fun onCountrySelected(country: Country) {
        binding.dialCodeText.text = country.dialCode
    }

    /**
     * Writes the region into the region input and into pendingFieldItem, hides the region error,
     * and makes inputFieldView's text take focus and touch again with its click handler removed.
     */
    override fun onRegionSelected(regionsItem: RegionsItem) {
        selectedRegion = regionsItem
        lastNameEditText?.setText(selectedRegion?.name)

        pendingFieldItem?.fieldValue = selectedRegion?.name

        regionErrorView?.visibility = View.GONE
        binding.inputFieldView.getEditTextView()?.isFocusable = true
        binding.inputFieldView.getEditTextView()?.isClickable = true
        binding.inputFieldView.getEditTextView()?.isFocusableInTouchMode = true
        binding.inputFieldView.getEditTextView()?.setOnClickListener(null)
    }
    fun setDialCode(s: String) {
        // The value is kept in coverImageName, which submitPhoneUpdate sends as the cover image.
        coverImageName = s
    }
    /**
     * Stores the grid in gridLayoutManager, which is separate from the layoutManager set by
     * configureLayoutManager.
     */
    fun setLayoutManager(gridLayoutManager: GridLayoutManager) {
        this@OnBoardingActivity.gridLayoutManager = gridLayoutManager
    }
    /**
     * Only when the cover grid's adapter is the cover image adapter, sets its selectedPosition to
     * -1 and redraws it. updateCoverImage calls this for covers that are not default ones.
     */
    fun clearCoverSelection() {
        if (binding.coverImagesRecyclerView.adapter is CoverImagesListAdapter) {
            val adapter = binding.coverImagesRecyclerView.adapter as CoverImagesListAdapter
            adapter.selectedPosition = -1
            binding.coverImagesRecyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    /** Routes the form's taps to onClick and gives the interest list its grid for the orientation. */
    fun initViews() {
        // binding has to be set already, as onCreate does before calling this.
        configureLayoutManager()
        binding.frmCancel.setOnClickListener(this)
        binding.txtContinue.setOnClickListener(this)
        binding.txtPrevious.setOnClickListener(this)
        binding.txtPhoneCode.setOnClickListener(this)
        binding.imgEdit.setOnClickListener(this)
        binding.edtIndustry.setOnClickListener(this)
        binding.edtCountry.editTextView?.setOnClickListener(this)
        binding.edtState.editTextView?.setOnClickListener(this)
    }

    /**
     * Called by the state-call handler before it asks for the profile fields; that handler itself
     * hands their answer to OnBoardingObserver2 kind 0, so a second observer here would build the
     * pages twice.
     */
    fun initListeners() {
    }

    /** Lists the looking-for options; a tap stores that name as the profile's looking-for value. */
    fun setupLookingForList(activity: OnBoardingActivity) {
        binding.rvLookingFor.adapter = GenderAdapter(activity, genders, true) { profileSettingResponse?.lookingfor = it }
    }
}
