package com.torritra.ui.activity.survey

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import api.response.mapper.SurveyQuestionsRepository.SurveyQuestionsResult
import app.network.ViewFactory
import app.observers.ResponseHandler
import app.observers.ResponseObserver2
import app.survey.SurveyQuestionAdapter
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import app.viewmodel.rx.StateObserver
import com.torritra.enumeration.MediaUploadType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.models.survey.SurveyQuestionsRequest
import com.torritra.models.survey.SurveySaveRequest
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel
import databinding.ActivitySurveyQuestionBinding
import databinding.SurveyQuestionDatepickerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import survey.SurveyProgressCallback
import survey.SurveyUploadCallback
import java.io.File
import java.util.Calendar
import base.BaseActivity as BaseSurveyActivity

/**
 * Answers one survey (the survey_id extra) a question at a time: Next saves a changed answer and
 * moves on, Previous goes back, Finish saves the last answer and closes the screen. The survey's
 * response type goes back to the list as the surveyCompletedCallback result.
 */
class SurveyQuestionActivity : BaseSurveyActivity("SurveyQuestionActivity") {

    companion object {
        const val DEFAULT_INDEX = 0
        const val documentRequestCode = 102
    }

    val viewModel: SurveyQuestionsViewModel by viewModels()

    var surveyId = ""

    /** Every question of the survey, in order. */
    val questionList = ArrayList<SurveyQuestionsListItem>()

    /** The question shown, the one the adapter binds. */
    val displayedQuestions = ArrayList<SurveyQuestionsListItem>()

    /** 1-based position of the question shown. */
    @JvmField
    var currentPosition = 1
    var totalQuestions = 0
    var surveyAdapter: SurveyQuestionAdapter? = null

    /** The answer being given, filled by the question's inputs and sent by Next or Finish. */
    val surveySaveRequest = SurveySaveRequest()

    /** The date row of the last date question bound, and the date picked in it. */
    lateinit var datePicker: SurveyQuestionDatepickerBinding
    var selectedDate: Calendar? = null

    /** The file question's delete icon and file name, set when a file is picked. */
    @JvmField
    var uploadIcon: ImageView? = null
    @JvmField
    var uploadStatusText: TextView? = null
    private var fileMimeTypes = ArrayList<String>()
    private var fileQuestion: SurveyQuestionsListItem? = null

    private var errorLabel: TextView? = null
    private var finishAfterSave = false

    // The names the survey's helpers read these by.
    @JvmField
    val questions = questionList
    val mSurveyList get() = questionList
    var mCurrentPosition: Int
        get() = currentPosition
        set(value) {
            currentPosition = value
        }
    val saveRequest get() = surveySaveRequest
    val currentQuestion: SurveyQuestionsListItem? get() = questionList.getOrNull(currentPosition - 1)

    val binding: ActivitySurveyQuestionBinding get() = mBinding as ActivitySurveyQuestionBinding

    fun getQuestionBinding(): SurveyQuestionDatepickerBinding = datePicker

    /** The error line shown under the question's input. */
    fun errorMessageView(): TextView {
        val label = errorLabel ?: ViewFactory.createLabelTextView(this, "", 0, 0f, isErrorLabel = true).also {
            it.visibility = View.GONE
            errorLabel = it
        }
        return label
    }

    fun getProgressTextView(): TextView = errorMessageView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_survey_question)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        surveyId = intent.getStringExtra("survey_id") ?: ""

        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvQuestions.showShimmerAdapter()
        binding.ivBack.setOnClickListener { finish() }
        binding.btnPrevious.setOnClickListener { showQuestion(currentPosition - 1) }
        binding.btnNext.setOnClickListener { submitAnswer(false) }
        binding.btnFinish.setOnClickListener { submitAnswer(true) }

        viewModel.surveyQuestions.observe(this, ResponseObserver2(this))
        viewModel.surveySave.observe(this, ResponseHandler(this, surveySaveRequest))
        viewModel.error.observe(this, Observer<Error> { error ->
            dismissProgress()
            CommonUtils2.handleError(this, error, error?.message ?: "")
        })
        loadQuestions()
    }

    private fun loadQuestions() {
        val request = Request(Payload(SurveyQuestionsRequest(surveyId, "GENERAL")))
        viewModel.surveyQuestionsRepository.api.getSurveyQuestions(request).toObservable()
            .map<SurveyQuestionsResult> { SurveyQuestionsResult.Success(it) }
            .onErrorReturn { SurveyQuestionsResult.Error(it) }
            .startWith(SurveyQuestionsResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(viewModel)).addTo(viewModel.disposables)
    }

    /** Answered questions out of all, for example "2/5". */
    fun updateProgress() {
        val answered = questionList.count { it.answerDetails != null }
        binding.txtProgress.text = getString(R.string.SURVEY_PROGRESS, answered, totalQuestions)
    }

    fun onFirstAnswerSaved() {
        updateProgress()
    }

    /** After a save: the screen closes on Finish, otherwise the next question shows. */
    fun onAnswerSaved() {
        dismissProgress()
        if (finishAfterSave) {
            finish()
        } else {
            showQuestion(currentPosition + 1)
        }
    }

    /**
     * A required question left blank shows its error. A changed answer is saved first (the save's
     * result moves on); an unchanged one moves on at once.
     */
    private fun submitAnswer(finishing: Boolean) {
        val question = currentQuestion ?: return
        if (question.isError) {
            return
        }
        val required = !question.isRequired.equals("NO", true)
        if (required && !question.saveSurvey && question.answerDetails == null) {
            val errorView = question.errorView ?: errorMessageView()
            errorView.text = getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK)
            errorView.visibility = View.VISIBLE
            question.isError = true
            return
        }
        finishAfterSave = finishing
        if (question.saveSurvey) {
            surveySaveRequest.surveyId = surveyId
            surveySaveRequest.questionId = question._id
            surveySaveRequest.surveyType = "GENERAL"
            showProgress(this)
            viewModel.surveyQuestionsRepository.api.saveSurveyAnswer(Request(Payload(surveySaveRequest))).toObservable()
                .map<SurveyQuestionsResult> { SurveyQuestionsResult.Success(it) }
                .onErrorReturn { SurveyQuestionsResult.Failure(it) }
                .startWith(SurveyQuestionsResult.Loading)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(viewModel)).addTo(viewModel.disposables)
        } else if (finishing) {
            finish()
        } else {
            showQuestion(currentPosition + 1)
        }
    }

    /** Shows the question at the 1-based position, with the answer to it starting from what is saved. */
    fun showQuestion(position: Int) {
        if (position < 1 || position > questionList.size) {
            return
        }
        currentPosition = position
        val question = questionList[position - 1]
        surveySaveRequest.questionId = question._id
        surveySaveRequest.answer = question.answerDetails?.answer
        surveySaveRequest.answerOther = question.answerDetails?.answerOther
        displayedQuestions.clear()
        displayedQuestions.add(question)
        surveyAdapter?.questionNumber = position
        surveyAdapter?.notifyDataSetChanged()
        binding.btnPrevious.visibility = if (position > 1) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (position < totalQuestions) View.VISIBLE else View.GONE
        binding.btnFinish.visibility = if (position == totalQuestions) View.VISIBLE else View.GONE
    }

    /**
     * A file question's upload area was tapped: the picker offers the allowed types, and the
     * question's views show the picked file.
     */
    fun pickFile(
        question: SurveyQuestionsListItem, deleteIcon: ImageView?, fileName: TextView?,
        selectedLayout: LinearLayout?, uploadLayout: LinearLayout?, mimeTypes: ArrayList<String>
    ) {
        fileQuestion = question
        uploadIcon = deleteIcon
        uploadStatusText = fileName
        fileMimeTypes = mimeTypes
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        if (mimeTypes.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
        }
        pickedLayouts = Pair(uploadLayout, selectedLayout)
        startActivityForResult(intent, documentRequestCode)
    }

    private var pickedLayouts: Pair<LinearLayout?, LinearLayout?> = Pair(null, null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != documentRequestCode || resultCode != RESULT_OK) {
            return
        }
        val uri = data?.data ?: return
        val filePath = CommonUtils2.copyUriToCache(this, uri)
        if (filePath.isEmpty()) {
            return
        }
        val file = File(filePath)
        // The question's own limit in MB, 50 when it sets none.
        val maxSize = fileQuestion?.properties?.maxFileSize?.toDoubleOrNull() ?: 50.0
        if (file.length().toDouble() / (1024 * 1024) >= maxSize) {
            CommonUtils2.showToastMessage(this, getString(R.string.FILE_SIZE_HIGH_UPLOAD_LESSER_SIZE_FILE))
            return
        }
        pickedLayouts.first?.visibility = View.GONE
        pickedLayouts.second?.visibility = View.VISIBLE
        uploadIcon?.visibility = View.GONE
        uploadStatusText?.text = file.name
        val contentType = contentResolver.getType(uri) ?: "application/octet-stream"
        uploadFile(
            file, contentType, MediaUploadType.USER_PROFILE_FIELD.toString(),
            SurveyUploadCallback(this), SurveyProgressCallback(this), true
        )
    }
}
