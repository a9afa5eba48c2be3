package com.google.android.exoplayer2.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.bottomsheet.PeopleProfileSheet
import app.lounge.EmptyCallback
import androidx.fragment.app.FragmentActivity
import app.lounge2.AttendeeAdapter
import com.torritra.models.chat.Attendees
import app.lounge2.SessionAgendaAdapter
import com.torritra.models.contest.QuizContestItem
import com.torritra.models.feeds.Tags
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import contest.ui.QuizWinnersAdapter
import contest.ui.ReportOptionsAdapter

/**
 * App click listeners that R8 merged into one class in this package; the constructor used picks
 * the kind. Kind 0: picking a report reason selects that option alone, redraws the list and hands
 * the title to the adapter's listener. Kind 1: a tap on an onboarding file field's link opens the
 * uploaded file. Kind 2: a tap on a quiz winner's picture opens that person's profile. Kind 3: a
 * tap on an agenda card's speakers row counts as a tap on the card. Kind 4: a tap on a survey file
 * question's picked file opens the uploaded file. Kind 5: an attendee row's meeting button opens
 * that attendee's profile, where a meeting is set up.
 */
class RowClickListener private constructor(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    constructor(adapter: ReportOptionsAdapter, item: Tags) : this(0, adapter, item)

    constructor(item: UserProfileFieldsItem?, activity: OnBoardingActivity) : this(1, item, activity)

    constructor(item: QuizContestItem, adapter: QuizWinnersAdapter) : this(2, item, adapter)

    constructor(adapter: SessionAgendaAdapter, holder: SessionAgendaAdapter.AgendaViewHolder) : this(3, adapter, holder)

    constructor(item: SurveyQuestionsListItem, activity: SurveyQuestionActivity) : this(4, item, activity)

    constructor(attendee: Attendees, adapter: AttendeeAdapter) : this(5, attendee, adapter)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as ReportOptionsAdapter
                val item = second as Tags
                for (option in adapter.options) {
                    option.isSelected = option == item
                }
                adapter.notifyDataSetChanged()
                adapter.onValueSelected(item.title)
            }
            1 -> {
                val item = first as UserProfileFieldsItem?
                val activity = second as OnBoardingActivity
                val link = item?.fieldValue
                if (!link.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }
            2 -> {
                val item = first as QuizContestItem
                val adapter = second as QuizWinnersAdapter
                val args = Bundle()
                args.putString("AttendeeId", item.user?.id)
                val sheet = PeopleProfileSheet(0, AttendeeAdapter::class.java.simpleName, EmptyCallback())
                sheet.arguments = args
                sheet.show(adapter.fragmentManager.supportFragmentManager, PeopleProfileSheet.TAG)
            }
            4 -> {
                val item = first as SurveyQuestionsListItem
                val activity = second as SurveyQuestionActivity
                val link = (item.answerDetails?.answer as? Map<*, *>)?.get("location")?.toString()
                if (!link.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }
            5 -> {
                val attendee = first as Attendees
                val adapter = second as AttendeeAdapter
                val args = Bundle()
                args.putString("AttendeeId", attendee._id)
                val sheet = PeopleProfileSheet(0, AttendeeAdapter::class.java.simpleName, EmptyCallback())
                sheet.arguments = args
                sheet.show((adapter.activity as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG)
            }
            else -> {
                val holder = second as SessionAgendaAdapter.AgendaViewHolder
                holder.itemView.performClick()
            }
        }
    }
}
