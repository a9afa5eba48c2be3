package com.torritra.ui.activity.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ActivityResultHandler
import app.callbacks.CountrySelectionListener
import base.BaseActivity
import app.listeners.FieldFocusListener
import app.listeners.FieldLengthHelper
import app.listeners.FieldValidator
import app.listeners.FileSourceClickListener
import app.listeners.FileTypeHelper
import app.listeners.FileUploadClickListener
import app.listeners.GroupFieldTextWatcher
import app.listeners.ImageUploadCallback
import app.listeners.ImageUploadErrorCallback
import app.listeners.MultiClickListener
import app.listeners.PopupClickListener
import app.listeners.ProfileFieldTextWatcher
import app.lounge2.IndustryAdapter
import app.network.ViewFactory
import app.theme.ThemeColors
import app.ui.CommonUtils2
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.l_2
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.GroupOption
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.RegionsItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import com.yalantis.ucrop.UCropActivity
import databinding.OnboardingBinding
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Activity that builds profile input views at runtime, starts image cropping and document picking,
 * and handles the results through ActivityResultHandler.
 */
class OnBoardingActivity :
    BaseActivity("OnBoardingActivity"),
    View.OnFocusChangeListener,
    View.OnClickListener,
    CountrySelectionListener,
    ActivityResultHandler {
    var hasLookingForSection: Boolean = false
    var stateCallResponse: StateCallResponse? = null
    var finishRequested: Boolean = false
    var isSubmitting: Boolean = false
    var isStateLoaded: Boolean = false
    var isCountryLoaded: Boolean = false
    var isFileUploading: Boolean = false
    var selectedPosition: Int = 0
    var countryInput: EditText? = null
    var isEditMode: Boolean = false
    var lastNameEditText: EditText? = null
    lateinit var binding: OnboardingBinding
    var lastFieldItem: UserProfileFieldsItem? = null
    var gridLayoutManager: GridLayoutManager? = null
    var hintView: TextView? = null
    var isImagePicked: Boolean = false
    var countryFieldItem: UserProfileFieldsItem? = null
    var industryAdapter: IndustryAdapter? = null
    var regionErrorView: TextView? = null
    var cameraImageUri: Uri? = null

    var profileSettingResponse: ProfileSettingResponse? = null

    var selectedCountry: CountryStateItem? = null
    var selectedRegion: RegionsItem? = null
    var selectedImageView: ImageView? = null
    var selectedFileNameView: TextView? = null
    var uploadLayoutView: LinearLayout? = null
    var fileLinkLayoutView: LinearLayout? = null
    var selectedFileFieldItem: UserProfileFieldsItem? = null

    // view models
    val profileSectionsViewModel: ProfileSectionsViewModel by viewModels()

    var fieldValueMap = HashMap<String, String>()

    var lastPageIndex = 1
    var currentPageIndex = 1

    /**
     * Every crop writes to this one file in cacheDir, so each new crop overwrites the previous
     * one.
     */
    val cropImageFileName = "SampleCropImage.jpg"
    var croppedImagePath: String = ""
    var coverImageUrl: String = ""

    val permissionRequestCode = 123
    val galleryRequestCode = 1
    val cameraRequestCode = 102
    val coverImageRequestCode = 113
    var permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

    val profileSettingViewModel: ProfileSettingViewModel by viewModels()

    var emptyImageMessage: String = ""
    var fieldValues = HashMap<String, String>()
    var mimeTypes = ArrayList<String>()
    val documentRequestCode = 1001
    val coverImages = ArrayList<CoverImage>()
    var genders = ArrayList<Gender>()
    var genderOptions = ArrayList<Gender>()
    var industries = ArrayList<IndustryItem>()
    var industryOptions = ArrayList<IndustryItem>()
    var selectedGender: String = ""
    var selectedIndustry: String = ""
    var selectedCountryCode: String = ""
    /**
     * 8 is View.GONE.
     */
    var sectionVisibility = 8
    var pageLimit = 20
    var selectedState: String = ""
    var uploadedFileName: String = ""
    var uploadedFilePath: String = ""
    /**
     * 4 is View.INVISIBLE.
     */
    var coverVisibility = 4

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Adds a title, an input and an error label to parentLayout in that order. The error label
         * starts hidden and is stored on item.errorView so later checks can show it.
         */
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
            val fieldName = activity.getFieldName(item)

            val fieldValueViewTitle = ViewFactory.createLabelTextView(
                activity,
                fieldName,
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.ACCENT_COLOR)
                ),
                activity.resources.getDimension(R.dimen._10sdp)
            )

            val fieldValueView = ViewFactory.createEditTextWithCounter(
                activity,
                item?.properties?.isNumber(),
                gravity,
                imeOptions,
                length,
                item?.fieldValue.toString(),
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


            // A field with defaultFieldId "11" is never alterable, whatever isAlterationEnabled
            // says.
            if (item?.defaultFieldId == "11") {
                canAlter = false
            }
            // Drops any input filters set by the factory. A length limit comes back only through
            // setMaxLength below, when properties.length is set.
            fieldValueView.editText?.filters = arrayOf<InputFilter>()

            if (!canAlter) {
                if (fieldValueView.counterView != null) {
                    // The hidden counter frees space at the end of the field, so the right padding
                    // shrinks to _6sdp.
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

            errorMessageView.visibility = View.GONE
            item?.errorView = errorMessageView

            item?.errorView?.text =
                activity.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldName)

            // A null fieldTypeId compares false here. Type "3" fields take their value from a
            // click listener rather than from typing.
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

            val fieldWatcher = fieldValueView.getEditTextView()!!
            fieldWatcher.addTextChangedListener(
                ProfileFieldTextWatcher(
                    item,
                    errorMessageView,
                    activity,
                    showCounter
                )
            )

            // The text is set after the watcher is attached, so any callback from setting it
            // reaches ProfileFieldTextWatcher.
            fieldValueView.setText(item?.fieldValue.toString())

            if (item?.properties != null) {
                // This holder is handed to FieldFocusListener, so the label ("digits" or
                // "characters") is set before the listener is built.
                val fieldType = Ref.ObjectRef<String>()
                fieldType.element = ""
                fieldType.element =
                    if (FieldValidator.validateNumericField(item, "1")) {
                        activity.getString(R.string.DIGITS)
                    } else {
                        activity.getString(R.string.CHARACTERS)
                    }
                if (item.properties.length != null) {
                    fieldValueView.setMaxLength(
                        FieldLengthHelper.getLength(item)?.toIntOrNull() ?: 10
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

        /**
         * Builds a single editable field tagged with tag. The same tag and gravity go to its
         * listeners, so they can tell which field fired.
         */
        @JvmStatic
        fun createTextField(
            activity: OnBoardingActivity,
            hint: String,
            text: String,
            language: Int,
            fieldType: String,
            item: UserProfileFieldsItem?,
            gravity: Int,
            tag: String,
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

            // Type "3" fields open a popup on click. Every field gets the group text watcher
            // regardless of type.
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
     * Starts uCrop with the picked image. The result comes back under request code 69, which is
     * uCrop's own crop request code, and the output goes to the fixed cache file.
     */
    fun startCrop(uri: Uri, forImage: Boolean) {
        val destinationUri: Uri = Uri.fromFile(File(cacheDir, cropImageFileName))

        val intent = Intent()
        val options = Bundle()

        options.putParcelable("com.yalantis.ucrop.InputUri", uri)
        options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
        // A profile image is cropped square, at 200x200 at most.
        if (forImage) {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
            options.putInt("com.yalantis.ucrop.MaxSizeX", 200)
            options.putInt("com.yalantis.ucrop.MaxSizeY", 200)
        } else {
            // A cover is cropped 43:11, at 860x220 at most; 860 / 220 ≈ 3.91 ≈ 43 / 11.
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 43f)
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 11f)
            options.putInt("com.yalantis.ucrop.MaxSizeX", 860)
            options.putInt("com.yalantis.ucrop.MaxSizeY", 220)
        }

        // The styling extras are built in a second bundle and merged into options, so one extras
        // bundle carries both.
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
        // 100 is the highest JPEG quality, so the crop is saved with the least compression loss.
        inputOptions.putInt("com.yalantis.ucrop.CompressionQuality", 100)
        inputOptions.putInt(
            "com.yalantis.ucrop.UcropToolbarWidgetColor",
            ThemeColors.resolveColorWithDefaults(this, getString(R.string.ACCENT_COLOR))
        )
        inputOptions.putBoolean("com.yalantis.ucrop.ShowCropGrid", false)

        options.putAll(inputOptions)

        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(options)

        startActivityForResult(intent, 69)
    }


    /**
     * Shows the cropped image and uploads it as a profile image. If no file exists at
     * croppedImagePath, the error text is shown instead and nothing is uploaded.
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
                "image/png",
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
     * Adds a file upload block: a title, the file input, a size note, a supported-types note and a
     * hidden error label, in that order.
     */
    fun addFileUploadField(item: UserProfileFieldsItem?) {
        val fieldName = getFieldName(item)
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
        item?.errorView = fileErrorView

        // With no stored value, the upload area shows. With a stored value, the link to the
        // existing file shows instead.
        if (item?.fieldValue.isNullOrEmpty()) {
            uploadLayout.element?.visibility = View.VISIBLE
            linkLayout.element?.visibility = View.GONE
        } else {
            uploadLayout.element?.visibility = View.GONE
            linkLayout.element?.visibility = View.VISIBLE
        }

        // Receives the holders themselves rather than the views, so it can switch both layouts.
        coverImageView.element?.setOnClickListener(FileUploadClickListener(uploadLayout, linkLayout, item, 0))
        linkLayout.element?.setOnClickListener(l_2(item, this))

        headerTextView.element?.text = item?.fieldValue

        CommonUtils2.setBackgroundStyle(this, fileUploadView, 1)
        // The listener gets this list while it is still empty. The loop below fills it afterwards.
        val fileTypes = ArrayList<String>()
        uploadLayout.element?.setOnClickListener(FileSourceClickListener(this, coverImageView, headerTextView, linkLayout, uploadLayout, item, fileTypes))

        if (item?.properties != null) {
            item.properties.length
            if (item.properties.fileTypes != null) {
                val fileTypeExtensions = ArrayList<String>()
                // Only entries with value == true count. A name outside the five listed adds
                // nothing. Extensions are listed in the order the entries arrive, e.g. IMAGE then
                // PDF gives ".png, .jpg, .jpeg, .pdf".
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
                                FileTypeHelper.addFileType(
                                    fileTypeExtensions,
                                    ".doc",
                                    ".docx",
                                    fileTypes,
                                    "application/msword"
                                )
                                // Besides the type added by the helper, the .docx type is added as
                                // well.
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
                                    ".csv",
                                    fileTypes,
                                    "application/vnd.ms-excel"
                                )
                                fileTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                            }

                        }
                    }
                }

                // Both notes are filled only when properties.fileTypes is present. Otherwise they
                // keep fieldName as their text.
                fileTypeInfoView.text = getString(
                    R.string.SUPPORTED_FILE_TYPES,
                    fileTypeExtensions.joinToString(", ")
                )

                // The size limit shown is the fixed value 50, formatted by formatIntNumber.
                fileInfoTitleView.text = getString(
                    R.string.MAX_FILE_SIZE_INFO,
                    CommonUtils2.formatIntNumber(50)
                )
            }
        }
    }

}
