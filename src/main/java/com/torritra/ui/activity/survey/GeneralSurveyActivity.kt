/*
 * Shows a paged list of general surveys with pull to refresh and scroll loading. onCreate themes
 * the status bar, inflates the layout and sets up the list with a divider, resets paging and
 * starts the first load. Only then does it attach a scroll listener and a refresh listener, each
 * given this activity. loadSurveys requests one page of ten GENERAL surveys at currentPage, maps
 * success or failure into survey results and sends them to a StateObserver on the view model.
 * Paging and list state are public fields those listeners and observers can reach.
 * onActivityResult updates the row at selectedPosition when a survey screen returns a completion
 * value.
 */
package com.torritra.ui.activity.survey

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blockedusers.ui.ResponseObserver
import app.chat.listeners.SwipeRefreshListener
import app.survey.SurveyListAdapter
import app.viewmodel.rx.StateObserver
import api.response.mapper.ErrorResponseMapper
import api.response.mapper.ResponseMapper
import api.response.mapper.SurveyRepository
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.survey.GeneralSurveyListItem
import com.torritra.models.survey.GeneralSurveyRequest
import com.torritra.viewmodels.survey.SurveyViewModel
import androidx.core.content.ContextCompat
import databinding.GeneralSurveyBinding
import androidx.core.graphics.ColorUtils
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import base.BaseActivity as BaseSurveyActivity
import survey.SurveyScrollListener
import app.theme.ThemeColors
import io.reactivex.schedulers.Schedulers

class GeneralSurveyActivity : BaseSurveyActivity("GeneralSurveyActivity") {

    @JvmField
    var isLoading: Boolean = false
    var hasNextPage: Boolean = false
    @JvmField
    var isFirstLoad = true
    @JvmField
    var pageCount = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var pastVisibleItems: Int = 0
    @JvmField
    var currentPage: Int = 0

    val viewModel: SurveyViewModel by viewModels()

    lateinit var surveyItems: ArrayList<GeneralSurveyListItem>
    lateinit var layoutManager: LinearLayoutManager
    var surveyAdapter: SurveyListAdapter? = null

    /**
     * onActivityResult updates the row at this index, so it has to point at the survey that was
     * opened with surveyRequestCode.
     */
    var selectedPosition=0
    val surveyRequestCode = 101

    // Read and written by the list's result observer: the pages the list has, the surveys shown,
    // whether the next response refreshes the list, and whether pages remain.
    var totalPages = 0
    var surveyList: ArrayList<GeneralSurveyListItem>? = null
    var isRefresh = false
    var hasMorePages = true

    /**
     * Casts the base class's mBinding; onCreate uses it only after inflateLayout.
     */
    fun getBinding(): GeneralSurveyBinding = mBinding as GeneralSurveyBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == surveyRequestCode) {
            if (resultCode == RESULT_OK) {

                data?.let {

                    // A missing or empty extra leaves the row unchanged.
                    if (null != it.getStringExtra("surveyCompletedCallback") &&
                        it.getStringExtra("surveyCompletedCallback")!!.isNotEmpty()) {

                        surveyAdapter?.let { adapter ->

                            adapter.surveyList[selectedPosition].responseType =data.getStringExtra("surveyCompletedCallback")

                            // Only the changed row is redrawn, not the whole list.
                            adapter.notifyItemChanged(selectedPosition)
                        }
                    }

                }

            }
        }
    }

    companion object{
        const val INITIAL_VALUE=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val window = getWindow()
        window.statusBarColor=ThemeColors.getPrimaryColor(this)
        // Luminance below 0.5 counts as a dark bar; pure black gives 0, so the light-status-bar
        // flag is cleared and the icons stay light.
        val mySColor=ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        var flags = window.decorView.systemUiVisibility // get current flag
        // The light-status-bar flag exists only from API 23 (M); older versions keep their flags
        // unchanged.
        flags=if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mySColor) {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags
        }
        window.decorView.systemUiVisibility = flags



        inflateLayout(R.layout.activity_general_survey)
        layoutManager = LinearLayoutManager(this)


        with(getBinding()) {
            surveyList.layoutManager = layoutManager

            val dividerItemDecoration = DividerItemDecoration(this@GeneralSurveyActivity, RecyclerView.VERTICAL)
            dividerItemDecoration.setDrawable(ColorDrawable(
                ThemeColors.resolveColorWithDefaults(this@GeneralSurveyActivity, getString(R.string.PRIMARY_FONT_COLOR))))
            surveyList.addItemDecoration(dividerItemDecoration)

            // Paging restarts at page 0 with isFirstLoad set before the first request goes out.
            pageCount = INITIAL_VALUE
            currentPage = INITIAL_VALUE
            isFirstLoad=true
            loadSurveys()

            // The scroll listener is attached only after the first load has started.
            surveyList.addOnScrollListener(SurveyScrollListener(this@GeneralSurveyActivity))


            swipe.setColorSchemeColors(ContextCompat.getColor(this@GeneralSurveyActivity,R.color.appColor))
            swipe.setOnRefreshListener(SwipeRefreshListener(this@GeneralSurveyActivity))
        }

        getBinding().back.setOnClickListener {
            finish()
        }

        // Results posted to generalSurvey reach ResponseObserver only while this activity's
        // lifecycle is active.
        viewModel.generalSurvey.observe(this,ResponseObserver(this))

    }

    fun loadSurveys(){

        val basicParams = GeneralSurveyRequest()
        // Each call asks for one page of ten items at the current currentPage.
        basicParams.limit = 10
        basicParams.currentPage = currentPage
        basicParams.surveyType = "GENERAL"


        val payloadBasic = Payload(basicParams)

        val apiRequest = Request(payloadBasic)

        val surveyViewModel = viewModel
        val repository = surveyViewModel.surveyRepository
        // The network single becomes an observable. ObservableMap maps each response with
        // ResponseMapper.GENERAL_SURVEY, and ObservableOnErrorReturn turns an error into one value
        // from ErrorResponseMapper.GENERAL_SURVEY, so StateObserver receives a result instead of
        // an error.
        val source = repository.apiService.getGeneralSurveys(apiRequest).toObservable()
        // The subscription is added to the view model's disposables. Loading,
        // Schedulers.io() and the main-thread scheduler are applied in that order, and
        // StateObserver receives the results.
        ObservableOnErrorReturn(ObservableMap(source, ResponseMapper.GENERAL_SURVEY), ErrorResponseMapper.GENERAL_SURVEY)
            .startWith(SurveyRepository.SurveyResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(surveyViewModel)).addTo(surveyViewModel.disposables)
    }





}
