/*
 * Renders survey questions in a RecyclerView, building each row's input widgets at bind time from
 * the question's field type: text or text area, date, dropdown, checkbox, radio, link, rating or
 * file upload. onCreateViewHolder inflates one generic row, and onBindViewHolder empties its
 * container and adds the inputs for that type. Any saved answer is read according to its runtime
 * type: String, Double or Gson's LinkedTreeMap. Edits flow back through watcher and click-listener
 * objects that receive the question item plus this adapter or the activity. One error TextView
 * passed in is shared by the text, dropdown, checkbox, radio, link and rating rows, and it is
 * moved into whichever of those rows is bound.
 */
package app.survey

import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.RowClickListener
import com.google.gson.internal.LinkedTreeMap
import com.torritra.exin2022.R
import com.torritra.models.survey.Option
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.models.survey.SurveySaveRequest
import com.torritra.survey.SurveyTypeEnum.SurveyQuestionType
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import databinding.ItemSurveyQuestionBinding
import databinding.SurveyQuestionDatepickerBinding
import databinding.SurveyQuestionDropdownBinding
import databinding.SurveyQuestionEdittextBinding
import app.listeners.FileClickListener
import app.listeners.MultiClickListener
import app.network.ViewFactory
import app.network.createLabelTextView
import app.network.createVerticalLayoutDefaults
import app.observers.ClickDispatcher
import app.theme.ThemeColors
import app.ui.CommonUtils2
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Holds the question list, the hosting activity, a question number used in every title, the save
 * request handed to the rating and option adapters, and one error TextView reused across rows. A
 * View can sit in only one parent at a time, so the last bound row that uses errorView is the one
 * displaying it.
 */
class SurveyQuestionAdapter(val questions: ArrayList<SurveyQuestionsListItem>, val activity: SurveyQuestionActivity, var questionNumber: Int, var saveRequest: SurveySaveRequest, var errorView: TextView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionViewHolder).apply {
            val item = questions[absoluteAdapterPosition]
            // The flag is true when isRequired equals "NO" ignoring case, and then the title is
            // shown without a marker. Any other value gets an asterisk appended. Both branches
            // format the same questionNumber field rather than the row position.
            val isQuestionRequired = item.isRequired.equals("NO", true)
            if (isQuestionRequired)
                binding.title.text = activity.getString(R.string.SURVEY_QUESTION_FORMAT, "$questionNumber", item.fieldName) else binding.title.text = activity.getString(R.string.SURVEY_QUESTION_FORMAT, "$questionNumber", item.fieldName) + "*"
            // Rows are recycled, so the container is emptied before this question's inputs are
            // added. Without this, widgets from a previously bound question would remain.
            binding.container.removeAllViews()
            // errorView is shared by all rows and may still be attached to another row.
            // ViewGroup.addView throws if a child already has a parent, so the view is detached
            // here before a branch below adds it again.
            if (errorView.parent != null)
                (errorView.parent as ViewGroup).removeView(errorView)
            // Text and text area share one layout. The only difference applied below is the input
            // type chosen from is_number.
            if (item.surveyFieldType == SurveyQuestionType.TEXT.value || item.surveyFieldType == SurveyQuestionType.TEXT_AREA.value) {
                val editText = SurveyQuestionEdittextBinding.inflate(LayoutInflater.from(activity), null, false).apply {
                    container.setBackgroundColorAndStrokeColor(activity.getString(R.string.MAIN_BACKGROUND_COLOR), activity.getString(R.string.ACCENT_COLOR), activity.resources.getDimension(R.dimen._10sdp))
                }
                // Only a non-empty String answer is pre-filled. Any other answer type leaves the
                // field blank.
                if (item.answerDetails?.answer is String) {
                    val answer = item.answerDetails?.answer as String
                    if (answer.isNotEmpty())
                        editText.input.setText(item.answerDetails?.answer as String)
                }
                val maxLength = item.properties?.length?.max
                // When a maximum is set, a LengthFilter caps what can be typed or pasted, and the
                // counter view is repositioned. For example, a max of 200 drops input beyond the
                // 200th character. Without a maximum, no filter is installed.
                if (maxLength != null) {
                    editText.input.editTextView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.properties!!.length!!.max!!))
                    editText.input.setMaxLength(item.properties!!.length!!.max!!)
                    // Pin the character counter to the bottom right corner
                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, 0, 30, 30)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    editText.input.counterView?.setPadding(0, 0, 0, 20)
                    editText.input.counterView?.layoutParams = layoutParams
                }
                // These settings apply whether or not a maximum exists: no hint, at least four
                // lines tall, and a transparent background that leaves the container's styled
                // background visible.
                editText.input.editTextView?.hint = ""
                editText.input.editTextView?.minLines = 4
                editText.input.editTextView?.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_transparent))
                // An is_number of exactly 1 gives a digits-only keyboard (TYPE_CLASS_NUMBER
                // without sign or decimal flags). Any other value, including null, gives
                // multi-line text.
                if (item.properties?.is_number == 1)
                    editText.input.editTextView?.inputType = InputType.TYPE_CLASS_NUMBER
                else editText.input.editTextView?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                // Typed text reaches the question and adapter only through SurveyTextWatcher. The
                // shared errorView is placed under the field in container2.
                editText.input.setTextChangeListeners(SurveyTextWatcher(item, this@SurveyQuestionAdapter))
                editText.container2.addView(errorView)
                binding.container.addView(editText.root)
            } else if (item.surveyFieldType == SurveyQuestionType.DATE.value) {
                // The selected date is kept in a mutable ObjectRef that starts as an empty string.
                // This lets the ClickDispatcher given it below share one holder with this bind,
                // which the listener can read and replace.
                val selectedDate = ObjectRef<String>()
                selectedDate.element = ""
                // The binding is stored on the activity, so each DATE bind replaces it and the
                // activity refers to the most recently bound date row. This row gets
                // activity.errorMessageView() instead of the shared errorView.
                activity.datePicker = SurveyQuestionDatepickerBinding.inflate(LayoutInflater.from(activity), null, false)
                activity.datePicker.container.addView(activity.errorMessageView())
                binding.container.addView(activity.datePicker.root)
                // A String answer is both shown in the field and used as the initial selection
                // held for the click listener.
                if (item.answerDetails?.answer is String) {
                    selectedDate.element = item.answerDetails?.answer as String
                    activity.datePicker.input.setText(selectedDate.element)
                }
                activity.datePicker.button.setOnClickListener(ClickDispatcher(selectedDate, activity, item))
            } else if (item.surveyFieldType == SurveyQuestionType.DROPDOWN.value) {
                // Without options nothing is added, so the row shows only its title.
                if (item.options != null) {
                    val dropDownQuestion = SurveyQuestionDropdownBinding.inflate(LayoutInflater.from(activity), null, false)
                    // A numeric answer is a Double at runtime and is truncated to Int to match an
                    // option id. For example, 3.0 marks the option with id 3 selected and shows
                    // its value. The flag is set on the option object inside item.options.
                    if (item.answerDetails?.answer is Double) {
                        loop@ for (i in item.options!!) {
                            if (i.id == (item.answerDetails?.answer as Double).toInt()) {
                                i.isSelected = true
                                dropDownQuestion.dropdown.setText(i.value)
                                break@loop
                            }
                        }
                    } else if (item.answerDetails?.answer is String) {
                        // A String answer is treated as free text. If answerOther has text, the
                        // other field is revealed and the row's error state is cleared. The answer
                        // itself becomes the dropdown label.
                        val answerOther = item.answerDetails?.answerOther
                        if (!answerOther.isNullOrEmpty()) {
                            dropDownQuestion.other.visibility = View.VISIBLE
                            dropDownQuestion.other.setText(item.answerDetails?.answerOther ?: "")
                            errorView.visibility = View.GONE
                            item.isError = false
                        }
                        dropDownQuestion.dropdown.setText(item.answerDetails?.answer.toString())
                    }
                    // When includeOtherOption equals 1, an Other entry with id -1 is appended
                    // unless some option's value already contains the OTHER string. Because the
                    // append mutates item.options, a later rebind finds that entry and adds no
                    // second one. Otherwise the other field is hidden.
                    if (item.properties?.includeOtherOption != null && item.properties?.includeOtherOption == 1) {
                        var otherOption = false
                        loop@ for (i in item.options!!) {
                            if (i.value.orEmpty().contains(activity.getString(R.string.OTHER))) {
                                otherOption = true
                                break@loop
                            }
                        }
                        if (!otherOption)
                            item.options!!.add(Option(-1, activity.getString(R.string.OTHER)))
                    } else dropDownQuestion.other.visibility = View.GONE
                    // This runs after the answer handling above, so the first selected option, if
                    // any, overrides the label set from the answer. Selecting the id -1 entry also
                    // reveals the other field.
                    loop@ for (i in item.options!!) {
                        if (i.isSelected) {
                            if (i.id != null && i.id == -1) {
                                dropDownQuestion.other.visibility = View.VISIBLE
                            }
                            dropDownQuestion.dropdown.setText(i.value)
                            break@loop
                        }
                    }
                    // The other field and the dropdown click both report back through the adapter
                    // and item. The shared errorView is placed under the dropdown.
                    dropDownQuestion.other.addTextChangedListener(OtherTextWatcher(this@SurveyQuestionAdapter, item))
                    dropDownQuestion.dropdown.setOnClickListener(ClickDispatcher(dropDownQuestion, this@SurveyQuestionAdapter, item))
                    CommonUtils2.setBackgroundStyle(activity, dropDownQuestion.dropdown, 0)
                    dropDownQuestion.container.addView(errorView)
                    binding.container.addView(dropDownQuestion.root)
                }
            } else if (item.surveyFieldType == SurveyQuestionType.CHECKBOX.value) {
                // Checkbox and radio rows share one builder and differ only in the isRadioButton
                // flag.
                bindOtherInput(item, false)
            } else if (item.surveyFieldType == SurveyQuestionType.RADIO.value) {
                bindOtherInput(item, true)
            } else if (item.surveyFieldType == SurveyQuestionType.LINK.value) {
                // The link field is pre-filled with the answer's string form, or left empty when
                // there is no answer. The error state is reset on each bind.
                val editText = ViewFactory.createEditTextWithIcons(activity, R.drawable.ic_url_link_add, 0, 1, item.answerDetails?.answer?.toString() ?: "", activity.getString(R.string.ENTER_URL_PLACEHOLDER), 1, true, true, 10f, 100f)
                errorView.visibility = View.GONE
                item.isError = false
                val verticalLinearLayout = ViewFactory.createVerticalLayoutDefaults(activity, weight = 0f)
                verticalLinearLayout.addView(editText)
                verticalLinearLayout.addView(errorView)
                binding.container.addView(verticalLinearLayout)
                editText?.addTextChangedListener(UrlTextWatcher(this@SurveyQuestionAdapter, item))
            } else if (item.surveyFieldType == SurveyQuestionType.RATING.value) {
                // The rating list receives the raw answer and the item's selectedRatingIcon. The
                // shared errorView is reset to hidden with the cannot-be-blank text.
                val recyclerView = ViewFactory.createRecyclerView(activity, 5)
                val adapter = RatingAdapter(activity, item, saveRequest, item.answerDetails?.answer, item.selectedRatingIcon)
                recyclerView.adapter = adapter
                errorView.visibility = View.GONE
                item.isError = false
                errorView.text = activity.getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK)
                val verticalLinearLayout = ViewFactory.createVerticalLayoutDefaults(activity, weight = 0f)
                verticalLinearLayout.addView(recyclerView)
                verticalLinearLayout.addView(errorView)
                binding.container.addView(verticalLinearLayout)
            } else if (item.surveyFieldType == SurveyQuestionType.FILE.value) {
                // Views handed out by the file input view, shared with its click listeners
                val llSelectedFile = ObjectRef<View?>()
                val llFile = ObjectRef<View?>()
                val txtView = ObjectRef<View?>()
                val llUploadFile = ObjectRef<View?>()
                // The code below reads the holders after this call returns. Each use goes through
                // a nullable cast, so any holder that stays null is skipped.
                val fileView = ViewFactory.inflateFileInput(
                    activity,
                    { txtView.element = it },
                    { llSelectedFile.element = it },
                    { llUploadFile.element = it },
                    { llFile.element = it }
                )
                // Both labels start with the same placeholder text. They get specific text only at
                // the end, when fileTypes is present.
                val fileLimit = ViewFactory.createLabelTextView(
                    activity, activity.getString(R.string.UPLOAD_FILE_STATUS),
                    ThemeColors.resolveColorWithDefaults(activity, activity.getString(R.string.ACCENT_COLOR), 50),
                    0f, textStyle = 2, marginTop = 0
                )
                val fileTypeMsg =
                    ViewFactory.createLabelTextView(
                        activity,
                        activity.getString(R.string.UPLOAD_FILE_STATUS),
                        ThemeColors.resolveColorWithDefaults(
                            activity,
                            activity.getString(R.string.ACCENT_COLOR), 50
                        ),
                        0f,
                        textStyle = 2,
                        marginTop = 10
                    )
                // Stacks the picker, both labels and the activity's error view vertically, centred
                // within a RelativeLayout parent.
                val verticalLinearLayout = LinearLayout(activity).apply {
                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    setLayoutParams(layoutParams)
                    orientation = LinearLayout.VERTICAL
                }
                verticalLinearLayout.addView(fileView)
                verticalLinearLayout.addView(fileLimit)
                verticalLinearLayout.addView(fileTypeMsg)
                verticalLinearLayout.addView(activity.errorMessageView())
                binding.container.addView(verticalLinearLayout)
                // This row uses activity.errorMessageView() instead of the shared errorView. That
                // view is hidden and stored on item.errorView, and the error flag is cleared.
                activity.errorMessageView().visibility = View.GONE
                item.errorView = activity.errorMessageView()
                item.isError = false
                // A saved file answer is a LinkedTreeMap. A non-empty "name" entry switches from
                // the upload prompt to the selected-file row showing that name. A map without a
                // name leaves both views as inflated, while any other answer shows the upload
                // prompt.
                if (item.answerDetails?.answer is LinkedTreeMap<*, *>) {
                    val answerVal = (item.answerDetails?.answer as LinkedTreeMap<*, *>)
                    val data = answerVal["name"]?.toString()
                    if (!data.isNullOrEmpty()) {
                        llUploadFile.element?.visibility = View.GONE
                        llSelectedFile.element?.visibility = View.VISIBLE
                        (txtView.element as TextView?)?.text = answerVal["name"].toString()
                    }
                } else {
                    llUploadFile.element?.visibility = View.VISIBLE
                    llSelectedFile.element?.visibility = View.GONE
                }
                (llFile.element as ImageView?)?.setOnClickListener(
                    MultiClickListener(
                        llUploadFile,
                        llSelectedFile,
                        item,
                        activity
                    )
                )
                (llSelectedFile.element as LinearLayout?)?.setOnClickListener(
                    RowClickListener(
                        item,
                        activity
                    )
                )
                CommonUtils2.setBackgroundStyle(activity, fileView, 1)
                // The MIME list is handed to FileClickListener while still empty and is filled by
                // the file-type mapping below.
                val listOfMimeTypes = ArrayList<String>()
                (llUploadFile.element as LinearLayout?)?.setOnClickListener(
                    FileClickListener(
                        activity,
                        llFile,
                        txtView,
                        llSelectedFile,
                        llUploadFile,
                        item,
                        listOfMimeTypes
                    )
                )
                if (item.properties != null) {
                    if (item.properties?.length != null) {
                    }
                    if (item.properties?.fileTypes != null) {
                        val allowedFileExtensions = ArrayList<String>()
                        item.properties?.fileTypes?.forEach { fileTypesItem ->
                            if (fileTypesItem?.value == true) {
                                when (fileTypesItem?.name) {
                                    "PDF" -> {
                                        listOfMimeTypes.add("application/pdf")
                                        allowedFileExtensions.add(".pdf")
                                    }

                                    "DOC" -> {
                                        allowedFileExtensions.add(".doc")
                                        allowedFileExtensions.add(".docx")
                                        listOfMimeTypes.add("application/msword")
                                        listOfMimeTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                                    }

                                    "PPT" -> {
                                        allowedFileExtensions.add(".ppt")
                                        allowedFileExtensions.add(".pptx")
                                        listOfMimeTypes.add("application/vnd.ms-powerpoint")
                                        listOfMimeTypes.add("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                                    }

                                    "IMAGE" -> {
                                        listOfMimeTypes.add("image/*")
                                        allowedFileExtensions.add(".png")
                                        allowedFileExtensions.add(".jpg")
                                        allowedFileExtensions.add(".jpeg")
                                    }

                                    "EXCEL" -> {
                                        allowedFileExtensions.add(".xls")
                                        allowedFileExtensions.add(".xlsx")
                                        listOfMimeTypes.add("application/vnd.ms-excel")
                                        listOfMimeTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                                    }

                                }
                            }
                        }
                        // The labels are filled only here, so when properties or fileTypes is null
                        // both keep the placeholder text set at creation.
                        fileTypeMsg.text = activity.getString(R.string.SUPPORTED_FILE_TYPES, allowedFileExtensions.joinToString(", "))
                        fileLimit.text = activity.getString(R.string.MAX_FILE_SIZE_INFO, CommonUtils2.formatIntNumber(50))
                    }
                }
            }
        }
    }

    /**
     * Every row inflates the same generic layout, and its inputs are added later in
     * onBindViewHolder. attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = ItemSurveyQuestionBinding.inflate(inflater, parent, false)
        return QuestionViewHolder(view)
    }

    /**
     * Declared inner so it can reach the adapter's activity, errorView and saveRequest.
     */
    inner class QuestionViewHolder(val binding: ItemSurveyQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds an option list plus a hidden free-text field for checkbox and radio questions,
         * with the shared errorView beneath them. Does nothing when options is null.
         */
        fun bindOtherInput(item: SurveyQuestionsListItem, isRadioButton: Boolean) {
            if (item.options != null) {
                val optionsViews = ViewFactory.createRecyclerViewDefault(activity)
                // The field is created with answerOther and then immediately cleared and hidden,
                // so its content returns only through the radio check below.
                val customEditText = ViewFactory.createEditText(
                    activity, 0, 0, 1, item.answerDetails?.answerOther ?: "",
                    activity.getString(R.string.PLEASE_SPECIFY), InputType.TYPE_CLASS_TEXT, true, true,
                    activity.resources.getDimension(R.dimen._5sdp), activity.resources.getDimension(R.dimen._16sdp)
                )
                customEditText.setText("")
                customEditText.visibility = View.GONE
                errorView.visibility = View.GONE
                item.isError = false
                errorView.text = activity.getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK)
                val verticalLinearLayout =
                    ViewFactory.createVerticalLayoutDefaults(
                        activity,
                        weight = 0f
                    )
                verticalLinearLayout.addView(optionsViews)
                verticalLinearLayout.addView(customEditText)
                verticalLinearLayout.addView(errorView)
                binding.container.addView(verticalLinearLayout)
                // The Other entry with id -1 is appended before the adapter is built at the end,
                // so it appears in the list. Here an existing option counts only if its value
                // equals OTHER ignoring case, unlike the substring check used for dropdowns.
                if (item.properties?.includeOtherOption != null && item.properties?.includeOtherOption == 1) {
                    var otherOption = false
                    loop@ for (i in item.options!!) {
                        if (i.value.equals(activity.getString(R.string.OTHER), true)) {
                            otherOption = true
                            break@loop
                        }
                    }
                    if (!otherOption)
                        item.options!!.add(
                            Option(
                                -1,
                                activity.getString(R.string.OTHER)
                            )
                        )
                }
                customEditText.addTextChangedListener(OtherInputWatcher(this@SurveyQuestionAdapter, item))
                // Only radio questions whose answer equals OTHER ignoring case reopen the field
                // with answerOther. For checkboxes the field stays hidden at bind time.
                if (isRadioButton && item.answerDetails?.answer != null && (item.answerDetails?.answer as String).equals(
                        activity.getString(R.string.OTHER),
                        true
                    )
                ) {
                    customEditText.visibility = View.VISIBLE
                    customEditText.setText(item.answerDetails?.answerOther ?: "")
                }
                // CheckboxRadioAdapter receives the options, saved answer, radio flag, save
                // request and shared errorView. OtherInputCallback receives the free-text field
                // together with the radio flag.
                optionsViews.adapter = CheckboxRadioAdapter(
                    activity, item.options, item.answerDetails, isRadioButton, item, saveRequest,
                    errorView, OtherInputCallback(isRadioButton, customEditText, this@SurveyQuestionAdapter, item)
                )
            }
        }
    }
}
