package com.torritra.ui.activity.onboarding

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import callbacks.ActivityResultHandler
import callbacks.CountrySelectionListener
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.RegionsItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import databinding.OnboardingBinding
import app.listeners.AddFieldClickListener
import base.BaseActivity
import listeners.FileClickListener
import listeners.GroupClickListener
import app.listeners.MultiClickListener
import listeners.OptionsClickListener
import listeners.ValidationTextWatcher
import app.theme.ThemeColors
import app.ui.CommonUtils2
import util.LengthInputFilter
import app.network.ViewFactory

/**
 * Activity for the onboarding form; it is its own focus, click, country-selection and
 * activity-result handler, so views built here pass `this` as their listener or context.
 */
class OnBoardingActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener,
    CountrySelectionListener, ActivityResultHandler {

    var stateCallResponse: StateCallResponse? = null
    lateinit var binding: OnboardingBinding
    var profileSettingResponse: ProfileSettingResponse? = null
    var countryStateItem: CountryStateItem? = null
    var regionsItem: RegionsItem? = null
    var lastFieldItem: UserProfileFieldsItem? = null
    var selectedValue: String? = null
    var fieldLabel: String? = null

    /**
     * Kept across calls and fields, so a later length rule starts from whatever earlier fields
     * left here.
     */
    var minLength : Int = 0
    var maxLength : Int = 0


    /**
     * Compared through toString(), so the matched text is "YES" or "NO", ignoring case.
     */
    enum class valueMatch {
        YES, NO;
    }

    /**
     * Fills the onboarding form from the user profile fields: picks the layout for each shown
     * field and builds the views, options and validation that match its field type.
     */
    fun populateFields(list: List<UserProfileFieldsItem?>?) {
        // The container is shown even when the list is null or empty; only the industry texts are
        // set then.
        binding.profileContainer.visibility = View.VISIBLE
        // A null response or flag fails the comparison and falls to the non-mandatory branch. The
        // mandatory branch adds "*" to the label, hint and error text.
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

        // The custom title check at the end only runs for a non-empty list.
        list?.let { it ->
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    // A null item or a missing flag fails this test, so that entry is skipped.
                    if (it[i]?.isUseInOnoarding.equals(valueMatch.YES.toString(), ignoreCase = true)) {
                        var sequenceType = 0
                        val layout: LinearLayout
                        if (it[i]?.isShow.equals(valueMatch.YES.toString(), ignoreCase = true)
                        ) {
                            binding.customFieldsTitle.visibility = View.GONE
                            // Default fields go to the default layout, all others to the custom
                            // layout. Group fields (type 8) ignore this and always go to the
                            // custom layout.
                            layout = if (it[i]?.isDefault.equals(valueMatch.YES.toString(), ignoreCase = true)) binding.defaultFieldsLayout else binding.customFieldsLayout
                        } else continue

                        // Branches are tried top to bottom and match on the start of fieldTypeId,
                        // so the first prefix that fits wins.
                        when {
                            it[i]?.fieldTypeId?.startsWith("1") == true -> {
                                // The value is the start drawable for the field: ids "1" and "2"
                                // get the smiley, "7" and "8" their own icons, any other id gets
                                // 0.
                                val sff = when (it[i]?.defaultFieldId) {
                                    "1" , "2"  -> {
                                        sequenceType = R.drawable.ic_smily

                                        if (it[i]?.defaultFieldId == "1") {
                                            // A null fieldValue prints as "null" in the greeting,
                                            // since toString() is called on the nullable value.
                                            val welcomeText =
                                                resources.getString(R.string.HELLO) + " " + it[i]?.fieldValue.toString()
                                            val welcomeDescText =
                                                resources.getString(R.string.ON_BOARDING_SUB_HEADING)


                                            binding.welcomeTitle.text = welcomeText
                                            binding.welcomeSubtitle.text = welcomeDescText
                                        }
                                        // The block's last expression is its result, so ids "1"
                                        // and "2" yield the smiley drawable.
                                        sequenceType
                                    }
                                    "7" -> R.drawable.ic_postcard
                                    "8" -> R.drawable.ic_organization
                                    else -> 0
                                }
                                addEditableField(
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
                                addEditableField(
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
                                addEditableField(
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
                                addToggleField(it[i]!!, true, layout)
                            }
                            it[i]?.fieldTypeId?.startsWith("5") == true -> {
                                addToggleField(it[i]!!, false, layout)
                            }
                            // The label lets return@optionField leave only this branch; the loop
                            // still reaches the defaultFieldId "4" check below.
                            it[i]?.fieldTypeId?.startsWith("4") == true -> run optionField@{

                                val isDefault = it[i]?.isDefault.equals(valueMatch.YES.toString(), ignoreCase = true)

                                val fieldName = getFieldNameLang(it[i])
                                val fieldTitle = ViewFactory.createLabelTextView(
                                    context = this@OnBoardingActivity,
                                    text = fieldName,
                                    textColor = ThemeColors.resolveColorWithDefaults(
                                        this@OnBoardingActivity,
                                        getString(R.string.ACCENT_COLOR)
                                    ),
                                    textSize = resources.getDimension(R.dimen._1sdp)
                                )

                                // Ids "9", "10" and "11" get the globe icon; a null id matches
                                // none and gets no icon.
                                val sff =
                                    if (it[i]?.defaultFieldId.equals("9") || it[i]?.defaultFieldId.equals("10") || it[i]?.defaultFieldId.equals("11") ) R.drawable.ic_globe else 0
                                val field = ViewFactory.createEditTextDefaults(
                                    this@OnBoardingActivity,
                                    sff,
                                    R.drawable.ic_down_arrow,
                                    1,
                                    it[i]?.fieldValue.toString(),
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
                                    // Stays hidden unless the saved value matches no option and an
                                    // "Other" entry is offered.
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
                                    // Only index 0 is used, because of the break. It sets both the
                                    // shown text and fieldValue, so the option matching below
                                    // compares against the first selected option.
                                    for (j in it[i]?.selectedOptions!!.indices) {
                                        field.setText(it[i]?.selectedOptions!![j])
                                        it[i]?.fieldValue = it[i]?.selectedOptions!![j]
                                        break
                                    }
                                }
                                // Field "10" is dropped when field "9" is missing from the full
                                // profile settings or marked NO. Its views are built but never
                                // added, and its errorView is not set.
                                if (it[i]?.defaultFieldId.equals("10")) {

                                    val defaultItem =
                                        profileSettingResponse?.userProfileFields?.find { cond -> cond?.defaultFieldId.equals("9") }
                                    if (defaultItem == null || defaultItem.isShow.equals(valueMatch.NO.toString(), ignoreCase = true)) {
                                        return@optionField
                                    }

                                }
                                // Views are added in the order title, picker, "Other" input, error
                                // text; the error text stays hidden until validation shows it.
                                layout.addView(fieldTitle)
                                layout.addView(field)
                                layout.addView(otherEditText)
                                layout.addView(errorTextView)
                                errorTextView.visibility = View.GONE
                                it[i]?.errorView = errorTextView
                                // A view keeps one click listener, so when options exist, the
                                // OptionsClickListener set below replaces this one.
                                // MultiClickListener stays only on default fields without options.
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
                                    // Localized names are used only when optionsLang is non-empty
                                    // and a language id exists. Each name falls back to the plain
                                    // option name when that language has no entry.
                                    if (it[i]?.optionsLang.isNullOrEmpty().not() && langCode.isNullOrEmpty().not()) {
                                        val optionsLang = it[i]?.optionsLang
                                        for (index in optionsLang?.indices ?: IntRange.EMPTY) {
                                            val gender = Gender()
                                            gender.name = optionsLang?.get(index)?.nameLang?.get(langCode) ?: optionsLang?.get(index)?.name
                                            // Selection needs an exact, case-sensitive match with
                                            // the saved value.
                                            if (it[i]?.fieldValue == gender.name) {
                                                gender.selected = true
                                            }
                                            genderList.add(gender)
                                        }
                                    } else {
                                        val options = it[i]?.options
                                        for (index in options?.indices ?: IntRange.EMPTY) {
                                            val gender = Gender()
                                            // A null option becomes the text "null".
                                            gender.name = options?.get(index).toString()
                                            if (it[i]?.fieldValue == gender.name) {
                                                gender.selected = true
                                            }
                                            genderList.add(gender)
                                        }
                                    }


                                    if (it[i]?.properties != null) {
                                        // With includeBlank "1", a NONE entry is appended. If the
                                        // saved value is non-empty and matches no option, NONE is
                                        // selected and every other entry is cleared. An empty
                                        // saved value leaves NONE unselected.
                                        if (it[i]?.properties?.includeBlank == "1") {
                                            val blankGender = Gender()
                                            blankGender.name = getString(R.string.NONE)
                                            if (!it[i]?.fieldValue.isNullOrEmpty()) {
                                                genderList.find { gen -> gen.name.equals(it[i]?.fieldValue) }
                                                    ?: run {
                                                        blankGender.selected = true
                                                        if (genderList.size > 0) {
                                                            for (j in genderList.indices) {
                                                                genderList[j].selected = false
                                                            }
                                                        }
                                                        field.setText(getString(R.string.NONE))
                                                    }
                                            }
                                            genderList.add(blankGender)
                                        }
                                        // This search also covers the NONE entry added above.
                                        // Example: with both extras on and a saved value "Foo"
                                        // that matches nothing, NONE is selected first. This check
                                        // then fails again, so OTHER ends up the only selected
                                        // entry, the picker shows OTHER, and "Foo" goes into the
                                        // visible "Other" input.
                                        if (it[i]?.properties?.includeOtherOption == "1") {
                                            val otherGender = Gender()
                                            otherGender.name = getString(R.string.OTHER)
                                            if (!it[i]?.fieldValue.isNullOrEmpty()) {
                                                genderList.find { gen -> gen.name.equals(it[i]?.fieldValue) }
                                                    ?: run {
                                                        otherGender.selected = true
                                                        if (genderList.size > 0) {
                                                            for (j in genderList.indices) {
                                                                genderList[j].selected = false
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
                                    // The watcher is attached only when the field has options.
                                    otherEditText.addTextChangedListener(it[i]?.let { it1 -> ValidationTextWatcher(it1) })
                                }

                            }
                            it[i]?.fieldTypeId?.startsWith("8") == true -> {
                                val fieldTypeName = getFieldNameLang(it[i])

                                // Group fields build nothing when properties is null.
                                if (it[i]?.properties != null) {
                                    // Minimum group count. A missing or non-numeric value becomes
                                    // 0, which adds no empty groups below.
                                    val rule =
                                        it[i]?.properties?.length?.min?.let { min ->
                                            min.toIntOrNull()
                                        } ?: 0

                                    // Maximum group count, parsed the same way; it is only handed
                                    // to AddFieldClickListener.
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
                                    // Falls back from the label for the current language, to the
                                    // plain label, to an empty string.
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
                                    val drawable: Drawable = c0.a_2.h(attachButton.compoundDrawables[0])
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

                                    // Order on screen is label, error text, groups, then the add
                                    // button, so the error appears above the groups.
                                    binding.customFieldsLayout.addView(fieldLabel)
                                    binding.customFieldsLayout.addView(shareholderErrorTextView)
                                    binding.customFieldsLayout.addView(shareholderLayout)
                                    binding.customFieldsLayout.addView(attachButton)

                                    // Hide the error text view until validation fails
                                    shareholderErrorTextView.visibility = View.GONE

                                    it[i]?.errorView = shareholderErrorTextView
                                    // Restore the saved groups when the group array has entries
                                    val highestTeam = it[i]?.groupValueArray?.maxByOrNull { it1->  it1?.team ?: 0}
                                    // Saved groups are restored only when the array has entries
                                    // and the largest team is above 0. Otherwise empty groups are
                                    // built.
                                    if (it[i]?.groupValueArray != null && it[i]!!.groupValueArray!!.size > 0 && (highestTeam?.team ?: 0) >0) {
                                        // The count is the larger of the highest team and the
                                        // minimum. Example: rule 2 and highest team 4 give groups
                                        // 1 to 4, and groups 3 and 4 are past the minimum, so they
                                        // get currIndex true. Rule 3 and highest team 1 give 3
                                        // groups, none flagged.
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
                                            // Restored groups get FileClickListener, while the
                                            // empty ones below get GroupClickListener. Both
                                            // receive the same layout, minimum and button.
                                            shareholderLayout.addView(
                                                view
                                            )
                                        }
                                    } else {
                                        // Add empty groups up to the minimum count
                                        for (j in 1..rule) {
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

                                    // The add button gets both the minimum and the maximum; a
                                    // missing maximum is passed as 0.
                                    attachButton.setOnClickListener(
                                        AddFieldClickListener(shareholderErrorTextView,shareholderLayout,this@OnBoardingActivity,it[i]!!,maxRule,attachButton,rule)
                                    )
                                }


                            }
                            it[i]?.fieldTypeId?.startsWith("11") == true -> {
                                addFileUploadField(it[i]!!)
                            }
                        }
                        // Runs after the type branch for every shown field, including one that
                        // left early through return@optionField.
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

                            // toInt() throws NumberFormatException on a non-numeric value, unlike
                            // the toIntOrNull parsing used for group limits.
                            if(it[i]?.properties != null  && it[i]?.properties?.length?.max != null){
                                maxLength = it[i]?.properties?.length?.max!!.toInt()
                                // Assigning filters replaces every filter already on the input.
                                // The filter is rebuilt after each bound, so the last one holds
                                // both. If only min is given, max keeps its earlier value, 0 at
                                // first.
                                binding.extraFieldInput.filters = arrayOf<InputFilter>(LengthInputFilter(minLength.toString(),maxLength.toString()))
                            }
                            if(it[i]?.properties != null  && it[i]?.properties?.length?.min != null){
                                minLength = it[i]?.properties?.length?.min!!.toInt()
                                binding.extraFieldInput.filters = arrayOf<InputFilter>(LengthInputFilter(minLength.toString(),maxLength.toString()))
                            }

                        }
                    }
                }
                // The custom title is hidden again when no view reached the custom layout, for
                // example when every shown field is default and none is a group field.
                if (binding.customFieldsLayout.childCount == 0) {
                    binding.customFieldsTitle.visibility = View.GONE
                }
            }
        }

    }
}
