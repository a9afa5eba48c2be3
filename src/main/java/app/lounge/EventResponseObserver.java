/*
 * LiveData observer attached to a ReceptionFragment that turns four kinds of server result into
 * home-screen UI: the session agenda list, a bare error object, the speakers list and the rotating
 * event-banner pager. The kind passed to the constructor fixes which branch runs for every change:
 * 0 is agenda, 1 error, 2 speakers and anything else banners. Responses arrive wrapped in
 * CommonResponse, where a null error means the success payload must be present and of the expected
 * type. Binding-backed views are fetched afresh before each use and skipped when the binding is
 * null, except the banner pager handed to the timer task. Results are written back into the
 * fragment's agendaItems, sliderTimer and bannerTask fields.
 */
package app.lounge;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.eventbanner.EventBannerItem;
import com.torritra.models.eventbanner.EventBannerResponse;
import com.torritra.models.eventbanner.EventDetails;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.session.SessionResponse;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.models.speakers.SpeakersItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;

import app.lounge2.EventBannerAdapter;
import app.lounge2.SessionAgendaAdapter;
import app.lounge2.SpeakersAdapter;
import app.sponsor.MarginPageTransformer;
import databinding.HomeBinding;
import app.ui.CommonUtils2;
import android.view.View;

public final class EventResponseObserver implements Observer {
    /**
     * Chooses the branch in onChanged; it is final, so one instance always handles the same
     * response type.
     */
    public final int kind;
    /**
     * Fragment whose binding, lists and timer fields are read and replaced; it must be attached
     * when a change arrives, since requireActivity and requireContext throw otherwise.
     */
    public final ReceptionFragment owner;

    public EventResponseObserver(ReceptionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts obj to its own type, so registering an instance on LiveData of another
        // type fails with ClassCastException on the first change.
        switch (kind) {
            case 0: {
                // The owner is copied into a local and null-checked under the name this$0, so a
                // null owner throws here before any view is touched.
                ReceptionFragment fragment = owner;
                CommonResponse commonResponse = (CommonResponse) obj;
                int defaultIndex = ReceptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A null error marks success; the payload is then cast to SessionResponse, and a
                // missing success object or data fails the not-null check with an exception rather
                // than showing an empty list.
                if (commonResponse.getError() == null) {
                    Success successResponse = commonResponse.getSuccess();
                    SessionResponse sessionResponse = successResponse == null ? null : (SessionResponse) successResponse.getData();
                    Intrinsics.checkNotNull(sessionResponse);
                    // The shared list is emptied before refilling, so a repeated response replaces
                    // the agenda instead of appending to it; the adapter below is given this same
                    // list object.
                    fragment.agendaItems.clear();
                    // The double negation reduces to isEmpty(), so a null or empty agenda hides
                    // the container and leaves agendaItems empty.
                    if (sessionResponse.getAgenda() == null || !(!sessionResponse.getAgenda().isEmpty())) {
                        HomeBinding binding = fragment.binding;
                        LinearLayout llEventListContainer;
                        if (binding == null) {
                            llEventListContainer = null;
                        }
                        else {
                            llEventListContainer = binding.llEventListContainer;
                        }
                        if (llEventListContainer != null) {
                            llEventListContainer.setVisibility(View.GONE);
                        }
                    } else {
                        // Showing the container here means a later non-empty response undoes the
                        // GONE set by an earlier empty one.
                        HomeBinding binding = fragment.binding;
                        LinearLayout llEventListContainer;
                        if (binding == null) {
                            llEventListContainer = null;
                        }
                        else {
                            llEventListContainer = binding.llEventListContainer;
                        }
                        if (llEventListContainer != null) {
                            llEventListContainer.setVisibility(View.VISIBLE);
                        }
                        // Only a non-empty agenda reaches here; its items go into the just-cleared
                        // list, so the list ends up holding exactly this response's agenda.
                        ArrayList<AgendaItemItem> arrayList = fragment.agendaItems;
                        List<AgendaItemItem> agendaItem = sessionResponse.getAgenda();
                        Intrinsics.checkNotNull(agendaItem);
                        arrayList.addAll(agendaItem);
                    }
                    // The width comes from Resources.getSystem(), the device-wide display metrics
                    // rather than the fragment's own resources, and is handed to the adapter as
                    // screenWidth.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;

                    HomeBinding binding2 = fragment.binding;
                    RecyclerView eventListRecyclerView;
                    if (binding2 == null) {
                        eventListRecyclerView = null;
                    }
                    else {
                        eventListRecyclerView = binding2.eventListRecyclerView;
                    }
                    // The adapter is set even when the agenda was empty; without a binding the
                    // list is still filled but no adapter is attached.
                    if (eventListRecyclerView != null) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String simpleName = ReceptionFragment.class.getSimpleName();
                        eventListRecyclerView.setAdapter(new SessionAgendaAdapter(requireActivity, requireContext, false, screenWidth, fragment.agendaItems, simpleName));
                    }
                }
                else {
                    // On error the message must be non-null; it is shown as a toast anchored on
                    // the activity's decor view, and the list is left untouched.
                    String descString = commonResponse.getError().getMessage();
                    Intrinsics.checkNotNull(descString);
                    CommonUtils2 commonUtils = CommonUtils2.instance;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CommonUtils2.showToastDefault(commonUtils, requireActivity, descString,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                }
                return;
            }
            case 1: {
                // Only Fragment methods are needed in this branch, so the owner is held as a plain
                // Fragment.
                Fragment fragment = owner;
                // This branch receives a bare Error rather than a CommonResponse; a null value is
                // ignored, so clearing the source shows nothing.
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                int defaultIndex2 = ReceptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (error != null) {
                    CommonUtils2 commonUtils = CommonUtils2.instance;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Called with an empty text and false, unlike the banner branch, which passes
                    // a null error, its own text and true.
                    commonUtils.showErrorMessage(requireActivity, error, "", false);
                }
                return;
            }
            case 2: {
                ReceptionFragment fragment = owner;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int defaultIndex3 = ReceptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The loading spinner is hidden before the error check, so it disappears whether
                // the speakers call succeeded or failed.
                HomeBinding binding = fragment.binding;
                ProgressBar pbLoadingState;
                if (binding == null) {
                    pbLoadingState = null;
                } else {
                    pbLoadingState = binding.pbLoadingState;
                }
                if (pbLoadingState != null) {
                    pbLoadingState.setVisibility(View.GONE);
                }
                if (commonResponse2.getError() == null) {
                    Success success = commonResponse2.getSuccess();
                    SpeakerResponse speakerResponse = success == null ? null : (SpeakerResponse) success.getData();
                    Intrinsics.checkNotNull(speakerResponse);
                    // Speakers must be non-null even on success; an empty list leaves llSpeakers
                    // and the recycler exactly as they were.
                    Collection speakers = speakerResponse.getSpeakers();
                    Intrinsics.checkNotNull(speakers);
                    // Only a non-empty list shows llSpeakers and installs a new SpeakersAdapter,
                    // replacing any adapter set by an earlier response.
                    if (!speakers.isEmpty()) {
                        HomeBinding binding2 = fragment.binding;
                        LinearLayout llSpeakers;
                        if (binding2 == null) {
                            llSpeakers = null;
                        } else {
                            llSpeakers = binding2.llSpeakers;
                        }
                        if (llSpeakers != null) {
                            llSpeakers.setVisibility(View.VISIBLE);
                        }
                        HomeBinding binding3 = fragment.binding;
                        RecyclerView eventSpeakersRecyclerView;
                        if (binding3 == null) {
                            eventSpeakersRecyclerView = null;
                        } else {
                            eventSpeakersRecyclerView = binding3.eventSpeakersRecyclerView;
                        }
                        if (eventSpeakersRecyclerView != null) {
                            FragmentActivity requireActivity5 = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                            Context requireContext2 = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                            List<SpeakersItem> speakerItems = speakerResponse.getSpeakers();
                            // The same Kotlin empty list fills the fourth and sixth adapter
                            // arguments and an empty string the last one; taps reach the fragment
                            // through SpeakerSelectListener.
                            java.util.List emptyItems = kotlin.collections.EmptyList.INSTANCE;
                            String simpleName2 = ReceptionFragment.class.getSimpleName();
                            SpeakerSelectListener speakerSelectListener = new SpeakerSelectListener(fragment);
                            SpeakersAdapter speakersAdapter = new SpeakersAdapter(requireActivity5, requireContext2, speakerItems, emptyItems, simpleName2, emptyItems, speakerSelectListener, "");
                            eventSpeakersRecyclerView.setAdapter(speakersAdapter);
                        }
                    }
                }
                else {
                    String errorHeader = commonResponse2.getError().getMessage();
                    Intrinsics.checkNotNull(errorHeader);
                }
                return;
            }
            default: {
                ReceptionFragment fragment = owner;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                int defaultIndex4 = ReceptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // As with speakers, the spinner is hidden first, whatever the outcome.
                HomeBinding binding4 = fragment.binding;
                ProgressBar pbLoadingState;
                if (binding4 == null) {
                    pbLoadingState = null;
                } else {
                    pbLoadingState = binding4.pbLoadingState;
                }
                if (pbLoadingState != null) {
                    pbLoadingState.setVisibility(View.GONE);
                }
                // With a null error the payload must be an EventBannerResponse; a missing success
                // object or data throws before any pager work.
                if (commonResponse3.getError() == null) {
                    Success success = commonResponse3.getSuccess();
                    EventBannerResponse response2 = success == null ? null : (EventBannerResponse) success.getData();
                    Intrinsics.checkNotNull(response2);
                    // A null or empty banner list hides the pager, and no timer is created in that
                    // case.
                    if (response2.getEventBanner() == null || response2.getEventBanner().isEmpty()) {
                        HomeBinding binding5 = fragment.binding;
                        ViewPager2 viewPagerEventBanner;
                        if (binding5 == null) {
                            viewPagerEventBanner = null;
                        } else {
                            viewPagerEventBanner = binding5.viewPagerEventBanner;
                        }
                        if (viewPagerEventBanner != null) {
                            viewPagerEventBanner.setVisibility(View.GONE);
                        }
                    }
                    else {
                        List<EventBannerItem> eventBannerItems = response2.getEventBanner();
                        EventDetails eventDetails = response2.getEventDetails();

                        // The event id is null when the response has no event details; the adapter
                        // receives it as a nullable Integer.
                        Integer eventId = eventDetails == null ? null : eventDetails.getId();

                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Pager setup runs in a fixed order: adapter, horizontal orientation,
                        // offscreen limit, then the page transformer; each step re-reads the
                        // binding and is skipped if it is null.
                        EventBannerAdapter eventBannerAdapter = new EventBannerAdapter(activity, context, eventBannerItems, eventId);
                        RecyclerView.Adapter adapter = eventBannerAdapter;
                        HomeBinding binding6 = fragment.binding;
                        ViewPager2 viewPagerEventBanner2;
                        if (binding6 == null) {
                            viewPagerEventBanner2 = null;
                        } else {
                            viewPagerEventBanner2 = binding6.viewPagerEventBanner;
                        }
                        if (viewPagerEventBanner2 != null) {
                            // The EventBannerAdapter is upcast to RecyclerView.Adapter for this
                            // call because ViewPager2 takes a RecyclerView adapter.
                            viewPagerEventBanner2.setAdapter((RecyclerView.Adapter<?>) adapter);
                        }
                        HomeBinding binding7 = fragment.binding;
                        ViewPager2 viewPagerEventBanner3;
                        if (binding7 == null) {
                            viewPagerEventBanner3 = null;
                        } else {
                            viewPagerEventBanner3 = binding7.viewPagerEventBanner;
                        }
                        if (viewPagerEventBanner3 != null) {
                            viewPagerEventBanner3.setOrientation(0);
                        }
                        HomeBinding binding8 = fragment.binding;
                        ViewPager2 viewPagerEventBanner4;
                        if (binding8 == null) {
                            viewPagerEventBanner4 = null;
                        } else {
                            viewPagerEventBanner4 = binding8.viewPagerEventBanner;
                        }
                        if (viewPagerEventBanner4 != null) {
                            // A limit of 3 keeps up to three pages on each side of the current one
                            // created and laid out.
                            viewPagerEventBanner4.setOffscreenPageLimit(3);
                        }
                        // Both dimensions are read as whole pixel offsets and widened to float for
                        // MarginPageTransformer, which also receives the fragment.
                        float pageMarginPx = fragment.getResources().getDimensionPixelOffset(R.dimen.pageMargin);
                        float offsetPx = fragment.getResources().getDimensionPixelOffset(R.dimen.offset);
                        HomeBinding binding9 = fragment.binding;
                        if (binding9 != null) {
                            ViewPager2 viewPagerEventBanner5 = binding9.viewPagerEventBanner;
                            if (viewPagerEventBanner5 != null) {
                                viewPagerEventBanner5.setPageTransformer(new MarginPageTransformer(offsetPx, pageMarginPx, fragment));
                            }
                        }
                        List<EventBannerItem> eventBannerItems2 = response2.getEventBanner();
                        // A fresh Timer and task replace the fragment's sliderTimer and bannerTask
                        // fields each time a non-empty banner response arrives.
                        fragment.sliderTimer = new Timer();
                        FragmentActivity fragmentActivity2 = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity()");
                        HomeBinding binding10 = fragment.binding;
                        ViewPager2 bannerPager;
                        if (binding10 == null) {
                            bannerPager = null;
                        } else {
                            bannerPager = binding10.viewPagerEventBanner;
                        }
                        // Unlike the earlier pager steps, this one does not tolerate a missing
                        // binding: a null pager fails here with an exception before anything is
                        // scheduled.
                        Intrinsics.checkNotNull(bannerPager);
                        fragment.bannerTask = new ReceptionFragment.BannerTimerTask(fragmentActivity2, 0, eventBannerItems2, bannerPager);
                        // 5 * 1000L is 5000 ms; with a 0 ms initial delay the task runs once at
                        // once, then at a fixed rate of 5000 ms, catching up if runs fall behind.
                        Timer timer = fragment.sliderTimer;
                        Intrinsics.checkNotNull(timer);
                        // Rotate the banners every five seconds
                        timer.scheduleAtFixedRate(fragment.bannerTask, 0L, 5 * 1000L);

                        HomeBinding binding11 = fragment.binding;
                        ViewPager2 viewPagerEventBanner6;
                        if (binding11 == null) {
                            viewPagerEventBanner6 = null;
                        } else {
                            viewPagerEventBanner6 = binding11.viewPagerEventBanner;
                        }
                        // The pager is made visible only after its adapter, transformer and timer
                        // are in place.
                        if (viewPagerEventBanner6 != null) {
                            viewPagerEventBanner6.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else {
                    // On failure the message goes to showErrorMessage with a null error object and
                    // true as the last flag.
                    String rcgPhotoLink = commonResponse3.getError().getMessage();
                    Intrinsics.checkNotNull(rcgPhotoLink);
                    CommonUtils2 util2 = CommonUtils2.instance;
                    FragmentActivity fragmentactivity3 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentactivity3, "requireActivity()");
                    util2.showErrorMessage(fragmentactivity3, null, rcgPhotoLink, true);
                }
                return;
            }
        }
    }
}
