/*
 * Maps each screen key to the fragment class that shows it, so navigation code can pick a screen
 * by constant and build or look up its fragment from the class. The constructor parameter only
 * accepts Class objects of BaseNavigationFragment subclasses, so the compiler checks that every
 * entry is a navigation fragment. The property is a var on an enum constant, so reassigning it
 * changes the mapping for every user of that constant for the rest of the process.
 */
package com.torritra.common

import app.tortetia.ContestDetailFragment
import app.tortetia.ContestListFragment
import app.tortetia.CreateContestFragment
import app.tortetia.QuizFinishFragment
import app.tortetia.VideoPlayerFragment
import app.feed.presenter.FeedsFragment
import app.lounge.AgendaSessionFragment
import app.lounge.BaseNavigationFragment
import app.lounge.LeaderBoardFragment
import app.lounge.PeopleFragment2
import app.lounge.RoomsFragment
import app.profile.BookmarksFragment
import app.profile.BriefcaseTabsFragment
import app.profile.EditProfileFragment
import app.profile.LanguageTimezoneFragment
import app.profile.ProfileHomeFragment
import app.profile.SessionHistoryFragment
import app.profile.SettingsFragment
import app.profile.TicketInvoicesFragment
import app.schedule.ScheduleTabsFragment
import weldetec.AddProductImageFragment
import weldetec.CustomCtaFragment
import weldetec.ExhibitorBannerImagesFragment
import weldetec.ExhibitorBrochureFragment
import weldetec.WeldeTecAddVideoFragment
import weldetec.WeldeTecFragment
import weldetec.ExhibitorInfoFragment
import weldetec.ExhibitorSocialLinksFragment
import dorterex.DorteRexFragment2

/**
 * The out projection makes the Class type covariant, so Class objects of the subclasses, such as
 * ContestListFragment::class.java, can be passed as constructor arguments.
 */
enum class AppFragmentState(var fragment : java.lang.Class<out BaseNavigationFragment>) {
    CONTEST_POST_LIST(ContestListFragment::class.java),
    CONTEST_DETAIL(ContestDetailFragment::class.java),
    QUIZ_CONTEST_FINISH(QuizFinishFragment::class.java),
    POST_CONTEST(CreateContestFragment::class.java),
    FULL_SCREEN_VIDEO(VideoPlayerFragment::class.java),
    PROFILE_FRAGMENT(ProfileHomeFragment::class.java),
    LANGUAGE_TIMEZONE(LanguageTimezoneFragment::class.java),
    BRIEFCASE_FRAGMENT(BriefcaseTabsFragment::class.java),
    TICKET_INVOICES_FRAGMENT(TicketInvoicesFragment::class.java),
    SETTINGS_FRAGMENT(SettingsFragment::class.java),
    BOOKMARKS_FRAGMENT(BookmarksFragment::class.java),
    SESSION_HISTORY_FRAGMENT(SessionHistoryFragment::class.java),
    EXHIBITOR_CENTRAL(WeldeTecFragment::class.java),
    EXHIBITOR_CENTRAL_INFORMATION(ExhibitorInfoFragment::class.java),
    EXHIBITOR_CENTRAL_SOCIAL_LINK(ExhibitorSocialLinksFragment::class.java),
    EXHIBITOR_CENTRAL_BROUCHER(ExhibitorBrochureFragment::class.java),
    EXHIBITOR_CENTRAL_CTA(CustomCtaFragment::class.java),
    EXHIBITOR_CENTRAL_BANNER_IMAGE(ExhibitorBannerImagesFragment::class.java),
    EXHIBITOR_CENTRAL_ADD_PRODUCT(AddProductImageFragment::class.java),
    EXHIBITOR_CENTRAL_ADD_VIDEO(WeldeTecAddVideoFragment::class.java),
    EDIT_PROFILE_FRAGMENT(EditProfileFragment::class.java),
    ROOM_FRAGMENT(RoomsFragment::class.java),
    SESSION_FRAGMENT(AgendaSessionFragment::class.java),
    LEADERBOARD_FRAGMENT(LeaderBoardFragment::class.java),
    MY_MEETING_FRAGMENT(ScheduleTabsFragment::class.java),
    PEOPLE_FRAGMENT(PeopleFragment2::class.java),
    VIRTUAL_BOOTH_FRAGMENT(DorteRexFragment2::class.java),
    FEED_FRAGMENT(FeedsFragment::class.java),

    /**
     * The semicolon ends the constant list; Kotlin needs it before any member declared in an enum
     * body, here the companion object.
     */
    ;
    companion object{

    }
}
