package com.torritra.ui.activity.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.callbacks.ActivityResultHandler
import app.callbacks.CountrySelectionListener
import base.BaseActivity
import app.listeners.DeleteClickListener
import app.listeners.DocumentUploadSuccessCallback
import app.listeners.ImageUploadErrorCallback
import app.listeners.ImageUploadSuccessCallback
import app.listeners.OnboardingActivityListener
import app.listeners.ProfileFieldFocusListener
import app.network.ViewFactory
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.getFilePath
import com.torritra.di.Store
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.RegionsItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.user.ProfileSettingViewModel
import com.yalantis.ucrop.UCrop
import config.AppConfig
import databinding.OnboardingBinding
import java.io.File

class OnBoardingActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener,
    CountrySelectionListener, ActivityResultHandler {
    lateinit var binding: OnboardingBinding
    val cameraRequestCode: Int
    val galleryRequestCode: Int
    val documentRequestCode: Int
    var fieldValueMap: HashMap<String, String> = HashMap()
    var currentPageIndex = 0
    var stateCallResponse: StateCallResponse? = null
    var imageUri: Uri? = null
    var croppedImagePath: String? = null
    var hasUnsavedChanges = false
    val profileSettingViewModel: Lazy<ProfileSettingViewModel> = viewModels()
    var emptyImageMessage: String? = null
    var isCoverMode: Boolean = false
    var coverImageView: ImageView? = null
    var headerTextView: TextView? = null
    var coverImageName: String? = null
    var coverImageType: String? = null
    var fieldValues: HashMap<String, String>? = null
    var selectedRegion: RegionsItem? = null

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
        // The tag holds the group number that is also passed to the delete callback.
        layout.tag = key
        val langId = CommonUtils2.getLanguageIdDefault(this)
        // The name for the current language is preferred, then fieldTypeName, then an empty
        // string.
        val titleText = item?.properties?.fieldTypeNameLang?.get(langId) ?: item?.properties?.fieldTypeName.orEmpty()
        val horizontalLayout = ViewFactory.createHorizontalLayout(this, 0, 0f, 30f)
        // For example, a type named "Education" with key 2 gives the title "Education 2".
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
        if (canDelete) {
            horizontalLayout.addView(deleteImageView)
        }
        deleteImageView.setOnClickListener(DeleteClickListener(onDelete,key))
        layout.addView(horizontalLayout)
        item?.groupOptions?.forEach { option ->
            val existing = inputList.find { it?.id == option.id && it?.team == key }
            // Only the exact, case-sensitive string "YES" marks a field as required and adds the
            // "*" suffix.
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

            // Only field types 1, 3, 7, 9 and 10 get a text field; type 3 passes false as the last
            // argument, and any other type yields null.
            val inputView = when (option.fieldType.toString()) {
                "1" -> createTextField(option.fieldName.orEmpty(), existing?.fieldValue.orEmpty(),InputType.TYPE_CLASS_TEXT,option.fieldType.toString(),item,key,option.id,option)
                "3" -> createTextField(option.fieldName.orEmpty(), existing?.fieldValue.orEmpty(), InputType.TYPE_CLASS_TEXT,option.fieldType.toString(),item,key,option.id,option,false)
                "7" -> createTextField(option.fieldName.orEmpty(),existing?.fieldValue.orEmpty(),InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT,option.fieldType.toString(),item,key,option.id,option)
                "9" -> createTextField(option.fieldName.orEmpty(),existing?.fieldValue.orEmpty(),InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,option.fieldType.toString(),item,key,option.id,option)
                "10" -> createTextField(option.fieldName.orEmpty(),existing?.fieldValue.orEmpty(),InputType.TYPE_CLASS_NUMBER,option.fieldType.toString(),item,key,option.id,option)
                else -> null
            }

            // The error label is added right after its input, so it sits directly beneath it.
            layout.addView(inputView)
            layout.addView(errorLabel)
            inputView?.addTextChangedListener(FieldTextWatcher(item))
            inputView?.onFocusChangeListener = ProfileFieldFocusListener(option, inputView, errorLabel, this)
        }

        return layout
    }
    fun getProfileViewModel(): ProfileSettingViewModel {
        return profileSettingViewModel.value
    }

    fun getScreenText(index: Int): String {
        // Keys take the form "Screen0", "Screen1" and so on; a missing key gives an empty string.
        return if (fieldValueMap.containsKey("Screen$index")) {
            fieldValueMap["Screen$index"]!!
        } else ""
    }

    /**
     * A null response, or any value other than "yes" in any case, counts as not mandatory.
     */
    fun isLookingForMandatory() = stateCallResponse?.isLookingForMandatory.equals("YES", ignoreCase = true)

    fun updateCoverImage() {
        // A null or empty name hides the cover block, and no image is loaded.
        if (coverImageName.isNullOrEmpty()) {
            binding.layoutProfileHeader.layoutCover.visibility = View.GONE
            return
        } else {
            binding.layoutProfileHeader.layoutCover.visibility = View.VISIBLE
        }

        // DEFAULT covers come from the fixed default folder; any other type uses the AppConfig
        // cover path.
        val imageUrl = if (coverImageType == "DEFAULT") {
            "${Store.mediaBaseUrl}cover_image/default/$coverImageName"
        } else {
            clearCoverSelection()
            "${Store.mediaBaseUrl}${AppConfig.coverImageUrl}$coverImageName"
        }
        CommonUtils2.loadImageDefault(this,binding.layoutProfileHeader.imgCover,null,imageUrl)
    }

    /**
     * Branches are tried in order and only the first match runs, so a crop result is handled
     * before the camera, gallery and document cases, and UCrop.RESULT_ERROR swallows any request
     * that returns that code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                if (resultUri != null) {
                    val path = resultUri.path!!
                    croppedImagePath = path
                    if(isCoverMode){
                        updateImagePreview()
                    }else{
                        uploadFile(File(path), "image/png", MediaUploadType.COVER_IMAGE.toString(),ImageUploadSuccessCallback(this),ImageUploadErrorCallback(),true)
                    }
                } else {
                    CommonUtils2.showToastDefault(this,resources.getString(R.string.PLEASE_TRY_SELECTING_ANOTHER_IMG),window!!.decorView as ViewGroup,3000)
                }
            }


            resultCode == UCrop.RESULT_ERROR -> {
                // crop errors are ignored
            }

            requestCode == cameraRequestCode && resultCode == RESULT_OK -> {
                // The camera result is read from the stored imageUri, not from data.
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
                        // A missing or zero-byte capture shows an error instead of opening the
                        // cropper.
                        if (!file.exists() || file.length() == 0L) {
                            CommonUtils2.showToastDefault(this,resources.getString(R.string.ZERO_BYTE_IMAGE_ERR_MSG),window!!.decorView as ViewGroup,3000)
                        } else {
                            startCrop(uri,isCoverMode)
                        }
                    }
                }
            }

            resultCode == RESULT_OK && requestCode == galleryRequestCode -> {
                if (data != null && data.data != null) {
                    val uri1 = data.data
                    if (uri1 != null) {
                        val filePath = CommonUtils2.getFilePathFromUri(uri1, this)
                        // An empty path from the gallery is dropped without any message.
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

            // The result code is not checked here; a picker that returns no data leaves filePath
            // empty, and nothing is uploaded.
            requestCode == documentRequestCode -> {
                var filePath = ""
                // From Android N on, read permission on the picked URI is persisted and the file
                // is copied into the cache; older versions resolve a path straight from the URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data?.data?.let {
                        contentResolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        filePath = CommonUtils2.copyUriToCache(context = this, uri = it).toString()
                    }
                } else if (data != null) {
                    filePath = getFilePath(this, data.data!!).toString()
                }
                if (filePath.isNotEmpty()) {
                    // Size in MiB: 52,428,800 bytes / 1,048,576 = 50.0, which fails the strict
                    // check below and is rejected.
                    val sizes = (File(filePath).length().toDouble() / (1024 * 1024))
                    if (sizes < 50.0) {
                        val fileDetails = File(filePath).name
                        uploadFile(
                            file = File(filePath),
                            mediaType = "application/vnd.ms-powerpoint",
                            tag = MediaUploadType.USER_PROFILE_FIELD.toString(),
                            successCallback = DocumentUploadSuccessCallback(this),
                            errorCallback = OnboardingActivityListener(this),
                            true
                        )

                    } else {
                        val message = getString(R.string.FILE_SIZE_HIGH_UPLOAD_LESSER_SIZE_FILE)
                        CommonUtils2.showToastDefault(this,message,window.decorView as ViewGroup,3000,true)
                    }
                }
            }
        }

        // Called after every branch, so the base class also sees each result, including the ones
        // handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onBackPressed() {
        // Pages 0 and 1 cannot be left with back and only show a warning; later pages behave like
        // the on-screen back button.
        when (currentPageIndex) {
            1, 0 -> CommonUtils2.showToastDefault(this,resources.getString(R.string.ONBOARDING_INCOMPLETE_MSG),window?.decorView as ViewGroup,3000)
            else -> binding.btnBack.performClick()
        }
    }


}
