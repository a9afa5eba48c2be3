/*
 * Dispatches the clicks of several screens through one View.OnClickListener, choosing the
 * behaviour from kind, which the constructor that built the listener fixes. Each constructor
 * stores two objects in target and arg, and onClick casts them back to the types that constructor
 * took. Depending on kind, a click opens an exhibitor or partner profile sheet, sends a session's
 * join or watch action to a player activity, a custom tab or a meeting join, selects a time zone,
 * opens a profile field's document in a viewer, requests a ticket invoice download, or launches
 * search. The only state is the three final fields, so each listener instance always repeats the
 * same action on the same captured objects.
 */
package app.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torritra.enumeration.SessionEnum;
import com.torritra.exin2022.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.models.people.ExhibitorDetail;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.models.profile.TicketInvoiceResponse;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.lounge.RoomInfoFragment;
import app.network.ViewFactory;
import app.profile.PersonalInfoFragment;
import app.profile.TicketInvoicesFragment;
import app.ui.CommonUtils2;
import kotlin.text.StringsKt;
import app.dorterex.DorteRexViewProfileBottomSheetFragment;
import callbacks.ViewModelCallback;
import databinding.RoomInfoBinding;
import io.reactivex.rxkotlin.DisposableKt;
import mapper.TicketErrorMapper;
import mapper.TicketResponseMapper;
import io.reactivex.Observable;
import app.data.ProfileRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dorterex.DorteRexFragment2;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

/**
 * One class serves seven click handlers. Each handler has its own constructor, and onClick reads
 * the two captured objects back from the untyped fields.
 */
public final class SwitchingClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. The constructors set 0 through 6, and any value other
     * than 0 to 5 falls to the default branch, which is how kind 6 is handled.
     */
    public final int kind;
    /**
     * Holds the first captured object. Its runtime type depends on kind, for example a PopupWindow
     * for kind 5 or a Context for kind 6, so a new kind needs both a constructor and a matching
     * case, or the default branch's casts will fail.
     */
    public final Object target;
    /**
     * Holds the second captured object. This is usually the fragment or sheet the action runs
     * against, and for kinds 1 and 3 it is a view or binding.
     */
    public final Object arg;

    /**
     * Runs on the main thread as a click callback, so every branch touches views and starts
     * activities directly; only kind 5 moves work off this thread.
     */
    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                PeopleDetailResponse peopleDetailResponse = (PeopleDetailResponse) target;
                SpeakerProfileSheet speakerProfileSheet = (SpeakerProfileSheet) arg;
                // Throws if either captured object is null, before any profile lookup runs.
                Intrinsics.checkNotNullParameter(peopleDetailResponse, "$peopleDetailResponse");
                Intrinsics.checkNotNullParameter(speakerProfileSheet, "this$0");

                DorteRexViewProfileBottomSheetFragment.Companion companion = DorteRexViewProfileBottomSheetFragment.Companion;
                // Resolves the exhibitor id null-safely. checkNotNull then throws if the response
                // has no exhibitor details or those details carry no id.
                ExhibitorDetail exhibitorDetails = peopleDetailResponse.getExhibitorDetails();
                String exhibitorId = null;
                if (exhibitorDetails != null) {
                    exhibitorId = exhibitorDetails.getId();
                }
                Intrinsics.checkNotNull(exhibitorId);

                // The id must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                DialogFragment dialog = DorteRexViewProfileBottomSheetFragment.newInstance(Integer.parseInt(exhibitorId));
                // The sheet's getActivityToPass() must return a FragmentActivity for this cast and
                // the support fragment manager to work.
                FragmentManager fm =
                        ((FragmentActivity) speakerProfileSheet.getActivityToPass()).getSupportFragmentManager();


                DorteRexViewProfileBottomSheetFragment.Companion companion2 = DorteRexViewProfileBottomSheetFragment.Companion;

                // Shows the dialog under TAG, so the fragment manager tracks this profile sheet by
                // that tag.
                dialog.show(fm, DorteRexViewProfileBottomSheetFragment.TAG);
                return;
            }
            case 1: {
                SessionBottomSheet sessionBottomSheet = (SessionBottomSheet) target;
                // The arg is the join button, and its tag, not its visible text, decides between
                // the join path and the watch path below.
                TextView joinButton = (CustomThemeTextView) arg;
                SessionBottomSheet.Companion companion = SessionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sessionBottomSheet, "this$0");

                // Throws if the join button reference is null.
                Intrinsics.checkNotNullExpressionValue(joinButton, "txtJoinSession");
                String sessionType;
                String streamType;
                String sessionVideoId;
                // Captures the webinar id now; it is used only by the meeting-join calls further
                // down, where null is replaced by an empty string.
                String streamId = sessionBottomSheet.agendaInfo == null ? null :
                        sessionBottomSheet.agendaInfo.getWebinarId();
                // Compares the tag's string form with the JOIN_SESSION resource text. A null tag
                // or any other text takes the watch branch.
                if (joinButton.getTag() != null && Intrinsics.areEqual(joinButton.getTag().toString(),
                    sessionBottomSheet.requireActivity().getResources().getString(R.string.JOIN_SESSION))) {
                    // Both branches must assign sessionType, streamType and sessionVideoId, since
                    // all routing after them reads only these three values plus agendaInfo.
                    sessionBottomSheet.trackSessionEvent("join session");
                    sessionType = SessionEnum.SessionType.JOIN.toString();
                    // An empty YOUTUBE_TYPE means no video id was found in the live link; a null
                    // link also leaves it empty.
                    String YOUTUBE_TYPE = "";
                    if ((sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getStreamLink()) != null) {
                        String streamLink = sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamLink();

                        // The lookbehind accepts one of several path or query markers, plain or
                        // percent-encoded, and then takes characters up to #, &, ?, or a newline.
                        // For a link ending in watch?v=abc123&t=5, the match is abc123.
                        final Pattern pattern = Pattern.compile(
                                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
                        final Matcher matcher = pattern.matcher(streamLink);
                        if (matcher.find()) {
                            YOUTUBE_TYPE = matcher.group(); //url is youtube
                        } else {
                            YOUTUBE_TYPE = "";
                            //url is not youtube
                        }
                    }
                    // A non-empty match marks the stream as YOUTUBE. The same pattern is compiled
                    // and run again on the same link to get the id that is passed on.
                    if (YOUTUBE_TYPE.length() > 0) {
                        streamType = SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString();
                        String url = sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamLink();

                        Matcher matcher1 = Pattern.compile(
                                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(
                                url);
                        sessionVideoId = String.valueOf(matcher1.find() ? matcher1.group() : "");
                    } else if (sessionBottomSheet.agendaInfo != null && sessionBottomSheet.agendaInfo.getStreamLink() != null
                            && StringsKt.contains(sessionBottomSheet.agendaInfo.getStreamLink(), "vimeo", false)) {
                        // The vimeo check is case-sensitive because ignoreCase is false. The whole
                        // link, not an extracted id, becomes the video id.
                        streamType = SessionEnum.SessionLiveStreamVideoType.VIMEO.toString();
                        sessionVideoId =
                            String.valueOf(sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamLink());
                    } else {
                        // Reached only when the link gave no YouTube id and does not contain
                        // "vimeo". A stream type id of 6 then marks the stream PRE_RECORD with an
                        // empty video id on the join path.
                        if ((sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getStreamTypeId())
                                != null && (sessionBottomSheet.agendaInfo == null ?
                                false : Intrinsics.areEqual(
                                sessionBottomSheet.agendaInfo.getStreamTypeId(), 6))) {

                            streamType = SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString();
                            sessionVideoId = "";
                        } else {
                            // Fallback for any other link, with null treated as an empty string.
                            // It is tested against two patterns on the same host: one ending in
                            // .m3u8 and one ending in /high.mp4.
                            String url = sessionBottomSheet.agendaInfo == null
                                || sessionBottomSheet.agendaInfo.getStreamLink() == null ? "" :
                                sessionBottomSheet.agendaInfo.getStreamLink();
                            final Pattern PATTERN_MUX_NEW = Pattern.compile(
                                "https://stream\\.mux\\.com/([A-z0-9])+\\.m3u8"),
                                PATTERN_MUX_OLD = Pattern.compile(
                                    "https://stream\\.mux\\" +
                                        ".com/([A-z0-9])+/high\\.mp4");
                            if (PATTERN_MUX_NEW.matcher(url)
                                .find() || PATTERN_MUX_OLD.matcher(url)
                                .find()) {
                                // Either pattern matching gives M3U8, and the full link is used as
                                // the video id.
                                streamType = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();
                                sessionVideoId =
                                    sessionBottomSheet.agendaInfo == null
                                        || sessionBottomSheet.agendaInfo.getStreamLink() == null ? "" :
                                        sessionBottomSheet.agendaInfo.getStreamLink();
                            } else {
                                // No pattern matched, so streamType stays empty. In most routes
                                // below, an empty streamType sends the watch action to a custom
                                // tab instead of the player activity.
                                streamType = "";
                                sessionVideoId =
                                    sessionBottomSheet.agendaInfo == null
                                        || sessionBottomSheet.agendaInfo.getStreamLink() == null ? "" :
                                        sessionBottomSheet.agendaInfo.getStreamLink();
                            }
                        }
                    }

                } else {
                    // The watch path mirrors the join path but reads the recording link instead of
                    // the live link.
                    sessionBottomSheet.trackSessionEvent("watch session");
                    sessionType = SessionEnum.SessionType.WATCH.toString();
                    String YOUTUBE_TYPE = "";
                    if ((sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getStreamRecordingLink()) != null) {
                        String recordingLink = sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamRecordingLink();

                        final Pattern pattern = Pattern.compile(
                                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
                        final Matcher matcher = pattern.matcher(recordingLink);
                        if (matcher.find()) {
                            YOUTUBE_TYPE = matcher.group(); //url is youtube
                        } else {
                            YOUTUBE_TYPE = "";
                            //url is not youtube
                        }
                    }
                    if (YOUTUBE_TYPE.length() > 0) {
                        streamType = SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString();
                        String url = sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamRecordingLink();

                        Matcher matcher1 = Pattern.compile(
                                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(
                                url);
                        sessionVideoId = String.valueOf(matcher1.find() ? matcher1.group() : "");
                    } else if (sessionBottomSheet.agendaInfo != null && sessionBottomSheet.agendaInfo.getStreamRecordingLink() != null
                            && StringsKt.contains(sessionBottomSheet.agendaInfo.getStreamRecordingLink(), "vimeo", false)) {
                        streamType = SessionEnum.SessionLiveStreamVideoType.VIMEO.toString();
                        sessionVideoId =
                            String.valueOf(sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamRecordingLink());
                    } else {
                        if ((sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getStreamTypeId())
                                != null && (sessionBottomSheet.agendaInfo == null ?
                                false : Intrinsics.areEqual(
                                sessionBottomSheet.agendaInfo.getStreamTypeId(), 6))) {

                            // Unlike the join path, a type id of 6 here passes the recording link
                            // as the video id instead of an empty string.
                            streamType = SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString();
                            sessionVideoId =
                                String.valueOf(sessionBottomSheet.agendaInfo == null ? null :
                                    sessionBottomSheet.agendaInfo.getStreamRecordingLink());
                        } else {
                            String url = sessionBottomSheet.agendaInfo == null
                                || sessionBottomSheet.agendaInfo.getStreamRecordingLink() == null ? "" :
                                sessionBottomSheet.agendaInfo.getStreamRecordingLink();
                            final Pattern PATTERN_MUX_NEW = Pattern.compile(
                                "https://stream\\.mux\\.com/([A-z0-9])+\\.m3u8"),
                                PATTERN_MUX_OLD = Pattern.compile(
                                    "https://stream\\.mux\\" +
                                        ".com/([A-z0-9])+/high\\.mp4");
                            if (PATTERN_MUX_NEW.matcher(url)
                                .find() || PATTERN_MUX_OLD.matcher(url)
                                .find()) {
                                streamType = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();
                                sessionVideoId =
                                    String.valueOf(sessionBottomSheet.agendaInfo == null ? null :
                                        sessionBottomSheet.agendaInfo.getStreamRecordingLink());
                            } else {
                                streamType = "";
                                sessionVideoId =
                                    String.valueOf(sessionBottomSheet.agendaInfo == null ? null :
                                        sessionBottomSheet.agendaInfo.getStreamRecordingLink());
                            }
                        }
                    }

                }

                // The intent is built before routing, and some routes never start it: they open a
                // custom tab or join a meeting instead.
                Intent intent = new Intent(sessionBottomSheet.requireContext(), SessionDetailActivity.class);
                // The IS_HOST extra carries the sheet's isJoinOnly flag.
                intent.putExtra("IS_HOST", sessionBottomSheet.isJoinOnly);
                // The start and end times fall back to "0" when agendaInfo or the value is null,
                // so the activity always receives a string for both.
                intent.putExtra("session_start_milli", sessionBottomSheet.agendaInfo == null ?
                        "0" : sessionBottomSheet.agendaInfo.getStartTimeMilli() != null ? sessionBottomSheet.agendaInfo.getStartTimeMilli() : "0");
                intent.putExtra("session_end_milli", sessionBottomSheet.agendaInfo == null ?
                        "0" : sessionBottomSheet.agendaInfo.getEndTimeMilli() != null ? sessionBottomSheet.agendaInfo.getEndTimeMilli() : "0");
                // a meeting being joined keeps the sheet open
                boolean isJoiningMeeting = false;

                // playerMetaTypeId "2" is checked first and overrides playerTypeId entirely. In
                // this route the video type sent is always VIDEO_META_IFRAME, whatever streamType
                // was detected.
                if ((sessionBottomSheet.agendaInfo == null ? null :
                        sessionBottomSheet.agendaInfo.getPlayerMetaTypeId()) != null &&
                                Intrinsics.areEqual(sessionBottomSheet.agendaInfo == null ? null :
                                        sessionBottomSheet.agendaInfo.getPlayerMetaTypeId(), "2")) {

                    if (Intrinsics.areEqual(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                        // For watching, a detected stream type opens the player activity, and an
                        // empty one opens the raw link in a custom tab.
                        if (streamType.length() > 0) {

                            intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                            intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                            intent.putExtra("SESSION_TYPE", sessionType);
                            intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString());
                            intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                            sessionBottomSheet.startActivity(intent);
                        } else {
                            sessionBottomSheet.openInCustomTab(sessionVideoId);
                        }
                    } else {

                        // Joining under this meta type always starts the player activity, even
                        // with an empty streamType.
                        intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                        intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                        intent.putExtra("SESSION_TYPE", sessionType);
                        intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString());
                        intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                        sessionBottomSheet.startActivity(intent);
                    }
                }else if ((sessionBottomSheet.agendaInfo == null ? null :
                        sessionBottomSheet.agendaInfo.getPlayerTypeId()) != null) {
                    // playerTypeId "1" has the most sub-cases. They are checked in order:
                    // self-hosted, then stream type 6, then watch, then meeting join.
                    if (Intrinsics.areEqual(sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getPlayerTypeId(), "1")) {

                        // When selfHosted is "1" or "2", the detected streamType alone decides
                        // between activity and custom tab, for joining as well as watching.
                        if ((sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.isSelfHosted()) != null &&
                                        (Intrinsics.areEqual(sessionBottomSheet.agendaInfo == null ? null :
                                                sessionBottomSheet.agendaInfo.isSelfHosted(), "1") ||
                                                Intrinsics.areEqual(sessionBottomSheet.agendaInfo == null ? null :
                                                        sessionBottomSheet.agendaInfo.isSelfHosted(), "2"))) {

                            if (streamType.length() > 0) {
                                intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", streamType);
                                intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                                sessionBottomSheet.startActivity(intent);
                            } else {
                                sessionBottomSheet.openInCustomTab(sessionVideoId);
                            }

                        } else if ((sessionBottomSheet.agendaInfo == null ? null :
                                sessionBottomSheet.agendaInfo.getStreamTypeId()) != null && (sessionBottomSheet.agendaInfo == null ? false : Intrinsics.areEqual(sessionBottomSheet.agendaInfo.getStreamTypeId(), 6))) {

                            // Stream type 6 always starts the activity. streamType is usually
                            // PRE_RECORD here, but it is YOUTUBE or VIMEO if link detection
                            // matched first.
                            intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                            intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                            intent.putExtra("SESSION_TYPE", sessionType);
                            intent.putExtra("SESSION_VIDEO_TYPE", streamType);
                            intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                            sessionBottomSheet.startActivity(intent);
                        } else if (Intrinsics.areEqual(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                            // Watching a non-self-hosted, non-type-6 session follows the same
                            // activity-or-tab rule on streamType.
                            if (streamType.length() > 0) {
                                intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", streamType);
                                intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                                sessionBottomSheet.startActivity(intent);
                            } else {
                                sessionBottomSheet.openInCustomTab(sessionVideoId);
                            }
                        } else {
                            // Joining in any remaining case goes to joinZoomMeeting with the
                            // webinar id. Its third argument is true only when the stream type id
                            // is 5.
                            if ((sessionBottomSheet.agendaInfo == null ? null :
                                    sessionBottomSheet.agendaInfo.getStreamTypeId()) != null && (sessionBottomSheet.agendaInfo == null ? false : Intrinsics.areEqual(sessionBottomSheet.agendaInfo.getStreamTypeId(), 5))) {

                                sessionBottomSheet.joinZoomMeeting(streamId == null ? "" : streamId, false, true);
                            } else {

                                sessionBottomSheet.joinZoomMeeting(streamId == null ? "" : streamId, false, false);
                            }
                            isJoiningMeeting = true;
                        }
                    } else if ((sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getPlayerTypeId()) != null &&
                                    Intrinsics.areEqual(sessionBottomSheet.agendaInfo == null ? null :
                                            sessionBottomSheet.agendaInfo.getPlayerTypeId(), "2")) {
                        // playerTypeId "2": watching uses the activity-or-tab rule, while joining
                        // always starts the activity with the video type EPITOME.
                        if (Intrinsics.areEqual(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                            if (streamType.length() > 0) {

                                intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", streamType);
                                intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                                sessionBottomSheet.startActivity(intent);
                            } else {
                                sessionBottomSheet.openInCustomTab(sessionVideoId);
                            }
                        } else {

                            intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                            intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                            intent.putExtra("SESSION_TYPE", sessionType);
                            intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.EPITOME.toString());
                            intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                            sessionBottomSheet.startActivity(intent);
                        }

                    } else if ((sessionBottomSheet.agendaInfo == null ? null :
                            sessionBottomSheet.agendaInfo.getPlayerTypeId()) != null &&
                                    Intrinsics.areEqual(sessionBottomSheet.agendaInfo == null ? null :
                                            sessionBottomSheet.agendaInfo.getPlayerTypeId(), "3")) {

                        // playerTypeId "3" is routed exactly like "2".
                        if (Intrinsics.areEqual(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                            if (streamType.length() > 0) {

                                intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", streamType);
                                intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                                sessionBottomSheet.startActivity(intent);
                            } else {
                                sessionBottomSheet.openInCustomTab(sessionVideoId);
                            }
                        } else {

                            intent.putExtra("AgendaId", String.valueOf(sessionBottomSheet.agendaId));
                            intent.putExtra("AGENDA_ITEM_ITEM", sessionBottomSheet.agendaItem);
                            intent.putExtra("SESSION_TYPE", sessionType);
                            intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.EPITOME.toString());
                            intent.putExtra("SESSION_VIDEO_ID", sessionVideoId);

                            sessionBottomSheet.startActivity(intent);
                        }
                    } else {
                        // Any other non-null playerTypeId opens the video id in a custom tab.
                        sessionBottomSheet.openInCustomTab(sessionVideoId);

                    }
                } else {
                    // Reached when neither playerMetaTypeId "2" nor any playerTypeId is present.
                    // For example, a null agendaInfo leaves streamType empty and ends here.
                    sessionBottomSheet.openInCustomTab(sessionVideoId);
                }

                // The isResumed check means a sheet that is no longer in the resumed state is left
                // alone instead of being dismissed.
                if (!isJoiningMeeting) {
                    if (sessionBottomSheet.isResumed()) {
                        sessionBottomSheet.dismiss();
                    }
                }
                return;


            }
            case 2: {
                TimeZoneBottomSheet sheet = (TimeZoneBottomSheet) target;
                // The arg is the time zone code bound to the clicked item.
                String timeZoneCode = (String) arg;

                // Fetches the companion instance, but this branch works only on the captured
                // sheet.
                TimeZoneBottomSheet instance = TimeZoneBottomSheet.Companion.getInstance();
                Intrinsics.checkNotNullParameter(sheet, "this$0");

                // Highlights the first recommendation before asking the adapter to select the
                // matching time zone, so the selection call runs last.
                sheet.highlightFirstRecommendation();
                sheet.getTimeZoneListAdapter().selectMatchingTimezone(timeZoneCode);
                return;
            }
            case 3: {
                RoomInfoFragment roomInfoFragment = (RoomInfoFragment) target;
                RoomInfoBinding binding = (RoomInfoBinding) arg;
                int defaultPosition = RoomInfoFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                // Does nothing unless the room has a non-empty partner id and the network check
                // passes for the fragment's context.
                String str = roomInfoFragment.getRoom().getPartnerId();
                if (!(str == null || str.length() == 0)
                        && ViewFactory.isNetworkConnected(roomInfoFragment.getContextToPass())) {


                    DorteRexViewProfileBottomSheetFragment.Companion companion = DorteRexViewProfileBottomSheetFragment.Companion;
                    // The partner id must be a decimal integer string, or parseInt throws.
                    DialogFragment dialog =
                            DorteRexViewProfileBottomSheetFragment.newInstance(Integer.parseInt(roomInfoFragment.getRoom().getPartnerId()));
                    // getContextToPass() must be a FragmentActivity for this cast to succeed.
                    FragmentActivity contextFragmentActivity =
                            (FragmentActivity) roomInfoFragment.getContextToPass();
                    FragmentManager fm = contextFragmentActivity.getSupportFragmentManager();


                    DorteRexViewProfileBottomSheetFragment.Companion companion2 = DorteRexViewProfileBottomSheetFragment.Companion;

                    dialog.show(fm, DorteRexViewProfileBottomSheetFragment.TAG);

                    // Disabling the button stops repeated taps from opening more sheets.
                    // ViewActionRunnable receives the binding 200 ms later on the main looper.
                    binding.actionButton.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable(binding), 200);
                }
                return;

            }
            case 4: {
                // The target may be null. A null field is treated like an empty value.
                UserProfileFieldsItem field = (UserProfileFieldsItem) target;
                Fragment personalInfoFragment = (PersonalInfoFragment) arg;
                int profileImage = PersonalInfoFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");

                String str = field == null ? null : field.getFieldValue();
                // An empty or missing field value shows the INVALID_WEBSITE_URL message instead of
                // opening anything.
                if ((str == null || str.length() == 0)) {

                    FragmentActivity activity = personalInfoFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String msg = personalInfoFragment.getString(R.string.INVALID_WEBSITE_URL);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.INVALID_WEBSITE_URL)");
                    CharSequence charSequence = msg;
                    // If the resource string is empty, the toast is skipped.
                    if (charSequence.length() <= 0) {
                        return;
                    }
                    Toast.makeText(activity, charSequence, Toast.LENGTH_SHORT).show();

                } else {
                    // Builds an embedded document-viewer address with the field value appended
                    // unencoded as its url parameter, then opens it in a custom tab.
                    String URL = "https://drive.google.com/viewerng/viewer?embedded=true&url="
                            + (field == null ? null : field.getFieldValue());

                    CommonUtils2 commonUtils = CommonUtils2.instance;
                    FragmentActivity activity = personalInfoFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    commonUtils.openCustomTab(activity, URL);
                }
                return;
            }
            case 5: {
                PopupWindow popupWindow = (PopupWindow) target;
                TicketInvoicesFragment ticketFragment = (TicketInvoicesFragment) arg;
                // Reads the fragment's INITIAL_STATE constant; this branch does not use the value.
                int initial_state = TicketInvoicesFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(ticketFragment, "this$0");

                // The request is made only when the popup is still showing, so a second click
                // after it has closed does nothing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                    // Starts from an empty response built with the data class's default arguments,
                    // then copies over only the fields the download request needs.
                    TicketInvoiceResponse response = new TicketInvoiceResponse(null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, 4095, null);
                    // Every field copies null when the fragment has no loaded invoice response, so
                    // a request can still be sent with empty values.
                    response.setDiscount(ticketFragment.ticketInvoiceResponse == null ? null :
                            ticketFragment.ticketInvoiceResponse.getDiscount());
                    response.setInvoiceDate(ticketFragment.ticketInvoiceResponse == null ?
                            null : ticketFragment.ticketInvoiceResponse.getInvoiceDate());
                    response.setInvoiceNo(ticketFragment.ticketInvoiceResponse == null ?
                            null : ticketFragment.ticketInvoiceResponse.getInvoiceNo());
                    response.setInvoiceTo(ticketFragment.ticketInvoiceResponse == null ?
                            null : ticketFragment.ticketInvoiceResponse.getInvoiceTo());
                    response.setProcessingFee(ticketFragment.ticketInvoiceResponse == null
                            ? null : ticketFragment.ticketInvoiceResponse.getProcessingFee());
                    response.setQuantity(ticketFragment.ticketInvoiceResponse == null ?
                            null : ticketFragment.ticketInvoiceResponse.getQuantity());
                    response.setSubtotal(ticketFragment.ticketInvoiceResponse == null ?
                            null : ticketFragment.ticketInvoiceResponse.getSubtotal());
                    response.setTickets(ticketFragment.ticketInvoiceResponse == null ?
                            null : ticketFragment.ticketInvoiceResponse.getTickets());
                    // The event logo and event name come from the fragment's sortOrder and
                    // searchText fields, not from the loaded invoice.
                    response.setEventLogo(ticketFragment.sortOrder);
                    response.setEventName(ticketFragment.searchText);
                    // The sign is the currency symbol. It stays null if either the response or its
                    // currency is missing.
                    response.setSign(ticketFragment.ticketInvoiceResponse == null ? null :
                            ticketFragment.ticketInvoiceResponse.getCurrency() == null ?
                            null : ticketFragment.ticketInvoiceResponse.getCurrency().getSymbol());

                    ProfileSectionsViewModel profileViewModel =
                            ticketFragment.getProfileViewModel();
                    Request request = new Request<>(new Payload(response));
                    ProfileRepository profileRepository = profileViewModel.profileRepository;
                    // Turns the single API call into an Observable so that it can be mapped and
                    // given a leading Loading value.
                    Observable ticketStream = profileRepository.apiService.downloadTicketInvoice(request).toObservable();
                    TicketResponseMapper successMapper = TicketResponseMapper.INSTANCE;
                    // Successful responses pass through TicketResponseMapper. onErrorReturn then
                    // turns any error into a value from TicketErrorMapper, so the subscriber gets
                    // a result emission instead of onError.
                    ObservableMap mappedStream =
                            new ObservableMap<>(ticketStream, successMapper);
                    TicketErrorMapper errorMapper = TicketErrorMapper.INSTANCE;
                    // The subscriber first sees Loading, then the mapped result. The request runs
                    // on the io scheduler and results are delivered on the main thread. Adding the
                    // subscription to the view model's disposables ties its disposal to that
                    // container.
                    DisposableKt.addTo(new ObservableOnErrorReturn<>(mappedStream, errorMapper)
                            .startWith(ProfileRepository.Result.Loading.INSTANCE)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ViewModelCallback(profileViewModel, 2)), profileViewModel.disposables);

                }
                return;
            }
            default: {
                // Default branch, reached by kind 6. The context starts the search screen and the
                // fragment supplies the category extras.
                Context context = (Context) target;
                DorteRexFragment2 dorteRexFragment = (DorteRexFragment2) arg;

                int defaultIndex = DorteRexFragment2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dorteRexFragment, "this$0");

                Intent intent = new Intent(context, SearchActivity.class);
                // Records the fragment's simple class name as the origin of the search.
                intent.putExtra("camefrom", DorteRexFragment2.class.getSimpleName());
                // When opened from ViewAllNavigationActivity, the fragment's categoryList goes
                // under one key; otherwise its subsections go under another, so SearchActivity
                // receives only one of the two.
                if (Intrinsics.areEqual(dorteRexFragment.cameFrom, "ViewAllNavigationActivity")) {
                    intent.putExtra("EXHIBITOR EXHIBITOR_CATEGORY_FROM_RECEPTION",
                            dorteRexFragment.categoryList);
                } else {
                    intent.putExtra("EXHIBITOR CATEGORY", dorteRexFragment.subsections);
                }

                // Starts the activity through the fragment instead of the captured context.
                dorteRexFragment.startActivity(intent);
            }
        }
    }

    /**
     * kind 0: the profile response and the sheet that shows the exhibitor profile.
     */
    public SwitchingClickListener(final PeopleDetailResponse peopleDetailResponse, final SpeakerProfileSheet speakerProfileSheet) {
        this.kind = 0;
        target = peopleDetailResponse;
        arg = speakerProfileSheet;
    }

    /**
     * kind 1: the session sheet and its join button, whose tag picks join or watch.
     */
    public SwitchingClickListener(final SessionBottomSheet sessionBottomSheet, final CustomThemeTextView customThemeTextView) {
        this.kind = 1;
        target = sessionBottomSheet;
        arg = customThemeTextView;
    }

    /**
     * kind 2: the time zone sheet and the code to select.
     */
    public SwitchingClickListener(final TimeZoneBottomSheet timeZoneBottomSheet, final String timeZoneCode) {
        this.kind = 2;
        target = timeZoneBottomSheet;
        arg = timeZoneCode;
    }

    /**
     * kind 3: the room info fragment and its binding, whose action button is disabled after a
     * click.
     */
    public SwitchingClickListener(final RoomInfoFragment roomInfoFragment, final RoomInfoBinding roomInfoBinding) {
        this.kind = 3;
        target = roomInfoFragment;
        arg = roomInfoBinding;
    }

    /**
     * kind 4: the profile field, which may be null, and the fragment that opens its document.
     */
    public SwitchingClickListener(final UserProfileFieldsItem userProfileFieldsItem, final PersonalInfoFragment personalInfoFragment) {
        this.kind = 4;
        target = userProfileFieldsItem;
        arg = personalInfoFragment;
    }

    /**
     * kind 5: the invoice popup and the fragment whose view model sends the download request.
     */
    public SwitchingClickListener(final PopupWindow popupWindow, final TicketInvoicesFragment ticketInvoicesFragment) {
        this.kind = 5;
        target = popupWindow;
        arg = ticketInvoicesFragment;
    }

    /**
     * kind 6: the context and fragment used by the default branch to open search.
     */
    public SwitchingClickListener(final Context context, final DorteRexFragment2 dorteRexFragment) {
        this.kind = 6;
        target = context;
        arg = dorteRexFragment;
    }


}
