package com.torritra.ui.activity.survey

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** The general surveys list, opened from the home menu, and answering one survey question by question. */
@RunWith(RobolectricTestRunner::class)
class AnswerSurveysTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun surveys(intent: Intent? = null): GeneralSurveyActivity {
        val list = Robolectric.buildActivity(GeneralSurveyActivity::class.java, intent).setup().get()
        TestSession.await("the surveys") { list.surveyAdapter?.itemCount ?: 0 > 0 }
        return list
    }

    /** Lays out [list] and returns the row at [index]. */
    private fun row(list: RecyclerView, index: Int): View {
        // A measure with spec 0 (unspecified) and a layout into a 1080 by 4000 box make the list
        // bind its rows. Without this pass, findViewHolderForAdapterPosition finds no holder and
        // the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The first view under [view] (itself included) of [type]. */
    private fun <T : View> first(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }

    /** Taps the survey's start button and opens the question screen it starts. */
    private fun startSurvey(name: String): SurveyQuestionActivity {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val list = surveys()
        // indexOfFirst gives -1 for an unknown name; row then finds no holder and fails.
        val index = list.surveyAdapter!!.surveyList.indexOfFirst { it.surveyName == name }
        row(list.getBinding().surveyList, index).findViewById<View>(R.id.actionButton).performClick()
        // The tap only records the intent, so the question screen is built from it here.
        val questions = Robolectric.buildActivity(SurveyQuestionActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        TestSession.await("the questions") { questions.binding.rvQuestions.adapter?.itemCount ?: 0 > 0 }
        return questions
    }

    @Test
    fun listsGeneralSurveys() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // The home menu's surveys entry, under the tabs, opens the surveys.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the surveys entry") { main.binding.surveyLayout.visibility == View.VISIBLE }
        TestSession.touch(main.binding.bottomBar)
        TestSession.touch(main.binding.surveyText)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GeneralSurveyActivity::class.java.name, intent.component?.className)
        // The two names must match in exactly this order.
        assertEquals(listOf("Food and venue", "Event feedback"), surveys(intent).surveyAdapter!!.surveyList.map { it.surveyName.toString() })
    }

    @Test
    fun answeringEverySurveyQuestionCompletesIt() {
        val survey = startSurvey("Event feedback")
        // The first question's row holds a nested list of rating choices; row(rating, 4) lays it
        // out and taps its fifth item.
        val rating = first(row(survey.binding.rvQuestions, 0), RecyclerView::class.java)!!
        row(rating, 4).performClick()
        survey.binding.btnNext.performClick()
        // Finish turning visible is the sign that Next moved on; position 0 is then read again and
        // expected to hold a text field.
        TestSession.await("the second question") { survey.binding.btnFinish.visibility == View.VISIBLE }
        first(row(survey.binding.rvQuestions, 0), EditText::class.java)!!.setText("A ferry tour")
        survey.binding.btnFinish.performClick()
        TestSession.await("the survey to close") { survey.isFinishing }
        // A fresh list is built so that the status is read as the backend now reports it.
        val item = surveys().surveyAdapter!!.surveyList.first { it.surveyName == "Event feedback" }
        assertEquals("COMPLETED", item.responseType)
    }

    @Test
    fun aChoiceIsTickedByItsWords() {
        val survey = startSurvey("Food and venue")
        // These rows are read as child views rather than through row, so both waits make sure each
        // list has drawn children first.
        TestSession.await("the options") { survey.binding.rvQuestions.childCount > 0 }
        val options = first(survey.binding.rvQuestions.getChildAt(0), RecyclerView::class.java)!!
        TestSession.await("the option rows") { options.childCount > 0 }
        val cafe = options.getChildAt(0).findViewById<View>(R.id.optionLayout)
        TestSession.assertSeen(cafe, "the option Cafe")
        cafe.performClick()
        // The tap is checked on the adapter's model: the first option's isSelected must be set.
        assertTrue((options.adapter as app.survey.CheckboxRadioAdapter).options[0].isSelected)
    }

    @Test
    fun requiredQuestionLeftBlankShowsItsError() {
        val survey = startSurvey("Event feedback")
        // Next is tapped with nothing answered; the screen must show the error and must not
        // advance, which shows as Finish staying hidden.
        survey.binding.btnNext.performClick()
        assertEquals(survey.getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK), survey.errorMessageView().text.toString())
        assertTrue(survey.binding.btnFinish.visibility != View.VISIBLE)
    }
}
