/*
 * Drives the session detail screen from LiveData emissions, reading and writing public fields of
 * the SessionDetailActivity it is built with. The constructor's kind picks the branch in
 * onChanged: 0 handles the session detail response, 1 handles a rating response, and any other
 * value shows an error. For a successful detail response it stores session state on the activity,
 * fills and shows or hides each section, builds the tag chips, and wires the speaker, exhibitor
 * and file lists. When the screen was opened from the upcoming sessions list, it also picks a
 * player from the stream link and either starts it or sends a webinar interaction. The activity's
 * binding, and for several steps its contextToPass, must be assigned before any emission arrives,
 * or the first access throws.
 */
package app.session.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritra.di.Store;
import com.torritra.enumeration.SessionEnum;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.session.AgendaInfoDetail;
import com.torritra.models.session.ExhibitorsItemDetail;
import com.torritra.models.session.MultipleFileItemDetail;
import com.torritra.models.session.SessionDetailResponse;
import com.torritra.models.session.SpeakersItemDetail;
import com.torritra.models.userinteraction.UserInteractionRequest;
import com.torritra.models.dorteRex.ExhibitorRatingResponse;
import com.torritra.models.dorteRex.ProductFilesModel;
import com.torritra.ui.activity.session.SessionDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.ProductFilesAction;
import app.lounge2.ProductFilesAdapter;
import app.lounge2.SessionExhibitorsAdapter;
import app.lounge2.SpeakerListAdapter;
import app.lounge2.UpcomingSessionAdapter;

import androidx.core.content.ContextCompat;
import config.EventIdProvider;
import databinding.ActivitySessionDetailBinding;
import databinding.SessionBottomSheetBinding;
import app.observers.ErrorTextKt;
import app.network.ViewFactory;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.TransformingSequence;
import kotlin.sequences.SequencesKt;
import sequences.SplitSequence;
import kotlin.text.StringsKt;
import app.util.StringUtils;
import text.SubstringMapper;
import app.theme.ThemeColors;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import app.ui.DateHelper;
import app.ui.NonEmptyStringPredicate;

/**
 * One class serves three different LiveData streams, so the caller must match kind to the payload
 * type. onChanged casts obj without checking it, so a mismatched registration fails with
 * ClassCastException at the first emission.
 */
public final class SessionDetailObserver implements Observer {
    /**
     * Both the source of the views and the receiver of every piece of state this observer writes,
     * such as agendaId, feedId, isHost and sessionVideoId.
     */
    public final SessionDetailActivity activity;
    /**
     * 0 selects the detail handler and 1 the rating handler; everything else goes to
     * onErrorResponse. Further down, kind 2 is registered for the interaction error stream.
     */
    public final int kind;
    /**
     * Both fields are final, so one observer instance keeps one role for its whole life.
     */
    public SessionDetailObserver(SessionDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Handles kind 1. On success it requires the response to carry rating data, then shows the
     * rating label and a message, using an empty string when the success message is missing. On
     * failure it shows the text ErrorTextKt derives from the response. The success and error paths
     * call showMessage with the same arguments apart from the text, so both outcomes appear the
     * same way.
     */
    private final void onRatingResponse(Object obj) {
        SessionDetailActivity activity = this.activity;
        CommonResponse commonResponse = (CommonResponse) obj;
        int i = SessionDetailActivity.DEFAULT_VALUE4;
        // Throws before any view work if the observer was built with a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object)activity, "this$0");
        if (commonResponse.getError() == null) {
            Success success = commonResponse.getSuccess();
            // A success whose data is null throws NullPointerException here, so the label below is
            // shown only when rating data is present.
            kotlin.jvm.internal.Intrinsics.checkNotNull(success == null ? null : (ExhibitorRatingResponse) success.getData());
            ActivitySessionDetailBinding dataBinding = activity.binding;
            // throwUninitializedPropertyAccessException always throws, so no view is touched while
            // binding is still unassigned; the same guard repeats before every binding access
            // below.
            if (dataBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dataBinding.mainLayout.txtRatingLabel.setVisibility(View.VISIBLE);
            CommonUtils2 commonUtils = CommonUtils2.instance;
            Success success1 = commonResponse.getSuccess();
            String message;
            // Either a missing success object or a missing message falls back to the empty string,
            // so showMessage never gets null.
            if (success1 == null || (message = success1.getMessage()) == null) {
                message = "";
            }
            // The message is attached to the window's decor view rather than to a view inside the
            // binding.
            commonUtils.showMessage(activity, message,
                    (ViewGroup) activity.getWindow().getDecorView(), 3000, false, true);
        } else {
            // Reached whenever getError() is non-null, whatever the success part holds.
            String errorMessage = ErrorTextKt.getErrorMessage(commonResponse);
            CommonUtils2.instance.showMessage(activity, errorMessage,
                    (ViewGroup) activity.getWindow().getDecorView(), 3000, false, true);
        }
    }

    /**
     * Handles every kind other than 0 and 1, including the kind 2 observer registered for
     * interaction errors. A null emission is ignored, so clearing the error stream shows nothing.
     */
    private final void onErrorResponse(Object obj) {
        SessionDetailActivity activity = this.activity;
        com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
        int i = SessionDetailActivity.DEFAULT_VALUE4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object)activity, "this$0");
        if (error != null) {
            // The empty string and false are passed unchanged for every error shown this way.
            CommonUtils2.instance.showErrorMessage(activity, error, "", false);
        }
    }

    /**
     * Dispatches on kind. Case 0 falls through to a shared dismissProgress call after both its
     * success and failure paths, then returns. Cases 1 and default each delegate and return.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
        // Detail response handler. Failure schedules a delayed runnable; success runs the long
        // setup below.
        case 0: {
            SessionDetailActivity activity = this.activity;
            CommonResponse commonResponse = (CommonResponse) obj;
            int i = SessionDetailActivity.DEFAULT_VALUE4;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((java.lang.Object)activity, "this$0");
            // Everything from here to the closing brace of this branch runs only for a response
            // with no error.
            if (commonResponse.getError() == null) {
                ActivitySessionDetailBinding dataBinding = activity.binding;
                if (dataBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The content and actions areas are revealed, and the loading area hidden, before
                // any field is filled in.
                dataBinding.mainLayout.contentLayout.setVisibility(View.VISIBLE);
                ActivitySessionDetailBinding dataBinding2 = activity.binding;
                if (dataBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dataBinding2.mainLayout.actionsLayout.setVisibility(View.VISIBLE);
                ActivitySessionDetailBinding dataBinding3 = activity.binding;
                if (dataBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dataBinding3.mainLayout.loadingLayout.setVisibility(View.GONE);
                Success success = commonResponse.getSuccess();
                // A null success object or null data both give null, and checkNotNull then throws
                // NullPointerException, so the rest of this branch can assume a response object.
                SessionDetailResponse sessionDetailResponse2 = success == null ? null : (SessionDetailResponse)success.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(sessionDetailResponse2);
                SessionDetailResponse sessionDetailResponse = sessionDetailResponse2;
                // positionText and seekText keep the raw start and end millisecond strings. The
                // M3U8 path near the end passes them to playPreRecordVideo, using "0" for a
                // missing value.
                activity.agendaId = sessionDetailResponse.getAgendaId();
                AgendaInfoDetail startTimeInfo = sessionDetailResponse.getAgendaInfo();
                activity.positionText = startTimeInfo == null ? null : startTimeInfo.getStartTimeMilli();

                AgendaInfoDetail endTimeInfo = sessionDetailResponse.getAgendaInfo();
                activity.seekText = endTimeInfo == null ? null : endTimeInfo.getEndTimeMilli();
                activity.isModerateQna = sessionDetailResponse.isModerateQna();
                String feedId2 = sessionDetailResponse.getFeedId();
                // A response without a feed id throws here, before any section is filled.
                kotlin.jvm.internal.Intrinsics.checkNotNull(feedId2);
                activity.feedId = feedId2;
                // sessionType is read here, before the upcoming-session branch at the end may set
                // it to JOIN, so that assignment does not affect this choice during the same
                // emission. A non-JOIN pre-recorded session plays its stream recording link. A
                // JOIN pre-recorded session plays its pre-recorded live M3U8 link. Any other video
                // type plays nothing at this step.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(activity.sessionType, SessionEnum.SessionType.JOIN.toString())) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(activity.sessionVideoType, SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString())) {
                        AgendaInfoDetail recordingInfo = sessionDetailResponse.getAgendaInfo();
                        // durationText holds the same link that is passed to the player just
                        // below.
                        activity.durationText = recordingInfo == null ? null : recordingInfo.getStreamRecordingLink();
                        SessionDetailActivity sessionDetailActivity = activity;
                        AgendaInfoDetail linkInfo = sessionDetailResponse.getAgendaInfo();
                        String videoUrl = linkInfo == null ? null : linkInfo.getStreamRecordingLink();
                        // If agendaInfo is null, videoUrl is null and this check throws before
                        // getAgendaInfo() is dereferenced on the next line. A null start or end
                        // time also throws.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(videoUrl);
                        String startMillis = sessionDetailResponse.getAgendaInfo().getStartTimeMilli();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(startMillis);
                        String endMillis = sessionDetailResponse.getAgendaInfo().getEndTimeMilli();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(endMillis);
                        sessionDetailActivity.playPreRecordVideo(videoUrl, startMillis, endMillis);
                    }
                } else {
                    SessionDetailActivity sessionDetailActivity = activity;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(sessionDetailActivity.sessionVideoType, SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString())) {
                        AgendaInfoDetail recordingInfo = sessionDetailResponse.getAgendaInfo();
                        // The JOIN path mirrors the branch above but uses the pre-recorded live
                        // M3U8 link; a null link, start or end time throws in the same way.
                        sessionDetailActivity.durationText = recordingInfo == null ? null : recordingInfo.getPreRecordedLiveM3u8Link();

                        SessionDetailActivity sessionDetailActivity2 = activity;
                        AgendaInfoDetail linkInfo = sessionDetailResponse.getAgendaInfo();
                        String videoUrl2 = linkInfo == null ? null : linkInfo.getPreRecordedLiveM3u8Link();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(videoUrl2);
                        String startMillis = sessionDetailResponse.getAgendaInfo().getStartTimeMilli();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(startMillis);
                        String endMillis = sessionDetailResponse.getAgendaInfo().getEndTimeMilli();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(endMillis);
                        sessionDetailActivity2.playPreRecordVideo(videoUrl2, startMillis, endMillis);
                    }
                }
                // The survey must be stored before updateSurveyView runs below.
                activity.survey = sessionDetailResponse.getSurvey();

                // The remaining time is the session end minus now, held in a mutable LongRef
                // shared with the timer. For example, an end of 1,000,000 ms and a current time of
                // 400,000 ms give 600,000; once the session has ended the value is negative.
                long mills = activity.sessionEndMillis;
                Date currentTime = Calendar.getInstance().getTime();
                LongRef diffTime = new LongRef();
                diffTime.element = mills - currentTime.getTime();
                // Each successful emission creates and starts a new timer here; no reference to it
                // is kept in a field.
                LeaveSurveyTimer timer = new LeaveSurveyTimer(activity, diffTime);
                timer.start();
                activity.updateSurveyView(false);
                AgendaInfoDetail agendaInfo5 = sessionDetailResponse.getAgendaInfo();
                String title = sessionDetailResponse.getTitle();
                List<SpeakersItemDetail> speakers = sessionDetailResponse.getSpeakers();
                List<ExhibitorsItemDetail> exhibitors = sessionDetailResponse.getExhibitors();
                // The sections from here to the date line need agendaInfo. The files list, tabs
                // and player setup after this block still run when it is null.
                if (agendaInfo5 != null) {

                    String agendaDescription = agendaInfo5.getDescription();
                    // The header is only shown here. This code never hides it, so its previous
                    // visibility stays when the description is empty.
                    if (agendaDescription != null && agendaDescription.length() != 0) {

                        ActivitySessionDetailBinding dataBinding4 = activity.binding;
                        if (dataBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding4.mainLayout.descriptionHeader.setVisibility(View.VISIBLE);
                    }

                    ActivitySessionDetailBinding dataBinding5 = activity.binding;
                    if (dataBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dataBinding5.mainLayout.infoLayout.setVisibility(View.VISIBLE);
                    // The banner URL is built as imageBaseUrl + "sessionbanner/" + event id + "/"
                    // + image name. For example, base "B/", event "E" and image "a.png" give
                    // "B/sessionbanner/E/a.png".
                    if (agendaInfo5.getAgendaImage() != null && (agendaInfo5.getAgendaImage().length() > 0)) {

                        ActivitySessionDetailBinding dataBinding6 = activity.binding;
                        if (dataBinding6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding6.mainLayout.imgProfileBg.setVisibility(View.VISIBLE);
                        Store store = Store.INSTANCE;
                        String value = kotlin.jvm.internal.Intrinsics.stringPlus(Store.imageBaseUrl, "sessionbanner/");
                        EventIdProvider eventIdProvider = EventIdProvider.INSTANCE;
                        String image = kotlin.jvm.internal.Intrinsics.stringPlus(value, EventIdProvider.INSTANCE.getEventId());
                        String image2 = kotlin.jvm.internal.Intrinsics.stringPlus(image, "/");
                        String image3 = kotlin.jvm.internal.Intrinsics.stringPlus(image2, agendaInfo5.getAgendaImage());

                        CommonUtils2 commonUtils = CommonUtils2.instance;
                        ActivitySessionDetailBinding imageBinding = activity.binding;
                        if (imageBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ShapeableImageView profileBackground = imageBinding.mainLayout.imgProfileBg;
                        // The three empty strings are passed unchanged to loadImage.
                        commonUtils.loadImage(activity, profileBackground, null, image3, "", "", "");
                    } else if (activity.sessionStartMillis > new Date().getTime() && !activity.isHost) {
                        activity.showStreamWaiting("");
                    }

                    ActivitySessionDetailBinding dataBinding7 = activity.binding;
                    if (dataBinding7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The same title goes to both the body and the toolbar. The exhibitors adapter
                    // later reads it back from txtTitle, so this assignment must come first.
                    dataBinding7.mainLayout.txtTitle.setText((CharSequence)title);

                    ActivitySessionDetailBinding dataBinding8 = activity.binding;
                    if (dataBinding8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dataBinding8.mainLayout.txtToolbarTitle.setText((CharSequence)title);
                    // A non-empty description is rendered as truncated HTML with the limit 250. A
                    // null or empty one hides the text view instead.
                    if (agendaInfo5.getDescription() != null && (agendaInfo5.getDescription().length() > 0)) {

                        CommonUtils2 commonUtils = CommonUtils2.instance;
                        String description = agendaInfo5.getDescription();
                        ActivitySessionDetailBinding dataBinding9 = activity.binding;
                        if (dataBinding9 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        commonUtils.setTruncatedHtml(activity, description, dataBinding9.mainLayout.txtDescription, 250
                        );
                    } else {
                        ActivitySessionDetailBinding dataBinding10 = activity.binding;
                        if (dataBinding10 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding10.mainLayout.txtDescription.setVisibility(View.GONE);
                    }

                    ActivitySessionDetailBinding dataBinding11 = activity.binding;
                    if (dataBinding11 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The placeholder is hidden whether or not tags exist, and again for each chip
                    // added.
                    dataBinding11.mainLayout.tagsPlaceholder.setVisibility(View.GONE);

                    // The tag string is trimmed as a whole, then split on commas, and empty pieces
                    // are dropped before any view is built. A null or empty tag string goes to the
                    // else branch, which hides the container and header.
                    if (agendaInfo5.getTags() != null && (agendaInfo5.getTags().length() > 0)) {
                        String tags2 = agendaInfo5.getTags();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tags2);
                        String allTagsString = tags2;
                        String input = StringsKt.trim(allTagsString).toString();
                        // split on commas and drop empty entries
                        char[] delimiters = {','};
                        SplitSequence ranges = StringUtils.rangesDelimitedBy(input, delimiters, 0, false, 0, 2);
                        SubstringMapper substringMapper = new SubstringMapper(input);
                        TransformingSequence mappedTags = new TransformingSequence<>(ranges, substringMapper);
                        NonEmptyStringPredicate predicate = NonEmptyStringPredicate.INSTANCE;
                        List tags = SequencesKt.toList(new FilteringSequence<>(mappedTags, true, predicate));

                        // size is the last valid index. An empty list gives -1, so the loop body
                        // never runs and only the container and header are shown. With three tags,
                        // index2 takes 1, 2 and 3, and the loop stops once 3 > 2.
                        int index = 0;
                        int size = tags.size() - 1;
                        if (size >= 0) {
                            do {
                                int index2 = index + 1;
                                String tag = (String) tags.get(index);

                                // A new TextView is created per tag and appended to tagsContainer.
                                // Nothing here removes children added by an earlier emission.
                                TextView view = new TextView(activity);

                                // View ids are 1-based positions in the tag list, so each emission
                                // reuses ids 1 to n.
                                view.setId(index2);
                                // The chip background is a StateListDrawable. Android picks the
                                // first state whose set matches, so the pressed, focused and
                                // checked accent backgrounds are added first, and the empty state
                                // set, which matches every state, is added last as the fallback.
                                StateListDrawable drawable = new StateListDrawable();
                                ThemeColors themeColors = ThemeColors.INSTANCE;

                                int[] pressedState = {android.R.attr.state_pressed};
                                Context pressedContext = activity.contextToPass;
                                if (pressedContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                // Each themed color lookup gets its own contextToPass guard; an
                                // unassigned context throws before the drawable is complete.
                                int pressedColor = themeColors.getColor( pressedContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                Context pressedStrokeContext = activity.contextToPass;
                                if (pressedStrokeContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                int pressedStroke = themeColors.getColor( pressedStrokeContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                // All four backgrounds share the same _4sdp corner radius, so a
                                // chip keeps its shape when its state changes.
                                float pressedRadius = activity.getResources().getDimension(R.dimen._4sdp);
                                GradientDrawable pressedDrawable = new GradientDrawable();
                                pressedDrawable.setColor(pressedColor);
                                pressedDrawable.setCornerRadius(pressedRadius);
                                pressedDrawable.setStroke(0, pressedStroke);
                                pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                                drawable.addState(pressedState, pressedDrawable);

                                int[] focusedState = {android.R.attr.state_focused};
                                Context focusedContext = activity.contextToPass;
                                if (focusedContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                int focusedColor = themeColors.getColor( focusedContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                Context focusedStrokeContext = activity.contextToPass;
                                if (focusedStrokeContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                int focusedStroke = themeColors.getColor( focusedStrokeContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                float focusedRadius = activity.getResources().getDimension(R.dimen._4sdp);
                                GradientDrawable focusedDrawable = new GradientDrawable();
                                focusedDrawable.setColor(focusedColor);
                                focusedDrawable.setCornerRadius(focusedRadius);
                                focusedDrawable.setStroke(0, focusedStroke);
                                focusedDrawable.setShape(GradientDrawable.RECTANGLE);
                                drawable.addState(focusedState, focusedDrawable);

                                int[] checkedState = {android.R.attr.state_checked};
                                Context checkedContext = activity.contextToPass;
                                if (checkedContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                int checkedColor = themeColors.getColor( checkedContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                Context checkedStrokeContext = activity.contextToPass;
                                if (checkedStrokeContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                int checkedStroke = themeColors.getColor( checkedStrokeContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                float checkedRadius = activity.getResources().getDimension(R.dimen._4sdp);
                                GradientDrawable checkedDrawable = new GradientDrawable();
                                checkedDrawable.setColor(checkedColor);
                                checkedDrawable.setCornerRadius(checkedRadius);
                                checkedDrawable.setStroke(0, checkedStroke);
                                checkedDrawable.setShape(GradientDrawable.RECTANGLE);
                                drawable.addState(checkedState, checkedDrawable);

                                // An empty state set matches any state, so this entry is what an
                                // idle chip shows.
                                int[] stateSet = new int[0];
                                Context context = activity.contextToPass;
                                if (context == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                int accentColor = themeColors.getColor( context,
                                        activity.getString(R.string.ACCENT_COLOR), 0);

                                // The color type is fixed to the empty string, so neither the
                                // "ROOM" nor the "RECEPTION" test below matches, and tagAlpha
                                // stays 175.
                                String sessionColorType = "";
                                Intrinsics.checkNotNullParameter(sessionColorType, "module");
                                // The accent color is split into channels so that only alpha is
                                // scaled while red, green and blue are kept.
                                int alpha = Color.alpha(accentColor);
                                int red = Color.red(accentColor);
                                int green = Color.green(accentColor);
                                int blue = Color.blue(accentColor);

                                int tagAlpha = 175;
                                if (Intrinsics.areEqual(sessionColorType, "ROOM")) {
                                    tagAlpha = 255;
                                }
                                if (Intrinsics.areEqual(sessionColorType, "RECEPTION")) {
                                    tagAlpha = 215;
                                }

                                // Alpha is scaled in integer math, multiplying before dividing. An
                                // accent alpha of 255 gives 255*175/255 = 175, and an alpha of 128
                                // gives 22400/255 = 87. The largest product, 255*255, fits easily
                                // in an int.
                                int color = Color.argb(alpha * tagAlpha / 255, red, green, blue);
                                Context strokeContext = activity.contextToPass;
                                if (strokeContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                // The stroke color comes from a fixed color resource rather than
                                // the theme, unlike the fill.
                                int strokeColor = ContextCompat.getColor(strokeContext, R.color.color_e0e0e0);
                                float defaultRadius = activity.getResources().getDimension(R.dimen._4sdp);
                                GradientDrawable stateSetDrawable = new GradientDrawable();
                                stateSetDrawable.setColor(color);
                                stateSetDrawable.setCornerRadius(defaultRadius);
                                stateSetDrawable.setStroke(0, strokeColor);
                                stateSetDrawable.setShape(GradientDrawable.RECTANGLE);

                                drawable.addState(stateSet, stateSetDrawable);

                                // ColorStateList also takes the first matching spec. Checked comes
                                // first, so a checked chip gets white text even when not pressed.
                                // A pressed chip gets white, and any other chip gets the accent
                                // color.
                                int[][] textStates = {{android.R.attr.state_checked},
                                        {android.R.attr.state_pressed}, {-android.R.attr.state_pressed}};
                                int[] textColors = new int[3];
                                textColors[0] = ContextCompat.getColor(activity, R.color.white);
                                textColors[1] = ContextCompat.getColor(activity, R.color.white);
                                Context textContext = activity.contextToPass;
                                if (textContext == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                                    throw null;
                                }
                                textColors[2] = themeColors.getColor( textContext,
                                        activity.getString(R.string.ACCENT_COLOR), 0);
                                ColorStateList list = new ColorStateList(textStates, textColors);

                                TextView textView = view;
                                textView.setText(tag);
                                // 17 is Gravity.CENTER, which centres the text both ways. In
                                // setTextSize on the next line, unit 2 is
                                // TypedValue.COMPLEX_UNIT_SP, so the size is 12sp.
                                textView.setGravity(17);
                                textView.setTextSize(2, 12);
                                textView.setCompoundDrawablePadding(14);
                                // The font asset is loaded again for every tag inside the loop.
                                Typeface bold = Typeface.createFromAsset(activity.getAssets(), "fonts/circular_std_bold.ttf");
                                textView.setTypeface(bold);
                                textView.setBackground(drawable);
                                textView.setTextColor(list);

                                // getDimension returns a float, and the cast truncates it to whole
                                // pixels. The padding is horizontal only, and the height is fixed
                                // at _18sdp just below.
                                int dimensionPixelSize = (int) activity.getResources().getDimension(R.dimen._6sdp);
                                textView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);

                                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        (int) activity.getResources().getDimension(R.dimen._18sdp)
                                );
                                view.setLayoutParams(params);
                                ActivitySessionDetailBinding dataBinding12 = activity.binding;
                                if (dataBinding12 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                dataBinding12.mainLayout.tagsPlaceholder.setVisibility(View.GONE);
                                ActivitySessionDetailBinding dataBinding13 = activity.binding;
                                if (dataBinding13 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                dataBinding13.mainLayout.tagsContainer.addView(textView);
                                // Leaves after the chip at index size has been added; otherwise
                                // the loop advances to the next index.
                                if (index2 > size) {
                                    break;
                                }
                                index = index2;
                            } while (true);
                        }

                        ActivitySessionDetailBinding dataBinding14 = activity.binding;
                        if (dataBinding14 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Container and header become visible only after every chip has been
                        // added.
                        dataBinding14.mainLayout.tagsContainer.setVisibility(View.VISIBLE);
                        ActivitySessionDetailBinding dataBinding15 = activity.binding;
                        if (dataBinding15 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding15.mainLayout.tagsHeader.setVisibility(View.VISIBLE);
                    } else {
                        ActivitySessionDetailBinding dataBinding16 = activity.binding;
                        if (dataBinding16 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding16.mainLayout.tagsContainer.setVisibility(View.GONE);
                        ActivitySessionDetailBinding dataBinding17 = activity.binding;
                        if (dataBinding17 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding17.mainLayout.tagsHeader.setVisibility(View.GONE);
                    }
                    // The speakers section also decides whether the current user hosts the
                    // session. An empty or null list hides the section and leaves isHost
                    // unchanged.
                    if (speakers != null && !speakers.isEmpty()) {
                        Context context = activity.contextToPass;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                            throw null;
                        }
                        // AppPrefs is created on first use and bound to the preferences file
                        // "TORRITRA_APP_" + app name + "_" + prefsSuffix. Mode 0 is MODE_PRIVATE. An
                        // existing instance is reused as is.
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs createdPrefs = AppPrefs.instance;
                            if (createdPrefs != null) {
                                String appName = context.getString(io.agora.rtc.R.string.app_name);
                                createdPrefs.prefs = context.getSharedPreferences(
                                        "TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                            }
                        }
                        // If creation left the instance null, the condition below evaluates to
                        // false without dereferencing it, and the user is treated as no speaker.
                        AppPrefs instance = AppPrefs.instance;
                        SpeakersItemDetail speakersItemDetail;

                        // Only a non-empty stored speaker_id triggers the lookup; an empty one
                        // means no match.
                        if ((instance == null ? null : instance.getString("speaker_id", "")) != null
                                && instance.getString("speaker_id", "").length() > 0) {
                            try {
                                // the stored speaker only counts when exactly one speaker has that id
                                SpeakersItemDetail match = null;
                                boolean found = false;
                                // Ids are compared as strings. With speakers whose ids are 5, 7
                                // and 5 and a stored "5", the first 5 matches and the second
                                // resets the match to null and stops, so no host is found. A
                                // stored "7" matches once and makes the user host. An id of 5
                                // never matches a stored "05".
                                Iterator<SpeakersItemDetail> iterator = speakers.iterator();
                                while (iterator.hasNext()) {
                                    SpeakersItemDetail candidate = iterator.next();
                                    if (candidate == null || candidate.getId() == null
                                            || !Intrinsics.areEqual(candidate.getId().toString(),
                                            instance.getString("speaker_id", ""))) {
                                        continue;
                                    }
                                    if (found) {
                                        match = null;
                                        break;
                                    }
                                    match = candidate;
                                    found = true;
                                }
                                speakersItemDetail = match;
                            } catch (Exception exception) {
                                speakersItemDetail = null;
                            }
                        } else {
                            speakersItemDetail = null;
                        }

                        // This callback only ever sets isHost to true, never back to false.
                        if (speakersItemDetail != null) {
                            activity.isHost = true;
                        }

                        ActivitySessionDetailBinding dataBinding18 = activity.binding;
                        if (dataBinding18 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Orientation 0 is RecyclerView's horizontal, so speakers scroll sideways
                        // without reverse layout.
                        dataBinding18.mainLayout.rvSpeakers.setLayoutManager(
                                new LinearLayoutManager(context, 0, false));
                        ActivitySessionDetailBinding dataBinding19 = activity.binding;
                        if (dataBinding19 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The adapter gets an empty list first and the speakers list later, along
                        // with the activity twice and this screen's simple class name as the
                        // caller.
                        dataBinding19.mainLayout.rvSpeakers.setAdapter(
                                new SpeakerListAdapter(EmptyList.INSTANCE, activity, activity, SessionDetailActivity.class.getSimpleName(), speakers, "")
                        );

                        ActivitySessionDetailBinding dataBinding20 = activity.binding;
                        if (dataBinding20 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding20.mainLayout.speakersLayout.setVisibility(View.VISIBLE);
                    } else {
                        ActivitySessionDetailBinding dataBinding21 = activity.binding;
                        if (dataBinding21 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding21.mainLayout.speakersLayout.setVisibility(View.GONE);
                    }
                    // A null or empty exhibitor list hides the section.
                    if (exhibitors != null && !exhibitors.isEmpty()) {
                        ActivitySessionDetailBinding dataBinding22 = activity.binding;
                        if (dataBinding22 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Exhibitors are laid out in a two-column grid.
                        dataBinding22.mainLayout.rvExhibitors.setLayoutManager(new GridLayoutManager(activity, 2));
                        ActivitySessionDetailBinding dataBinding23 = activity.binding;
                        if (dataBinding23 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SessionBottomSheetBinding layout3 = dataBinding23.mainLayout;
                        RecyclerView recyclerView = layout3.rvExhibitors;
                        EmptyList exhibitorItems = EmptyList.INSTANCE;
                        // The adapter also gets where the screen was opened from, the agenda id or
                        // "" when it is null, and the title text already set above.
                        String cameFrom = activity.cameFrom;
                        String agendaId2 = activity.agendaId;
                        String value = agendaId2 == null ? "" : agendaId2;
                        String agendaName = layout3.txtTitle.getText().toString();
                        recyclerView.setAdapter(
                                new SessionExhibitorsAdapter(exhibitorItems, activity, activity, SessionDetailActivity.class.getSimpleName(), exhibitors, cameFrom, value, agendaName)
                        );

                        ActivitySessionDetailBinding dataBinding24 = activity.binding;
                        if (dataBinding24 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding24.mainLayout.exhibitorsLayout.setVisibility(View.VISIBLE);
                    } else {
                        ActivitySessionDetailBinding dataBinding25 = activity.binding;
                        if (dataBinding25 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding25.mainLayout.exhibitorsLayout.setVisibility(View.GONE);
                    }
                    // Rating is offered only when isRating equals 1. Any other value, or null,
                    // hides the label, the bar and the spacer.
                    if (agendaInfo5.isRating() != null && kotlin.jvm.internal.Intrinsics.areEqual(agendaInfo5.isRating(), 1)) {
                        // The label is shown only for a positive user rating. A rating of 0 keeps
                        // it hidden even though its text below becomes the already-rated wording.
                        if (agendaInfo5.getUserRating() != null && agendaInfo5.getUserRating() > 0) {
                            ActivitySessionDetailBinding dataBinding26 = activity.binding;
                            if (dataBinding26 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            dataBinding26.mainLayout.txtRatingLabel.setVisibility(View.VISIBLE);
                        } else {
                            ActivitySessionDetailBinding dataBinding27 = activity.binding;
                            if (dataBinding27 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            dataBinding27.mainLayout.txtRatingLabel.setVisibility(View.GONE);
                        }
                        ActivitySessionDetailBinding dataBinding28 = activity.binding;
                        if (dataBinding28 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding28.mainLayout.ratingBar.setVisibility(View.VISIBLE);
                        ActivitySessionDetailBinding dataBinding29 = activity.binding;
                        if (dataBinding29 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The spacer goes INVISIBLE, keeping its room in the layout, while rating
                        // is enabled; otherwise it is GONE.
                        dataBinding29.mainLayout.ratingSpace.setVisibility(View.INVISIBLE);
                    } else {
                        ActivitySessionDetailBinding dataBinding30 = activity.binding;
                        if (dataBinding30 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding30.mainLayout.txtRatingLabel.setVisibility(View.GONE);
                        ActivitySessionDetailBinding dataBinding31 = activity.binding;
                        if (dataBinding31 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding31.mainLayout.ratingBar.setVisibility(View.GONE);
                        ActivitySessionDetailBinding dataBinding32 = activity.binding;
                        if (dataBinding32 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding32.mainLayout.ratingSpace.setVisibility(View.GONE);
                    }

                    // With speakers present, the speakers icon is tinted with the accent color.
                    // The empty layout is hidden in both branches.
                    if (speakers != null && !speakers.isEmpty()) {
                        ActivitySessionDetailBinding dataBinding33 = activity.binding;
                        if (dataBinding33 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = dataBinding33.mainLayout.imgSpeakers;
                        ThemeColors themeColors = ThemeColors.INSTANCE;
                        Context context = activity.contextToPass;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                            throw null;
                        }

                        // SRC_IN keeps only the icon's shape and paints it fully in the accent
                        // color.
                        imageView.setColorFilter(themeColors.getColor(
                                context, activity.getString(R.string.ACCENT_COLOR), 0)
                                        , PorterDuff.Mode.SRC_IN
                        );
                        ActivitySessionDetailBinding dataBinding34 = activity.binding;
                        if (dataBinding34 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding34.mainLayout.speakersEmptyLayout.setVisibility(View.GONE);
                    } else {
                        ActivitySessionDetailBinding dataBinding35 = activity.binding;
                        if (dataBinding35 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding35.mainLayout.speakersEmptyLayout.setVisibility(View.GONE);
                    }
                    // A non-null user rating, even 0, selects the already-rated text and puts the
                    // value in the bar. Otherwise the bar is reset to 0 with the prompt text.
                    if (agendaInfo5.getUserRating() != null) {

                        ActivitySessionDetailBinding dataBinding36 = activity.binding;
                        if (dataBinding36 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding36.mainLayout.txtRatingLabel.setText(activity
                                .getResources().getString(R.string.YOU_RATED));
                        ActivitySessionDetailBinding dataBinding37 = activity.binding;
                        if (dataBinding37 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding37.mainLayout.ratingBar.setRating(agendaInfo5.getUserRating());
                    } else {

                        ActivitySessionDetailBinding dataBinding38 = activity.binding;
                        if (dataBinding38 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding38.mainLayout.txtRatingLabel.setText(activity
                                .getResources().getString(R.string.RATE_THIS_SESSION));
                        ActivitySessionDetailBinding dataBinding39 = activity.binding;
                        if (dataBinding39 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dataBinding39.mainLayout.ratingBar.setRating(0.0f);
                    }
                    // Long.parseLong throws NumberFormatException for a start time that is not a
                    // plain number.
                    if (agendaInfo5.getStartTimeMilli() != null && (agendaInfo5.getStartTimeMilli().length() > 0)) {
                        DateHelper dateTimeHelper = DateHelper.INSTANCE;
                        long value = new Date().getTime();
                        Context applicationContext = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext,"applicationContext");
                        // Today and the session start are compared as full day, month and year
                        // strings. A session on the same day and month of another year therefore
                        // counts as a different day.
                        String dateFromInputFormat = dateTimeHelper.formatMillis(value, "dd MMMM yyyy", applicationContext);
                        long value2 = Long.parseLong(agendaInfo5.getStartTimeMilli());
                        Context applicationContext2 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2,"applicationContext");

                        String string;
                        // On another day the label is the start's day and month. On the same day
                        // the day and month are wrapped in the TODAY_SESSION_DATE resource string.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(dateFromInputFormat, dateTimeHelper.formatMillis(value2, "dd MMMM yyyy", applicationContext2))) {
                            long value3 = Long.parseLong(agendaInfo5.getStartTimeMilli());

                            Context applicationContext4 = activity.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext4,"applicationContext");
                            string = dateTimeHelper.formatMillis(value3, "dd MMMM", applicationContext4);
                        } else {
                            Resources resources = activity.getResources();
                            long value4 = Long.parseLong(agendaInfo5.getStartTimeMilli());
                            Context applicationContext3 = activity.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext3,"applicationContext");
                            string = resources
                                    .getString(R.string.TODAY_SESSION_DATE, dateTimeHelper.formatMillis(value4, "dd MMMM", applicationContext3));
                        }
                        // The time line is written only when an end time exists; otherwise
                        // txtSessionTime is left as it was and the date label built above goes
                        // unused.
                        if (agendaInfo5.getEndTimeMilli() != null && agendaInfo5.getEndTimeMilli().length() > 0) {
                            ActivitySessionDetailBinding dataBinding40 = activity.binding;
                            if (dataBinding40 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = dataBinding40.mainLayout.txtSessionTime;
                            StringBuilder sb = new StringBuilder();
                            sb.append(string);
                            // The final text is the date label, then " • ", then the
                            // SESSION_START_END_TIME string filled with the formatted start and
                            // end times.
                            sb.append(" • ");
                            Resources resources2 = activity.getResources();
                            DateHelper dateTimeHelper2 = DateHelper.INSTANCE;
                            long value5 = Long.parseLong(agendaInfo5.getStartTimeMilli());
                            Context applicationContext5 = activity.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext5,"applicationContext");
                            String dateTime = dateTimeHelper2.formatDateTime(value5, applicationContext5);
                            // The replacements are case-sensitive, so a lowercase "am" or "pm"
                            // from formatDateTime becomes "AM" or "PM", and text already in
                            // capitals is unchanged.
                            String dateTime2 = StringsKt.replace(StringsKt.replace(dateTime, "am", "AM", false), "pm", "PM", false);
                            DateHelper dateTimeHelper3 = DateHelper.INSTANCE;
                            long value6 = Long.parseLong(agendaInfo5.getEndTimeMilli());
                            Context applicationContext6 = activity.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext6,"applicationContext");
                            String dateTime3 = dateTimeHelper3.formatDateTime(value6, applicationContext6);
                            String dateTime4 = StringsKt.replace(StringsKt.replace(dateTime3, "am", "AM", false), "pm", "PM", false);

                            String formatArgs = resources2
                                    .getString(R.string.SESSION_START_END_TIME, dateTime2, dateTime4);
                            sb.append(formatArgs);
                            textView.setText(sb.toString());
                        }
                    }
                }
                // The files section sits outside the agendaInfo block and checks for null itself,
                // so a missing agendaInfo just hides it.
                AgendaInfoDetail agendaInfoDetail = sessionDetailResponse.getAgendaInfo();
                List<MultipleFileItemDetail> multipleFiles =
                        agendaInfoDetail == null ? null : agendaInfoDetail.getMultipleFile();
                if (multipleFiles != null && !multipleFiles.isEmpty()) {

                    ActivitySessionDetailBinding dataBinding41 = activity.binding;
                    if (dataBinding41 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dataBinding41.mainLayout.filesLayout.setVisibility(View.VISIBLE);

                    ActivitySessionDetailBinding filesBinding = activity.binding;
                    if (filesBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = filesBinding.mainLayout.rvFiles;
                    // contextToPass must be assigned because the layout manager and the adapter
                    // both use it.
                    if (activity.contextToPass == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                        throw null;
                    }

                    // Orientation 1 is RecyclerView's vertical.
                    recyclerView2.setLayoutManager(
                            new LinearLayoutManager(activity.contextToPass, 1, false));
                    ArrayList<ProductFilesModel> list = new ArrayList<>();
                    Context context = activity.contextToPass;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
                        throw null;
                    }
                    ProductFilesAction fileClickCallback = ProductFilesAction.INSTANCE;
                    // Two callbacks are passed to the adapter: the shared ProductFilesAction
                    // instance and one bound to this activity.
                    SessionFileCallback sessionFileCallback = new SessionFileCallback(activity);
                    ProductFilesAdapter productFilesAdapter = new ProductFilesAdapter(
                            list,
                            activity,
                            context,
                            SessionDetailActivity.class.getSimpleName(),
                            multipleFiles,
                            fileClickCallback,
                            sessionFileCallback,
                            ""
                    );
                    // The adapter is also kept on the activity in liveVideoHelper, so other code
                    // on the screen can reach the same instance.
                    activity.liveVideoHelper = productFilesAdapter;
                    ActivitySessionDetailBinding dataBinding42 = activity.binding;
                    if (dataBinding42 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dataBinding42.mainLayout.rvFiles.setAdapter(productFilesAdapter);
                } else {
                    ActivitySessionDetailBinding dataBinding43 = activity.binding;
                    if (dataBinding43 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dataBinding43.mainLayout.filesLayout.setVisibility(View.GONE);
                }
                // Tabs are set up from the engagements only when agendaInfo carries hosting
                // properties.
                AgendaInfoDetail agendaInfo = sessionDetailResponse.getAgendaInfo();
                if ((agendaInfo == null ? null : agendaInfo.getHostingProperties()) != null) {
                    activity.setupTabs(sessionDetailResponse.getEngagements());
                }

                // The player branch runs only when cameFrom equals the simple class name of
                // UpcomingSessionAdapter.
                String simpleName = UpcomingSessionAdapter.class.getSimpleName();

                if (kotlin.jvm.internal.Intrinsics.areEqual(activity.cameFrom, simpleName)) {
                    AgendaInfoDetail agendaInfo2 = sessionDetailResponse.getAgendaInfo();
                    String webinarId = agendaInfo2 == null ? null : agendaInfo2.getWebinarId();
                    // Setting JOIN here takes effect on later emissions; the check near the top of
                    // this branch has already run for this one.
                    activity.sessionType = SessionEnum.SessionType.JOIN.toString();
                    // work out the player type from the stream link
                    String sessionVideoType4;
                    // A labeled block lets the YouTube case leave early. Otherwise the link is
                    // tested, in order, for vimeo, m3u8, mux and .mp4, and then for stream type 6.
                    // A link containing both "vimeo" and "m3u8" is therefore treated as Vimeo.
                    resolveVideoType: {
                        // A null link, or a null agendaInfo, skips the YouTube test and then
                        // throws at the checkNotNull just after the block's first part.
                        if ((agendaInfo2 == null ? null : agendaInfo2.getStreamLink()) != null) {
                            String streamLink = agendaInfo2.getStreamLink();
                            // The look-behind matches the text after a known prefix such as
                            // "watch?v=", "embed/" or "youtu.be/" up to the first '#', '&', '?' or
                            // line break. For example "embed/xyz?x=1" yields "xyz" and
                            // "watch?v=abc&t=5" yields "abc". No match gives an empty id, which
                            // sends the link on to the checks that follow.
                            String p0 = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
                            Matcher matcher = Pattern.compile(p0).matcher(streamLink);

                            String videoId2 = matcher.find() ? matcher.group() : "";

                            String videoId = videoId2;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(videoId);
                            if (videoId.length() > 0) {

                                sessionVideoType4 =
                                        SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString();
                                String videoId3 = agendaInfo2.getStreamLink();
                                // The same pattern is run again on the same link, so the stored id
                                // equals the one tested above.
                                String p02 = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
                                Matcher matcher2 = Pattern.compile(p02).matcher(videoId3);
                                if (matcher2.find()) {

                                    videoId3 = matcher2.group();
                                } else {
                                    videoId3 = "";

                                }
                                activity.sessionVideoId = videoId3;
                                break resolveVideoType;
                            }
                        }

                        String streamLink2 = agendaInfo2 == null ? null : agendaInfo2.getStreamLink();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(streamLink2);

                        // Every contains test here is case-sensitive. Each non-YouTube type stores
                        // the whole link as sessionVideoId.
                        if (StringsKt.contains(streamLink2, "vimeo", false)) {
                            sessionVideoType4 = SessionEnum.SessionLiveStreamVideoType.VIMEO.toString();

                            activity.sessionVideoId = (agendaInfo2 == null ?
                                    null : agendaInfo2.getStreamLink()).toString();

                        } else if (StringsKt.contains(agendaInfo2 == null ? null : agendaInfo2.getStreamLink(), "m3u8",

                                        false)) {

                            sessionVideoType4 = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();

                            activity.sessionVideoId = agendaInfo2.getStreamLink().toString();

                        } else {

                            String streamLink3 = agendaInfo2 == null ? null : agendaInfo2.getStreamLink();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(streamLink3);

                            // Links containing "mux" or ".mp4" are played through the same M3U8
                            // path as m3u8 links.
                            if (StringsKt.contains(streamLink3, "mux", false)) {
                                sessionVideoType4 = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();

                                activity.sessionVideoId = agendaInfo2.getStreamLink().toString();
                            } else {
                                String streamLink4 = agendaInfo2 == null ? null : agendaInfo2.getStreamLink();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(streamLink4);

                                if (StringsKt.contains(streamLink4, ".mp4", false)) {

                                    sessionVideoType4 = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();

                                    activity.sessionVideoId = agendaInfo2.getStreamLink().toString();

                                } else {
                                    // With none of the markers present, stream type 6 means
                                    // pre-recorded and anything else leaves the type empty. An
                                    // empty type starts nothing in the dispatch below.
                                    sessionVideoType4 = (agendaInfo2 == null ? null : agendaInfo2.getStreamTypeId()) != null
                                            && kotlin.jvm.internal.Intrinsics.areEqual(agendaInfo2 == null ? null : agendaInfo2.getStreamTypeId(), 6)
                                            ? SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString() : "";

                                    activity.sessionVideoId = (agendaInfo2 == null ? null : agendaInfo2.getStreamLink()).toString();

                                }
                            }
                        }
                    }
                    // Without a webinar id the resolved type picks the player. YouTube loads its
                    // player, Vimeo starts status polling, M3U8 plays the link with the stored
                    // start and end times, and pre-recorded does nothing at this point.
                    if (webinarId == null || webinarId.length() == 0) {

                        if (kotlin.jvm.internal.Intrinsics.areEqual(sessionVideoType4, SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString())) {
                            activity.loadYoutubePlayer();
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sessionVideoType4, SessionEnum.SessionLiveStreamVideoType.VIMEO.toString())) {

                            activity.startVimeoStatusPolling();
                        } else {
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionVideoType4, SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString())) {

                                if (kotlin.jvm.internal.Intrinsics.areEqual(sessionVideoType4, SessionEnum.SessionLiveStreamVideoType.M3U8.toString())) {

                                    SessionDetailActivity sessionDetailActivity4 = activity;
                                    String videoUrl3 = sessionDetailActivity4.sessionVideoId;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(videoUrl3);
                                    // A missing start or end time is passed to playPreRecordVideo
                                    // as "0".
                                    String str2 = activity.positionText;
                                    if (str2 == null) {
                                        str2 = "0";
                                    }
                                    String str3 = str2;
                                    String str4 = activity.seekText;
                                    sessionDetailActivity4.playPreRecordVideo(videoUrl3, str3, str4 != null ? str4 : "0");
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(sessionVideoType4, SessionEnum.SessionLiveStreamVideoType.EPITOME.toString())) {
                                    activity.loadVimeoWebView(false, activity.isHost);
                                }
                            }
                        }
                    } else {
                        // With a webinar id, the request carries only that id; every other field
                        // is left null.
                        if (webinarId.length() > 0) {
                            UserInteractionRequest request = new UserInteractionRequest(null, null, null, null,
                                    null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, 4194303, null);

                            request.setWebinarId(webinarId);

                            Payload payload = new Payload(request);

                            Request request2 = new Request(payload);

                            // The current network state is passed along with the request and the
                            // "SESSION_ZOOM_WEBINAR" tag.
                            activity.getUserInteractionViewModel().sendInteraction(
                                    ViewFactory.isNetworkConnected(activity), request2, "SESSION_ZOOM_WEBINAR");

                            // Each run of this branch adds a new pair of observers to the
                            // interaction streams. Because LiveData gives a newly active observer
                            // the latest value, a result posted before these calls is still
                            // received.
                            activity.getUserInteractionViewModel().getInteractionSuccess().observe(activity, new SessionDetailResponseObserver(activity, 0));

                            // Errors from the interaction are routed back to this class as kind 2,
                            // which reaches onErrorResponse.
                            activity.getUserInteractionViewModel().getInteractionError().observe(activity, new SessionDetailObserver(activity, 2));
                        }
                    }
                }

            } else {
                // On a failed response a runnable is posted on the main looper with a delay of
                // 0x3e8, which is 1000 ms.
                final Looper mainLooper = activity.getMainLooper();
                final Handler handler = new Handler(mainLooper);
                handler.postDelayed(new SessionDetailFinishRunnable(activity, 0), 0x3e8);
            }
            // Runs after both the success and failure paths; an exception thrown earlier in the
            // branch skips it.
            activity.dismissProgress();
            return;
        }
        // Rating responses are handled by onRatingResponse.
        case 1:
            onRatingResponse(obj);
            return;
        // Kind 2, and any other value besides 0 and 1, ends up here.
        default:
            onErrorResponse(obj);
            return;
        }
    }

}
