package com.torritra.ui.activity.onboarding

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.a0_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import adapters.GenderAdapter
import base.BaseActivity
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import databinding.OnboardingBinding
import app.lounge2.IndustryAdapter
import listeners.ActivityResultHandler
import listeners.CountrySelectionListener
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.network.ViewFactory

class OnBoardingActivity : BaseActivity(), View.OnFocusChangeListener,
    View.OnClickListener, CountrySelectionListener,
    ActivityResultHandler {

    lateinit var binding: OnboardingBinding
    lateinit var layoutManager: GridLayoutManager
    var isLandscape: Boolean = false

    lateinit var adapter: IndustryAdapter
    var profileSettingResponse: ProfileSettingResponse? = null
    var selectedCountry: CountryStateItem? = null

    var linkLayout: LinearLayout? = null
    var lastPageIndex: Int = 0
    var currentValue: String? = null

    // Assigned in the constructor
    val initialStep: Int
    val initialPage: Int
    val galleryRequestCode: Int

    var valueArray: Array<String>? = null

    /**
     * Builds one option field into linkLayout in this order: label, option list, free-text "Other"
     * box, then the error label. The list gets its adapter only when item has at least one option.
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

        // The box is built with the current value, then cleared and hidden below. It is shown only
        // when the saved value matches none of the listed options.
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

        // Stored on the item so the selection handler and text watcher can show or hide the error
        // for this field.
        item?.errorView = errorLabel

        if (item?.options!=null && item.options.isNotEmpty()) {
            val lang: String = CommonUtils2.getLanguageIdDefault(this)
            val genders = ArrayList<Gender>()
            var gender: Gender
            // Localized option names are used only when optionsLang is non-empty and a language id
            // exists. Each name falls back to the plain name when that language has no entry.
            if (!item.optionsLang.isNullOrEmpty() && lang.length > 0) {
                var i = 0
                while (item.optionsLang.indices.contains(i)) {
                    gender = Gender()
                    val name: String? = item.optionsLang[i]?.nameLang?.get(lang) ?: item.optionsLang[i]?.name
                    gender.name = name
                    // An existing profile holds one value in fieldValue (exact match). Otherwise
                    // the selections are in fieldValueArray.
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

                    if (fromExistingProfile) {
                        if (!item.selectedOptions.isNullOrEmpty()) {
                            val iterator = item.selectedOptions.iterator()
                            while (iterator.hasNext()) {
                                // Case-insensitive match. Only the first matching selected option
                                // is copied into fieldValue.
                                if ((iterator.next() as String?).equals(gender.name, ignoreCase = true)) {
                                    gender.isSelected = true
                                    item.fieldValue = gender.name
                                    break
                                }
                            }
                        }
                    } else {
                        if (!item.selectedOptions.isNullOrEmpty()) {
                            val iterator = item.selectedOptions.iterator()
                            while (iterator.hasNext()) {
                                val `object` = iterator.next()
                                // Every matching selected option is kept. The same list object is
                                // reassigned on each pass, so it gathers matches across all
                                // options.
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

            // The extra "Other" entry is added only when the flag is exactly "1".
            if (item.properties?.includeOtherOption == "1") {
                val otherGender: Gender = Gender()
                otherGender.name = getString(R.string.OTHER)

                if (fromExistingProfile) {
                    if (!item.fieldValue.isNullOrEmpty()) {
                        // This compare is exact and case-sensitive. A stored value that fits no
                        // listed name is treated as free text: "Other" becomes the only selected
                        // entry, and the text goes into the box.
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
                            // Only the first stored value is checked. The other entries keep the
                            // selection flags set above.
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
     * Percent = (step + 1) * 100 / lastPageIndex, minus about one page's share. For example,
     * lastPageIndex 4 and step 1 give 2 * 100 / 4 - 25 = 25%. Page counts other than 2 to 5
     * subtract 20.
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
                // Segments up to and including the current step use the accent colour. Later
                // segments use the primary colour.
                val backgroundColor = if (childIndex <= step) {
                    ThemeColors.resolveColorWithDefaults(this, getString(R.string.ACCENT_COLOR))
                } else {
                    color
                }
                child.background = a0_2.a(
                    backgroundColor, resources.getDimension(R.dimen._500sdp), 0,
                    backgroundColor, 0
                )
                childIndex++
            }
        }
    }

    fun configureLayoutManager() {
        // The four branches cover every tablet and orientation combination, so layoutManager is
        // always assigned before use. Span counts: tablet 8 landscape and 6 portrait, phone 4
        // landscape and 2 portrait.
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

    var croppedImagePath: String = String()

    fun checkStoragePermission(isDocument: Boolean) {

        // A picker opens only when the permission is already granted. Otherwise the request is
        // sent with initialPage as its request code.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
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

    fun updateInternetView() {

        // Offline hides the content and the actions and shows the no-internet panel. Online
        // reverses all three visibilities.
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
     * Uses the activity's input method service with this view's window token, so it works for any
     * view attached to this window.
     */
    fun View.hideKeyboard() {
        val activity: Activity = this@OnBoardingActivity
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun requireAdapter(): IndustryAdapter {
        return adapter
    }

    enum class valueMatch { YES, NO }

    /**
     * The localized name is used when a language id exists, falling back to fieldName and then to
     * an empty string. Required fields, matched against "YES" ignoring case, get a trailing
     * asterisk.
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
}
