/*
 * Builds and runs the personal-info edit screen. It turns the profile's field metadata into input
 * rows in two containers, and handles the cover-image sheet, the profile-photo flow (camera or
 * gallery, then a square crop, then upload) and document uploads. It then validates the collected
 * values and sends them as one update request. onViewCreated posts a delayed profile load and
 * registers view-model observers built on this fragment. Each drawn field writes its input back
 * into its UserProfileFieldsItem through listeners and keeps its error view on that item, so the
 * save handler validates by walking the item list alone. Picker and permission results come back
 * to onActivityResult and onRequestPermissionsResult, routed by the request-code fields.
 */
package app.profile

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputType
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import adapters.GenderAdapter
import app.blockedusers.ui.IntentFactory
import app.bottomsheet.CountryCodeBottomSheet
import app.bottomsheet.EditCoverImageSheet
import app.bottomsheet.LocationPickerSheet
import app.bottomsheet.PhoneCodeBottomSheet
import app.bottomsheet.SwitchingClickListener
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
import callbacks.AlertDialogClickCallback
import app.callbacks.CountrySelectionListener
import app.listeners.PopupDismissListener
import weldetec.ResponseObserver2 as ProfileErrorObserver
import weldetec.NestedScrollTouchListener as ScrollTouchListener
import config.AppConfig
import config.EventIdProvider
import app.tortetia.ResponseObserver
import app.listeners.AddFieldClickListener
import app.listeners.FieldLengthHelper
import app.listeners.FieldValidator
import app.listeners.FieldValueHelper
import app.listeners.FileTypeHelper
import app.listeners.FocusListener
import app.listeners.PopupClickListener as GroupDateClickListener
import app.listeners.DeleteClickListener as GroupRowDeleteClickListener
import app.listeners.MultiClickListener
import app.listeners.OptionsClickListener
import app.listeners.ProfileFieldFocusListener
import app.listeners.FileUploadClickListener as ToggleVisibilityClickListener
import app.network.ViewFactory
import app.network.createButton
import app.network.createLabelTextView
import app.observers.BaseActivity as BaseBindingActivity
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.getFilePath
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import app.ui.handlers.UrlBuilder
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CitiesItem
import com.torritra.models.onboarding.Country
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.GroupOption
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.RegionsItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.utils.CircularImageView
import com.torritra.viewmodels.user.ProfileSettingViewModel
import com.torritra.viewmodels.user.UserViewModel
import com.yalantis.ucrop.UCropActivity
import databinding.FragmentPersonalInfoBinding
import java.io.File
import app.profile.GenderSelectionCallback as OptionSelectionCallback
import com.torritra.ui.activity.onboarding.OnBoardingTextWatcher as OtherOptionTextWatcher
import listeners.ValidationTextWatcher as ItemTextWatcher
import listeners.ValidationTextWatcher as PhoneTextWatcher
import com.torritra.ui.activity.onboarding.FieldTextWatcher as GroupFieldTextWatcher
import app.listeners.GroupFieldTextWatcher as GroupValueTextWatcher
import listeners.GroupClickListener as GroupRowRemover
import listeners.GroupClickListener as MinimumGroupRowRemover
import app.profile.MessageUrlHandler as ProfileImageCallback2
import weldetec.PermissionSettingsCallback
import app.profile.BackgroundTask as LoadProfileRunnable
import app.profile.ProfileUpdateObserver as ProfileDataObserver

/**
 * Serves as its own click, focus-change, permission-result and country-selection listener, so one
 * onClick and one onFocusChange dispatch on the view id for every control the screen wires to
 * this.
 */
class PersonalInfoFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener, OnRequestPermissionsResultCallback, CountrySelectionListener {

    /**
     * Set by onCountrySelected and passed as the SelectedCountry argument when the state picker
     * opens; it stays null until a country has been chosen.
     */
    @JvmField
    var selectedCountry: CountryStateItem? = null
    /**
     * Set by onRegionSelected to the region whose name is written into lastNameField and
     * regionItem.
     */
    var selectedRegion: RegionsItem? = null
    /**
     * onCountrySelected writes the chosen country's name into this field, and the save handler
     * reads its text as the country value sent in the update request.
     */
    @JvmField
    var firstNameField: EditText? = null
    /**
     * onCountrySelected clears it and onRegionSelected writes the region name into it; the save
     * handler reads its text as the state value.
     */
    @JvmField
    var lastNameField: EditText? = null
    /**
     * The save handler starts its error flag from this value and also checks it directly, so while
     * it is true a save shows the form-error toast and sends nothing.
     */
    var hasChanges = false
    /**
     * Set to true when the cover sheet opens and false when the profile-photo popup opens; a crop
     * result is uploaded as the profile picture only while it is false.
     */
    var isCoverImage = false
    /**
     * The field item whose fieldValue onCountrySelected overwrites with the chosen country name;
     * null leaves the item untouched.
     */
    @JvmField
    var countryItem: UserProfileFieldsItem? = null
    /**
     * Hidden by onCountrySelected once a country is picked.
     */
    @JvmField
    var countryErrorView: TextView? = null
    /**
     * The field item whose fieldValue onRegionSelected overwrites with the chosen region name.
     */
    @JvmField
    var regionItem: UserProfileFieldsItem? = null
    /**
     * Hidden by onRegionSelected once a region is picked.
     */
    @JvmField
    var regionErrorView: TextView? = null

    /**
     * Handed to the document picker as EXTRA_MIME_TYPES, so it must hold the wanted types before
     * openDocumentPicker runs; an empty list passes an empty array.
     */
    var mimeTypes: ArrayList<String> = ArrayList()
    /**
     * Set by openCamera to the MediaStore row the camera writes into, then read back when the
     * capture result arrives; it must survive between the two calls.
     */
    var photoUri: Uri? = null
    /**
     * checkStoragePermission sends 101 for a document request and 102 for a photo request, and
     * onRequestPermissionsResult reopens the matching picker once access is granted.
     */
    val requestCodeDocPermission = 101
    val requestCodePhotoPermission = 102
    /**
     * Gallery picks come back to onActivityResult under 113; document picks come back under 1001.
     */
    val REQUEST_CODE_PICK_IMAGE = 113
    val requestOpenDocument = 1001
    var storagePermissions =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException,
     * so the drawing and loading code must run after the view exists.
     */
    lateinit var binding: FragmentPersonalInfoBinding
    /**
     * The loaded profile. The save handler reads names, about, gender, designation, organisation
     * and the field list from it, and it stays null until a profile has been set.
     */
    var profileResponse: ProfileSettingResponse? = null
    /**
     * Request code 1 is read in onRequestPermissionsResult as the camera request that expects two
     * grant results.
     */
    val requestCodePermissions = 1
    /**
     * Capture results come back under 123, and only RESULT_OK with a set photoUri goes on to
     * cropping.
     */
    val REQUEST_CAMERA_CAPTURE = 123
    /**
     * Every crop writes to this one name in the cache directory, so each new crop replaces the
     * previous output file.
     */
    val cropFileName = "SampleCropImage.jpg"
    var profileImageView: ImageView? = null
    var selectedLabelView: TextView? = null
    /**
     * Backing value of selectedProfileField; the property below only forwards reads and writes
     * here.
     */
    var selectedFieldItem: UserProfileFieldsItem? = null

    /** The name the upload callback reads the field being uploaded to by. */
    var selectedProfileField: UserProfileFieldsItem?
        get() = selectedFieldItem
        set(value) {
            selectedFieldItem = value
        }

    /**
     * Scoped to this fragment through viewModels(), so it is created on first access and kept
     * across configuration changes while the fragment lives; onViewCreated issues the loads and
     * observes its LiveData.
     */
    val profileViewModel: ProfileSettingViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    companion object {
        const val NO_FLAGS = 0

        // Read by the Java helpers as the fragment's constants; their value is not used.
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 0

        // Both static entry points call hideProgressIfActiveInstance. That call does nothing
        // unless the fragment's activity is a BaseBindingActivity, which also covers a detached
        // fragment whose activity is null.
        @JvmStatic
        fun hideProgressIfActive(fragment: PersonalInfoFragment) = hideProgressIfActiveInstance(fragment)

        /** An upload is done: the progress goes. */
        @JvmStatic
        fun onUploadComplete(fragment: PersonalInfoFragment) = hideProgressIfActiveInstance(fragment)

        // The is-check comes first so the cast below cannot fail. Any other host activity has no
        // progress to hide.
        fun hideProgressIfActiveInstance(fragment: PersonalInfoFragment) {
            if (fragment.activity is BaseBindingActivity<*>) {
                (fragment.activity as BaseBindingActivity<*>).hideProgress()
            }
        }
    }
    var countryLayout: LinearLayout? = null
    /**
     * Filled outside the code shown here; onClick turns every entry, null ones included, into a
     * row of the industry picker.
     */
    var industryLayout: LinearLayout? = null
    @JvmField
    var industryList: ArrayList<IndustryItem?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The container argument is not used and attachToRoot is false, so the returned root is
     * unattached and the fragment manager adds it to the hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_personal_info,
            null,
            false
        )
        return binding.root
    }

    /**
     * Looks up a translation of the field name for the current language id and falls back to
     * fieldName when there is no language id or no entry for it. A '*' is appended when isRequired
     * matches valueMatch.YES ignoring case: a field named "Company" that is required comes back as
     * "Company*".
     */
    fun getFieldLabel(item: UserProfileFieldsItem?): String {
        val languageId = CommonUtils2.getLanguageId(requireContext())
        val result = if (languageId.isNotEmpty())
            item?.fieldNameLang?.get(languageId) ?: item?.fieldName.orEmpty()
        else
            item?.fieldName.orEmpty()

        return if (item?.isRequired.equals(OnBoardingActivity.valueMatch.YES.toString(), true))
            "$result*"
        else
            result
    }


    /**
     * Builds the cover URL one of two ways. A DEFAULT cover type joins the base URL, the
     * default-cover folder and the image name through UrlBuilder, and any other type joins the
     * base URL, AppConfig.coverImageUrl and the name. A null or empty cover name loads the fixed
     * user_cover.png path instead.
     */
    fun loadCoverImage() {
        val coverImage = profileResponse?.coverImage
        if (!coverImage.isNullOrEmpty()) {
            val imageUrl = if (profileResponse?.coverImageType == "DEFAULT") {
                UrlBuilder.buildUrl(
                    StringBuilder(),
                    Store.baseUrl,
                    "cover_image/default/",
                    coverImage
                )
            } else {
                Store.baseUrl + AppConfig.coverImageUrl + coverImage
            }
            CommonUtils2.loadImageDefault(requireContext(), binding.imgCover, null, imageUrl)
        } else {
            val imageUrl = Store.baseUrl + "comm_v2/images/cover/user_cover.png"
            CommonUtils2.loadImageDefault(requireContext(), binding.imgCover, null, imageUrl)
        }
    }

    /**
     * Opens uCrop on the given image with a 1:1 aspect ratio, output capped at 200 by 200 pixels
     * and quality 100, without the grid or bottom controls, and with toolbar and status colours
     * from the theme. The result lands in cacheDir/SampleCropImage.jpg and comes back to
     * onActivityResult under request code 69.
     */
    fun startCrop(uri: Uri) {
        val destinationFileName: String = cropFileName
        val destinationUri = Uri.fromFile(File(requireActivity().cacheDir, destinationFileName))
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 200)
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 200)
        val options = Bundle().apply {
            putBoolean("com.yalantis.ucrop.HideBottomControls", true)
            putInt("com.yalantis.ucrop.ToolbarColor", ThemeColors.resolveColorWithDefaults(requireContext()
                , getString(R.string.PRIMARY_COLOR)))
            putInt("com.yalantis.ucrop.StatusBarColor",  ThemeColors.resolveColorWithDefaults(requireContext()
                , getString(R.string.PRIMARY_COLOR)))
            putInt("com.yalantis.ucrop.CompressionQuality", 100)
            putInt("com.yalantis.ucrop.UcropToolbarWidgetColor",  ThemeColors.resolveColorWithDefaults(requireContext()
                , getString(R.string.ACCENT_COLOR)))
            putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
        }
        // The UI options are merged into the same extras bundle, so the crop screen reads input,
        // output, ratio, size and styling from one set of extras.
        bundle.putAll(options)
        intent.setClass(requireContext(), UCropActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 69)
    }

    /**
     * An empty or null thumbnail gives an empty URL. The initials from the name, or from "" when
     * the name is null, are still passed, so the loader always gets a fallback value.
     */
    fun loadProfileImage(
        imageView: CircularImageView, profileThumb: String?, name: String?
    ) {
        val imageUrl: String = if (profileThumb.isNullOrEmpty()) {
            ""
        } else {
            UrlBuilder.buildUrl(StringBuilder(), Store.baseUrl, "profile/", profileThumb)
        }

        val initial = CommonUtils2.getInitialsFromFirstName(name ?: "")
        CommonUtils2.loadImageDefault(requireContext(), imageView, null, imageUrl, initial)

    }

    /**
     * Walks the field list once and draws every shown field according to its fieldTypeId prefix.
     * Each field's error view is stored on its item for the save handler to use. A null or empty
     * list returns at once and draws nothing, and a second call adds a second copy of every field
     * unless setupInputFields emptied the containers first.
     */
    fun addProfileFields(list: List<UserProfileFieldsItem?>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (i in list.indices) {
            val item = list[i]
            var label: String
            // Only fields whose isShow matches valueMatch.YES ignoring case are drawn; a hidden
            // field gets no views and no error view.
            if (item?.isShow.equals(OnBoardingActivity.valueMatch.YES.toString(), true) &&
                list[i]?.isShow.equals(OnBoardingActivity.valueMatch.YES.toString(), true)
            ) {

                // Default fields go into defaultFieldsContainer and all others into
                // fieldsContainer. The group and file branches further down ignore this choice and
                // always use fieldsContainer.
                val layout =
                    if (list[i]?.isDefault.equals(OnBoardingActivity.valueMatch.YES.toString(), true)) {
                        binding.defaultFieldsContainer
                    } else {
                        binding.fieldsContainer
                    }

                // Field types are matched by prefix, in this order
                if (item?.fieldTypeId?.startsWith("1") == true) {
                    // Default field ids 1 and 2 get the smiley icon, 7 the postcard icon and 8 the
                    // organisation icon; any other id gives 0 and so no start icon.
                    val firstNameIconResId = when {
                        list[i]?.defaultFieldId == "1" -> R.drawable.ic_smily
                        list[i]?.defaultFieldId == "2" -> R.drawable.ic_smily
                        list[i]?.defaultFieldId == "7" -> R.drawable.ic_postcard
                        list[i]?.defaultFieldId == "8" -> R.drawable.ic_organization
                        else -> 0
                    }
                    // The arguments are icon, no end icon, maxline 1, fieldLines 1, numeric true
                    // and isFocusable true. addTextField passes them through to ViewFactory and
                    // the text watcher.
                    addTextField(
                        item,
                        firstNameIconResId,
                        0,
                        1,
                        1,
                        true,
                        true,
                        layout
                    )

                } else if (item?.fieldTypeId?.startsWith("2") == true) {
                    // Same as the first branch but with no icon and isFocusable false.
                    addTextField(item, 0, 0, 1, 1, true, false, layout)
                } else if (item?.fieldTypeId?.startsWith("3") == true) {
                    // A calendar end icon, four lines, numeric false. Inside addTextField, the "3"
                    // prefix also enables the field and adds a MultiClickListener for picking a
                    // value.
                    addTextField(item, 0, R.drawable.ic_calendar, 1, 4, false, true, layout)
                } else if (item?.fieldTypeId?.startsWith("6") == true) {
                    // The "6" prefix draws a single-select option list and "5" a multi-select one.
                    // The flag decides whether addOptionsField matches fieldValue or
                    // fieldValueArray.
                    addOptionsField(item, true, layout)
                } else if (item?.fieldTypeId?.startsWith("5") == true) {
                    addOptionsField(item, false, layout)
                } else if (item?.fieldTypeId?.startsWith("4") == true) {
                    // Only default fields of this type get the tap handler below. Later, a
                    // non-empty option list replaces that handler with OptionsClickListener
                    // whatever isClickable is.
                    val isClickable =
                        list[i]?.isDefault.equals(OnBoardingActivity.valueMatch.YES.toString(), true)

                    label = getFieldLabel(item)

                    val labelFieldName = ViewFactory.createLabelTextView(
                        context = requireContext(),
                        text = label,
                        textColor = ThemeColors.resolveColorWithDefaults(
                            requireContext(),
                            getString(R.string.ACCENT_COLOR)
                        ),
                        textSize = resources.getDimension(R.dimen._16sdp)
                    )

                    // The read-only selector: a down-arrow EditText that starts with the saved
                    // fieldValue, or "" when there is none, as its text.
                    val countryCodeEditText: EditText = ViewFactory.createEditText(
                        requireContext(),
                        0,
                        R.drawable.ic_down_arrow,
                        1,
                        item.fieldValue ?: "",
                        label,
                        1,
                        false,
                        true,
                        0f
                    )

                    // Free-text input shown when the "Other" option is chosen
                    val phoneEditText: EditText = ViewFactory.createEditText(
                        requireContext(),
                        0,
                        0,
                        1,
                        item.fieldValue.toString(),
                        label,
                        1,
                        true,
                        true
                    )

                    // The free-text box starts empty and hidden whatever value it was built with.
                    // It is refilled and shown below only when the saved value is a custom "Other"
                    // answer.
                    phoneEditText.setText("")
                    phoneEditText.visibility = View.GONE

                    val errorViewField = ViewFactory.createLabelTextView(
                        context = requireContext(),
                        text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, item.fieldName),
                        textColor = R.color.color_ef574c,
                        textSize = 0f,
                        isError = true
                    )
                    // The order of adding sets the on-screen order: label, selector, "Other" box,
                    // then the hidden error text.
                    layout.addView(labelFieldName)
                    layout.addView(countryCodeEditText)
                    layout.addView(phoneEditText)
                    layout.addView(errorViewField)
                    errorViewField.visibility = View.GONE
                    item.errorView = errorViewField

                    // setOnClickListener keeps only the last listener, so this MultiClickListener
                    // stays in place only when the options block below does not run.
                    if (isClickable) {
                        countryCodeEditText.setOnClickListener(MultiClickListener(this, item, countryCodeEditText, errorViewField))
                    }

                    // Option rows come from optionsLang when it is non-empty and a language id
                    // exists, with a fallback to each entry's plain name. Otherwise they come from
                    // options. A row is pre-selected when its text equals the saved fieldValue.
                    if (!item.options.isNullOrEmpty()) {
                        val languageId = CommonUtils2.getLanguageId(requireContext())
                        val genderList = ArrayList<Gender>()
                        val optionsLangList = item.optionsLang ?: emptyList()

                        if (optionsLangList.isNotEmpty() && languageId.isNotEmpty()) {
                            for (index in item.optionsLang?.indices ?: emptyList<Int>()) {
                                val gender = Gender()
                                gender.name = item.optionsLang?.get(index)?.nameLang?.get(languageId)
                                    ?: item.optionsLang?.get(index)?.name
                                if (item.fieldValue == gender.name) {
                                    gender.isSelected = true
                                }
                                genderList.add(gender)
                            }
                        } else {
                            for (index in item.options?.indices ?: emptyList<Int>()) {
                                val gender = Gender()
                                gender.name = item.options?.get(index).toString()
                                if (item.fieldValue == gender.name) {
                                    gender.isSelected = true
                                }
                                genderList.add(gender)
                            }
                        }

                        // The blank entry is added after the real options. If the saved value
                        // matches no entry, every entry is cleared, the blank entry is selected
                        // and the selector shows the NONE text; an empty saved value leaves the
                        // selections as they were.
                        if (item.properties != null) {
                            if (item.properties?.includeBlank == "1") {
                                val gender = Gender()
                                gender.name = getString(R.string.NONE)
                                if (!item.fieldValue.isNullOrEmpty()) {
                                    val isNotInOptions =
                                        genderList.firstOrNull { it.name == item.fieldValue } == null
                                    if (isNotInOptions) {
                                        gender.isSelected = true
                                        for (index in 0 until genderList.size) {
                                            genderList[index].isSelected = false
                                        }
                                        countryCodeEditText.setText(getString(R.string.NONE))
                                    }
                                }
                                genderList.add(gender)
                            }

                            // Same check for "Other", now against a list that may already contain
                            // the NONE entry. With both flags set and a saved value "Freelance"
                            // that is in neither list, NONE is first selected, then cleared here:
                            // "Other" ends selected, the selector shows OTHER and the free-text
                            // box shows "Freelance".
                            if (item.properties?.includeOtherOption == "1") {
                                val gender = Gender()
                                gender.name = getString(R.string.OTHER)
                                if (!item.fieldValue.isNullOrEmpty()) {
                                    val isNotInOptions =
                                        genderList.firstOrNull { it.name == item.fieldValue } == null
                                    if (isNotInOptions) {
                                        gender.isSelected = true
                                        for (index in 0 until genderList.size) {
                                            genderList[index].isSelected = false
                                        }
                                        phoneEditText.setText(item.fieldValue)
                                        countryCodeEditText.setText(getString(R.string.OTHER))
                                        phoneEditText.visibility = View.VISIBLE
                                    }
                                }
                                genderList.add(gender)
                            }
                        }

                        // This listener opens the option list and receives the "Other" box and the
                        // error view, so it can show or hide them when a choice is made.
                        countryCodeEditText.setOnClickListener(
                            OptionsClickListener(label, genderList, item, this, countryCodeEditText, errorViewField, phoneEditText)
                        )

                        // Typing in the "Other" box goes into the item through the watcher, which
                        // holds the item so the value reaches the save handler.
                        phoneEditText.addTextChangedListener(ItemTextWatcher(item))
                    }
                } else if (item?.fieldTypeId?.startsWith("8") == true) {
                    // Group fields are drawn only when properties exist; with null properties
                    // nothing is added, not even the label or error view.
                    label = getFieldLabel(item)

                    if (item.properties != null) {
                        val properties = item.properties!!
                        // A missing or non-numeric min or max becomes 0. With min 0 a field that
                        // has no saved rows starts with no rows at all.
                        val minFieldCount = properties.length?.min?.toIntOrNull() ?: 0
                        val maxFieldCount = properties.length?.max?.toIntOrNull() ?: 0

                        val labelFieldName = ViewFactory.createLabelTextView(
                            context = requireContext(),
                            text = label,
                            textColor = ThemeColors.resolveColorWithDefaults(
                                requireContext(),
                                getString(R.string.PRIMARY_FONT_COLOR)
                            ),
                            textSize = 18f,
                            topMargin = 20f,
                            fontResId = R.font.circular_std_bold
                        )

                        // Holds one row per team
                        val horizontalLayout = ViewFactory.createHorizontalLayout(
                            context = requireContext(),
                            paddingTop = 10f
                        )

                        // The button text is taken from the language map when an entry exists for
                        // the current language, otherwise from buttonLabel, otherwise "".
                        val buttonLabel = properties.buttonLabelLang?.get(CommonUtils2.getLanguageId(requireContext()))
                            ?: properties.buttonLabel.orEmpty()

                        val buttonParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        buttonParams.gravity = Gravity.CENTER_HORIZONTAL

                        val addOtherInput = ViewFactory.createButton(
                            context = requireContext(),
                            text = buttonLabel,
                            textColor = ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                                R.string.ACCENT_COLOR)),
                            backgroundColor = ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                                R.string.SECONDARY_FONT_COLOR)),
                            cornerRadius = resources.getDimension(R.dimen._5sdp),
                            drawableId = R.drawable.ic_add,
                            drawableBack = R.drawable.round_rect_border_blue_shape
                        )
                        addOtherInput.layoutParams = buttonParams

                        // Tints the start drawable (index 0) of the add button; the compound
                        // drawables are read after the button is built, so the icon must already
                        // be set.
                        DrawableCompat.wrap(addOtherInput.compoundDrawables[0])
                            .setTint(
                                ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                                    R.string.PRIMARY_FONT_COLOR))
                            )

                        val errorViewField = ViewFactory.createLabelTextView(
                            context = requireContext(),
                            text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, label),
                            textColor = R.color.color_ef574c,
                            textSize = 0f,
                            isError = true
                        )

                        // Label, error text, row container and add button are added in this order,
                        // so the rows always sit between the error text and the button.
                        binding.fieldsContainer.addView(labelFieldName)
                        binding.fieldsContainer.addView(errorViewField)
                        binding.fieldsContainer.addView(horizontalLayout)
                        binding.fieldsContainer.addView(addOtherInput)
                        errorViewField.visibility = View.GONE
                        item.errorView = errorViewField

                        // The highest team number among the saved group values marks how many rows
                        // were saved; a null team counts as 0.
                        val lastTeamItem =
                            item.groupValueArray?.maxByOrNull {
                                it?.team ?: 0
                            }

                        // Saved rows are drawn only when at least one value has a team number
                        // above 0; otherwise the empty-row path below runs.
                        if (item.groupValueArray != null && item.groupValueArray!!.size > 0 && lastTeamItem != null && (lastTeamItem.team ?: 0) > 0) {

                            // At least min rows are drawn even when fewer were saved. With min 2
                            // and saved teams up to 3, rows 1 to 3 are drawn and only row 3 can be
                            // removed; with min 3 and saved teams up to 1, rows 1 to 3 are drawn
                            // and none can be removed.
                            val lastTeamNo = if (lastTeamItem.team!! > minFieldCount) lastTeamItem.team!! else minFieldCount

                            // Every row receives the full saved list, and createGroupRow keeps
                            // only the values whose team equals the row number.
                            for (outerIndex in 1..lastTeamNo) {
                                // Rows above the minimum count can be removed
                                val isOtherRow = outerIndex > minFieldCount
                                horizontalLayout.addView(
                                    createGroupRow(
                                        item,
                                        outerIndex,
                                        item.groupValueArray!!,
                                        isOtherRow,
                                        GroupRowRemover(horizontalLayout, minFieldCount, addOtherInput)
                                    )
                                )
                            }
                        } else {
                            // No saved rows: add the minimum number of empty rows
                            for (index in 1..minFieldCount) {
                                // These rows get an empty value list and are never removable,
                                // because they only bring the field up to its minimum.
                                horizontalLayout.addView(
                                    createGroupRow(
                                        item,
                                        index,
                                        ArrayList(),
                                        false,
                                        MinimumGroupRowRemover(horizontalLayout, minFieldCount, addOtherInput)
                                    )
                                )
                            }
                        }

                        // Adding rows is handled by the listener, which gets the max and min
                        // counts, the container and the error view, so the row limits live in
                        // AddFieldClickListener.
                        addOtherInput.setOnClickListener(
                            AddFieldClickListener(
                                errorViewField,
                                horizontalLayout,
                                this@PersonalInfoFragment,
                                item,
                                maxFieldCount,
                                addOtherInput,
                                minFieldCount
                            )
                        )
                    }

                } else if (item?.fieldTypeId?.startsWith("11") == true) {
                    // File fields always go into fieldsContainer. The create call hands back the
                    // inner views through the lambdas below, and the locals are null until those
                    // lambdas run.
                    label = getFieldLabel(item)

                    val labelFieldName = ViewFactory.createLabelTextView(
                        context = requireContext(),
                        text = label,
                        textColor = ThemeColors.resolveColorWithDefaults(
                            requireContext(),
                            getString(R.string.ACCENT_COLOR)
                        ),
                        textSize = resources.getDimension(R.dimen._16sdp)
                    )

                    var fileNameTextView: TextView? = null
                    var sizeDetailLayout: LinearLayout? = null
                    var addIconLayout: LinearLayout? = null
                    var imgCapture: ImageView? = null

                    // The lambdas store the file-name text, size-detail layout, upload area and
                    // capture icon so the visibility logic and listeners below can reach them.
                    val fileInputLayout = ViewFactory.createFileInput(
                        context = requireContext(),
                        addFileNameTextView = { textView -> fileNameTextView = textView },
                        addSizeDetailLayout = { detailLayout -> sizeDetailLayout = detailLayout },
                        addUploadLayout = { uploadLayout -> addIconLayout = uploadLayout },
                        addImageViewCapture = { imageView -> imgCapture = imageView }
                    )

                    // Unlike the other error views this one is built without isError, and it is
                    // hidden below until validation shows it.
                    val errorViewField = ViewFactory.createLabelTextView(
                        context = requireContext(),
                        text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, item.fieldName),
                        textColor = R.color.color_ef574c,
                        textSize = 0f
                    )

                    // Both hint lines start with the field label as text and are replaced below
                    // when file types are configured.
                    val requiredDocumentsTextView = ViewFactory.createLabelTextView(
                        context = requireContext(),
                        text = label,
                        textColor = ThemeColors.resolveColorWithDefaults(
                            requireContext(),
                            getString(R.string.ACCENT_COLOR),
                            alpha = 50
                        ),
                        textSize = 0f,
                        textStyle = 2
                    )

                    val supportDocumentsTextView = ViewFactory.createLabelTextView(
                        context = requireContext(),
                        text = label,
                        textColor = ThemeColors.resolveColorWithDefaults(
                            requireContext(),
                            getString(R.string.ACCENT_COLOR),
                            alpha = 50
                        ),
                        textSize = 0f,
                        textStyle = 2,
                        padding = 10
                    )

                    binding.fieldsContainer.addView(labelFieldName)
                    binding.fieldsContainer.addView(fileInputLayout)
                    binding.fieldsContainer.addView(requiredDocumentsTextView)
                    binding.fieldsContainer.addView(supportDocumentsTextView)
                    binding.fieldsContainer.addView(errorViewField)

                    errorViewField.visibility = View.GONE
                    item.errorView = errorViewField

                    // Show the upload area when no file is set, otherwise the file details
                    if (item.fieldValue.isNullOrEmpty()) {
                        addIconLayout?.visibility = View.VISIBLE
                        sizeDetailLayout?.visibility = View.GONE
                    } else {
                        addIconLayout?.visibility = View.GONE
                        sizeDetailLayout?.visibility = View.VISIBLE
                    }

                    // The capture icon, the file details and the upload area each get their own
                    // listener, all of which hold the item so a chosen or removed file updates it.
                    imgCapture?.setOnClickListener(
                        ToggleVisibilityClickListener(addIconLayout, sizeDetailLayout, item, 1)
                    )

                    sizeDetailLayout?.setOnClickListener(
                        SwitchingClickListener(
                            item,
                            this
                        )
                    )

                    // The saved value, which may be null, is shown as the file name.
                    fileNameTextView?.text = item.fieldValue

                    CommonUtils2.setBackgroundStyle(requireContext(), fileInputLayout, 1)

                    // Created empty and handed to the upload-area listener first, then filled from
                    // the configured file types below.
                    val allowedTypes = ArrayList<String>()

                    addIconLayout?.setOnClickListener(
                        OptionsClickListener(this, imgCapture, fileNameTextView, sizeDetailLayout, addIconLayout, item, allowedTypes))

                    if (item.properties != null) {
                        item.properties?.length
                        val properties = item.properties
                        if (properties?.fileTypes != null) {
                            val allowedFileType = ArrayList<String>()
                            // Only entries whose value is true are used. Each known name adds its
                            // MIME types to allowedTypes and its extensions to allowedFileType.
                            // Unknown names add nothing, and for DOC, PPT and EXCEL the newer
                            // Office MIME type is added here next to the helper call.
                            for (fileType in item.properties!!.fileTypes!!) {
                                if (fileType != null && fileType.value == true) {
                                    fileType.name?.let { fileTypeName ->
                                        when (fileTypeName) {
                                            "DOC" -> {
                                                FileTypeHelper.addFileTypes(allowedFileType, ".doc", ".docx", allowedTypes, "application/msword")
                                                allowedTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                                            }
                                            "PDF" -> {
                                                allowedTypes.add("application/pdf")
                                                allowedFileType.add(".pdf")
                                            }
                                            "PPT" -> {
                                                FileTypeHelper.addFileTypes(allowedFileType, ".ppt", ".pptx", allowedTypes, "application/vnd.ms-powerpoint")
                                                allowedTypes.add("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                                            }
                                            "EXCEL" -> {
                                                FileTypeHelper.addFileTypes(allowedFileType, ".xls", ".xlsx", allowedTypes, "application/vnd.ms-excel")
                                                allowedTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                                            }
                                            "IMAGE" -> {
                                                allowedTypes.add("image/*")
                                                allowedFileType.add(".png")
                                                allowedFileType.add(".jpg")
                                                allowedFileType.add(".jpeg")
                                            }
                                        }
                                    }
                                }
                            }
                            // The supported-types line joins the collected extensions with ", ".
                            // With PDF and IMAGE enabled it reads ".pdf, .png, .jpg, .jpeg", and
                            // with no enabled type it shows an empty list.
                            supportDocumentsTextView.text = getString(R.string.SUPPORTED_FILE_TYPES, allowedFileType.joinToString(", "))

                            // The 50 shown here matches the size limit that onActivityResult
                            // enforces on picked documents.
                            requiredDocumentsTextView.text = getString(R.string.MAX_FILE_SIZE_INFO, CommonUtils2.formatIntNumber(50))
                        }
                    }
                }

                // Checked for every drawn item whatever its type branch was, and wires the phone
                // views from the layout rather than any views made above.
                if (item?.defaultFieldId == "4") {

                    // Shows or hides the fixed phone label and row. The country-code tap goes to
                    // this fragment's onClick, which opens the country-code sheet.
                    if (item.isShow.equals(OnBoardingActivity.valueMatch.YES.toString(), true)) {
                        binding.txtPhoneLabel.visibility = View.VISIBLE
                        binding.linPhone.visibility = View.VISIBLE
                        binding.txtPhoneCode.setOnClickListener(this)
                    } else {
                        binding.linPhone.visibility = View.GONE
                        binding.txtPhoneLabel.visibility = View.GONE

                    }

                    val phoneLabel = getFieldLabel(item)
                    binding.txtPhoneLabel.text = phoneLabel
                    // The phone field's error view is the layout's txtPhoneError, so the save
                    // handler shows that view for a missing phone.
                    item.errorView = binding.txtPhoneError
                    item.errorView?.text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, phoneLabel)

                    binding.txtPhoneLabel.text = phoneLabel
                    binding.txtPhoneCode.text = profileResponse?.phoneCode
                    binding.edtPhone.setText(item.fieldValue)

                    // Phone edits are written into the item through the watcher; binding.edtPhone
                    // also gets this fragment as focus listener in onViewCreated, and the
                    // assignment below replaces it whenever length properties exist.
                    binding.edtPhone.addTextChangedListener(PhoneTextWatcher(item))

                    // When length limits exist, the focus listener gets DIGITS or CHARACTERS for
                    // its message, depending on whether the field validates as numeric.
                    if (item.properties != null && item.properties?.length != null) {
                        val labelLength = if (FieldValidator.validateNumericField(item, "1", false)) {
                            getString(R.string.DIGITS)
                        } else {
                            getString(R.string.CHARACTERS)
                        }

                        binding.edtPhone.onFocusChangeListener = ProfileFieldFocusListener(item, this@PersonalInfoFragment, labelLength, phoneLabel)
                    }
                }
            }
        }
    }

    /**
     * Adds label, counter EditText and hidden error text to the given layout, and links the input
     * back to the item through a text watcher. The item's error view is set here, so the save
     * handler can show it later. The required parameter only has a default and is passed nowhere
     * in this method.
     */
    fun addTextField(
        item: UserProfileFieldsItem?,
        fieldIcon: Int,
        endIcon: Int,
        maxline: Int,
        fieldLines: Int,

        numeric: Boolean,
        isFocusable: Boolean,
        layout: LinearLayout,
        required: Boolean = false
    ){
        val labelField = getFieldLabel(item)
        val label = ViewFactory.createLabelTextView(
            context = requireContext(),
            text = labelField,
            textColor = ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.ACCENT_COLOR)
            ),
            textSize = resources.getDimension(R.dimen._16sdp)
        )

        val editText: CustomEditTextWithCounter = ViewFactory.createEditTextWithCounter(
            requireContext(),
            item?.properties?.isNumber,
            fieldIcon,
            endIcon,
            maxline,
            item?.fieldValue ?: "",
            labelField,
            fieldLines,
            numeric,
            isFocusable,
            resources.getDimension(R.dimen._1sdp)
        )

        // Only the exact isNumber value "1" switches the keyboard to numbers; anything else keeps
        // the input type ViewFactory set.
        if (item?.properties != null) {
            if (!item.properties?.isNumber.isNullOrEmpty()
                && item.properties?.isNumber == "1"
            ) editText.editTextView?.inputType =
                InputType.TYPE_CLASS_NUMBER
        }

        val errorViewField = ViewFactory.createLabelTextView(
            context = requireContext(),
            text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, item?.fieldName),
            textColor = R.color.color_ef574c,
            textSize = 0f,
            isError = true
        )

        layout.addView(label)
        layout.addView(editText)
        layout.addView(errorViewField)

        errorViewField.visibility = View.GONE

        item?.errorView = errorViewField

        // Sets the saved value again on the inner EditText after the views are added, so the field
        // shows fieldValue or "".
        editText.editTextView?.setText(item?.fieldValue ?: "")

        // Date-type fields are enabled and open a picker on tap through MultiClickListener, which
        // gets the error view so it can hide it.
        if (item?.fieldTypeId?.startsWith("3") == true) {
            editText.setDisable(false)
            editText.setClickListener(MultiClickListener(this, editText, item, errorViewField))
        }

        // The watcher keeps the item's fieldValue in step with typing, and the save handler
        // validates that value.
        editText.editTextView?.addTextChangedListener(
            ProfileFieldTextWatcher(item, errorViewField, this@PersonalInfoFragment, isFocusable)
        )

        // Length handling applies only when properties.length exists. Otherwise the field has no
        // counter limit and no focus listener from here.
        if (item?.properties != null && item.properties?.length != null) {

            var labelLength = ""

            if (FieldValidator.validateNumericField(item, "1", false)) {
                labelLength = getString(R.string.DIGITS)
            } else {
                labelLength = getString(R.string.CHARACTERS)
            }

            val minValue = FieldValueHelper.getMinValue(item)?.toIntOrNull() ?: 0

            // Counter limit falls back to 20 when no valid max is set
            val maxLength = FieldLengthHelper.getMaxValue(item)?.toIntOrNull() ?: 20

            // A missing or non-numeric max gives a counter limit of 20 characters.
            editText.setMaxLength(maxLength)

            editText.editTextView?.onFocusChangeListener =
                FocusListener(item, this@PersonalInfoFragment, editText, errorViewField, labelLength)

        }
    }

    /**
     * Builds one input of a group row. The option id is stored as the view tag, and the watcher is
     * keyed by option id and row number, so each value lands in the right slot of the item's group
     * values.
     */
    fun createGroupFieldEditText(
        hint: String,
        value: String,
        inputType: Int,
        fieldType: String,
        item: UserProfileFieldsItem?,
        rowNumber: Int,
        optionId: String?,
        option: GroupOption,
        isFocusable: Boolean = true,
        isClickable: Boolean = true
    ): EditText {
        val editText = ViewFactory.createEditText(
            requireContext(),
            0,
            0,
            1,
            value,
            hint,
            inputType,
            isFocusable,
            isClickable,
            resources.getDimension(R.dimen._5sdp)
        )
        editText.tag = optionId
        // Date options open GroupDateClickListener on tap instead of typing; createGroupRow also
        // makes them non-focusable.
        if (fieldType == "3") {
            editText.setOnClickListener(GroupDateClickListener(this, editText, item, optionId, rowNumber))
        }
        editText.addTextChangedListener(GroupValueTextWatcher(item, optionId, rowNumber))
        return editText
    }

    /**
     * Adds label, option list, hidden "Other" box and hidden error text, then fills the list when
     * options exist. isSingleSelect decides whether saved selections come from fieldValue or from
     * fieldValueArray. With no options, only the empty views are added.
     */
    fun addOptionsField(item: UserProfileFieldsItem?, isSingleSelect: Boolean, layout: LinearLayout) {
        val label = getFieldLabel(item)
        val labelFieldName = ViewFactory.createLabelTextView(
            context = requireContext(),
            text = label,
            textColor = ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.ACCENT_COLOR)
            ),
            textSize = resources.getDimension(R.dimen._16sdp)
        )
        val optionsRecyclerView = ViewFactory.createRecyclerView(requireContext())
        // Free-text input shown when the "Other" option is chosen
        val otherEditText = ViewFactory.createPaddedEditText(
            requireContext(),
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
        otherEditText.setText("")
        otherEditText.visibility = View.GONE
        val errorViewField = ViewFactory.createLabelTextView(
            context = requireContext(),
            text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, item?.fieldName),
            textColor = R.color.color_ef574c,
            textSize = 0f,
            isError = true
        )
        layout.addView(labelFieldName)
        layout.addView(optionsRecyclerView)
        layout.addView(otherEditText)
        layout.addView(errorViewField)
        errorViewField.visibility = View.GONE
        item?.errorView = errorViewField

        // An empty or null options list skips the adapter completely, so the list stays empty even
        // if optionsLang has entries.
        if (!item?.options.isNullOrEmpty()) {
            val languageId = CommonUtils2.getLanguageId(requireContext())
            val genderList = ArrayList<Gender>()
            // Translated names are used only when optionsLang is non-empty and a language id
            // exists. Otherwise each option's toString text is used, so a null option shows as
            // "null".
            if ((item?.optionsLang ?: emptyList()).isNotEmpty() && languageId.isNotEmpty()) {
                for (index in item?.optionsLang?.indices ?: emptyList<Int>()) {
                    val gender = Gender()
                    gender.name = item?.optionsLang?.get(index)?.nameLang?.get(languageId)
                        ?: item?.optionsLang?.get(index)?.name
                    if (isSingleSelect) {
                        if (item?.fieldValue == gender.name) {
                            gender.isSelected = true
                        }
                    } else if (item?.fieldValueArray?.contains(gender.name) == true) {
                        gender.isSelected = true
                    }
                    genderList.add(gender)
                }
            } else {
                for (index in item?.options?.indices ?: emptyList<Int>()) {
                    val gender = Gender()
                    gender.name = item?.options?.get(index).toString()
                    if (isSingleSelect) {
                        if (item?.fieldValue == gender.name) {
                            gender.isSelected = true
                        }
                    } else if (item?.fieldValueArray?.contains(gender.name) == true) {
                        gender.isSelected = true
                    }
                    genderList.add(gender)
                }
            }

            // The "Other" entry is added last. In single-select mode, a saved value matching no
            // option selects it alone, clears the rest and shows the value in the free-text box.
            if (item?.properties != null && item.properties?.includeOtherOption == "1") {
                val gender = Gender()
                gender.name = getString(R.string.OTHER)
                if (isSingleSelect) {
                    if (!item.fieldValue.isNullOrEmpty()) {
                        if (genderList.firstOrNull { it.name == item.fieldValue } == null) {
                            gender.isSelected = true
                            for (index in 0 until genderList.size) {
                                genderList[index].isSelected = false
                            }
                            otherEditText.setText(item.fieldValue)
                            otherEditText.visibility = View.VISIBLE
                        }
                    }
                } else if (item.fieldValueArray != null) {
                    // In multi-select mode only the first saved entry is tested. If it matches no
                    // option, "Other" is selected next to any matched entries: saved values
                    // ["Blue","Teal"] with options ["Blue","Red"] match nothing with "Blue"? No,
                    // "Blue" matches, so "Other" stays unselected and "Teal" is not shown.
                    if (item.fieldValueArray?.size!! > 0) {
                        val isNotInOptions = genderList.firstOrNull {
                            it.name == item.fieldValueArray?.firstOrNull()?.toString()
                        } == null
                        if (isNotInOptions) {
                            gender.isSelected = true
                            otherEditText.setText(item.fieldValueArray?.firstOrNull()?.toString())
                            otherEditText.visibility = View.VISIBLE
                        }
                    }
                }
                genderList.add(gender)
            }

            // The selection callback, the adapter and the "Other" watcher all receive the same
            // option list, so a change through one is seen by the others.
            val selectionCallback = OptionSelectionCallback(isSingleSelect, this, otherEditText, item, errorViewField, genderList)
            val adapter = GenderAdapter(requireContext(), genderList, isSingleSelect, selectionCallback)
            otherEditText.addTextChangedListener(OtherOptionTextWatcher(isSingleSelect, item, genderList))
            optionsRecyclerView.adapter = adapter
        }
    }

    /**
     * Builds one numbered row of a group field: a header with title and an optional delete icon,
     * then a label, an input and a hidden error for each group option. rowNumber both labels the
     * row and picks its saved values from groupValues.
     */
    fun createGroupRow(
        item: UserProfileFieldsItem?,
        rowNumber: Int,
        groupValues: List<GroupValueItem?>,
        isRemovable: Boolean,
        onRemove: (Int) -> Unit
    ): LinearLayout {
        val rowLayout = ViewFactory.createHorizontalLayout(
            context = requireContext(),
            paddingTop = 0f
        )
        // The row number is stored as the row view's tag.
        rowLayout.tag = rowNumber
        val languageId = CommonUtils2.getLanguageId(requireContext())
        // The title uses the translated field-type name for the current language, otherwise the
        // plain name, otherwise "". A field-type name "Member" and row 2 give the title "Member
        // 2".
        val fieldTypeName = item?.properties?.fieldTypeNameLang?.get(languageId)
            ?: item?.properties?.fieldTypeName ?: ""

        val headerLayout = ViewFactory.createHeaderLayout(requireContext(), 0, 0f, 30f)
        val titleView = ViewFactory.createLabelTextView(
            context = requireContext(),
            text = "$fieldTypeName $rowNumber",
            textColor = ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR)
            ),
            textSize = 0f
        )
        val titleParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleParams.weight = 1f
        titleParams.leftMargin = resources.getDimension(R.dimen._5sdp).toInt()
        titleView.layoutParams = titleParams

        val deleteView = ViewFactory.createImageView(
            requireContext(),
            R.drawable.ic_delete,
            R.drawable.rounded_cirlce_white,
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                requireContext().resources.getString(R.string.SECONDARY_FONT_COLOR)
            )
        )
        CommonUtils2.setIconTint(
            deleteView,
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR))
        )
        headerLayout.addView(titleView)
        // Only removable rows show the delete icon. The listener is set either way, but a view
        // that is not added cannot be tapped.
        if (isRemovable) {
            headerLayout.addView(deleteView)
        }
        deleteView.setOnClickListener(GroupRowDeleteClickListener(onRemove, rowNumber, 1))
        rowLayout.addView(headerLayout)

        val groupOptions = item?.groupOptions
        if (groupOptions != null) {
            for (option in groupOptions) {
                // Takes the first saved value with the same option id and a team equal to this
                // row; with no match the input starts as "".
                val groupValue = groupValues.firstOrNull { it?.id == option.id && it?.team == rowNumber }
                // Here the required marker needs the exact text "YES", case-sensitive, unlike
                // getFieldLabel's case-insensitive check.
                val labelName = if (option.isRequired == "YES") {
                    "${option.fieldName}*"
                } else {
                    option.fieldName
                }
                val optionLabel = ViewFactory.createLabelTextView(
                    context = requireContext(),
                    text = labelName ?: "",
                    textColor = ThemeColors.resolveColorWithDefaults(
                        requireContext(),
                        getString(R.string.ACCENT_COLOR)
                    ),
                    textSize = 20f
                )
                val optionError = ViewFactory.createLabelTextView(
                    context = requireContext(),
                    text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, labelName),
                    textColor = R.color.color_ef574c,
                    textSize = 0f,
                    textStyle = 3
                )
                optionError.visibility = View.GONE
                rowLayout.addView(optionLabel)

                // Input type depends on the option's field type
                val optionEditText: EditText? = when (option.fieldType.toString()) {
                    "1" -> createGroupFieldEditText(
                        option.fieldName ?: "", groupValue?.fieldValue ?: "", 1,
                        option.fieldType.toString(), item, rowNumber, option.id, option
                    )
                    "3" -> createGroupFieldEditText(
                        option.fieldName ?: "", groupValue?.fieldValue ?: "", 1,
                        option.fieldType.toString(), item, rowNumber, option.id, option,
                        isFocusable = false
                    )
                    "7" -> createGroupFieldEditText(
                        option.fieldName ?: "", groupValue?.fieldValue ?: "", 160,
                        option.fieldType.toString(), item, rowNumber, option.id, option
                    )
                    "9" -> createGroupFieldEditText(
                        option.fieldName ?: "", groupValue?.fieldValue ?: "", 32,
                        option.fieldType.toString(), item, rowNumber, option.id, option
                    )
                    "10" -> createGroupFieldEditText(
                        option.fieldName ?: "", groupValue?.fieldValue ?: "", 2,
                        option.fieldType.toString(), item, rowNumber, option.id, option
                    )
                    else -> null
                }
                // Option types other than 1, 3, 7, 9 and 10 get no input, but their label and
                // error text are still added, and the listener lines below do nothing for them.
                if (optionEditText != null) rowLayout.addView(optionEditText)
                rowLayout.addView(optionError)
                optionEditText?.addTextChangedListener(GroupFieldTextWatcher(item))
                // A second watcher, holding the whole item, is added next to the per-option one
                // from createGroupFieldEditText. The focus listener gets the option and its error
                // view so it can check that one input.
                optionEditText?.onFocusChangeListener =
                    ProfileFieldFocusListener(option, optionEditText, optionError, this)
            }
        }
        return rowLayout
    }

    /**
     * Copies first name, last name and thumbnail from the loaded profile to the host activity,
     * with "" for any missing value; it does nothing when the host is not a BaseBindingActivity.
     */
    fun notifyProfileUpdated() {
        if (activity is BaseBindingActivity<*>) {
            (activity as BaseBindingActivity<*>).saveUserBasics(
                profileResponse?.firstName ?: "",
                profileResponse?.lastName ?: "",
                profileResponse?.profilePictures?.thumb ?: ""
            )
        }
    }

    fun openDocumentPicker() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/*"
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val mimeTypesArray = mimeTypes.toTypedArray()
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesArray)
            startActivityForResult(this, requestOpenDocument)
        }
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. When it is denied, the request code records which picker
     * to open after the answer; when it is granted, that picker opens at once.
     */
    fun checkStoragePermission(isOpenDocument: Boolean) {
        val externalStoragePermission =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        when (externalStoragePermission) {
            PackageManager.PERMISSION_DENIED -> {
                val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                val requestCode = if (isOpenDocument) requestCodeDocPermission else requestCodePhotoPermission
                requestPermissions(
                    arrayOf(permission),
                    requestCode
                )
            }

            else -> {
                if (isOpenDocument) openDocumentPicker() else openGalleryPicker()
            }
        }

    }

    /**
     * On API 23+ the gallery opens only when storage read permission is already held, otherwise a
     * toast explains why. Any exception from starting the picker is swallowed, so the tap then has
     * no effect.
     */
    fun openGalleryPicker() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {

                val permissionResult = requireActivity().checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                if (permissionResult == PackageManager.PERMISSION_GRANTED) {

                    val photoPickerIntent = Intent(
                        Intent.ACTION_PICK
                    )
                    photoPickerIntent.type = "image/*"
                    startActivityForResult(
                        photoPickerIntent,
                        REQUEST_CODE_PICK_IMAGE
                    )
                } else {
                    CommonUtils2.showToastDefault(
                        requireActivity(),
                        resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                        requireActivity().window!!.decorView as ViewGroup,
                        3000
                    )
                }
            } else {

                val photoPickerIntent = Intent(
                    Intent.ACTION_PICK
                )
                photoPickerIntent.type = "image/*"
                startActivityForResult(
                    photoPickerIntent,
                    REQUEST_CODE_PICK_IMAGE
                )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the activity's progress for an upload in flight; companion hideProgressIfActive or
     * onUploadComplete hide it again.
     */
    fun showProgress() {
        if (activity is BaseBindingActivity<*>) {
            (activity as BaseBindingActivity<*>).showProgress(requireContext())
        }
    }

    /**
     * A null button is ignored. While loading, the button is disabled and given the inactive
     * style; afterwards it is enabled and given the active style again.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        if (button == null) {
            return
        }
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
        if (isLoading) {
            CommonUtils2.styleProgressButton(requireContext(), button, false)
        } else {
            CommonUtils2.styleProgressButton(requireContext(), button, true)
        }
    }

    // Handles document, camera, crop and gallery results
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var path = ""
        // Document results: on API 24 and up, a persistable read grant is taken and the content is
        // copied into the cache, and that copy's path is uploaded. Older versions resolve a file
        // path from the URI, and there a null data URI throws.
        if (requestCode == requestOpenDocument) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data?.let {
                    val uri = it.data
                    uri?.let {
                        activity?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val fileUri: String = CommonUtils2.copyUriToCache(requireActivity(), uri).toString()
                        path = fileUri
                    }
                }
            } else {
                data?.let {
                    val filePath: String = getFilePath(requireContext(), data.data!!).toString()
                    path = filePath
                }
            }

            // An empty path means nothing was picked, so no toast is shown. For the size check,
            // 52,428,800 bytes / 1,048,576 = 50.0, which is not below 50, so a file of exactly 50
            // MiB gets the too-large toast.
            if (path.isNotEmpty()) {

                // Files must be smaller than 50 MB
                if (File(path).length() / 1048576.0 < 50.0) {
                    showProgress()
                    val fileName = File(path).name
                    val mediaType = MediaUploadType.USER_PROFILE_FIELD.toString()

                    // The MIME type comes from the lower-cased file extension. An extension
                    // MimeTypeMap does not know falls back to application/vnd.ms-powerpoint, and
                    // the upload is tagged USER_PROFILE_FIELD.
                    if (activity is BaseBindingActivity<*>) {
                        (activity as BaseBindingActivity<*>).uploadFile(
                            File(path),
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: "application/vnd.ms-powerpoint",
                            mediaType,
                            ProfileImageCallback(this@PersonalInfoFragment),
                            ProfileSelectionCallback(this@PersonalInfoFragment),
                            true
                        )
                    }
                } else {
                    CommonUtils2.showToastDefault(
                        requireActivity(),
                        requireContext().getString(R.string.FILE_SIZE_HIGH_UPLOAD_LESSER_SIZE_FILE),
                        requireActivity().window.decorView as ViewGroup,
                        3000,
                        isYellowToast = true
                    )
                }
            }
        } else if (requestCode == REQUEST_CAMERA_CAPTURE) {
            // The camera wrote into photoUri, so the result intent's data is not read; without
            // RESULT_OK or with a null photoUri nothing happens.
            if (resultCode == Activity.RESULT_OK) {
                photoUri?.let {

                    if (it.path != null) {
                        // The DATA column of the inserted row gives the file path. It is checked
                        // for existence and non-zero size before cropping, because a cancelled or
                        // failed capture can leave an empty row.
                        val cursor = requireActivity().contentResolver.query(
                            photoUri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null
                        )
                        var filePath: String? = null
                        if (cursor != null) {
                            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            cursor.moveToFirst()
                            filePath = cursor.getString(columnIndex)
                            cursor.close()
                        }
                        val imageFile = File(filePath)
                        if (!(imageFile.exists() && imageFile.length() != 0L)) {
                            CommonUtils2.showToastDefault(
                                requireActivity(),
                                resources.getString(R.string.ZERO_BYTE_IMAGE_ERR_MSG),
                                requireActivity().window?.decorView as ViewGroup,
                                3000
                            )
                        } else {
                            startCrop(photoUri!!)
                        }
                    }
                }
            }

        } else if (requestCode == 69) {
            // Crop result; cover images are handled elsewhere
            if (resultCode == Activity.RESULT_OK && !isCoverImage) {
                // Crop results are uploaded as the profile picture only when cropping succeeded
                // and the flow began from the profile popup. A missing output URI shows the
                // try-another-image toast.
                val resultUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (resultUri != null) {

                    val filePath: String? = resultUri.path
                    if (filePath != null) {
                        path = filePath
                    }

                    if (path.isNotEmpty()) {

                        showProgress()
                        // A cropped image is always uploaded as image/jpeg with the PROFILE media
                        // type, with its own success and failure callbacks.
                        val mediaType = MediaUploadType.PROFILE.toString()
                        if (activity is BaseBindingActivity<*>) {
                            (activity as BaseBindingActivity<*>).uploadFile(
                                File(path),
                                "image/jpeg",
                                mediaType,
                                ProfileImageCallback2(this@PersonalInfoFragment),
                                ProfileFailureCallback(this@PersonalInfoFragment),
                                true
                            )
                        }
                    }
                } else {
                    CommonUtils2.showToastDefault(
                        requireActivity(),
                        resources.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG),
                        requireActivity().window?.decorView as ViewGroup,
                        3000
                    )
                }
            }

        } else if (requestCode == REQUEST_CODE_PICK_IMAGE
            && resultCode == Activity.RESULT_OK
            && data != null && data.data != null
        ) {
            // Gallery picks need RESULT_OK and a data URI. The path resolved from the URI must
            // point to an existing, non-empty file before cropping starts; an empty path does
            // nothing.
            val uri = data.data
            uri?.let {
                val selectedImagePath =
                    CommonUtils2.getFilePathFromUri(uri, requireContext())

                if (!selectedImagePath.equals("", true)) {
                    val mImagefile = File(selectedImagePath!!)
                    if (mImagefile.exists() && mImagefile.length() != 0L) {
                        startCrop(uri)
                    } else {
                        CommonUtils2.showToastDefault(
                            requireActivity(),
                            resources.getString(R.string.ZERO_BYTE_IMAGE_ERR_MSG),
                            requireActivity().window?.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            } ?: run {
                CommonUtils2.showToastDefault(
                    requireActivity(),
                    resources.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG),
                    requireActivity().window?.decorView as ViewGroup,
                    3000
                )
            }
        }
    }

    /**
     * Sets the focus style and then scrolls. The phone field trims its text on blur and styles its
     * whole row: 3 while focused, 1 when left with text, 0 when left blank. Every other field
     * except the bio styles itself 3 or 1.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        view!!
        if (view.id == R.id.edtPhone) {
            if (hasFocus) {
                CommonUtils2.setBackgroundStyle(requireContext(), binding.linPhone, 3)
            }else{

                // Trimming rewrites the text, so the phone watcher also sees the trimmed value.
                val isFieldNotBlank = (view as? EditText)?.let {
                    it.setText(it.text.toString().trim())
                    !it.text.isBlank()
                } ?: false

                if (isFieldNotBlank) {
                    CommonUtils2.setBackgroundStyle(requireContext(), binding.linPhone, 1)
                }else{
                    CommonUtils2.setBackgroundStyle(requireContext(), binding.linPhone, 0)
                }

            }
        }else{
            // The bio field's inner EditText is matched by id and keeps its own background.
            val isMultilineField = binding.edtBio.editTextView?.let { view.id == it.id } ?: false

            if(isMultilineField.not()) {
                if (hasFocus) {
                    CommonUtils2.setBackgroundStyle(requireContext(), view, 3)

                } else {
                    CommonUtils2.setBackgroundStyle(requireContext(), view, 1)
                }
            }
        }


        var delayTime = 100
        if (view.isShown) {
            delayTime = 30
        }
        // The scroll runs after 200 ms, once the focus change has been handled. It scrolls to the
        // view's top offset inside its parent.
        binding.scrollView.postDelayed({
            val itemTop = view.top
            binding.scrollView.smoothScrollTo(0, itemTop)
        }, 200L)
    }

    /**
     * Sends each permission answer to its flow: code 1 opens the camera when both permissions are
     * granted, 102 opens the gallery and 101 opens the document picker. A denial shows a dialog
     * whose positive button opens this app's details page in system settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Camera flow: two granted results open the camera right away. Otherwise both permissions
        // are checked again before the settings dialog is shown.
        if (requestCode == requestCodePermissions) {
            // Both storage and camera permissions were granted
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                // Re-check the current state before asking the user to open the settings
                if (grantResults.isNotEmpty() && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                } else {

                    // The requested permission names are joined with line breaks only to test for
                    // "CAMERA", case-sensitive. With android.permission.CAMERA among them the
                    // camera message is shown, otherwise the storage message.
                    var showCameraPermission = ""


                    for (item in permissions) {
                        showCameraPermission += "\n" + item
                    }

                    if (showCameraPermission.contains("CAMERA", false)) {
                        CommonUtils2.showAlertDialogDefault(
                            requireActivity(),
                            requireActivity(),
                            resources.getString(R.string.PERMISSION_TITLE),
                            resources.getString(R.string.CAMERA_PERMISSION_MSG),
                            resources.getString(R.string.SETTINGS),
                            resources.getString(R.string.CANCEL),
                            object : AlertDialogClickCallback {
                                override fun onPositiveClick() {
                                    val intent =
                                        IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri: Uri =
                                        Uri.fromParts("package", requireActivity().packageName, null)
                                    intent.data = uri
                                    startActivity(intent)
                                }

                                override fun onNegativeClick() {}
                            }
                        )
                    } else {
                        CommonUtils2.showAlertDialogDefault(
                            requireActivity(),
                            requireActivity(),
                            resources.getString(R.string.PERMISSION_TITLE),
                            resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                            resources.getString(R.string.SETTINGS),
                            resources.getString(R.string.CANCEL),
                            object : AlertDialogClickCallback {
                                override fun onPositiveClick() {
                                    val intent =
                                        IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri: Uri =
                                        Uri.fromParts("package", requireActivity().packageName, null)
                                    intent.data = uri
                                    startActivity(intent)

                                }

                                override fun onNegativeClick() {}
                            }
                        )
                    }
                }
            }

        }else if (requestCode == requestCodePhotoPermission) {

            // An empty grant array, as when the request is interrupted, counts as a denial and
            // shows the settings dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker()
            } else {
                CommonUtils2.showAlertDialogDefault(
                    requireActivity(), requireContext(),
                    resources.getString(R.string.PERMISSION_TITLE),
                    resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                    resources.getString(R.string.SETTINGS),
                    resources.getString(R.string.CANCEL), object : AlertDialogClickCallback {
                        override fun onPositiveClick() {
                            val intent =
                                IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri: Uri =
                                Uri.fromParts("package", requireActivity().packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }

                        override fun onNegativeClick() {}
                    }
                )
            }
        } else if (requestCode == requestCodeDocPermission) {
            // Same as the photo flow, but the dialog's buttons are handled by
            // PermissionSettingsCallback instead of an inline callback.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDocumentPicker()
            } else {
                // Show dialog to the user
                val message = resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)
                CommonUtils2.showAlertDialogDefault(
                    requireActivity(),
                    requireActivity(),
                    resources.getString(R.string.PERMISSION_TITLE),
                    message,
                    resources.getString(R.string.SETTINGS),
                    resources.getString(R.string.CANCEL),
                    PermissionSettingsCallback(this)
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Function to open camera capture
    fun openCamera() {

        // A MediaStore image row titled with the current millisecond timestamp is inserted first.
        // The capture intent writes into that row through EXTRA_OUTPUT, and photoUri keeps the row
        // for the capture result.
        val timeStamp: Long = System.currentTimeMillis()


        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val fileName = "$timeStamp.jpg"

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)

        photoUri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, REQUEST_CAMERA_CAPTURE)
    }

    /**
     * Setup runs in this order: button style, cover, click listeners, progress, delayed profile
     * load, industry fetch, observers, then field styling and listeners. The progress shown here
     * stays until something calls hideProgress.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils2.styleProgressButton(requireContext(), binding.btnSaveProfile, true)

        loadCoverImage()
        binding.btnSaveProfile.setOnClickListener(this)
        binding.imgCoverEdit.setOnClickListener(this)
        binding.imgProfileEdit.setOnClickListener(this)

        // Show progress if on BaseBindingActivity
        if (activity is BaseBindingActivity<*>) {
            (activity as BaseBindingActivity<*>).showProgress(requireContext())
        }

        // The load request wraps an empty UserProfileFieldsItem. It runs 500 ms later on the main
        // thread through LoadProfileRunnable, and a fragment already destroyed by then still has
        // the runnable called.
        val profileRequest = Request(Payload(UserProfileFieldsItem()))
        // Load the profile settings after a short delay
        Handler(Looper.getMainLooper()).postDelayed(LoadProfileRunnable(this, profileRequest), 500L)

        // Industries are requested for the current event id under the INDUSTRY_LIST key; the
        // result comes back through the observer below with mode 0.
        profileViewModel.fetchIndustry(
            Request(Payload()),
            EventIdProvider.instance.getEventId().toString(),
            "INDUSTRY_LIST"
        )
        // The same observer class is used with 0 for the industry list and 1 for the update
        // response. All observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        profileViewModel.industries.observe(viewLifecycleOwner, ProfileDataObserver(this, 0))

        profileViewModel.error.observe(viewLifecycleOwner, ProfileErrorObserver(this))

        // Observe profile settings if on BaseBindingActivity
        if (activity is BaseBindingActivity<*>) {
            // The profile-settings observer is registered only under a BaseBindingActivity, so
            // another host never gets the loaded profile.
            profileViewModel.profileSetting.observe(viewLifecycleOwner, ResponseObserver(this))
        }

        profileViewModel.updateResponse.observe(viewLifecycleOwner, ProfileDataObserver(this, 1))

        // Set background styles
        CommonUtils2.setBackgroundStyle(requireContext(), binding.linPhone, 0)
        binding.imgPhoneIcon.setColorFilter(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR)
            )
        )
        CommonUtils2.setBackgroundStyle(requireContext(), binding.edtIndustry, 0)
        CommonUtils2.setBackgroundStyle(requireContext(), binding.edtBio, 0)


        // All these inputs share this fragment's onFocusChange, which styles each by id and
        // scrolls it into view.
        binding.edtFirstName.editTextView?.onFocusChangeListener = this
        binding.edtLastName.editTextView?.onFocusChangeListener = this
        binding.edtAbout.editTextView?.onFocusChangeListener = this
        binding.edtDesignation.editTextView?.onFocusChangeListener = this
        binding.edtOrganisation.editTextView?.onFocusChangeListener = this
        binding.edtCountry.editTextView?.onFocusChangeListener = this
        binding.edtState.editTextView?.onFocusChangeListener = this
        binding.edtIndustry.onFocusChangeListener = this

        binding.edtBio.editTextView?.onFocusChangeListener = this
        binding.edtPhone.onFocusChangeListener = this

        binding.edtIndustry.setOnClickListener(this)

        // The bio's touch listener lets the multi-line text scroll inside the outer scroll view.
        binding.edtBio.editTextView?.setOnTouchListener(ScrollTouchListener.INSTANCE)
    }

    /**
     * Stores the country, writes its name into firstNameField and the country item, and clears
     * lastNameField. An earlier region is dropped that way, and the save handler sends both texts
     * as country and state.
     */
    override fun onCountrySelected(country: CountryStateItem) {
        selectedCountry = country
        firstNameField?.setText(country.countryName)
        lastNameField?.setText("")
        countryItem?.fieldValue = selectedCountry?.countryName
        countryErrorView?.visibility = View.GONE

        // The city field gets the globe start icon once a country is chosen.
        binding.edtCity.editTextView?.let {
            CommonUtils2.setEditTextIcons(requireContext(), it, R.drawable.ic_globe, 0)
        }

    }

    override fun onCitySelected(city: CitiesItem) {

        binding.edtCity.editTextView?.setText(city.name)
    }

    /**
     * Country-code sheet result: only the dial code shown next to the phone field changes, and the
     * save handler reads it from there.
     */
    override fun onCountrySelected(country: Country) {
        binding.txtPhoneCode.text = country.dialCode
    }

    /**
     * Writes the region into lastNameField and the region item, then makes the city field editable
     * by typing: the click listener is cleared and focus is allowed.
     */
    override fun onRegionSelected(region: RegionsItem) {
        selectedRegion = region
        lastNameField?.setText(region.name)
        regionItem?.fieldValue = selectedRegion?.name
        regionErrorView?.visibility = View.GONE

        binding.edtCity.editTextView?.isFocusable = true
        binding.edtCity.editTextView?.isClickable = true
        binding.edtCity.editTextView?.isFocusableInTouchMode = true

        binding.edtCity.editTextView?.setOnClickListener(null)

    }

    /**
     * Every tap first hides the keyboard from the tapped view's window. The view id then picks a
     * branch, and the save button branch validates and sends the whole form.
     */
    override fun onClick(view: View?) {
        view!!
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        val viewId: Int = view.id

        // Both location branches open the same sheet, told by cameFrom which list to show; the
        // state branch also passes selectedCountry, which may be null.
        if (viewId == binding.edtCountry.editTextView?.id) {
            // Open the location picker for countries
            val locationPicker = LocationPickerSheet.newInstance(this)
            val fragmentActivity = activity as FragmentActivity
            locationPicker.arguments = Bundle().apply { putSerializable("cameFrom", "Country") }
            locationPicker.show(fragmentActivity.supportFragmentManager, LocationPickerSheet.TAG)

        } else if (viewId == binding.edtState.editTextView?.id) {
            // Open the location picker for states
            val locationPicker = LocationPickerSheet.newInstance(this)
            locationPicker.arguments = Bundle().apply {
                putSerializable("SelectedCountry", selectedCountry)
                putSerializable("cameFrom", "State")
            }
            locationPicker.show((activity as FragmentActivity).supportFragmentManager, LocationPickerSheet.TAG)

        } else if (viewId == R.id.txtPhoneCode) {

            // Open the country code bottom sheet
            val bottomSheet = CountryCodeBottomSheet().also {
                it.countrySelectionListener = this
                it.arguments = Bundle()
            }
            bottomSheet.show((activity as FragmentActivity).supportFragmentManager, CountryCodeBottomSheet.TAG)

        } else if (viewId == binding.edtIndustry.id) {
            // Each industry becomes a picker row, selected when its name equals the current text
            // exactly; the sheet's choice comes back through IndustryListener.
            val industryName = binding.edtIndustry.text.toString()
            val filterList = ArrayList<Gender>()
            industryList.forEach { industry ->
                filterList.add(Gender(industry?.name, industryName == industry?.name))
            }

            val industryPicker = PhoneCodeBottomSheet(getString(R.string.INDUSTRY), filterList, industryName)
            industryPicker.show((activity as FragmentActivity).supportFragmentManager, PhoneCodeBottomSheet.TAG)
            industryPicker.setListener(IndustryListener(this))

        } else if (viewId == binding.btnSaveProfile.id) {
            // Names, about, gender, designation and organisation are sent as they are in the
            // loaded profile. Country and state come from the two location fields, and phone, code
            // and industry from their trimmed views.
            val firstName = profileResponse?.firstName
            val lastName = profileResponse?.lastName
            val desc = profileResponse?.about
            val gender = profileResponse?.gender
            val designation = profileResponse?.designation
            val organisationName = profileResponse?.organisationName
            val country = firstNameField?.text.toString()
            val state = lastNameField?.text.toString()
            val phone = binding.edtPhone.text.toString().trim()
            val phoneCode = binding.txtPhoneCode.text.toString().trim()
            val industry = binding.edtIndustry.text.toString().trim()
            val user_profile_field_values = HashMap<String?, Any?>()
            val group_Values = HashMap<String, Any?>()
            // The error flag starts from hasChanges, and every failed field below sets it to true.
            var anyFieldError = hasChanges

            // The names are written to preferences before validation, so they are stored even when
            // the form is then rejected.
            AppPrefs.getInstance(requireActivity())?.putString("LoggedInUserFirstName", firstName)
            AppPrefs.getInstance(requireActivity())?.putString("LoggedInUserLastName", lastName)

            val isIndustriesRequired = AppPrefs.getInstance(requireContext())?.getString(
                "IS_INDUSTRIES_REQUIRED",
                "YES"
            )
            // Industry is checked only while its input is visible and the stored
            // IS_INDUSTRIES_REQUIRED setting, YES when unset, matches YES ignoring case.
            if (isIndustriesRequired.equals("YES", true) && industry.isEmpty() && binding.edtIndustry.visibility == View.VISIBLE) {
                binding.txtIndustryError.visibility = View.VISIBLE
                anyFieldError = true
            }

            profileResponse?.firstName = firstName
            profileResponse?.lastName = lastName

            val userProfileFields = profileResponse?.userProfileFields
            if (userProfileFields != null) {
                // Every shown field that does not pass validation marks the form as invalid
                fieldLoop@ for (user in userProfileFields) {
                    // Null and hidden fields are skipped: they are not validated and not sent.
                    // Each branch either continues to the next field or falls through to the error
                    // flag below.
                    if (user == null || !user.isShow.equals(OnBoardingActivity.valueMatch.YES.toString(), true)) {
                        continue@fieldLoop
                    }

                    when (user.fieldTypeId) {
                        "5" -> {
                            // Multi-select values are sent as a list. A required one passes only
                            // if the list is non-empty and every entry is a non-empty String; the
                            // entries are cast to String without a check.
                            user_profile_field_values[user.id] = user.fieldValueArray

                            if (user.isRequired != "YES") continue@fieldLoop

                            if (!user.fieldValueArray.isNullOrEmpty()) {
                                val allFilled = user.fieldValueArray!!.all { value ->
                                    value != null && (value as String).isNotEmpty()
                                }
                                if (allFilled) continue@fieldLoop
                            }
                            user.errorView?.visibility = View.VISIBLE
                        }
                        "6" -> {
                            // Single-select fields send fieldValue and pass when not required or
                            // when the value is non-empty.
                            user_profile_field_values[user.id] = user.fieldValue

                            if (user.isRequired != "YES") continue@fieldLoop
                            if (!user.fieldValue.isNullOrEmpty()) continue@fieldLoop
                            user.errorView?.visibility = View.VISIBLE
                        }
                        "4" -> {
                            user_profile_field_values[user.id] = user.fieldValue

                            // A field with default id 10 is required only when it is marked
                            // required and a field with default id 9 exists in the profile; then
                            // an empty value shows its error.
                            if (user.defaultFieldId == "10") {
                                val stateProfileField = profileResponse?.userProfileFields
                                    ?.firstOrNull { it?.defaultFieldId == "9" }
                                if (stateProfileField == null || user.isRequired != "YES") continue@fieldLoop
                                if (!user.fieldValue.isNullOrEmpty()) continue@fieldLoop
                                user.errorView?.visibility = View.VISIBLE
                            } else {
                                if (user.isRequired != "YES") continue@fieldLoop
                                if (!user.fieldValue.isNullOrEmpty()) continue@fieldLoop
                                user.errorView?.visibility = View.VISIBLE
                            }
                        }
                        "8" -> {
                            // Group values go into a separate map keyed by field id, "" when the
                            // id is null, and are sent as groupValueArray.
                            group_Values[user.id ?: ""] = user.groupValueArray

                            if (user.isRequired != "YES") continue@fieldLoop

                            // A required group with no values fails. With values present and no
                            // length properties it passes; otherwise the number of entries must
                            // reach min and every entry needs a non-empty value. With min 2: two
                            // filled entries pass, one entry fails, three entries with one blank
                            // fail.
                            if (user.groupValueArray.isNullOrEmpty()) {
                                user.errorView?.visibility = View.VISIBLE
                            } else {
                                if (user.properties?.length == null) continue@fieldLoop
                                val size = user.groupValueArray!!.size
                                if (size >= (FieldValueHelper.getMinValue(user)?.toIntOrNull() ?: 0)) {
                                    if (user.groupValueArray!!.none { it?.fieldValue.isNullOrEmpty() }) {
                                        continue@fieldLoop
                                    }
                                    user.errorView?.visibility = View.VISIBLE
                                } else {
                                    user.errorView?.visibility = View.VISIBLE
                                }
                            }
                        }
                        "3", "1", "2" -> {
                            // Text and date fields send fieldValue. A required empty one gets its
                            // error text rebuilt from the current label and shown; a non-empty
                            // date value passes without any length check.
                            user_profile_field_values[user.id] = user.fieldValue

                            if (user.isRequired == "YES") {
                                if (user.fieldValue.isNullOrEmpty()) {

                                    val labelName: String = getFieldLabel(user)

                                    user.errorView?.text =
                                        getString(
                                            R.string.EDIT_PROFILE_ERROR_PREFIX,
                                            labelName
                                        )

                                    user.errorView?.visibility = View.VISIBLE

                                } else {
                                    // Length is checked only for types 1 and 2 with properties and
                                    // length set. A missing max allows any length and a missing
                                    // min allows 0.
                                    if ((user.fieldTypeId != "1" && user.fieldTypeId != "2") || user.properties == null) {
                                        continue@fieldLoop
                                    }
                                    val isNumericField =
                                        FieldValidator.validateNumericField(user, "1", false)

                                    val characterRequirement =
                                        if (isNumericField) {
                                            getString(R.string.DIGITS)
                                        } else {
                                            getString(R.string.CHARACTERS)
                                        }

                                    // With min 3, max 10 and a 2-character value, the error names
                                    // the field, 3 and DIGITS or CHARACTERS. A 12-character value
                                    // fails the max but the message still states the minimum, and
                                    // a missing minimum is shown as 3.
                                    val currentValueLength = user.fieldValue!!.length
                                    if (user.properties?.length == null) continue@fieldLoop

                                    // Lengths within [min, max] are valid
                                    if (currentValueLength <= (FieldLengthHelper.getMaxValue(user)?.toIntOrNull() ?: Int.MAX_VALUE) &&
                                        currentValueLength >= (FieldValueHelper.getMinValue(user)?.toIntOrNull() ?: 0)
                                    ) {
                                        continue@fieldLoop
                                    }

                                    val minCharactersRequired =
                                        FieldValueHelper.getMinValue(user)?.toIntOrNull() ?: 3
                                    val maxLength = FieldLengthHelper.getMaxValue(user)?.toIntOrNull()
                                    user.errorView?.text = getString(
                                        R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX,
                                        user.fieldName,
                                        CommonUtils2.formatIntNumber(minCharactersRequired),
                                        characterRequirement
                                    )

                                    user.errorView?.visibility = View.VISIBLE
                                }
                            } else {
                                // Optional fields skip validation when empty, when not type 1 or
                                // 2, or without properties. A filled optional field still has to
                                // fit its length range.
                                if (user.fieldValue.isNullOrEmpty() ||
                                    (user.fieldTypeId != "1" && user.fieldTypeId != "2") ||
                                    user.properties == null
                                ) {
                                    continue@fieldLoop
                                }

                                val currentValueLength = user.fieldValue!!.length
                                if (user.properties?.length == null) continue@fieldLoop

                                val isNumericField =
                                    FieldValidator.validateNumericField(user, "1", false)

                                val characterRequirement =
                                    if (isNumericField) {
                                        getString(R.string.DIGITS)
                                    } else {
                                        getString(R.string.CHARACTERS)
                                    }

                                if (currentValueLength <= (FieldLengthHelper.getMaxValue(user)?.toIntOrNull() ?: Int.MAX_VALUE) &&
                                    currentValueLength >= (FieldValueHelper.getMinValue(user)?.toIntOrNull() ?: 0)
                                ) {
                                    continue@fieldLoop
                                }

                                val minCharactersRequired =
                                    FieldValueHelper.getMinValue(user)?.toIntOrNull() ?: 3
                                val maxLength = FieldLengthHelper.getMaxValue(user)?.toIntOrNull()
                                user.errorView?.text = getString(
                                    R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX,
                                    user.fieldName,
                                    CommonUtils2.formatIntNumber(minCharactersRequired),
                                    characterRequirement
                                )

                                user.errorView?.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // Type 7 is skipped before it is added to the values map, so it is
                            // neither sent nor validated. Every other type, including file fields,
                            // sends fieldValue and, when required, needs a non-blank value after
                            // trimming.
                            if (user.fieldTypeId == "7") continue@fieldLoop

                            user_profile_field_values[user.id] = user.fieldValue

                            if (user.isRequired != "YES") continue@fieldLoop

                            if (!user.fieldValue?.trim().isNullOrEmpty()) continue@fieldLoop
                            user.errorView?.visibility = View.VISIBLE
                        }
                    }
                    // Reached only when the branch above did not continue, so every failed field
                    // sets the flag. The loop goes on, so all failing fields show their errors in
                    // one pass.
                    anyFieldError = true
                }
            }

            // The request is sent only with no field errors and hasChanges false. While the
            // response is pending the save button shows as loading; the update observer handles
            // the answer.
            if (!anyFieldError && !hasChanges) {
                val pictures = profileResponse?.profilePictures
                val request = ProfileUpdateRequest(
                    lastName = lastName,
                    gender = gender,
                    country = country,
                    profilePictures = pictures,
                    groupValueArray = group_Values,
                    about = desc,
                    industry = industry,
                    state = state,
                    phoneCode = phoneCode,
                    organisationName = organisationName,
                    firstName = firstName,
                    phone = phone,
                    designation = designation,
                    user_profile_field_values = user_profile_field_values
                )

                setButtonLoading(binding.btnSaveProfile, true)

                profileViewModel.updateProfile(Request(Payload(request)))
            } else {
                CommonUtils2.showToastDefault(
                    requireActivity(),
                    getString(R.string.THERE_ARE_ERRORS_IN_THE_FORM_RESOLVE_BEFORE_SUBMITTING),
                    requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }
        }
        else if (viewId == binding.imgCoverEdit.id) {
            // Marks the cover flow so a crop result in onActivityResult is not uploaded as the
            // profile picture. The sheet gets the current cover and its type, and
            // CoverImageListener receives its result.
            isCoverImage = true
            val coverSheet = EditCoverImageSheet(
                profileResponse?.coverImage,
                profileResponse?.coverImageType
            )
            coverSheet.show((activity as FragmentActivity).supportFragmentManager, EditCoverImageSheet.TAG)
            coverSheet.coverImageListener = CoverImageListener(this)
        } else if (viewId == binding.imgProfileEdit.id) {
            // Marks the profile-photo flow, then builds a focusable popup anchored to the edit
            // icon, with take, select and remove options.
            isCoverImage = false
            val anchorView: View = binding.imgProfileEdit
            val context = anchorView.context
            val window = PopupWindow(context)

            val layoutInflater =
                anchorView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = layoutInflater.inflate(R.layout.layout_popup_edit_profile, null)
            window.isFocusable = true
            PopupHelper.setup(0, window, true, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


            window.contentView = popupView
            val anchorLoc = IntArray(2)
            binding.imgProfileEdit.getLocationInWindow(anchorLoc)
            val anchorLocY = anchorLoc[1]

            val displayMetrix: DisplayMetrics = resources.displayMetrics
            val isTablet = resources.getBoolean(R.bool.isTablet)
            // The space left below the anchor decides where the popup appears. On a phone with
            // 2400 px height the threshold is 2400 × 2.2 / 3 = 1760: an icon at y 1600 with height
            // 100 ends at 1700, which fits, so the popup drops down overlapping the icon by 80 px.
            // Otherwise it is lifted 400 px, or 300 on a tablet.
            val screenHeight = (displayMetrix.heightPixels.toDouble() * (if (isTablet) 2.4 else 2.2) / 3).toInt()
            val extraHeight = binding.imgProfileEdit.height - 20

            val popupHeight: Int = window.contentView.measuredHeight

            // If our anchor is too close to the screen bottom?
            if (anchorLocY + binding.imgProfileEdit.height <= screenHeight) {
                // Show normally
                window.showAsDropDown(binding.imgProfileEdit, 0, -extraHeight)
            } else {
                // Not enough room below, so move the popup upward
                if (isTablet) window.showAsDropDown(binding.imgProfileEdit, 0, -300) else window.showAsDropDown(binding.imgProfileEdit, 0, -400)
            }


            //Make Inactive Items Outside Of PopupWindow

            val container: View = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                // The popup's root view is taken after showAsDropDown, since its window layout
                // params exist only once the popup is showing.
                PopupApi23Helper.getContentView(window, "null cannot be cast to non-null type android.view.View") as View
            else
                PopupLegacyHelper.getContentView(window, "null cannot be cast to non-null type android.view.View") as View

            //Get Windows Manager
            val wm =
                anchorView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            //Get Popup Views
            val p = container.layoutParams as WindowManager.LayoutParams

            // Adds the dim-behind flag with a 0.3 dim to the popup's window params, so the screen
            // behind is dimmed while the menu is open.
            p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

            p.dimAmount = 0.3f //Dimming amount

            //Apply Flags Again.
            val takeProfileView = PopupAnchorHelper.findContentView(wm, container, p, window, R.id.menuTakeProfilePic) as LinearLayout

            val selectProfilePicView = window.contentView.findViewById<View>(R.id.menuSelectProfilePic) as LinearLayout

            val removeProfileView = window.contentView.findViewById<View>(R.id.menuRemoveProfilePic) as LinearLayout

            // The remove option is hidden when the profile's thumbnail is an empty string.
            if (profileResponse?.profilePictures?.thumb.equals("", true)) {
                removeProfileView.visibility = View.GONE
            } else {
                removeProfileView.visibility =  View.VISIBLE
            }


            // Indices 0, 1 and 2 tell the listener which option was tapped: take, select or
            // remove. Each listener also gets the window so it can close it.
            takeProfileView.setOnClickListener(PopupOptionClickListener(window, this, 0))

            selectProfilePicView.setOnClickListener(PopupOptionClickListener(window, this, 1))

            removeProfileView.setOnClickListener(PopupOptionClickListener(window, this, 2))


            // On dismiss, the listener receives the anchor view.
            window.setOnDismissListener(PopupDismissListener(anchorView, 1))
        }
    }

    /** The profile under the name the profile-settings observer gives it. */
    var profileData: ProfileSettingResponse?
        get() = profileResponse
        set(value) {
            // Writes straight into profileResponse, so the save handler and the image loaders read
            // whatever the observer last set here.
            profileResponse = value
        }

    /** The loaded profile's cover. */
    fun setProfileData() {
        loadCoverImage()
    }

    /** Empties the field containers, so a profile loaded again draws its fields once. */
    fun setupInputFields() {
        binding.defaultFieldsContainer.removeAllViews()
        binding.fieldsContainer.removeAllViews()
    }

    /** The event's profile fields, drawn into the containers. */
    fun setUserProfileFields(list: List<UserProfileFieldsItem?>?) = addProfileFields(list)

    /** The names the Java helpers use: the view model, the saved-profile step and the group row. */
    val viewModel: ProfileSettingViewModel
        get() = profileViewModel

    /**
     * Forwards to notifyProfileUpdated, which copies the names and thumbnail to the host activity.
     */
    fun onProfileUpdated() = notifyProfileUpdated()

    /**
     * Delegates to createGroupRow with the same arguments, so rows added later get the same layout
     * and listeners as the rows drawn at load.
     */
    fun createFieldRow(
        item: UserProfileFieldsItem?, rowNumber: Int, groupValues: List<GroupValueItem?>, isRemovable: Boolean, onRemove: (Int) -> Unit
    ): LinearLayout = createGroupRow(item, rowNumber, groupValues, isRemovable, onRemove)
}
