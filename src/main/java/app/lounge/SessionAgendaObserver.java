/*
 * Reacts to LiveData emissions for an AgendaSessionFragment, and the type chosen at construction
 * selects the branch. Type 0 takes a CommonResponse. On success it sorts the agenda and, when all
 * dates are shown in dated mode, builds one styled RadioButton per selectable date. It then fills
 * the track tabs from the live or the regular agenda and tells the host activity that content has
 * loaded; on error it passes the error to CommonUtils2. Any other type treats the value as an
 * Error, marks feeds as loaded and shows the message. Every step goes through requireActivity or
 * requireContext, which throw if the fragment is not attached.
 */
package app.lounge;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.application.TorritraApplicationClass;
import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.session.SessionResponse;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.observers.BaseActivity;
import config.EventIdProvider;
import kotlin.collections.CollectionsKt;
import app.theme.ThemeColors;
import kotlin.text.StringsKt;
import app.ui.CommonUtils2;
import app.ui.DateHelper;
import app.ui.PrefsStore;

public final class SessionAgendaObserver implements Observer {
    /**
     * Fixed branch selector for onChanged: 0 means agenda response, and every other value means
     * error.
     */
    public final int type;
    /**
     * Fragment whose binding and fields both branches read and update.
     */
    public final AgendaSessionFragment fragment;

    public SessionAgendaObserver(AgendaSessionFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.type) {
            case 0: {
                // Everything in the success path runs in this try, so checked exceptions from date
                // parsing can leave through sneakyThrow.
                try {
                    AgendaSessionFragment fragment = this.fragment;
                    // A value of another type throws ClassCastException here, and the catch below
                    // rethrows it unchanged.
                    CommonResponse it = (CommonResponse) p0;
                    int i = AgendaSessionFragment.ZERO_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null error counts as success even when getSuccess() or its data is null;
                    // agenda then stays null.
                    if (it.getError() == null) {
                        fragment.getFragmentLayoutBinding().agendaContentLayout.setVisibility(View.VISIBLE);
                        fragment.getFragmentLayoutBinding().agendaHeaderLayout.setVisibility(View.VISIBLE);
                        Success success = it.getSuccess();
                        // Stays null when the success or its data is missing.
                        Collection agenda = null;
                        if (success != null) {
                            SessionResponse data = (SessionResponse) success.getData();
                            if (data != null) {
                                agenda = data.getAgenda();
                            }
                        }
                        AgendaSessionFragment agendaSessionFragment = fragment;
                        // Starts true, so a null agenda counts as empty and the sort is skipped.
                        boolean isEmpty = true;
                        if (agenda != null) {
                            isEmpty = agenda.isEmpty();
                        }
                        if (!isEmpty) {
                            /*sort the agenda sessions*/
                            Success success2 = it.getSuccess();
                            SessionResponse data1 = success2 == null ? null : (SessionResponse) success2.getData();
                            List agendaSessions = data1 == null ? null : data1.getAgenda();
                            // sortedWith returns a new list ordered by AgendaPositionComparator
                            // and leaves the source list untouched.
                            List sortedAgenda = agendaSessions == null ? null : CollectionsKt.sortedWith(agendaSessions, new AgendaPositionComparator<>());
                            Success success3 = it.getSuccess();
                            SessionResponse data2 = success3 == null ? null : (SessionResponse) success3.getData();
                            if (data2 != null) {
                                // Replaces the agenda on the response, so later getAgenda calls on
                                // that data object return the sorted list.
                                data2.setAgenda(sortedAgenda);
                            }
                        }
                        Success success4 = it.getSuccess();
                        SessionResponse sessionResponse = success4 == null ? null : (SessionResponse) success4.getData();
                        // Throws NullPointerException when the success payload is missing; the
                        // catch passes it on.
                        Intrinsics.checkNotNull(sessionResponse);

                        // Date tabs are touched only when all dates are shown. Otherwise their
                        // visibility keeps whatever value it had.
                        if (agendaSessionFragment.isAllDates) {
                            // The comparison ignores case, so "no", "No" and "NO" all choose the
                            // dated layout.
                            if (StringsKt.equals(agendaSessionFragment.sendLiveAgenda, "NO", true)) {
                                fragment.getFragmentLayoutBinding().dateTabsLayout.setVisibility(View.VISIBLE);
                                // Position of the current date. It sets the button id (index + 1)
                                // and picks the tag from selectedDates.
                                int index = 0;
                                // With no selectable dates, tabs and divider are hidden. The
                                // filter bar stays only while a track, speaker or feed-tag filter
                                // is active, and then the no-data text names the agenda tab label.
                                if (sessionResponse.getSelectableDates() == null || sessionResponse.getSelectableDates().isEmpty()) {
                                    fragment.getFragmentLayoutBinding().dateTabsDivider.setVisibility(View.GONE);
                                    fragment.getFragmentLayoutBinding().dateTabsLayout.setVisibility(View.GONE);
                                    if (agendaSessionFragment.selectedTrackIds.isEmpty() && agendaSessionFragment.selectedSpeakerIds.isEmpty() && agendaSessionFragment.selectedFeedTags.isEmpty()) {
                                        fragment.getFragmentLayoutBinding().filterLayout.setVisibility(View.GONE);
                                    } else {
                                        fragment.getFragmentLayoutBinding().filterLayout.setVisibility(View.VISIBLE);
                                        // The tab label lookup needs a BaseActivity host; under
                                        // any other host the text is left unchanged.
                                        if (fragment.requireActivity() instanceof BaseActivity) {
                                            fragment.getFragmentLayoutBinding().noDataText.setText(fragment.getContextToPass().getString(R.string.NO_LOUNGE_AVAILABLE, ((BaseActivity) fragment.requireActivity()).getMobileTabLabel("AGENDA")));
                                        }
                                    }
                                } else {
                                    List<String> selectedDates = sessionResponse.getSelectableDates();
                                    // Clears the buttons from an earlier emission, so a second run
                                    // does not duplicate dates.
                                    fragment.getFragmentLayoutBinding().dateButtonsLayout.removeAllViews();
                                    String getSelectedDate = sessionResponse.getSelectedDate();
                                    for (Object item : selectedDates) {
                                        // index grows by one per item, so it turns negative only
                                        // after int overflow, and throwIndexOverflow then throws.
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        String date = (String) item;
                                        final RadioButton radioButton = new RadioButton(fragment.getContextToPass());
                                        final HorizontalScrollView horizontalScrollView = new HorizontalScrollView(fragment.getContextToPass());
                                        // Ids run from 1 to n in list order; for example, the
                                        // third date gets id 3.
                                        radioButton.setId(index + 1);
                                        // States are added in the order pressed, focused, checked,
                                        // then the empty default. StateListDrawable uses the first
                                        // entry that matches, so the default must stay last or it
                                        // would match every state.
                                        StateListDrawable stateListDrawable = new StateListDrawable();
                                        int[] pressedState = {android.R.attr.state_pressed};
                                        ThemeColors tc = ThemeColors.INSTANCE;
                                        Context requireContext = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                        String string = fragment.requireContext().getString(R.string.PRIMARY_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.PRIMARY_COLOR)");
                                        // Each fill and stroke color comes from a theme key read
                                        // from a string resource, and every lookup passes the same
                                        // fallback string.
                                        int pressedFillColor = tc.resolveColorWithDefaults(requireContext, string, 0, "#172DE3");
                                        Context requireContext2 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                                        String string2 = fragment.requireContext().getString(R.string.ACCENT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.ACCENT_COLOR)");
                                        int pressedStrokeColor = tc.resolveColorWithDefaults(requireContext2, string2, 0, "#172DE3");
                                        // The same _500sdp dimension is the corner radius for all
                                        // four state shapes.
                                        float dimension = fragment.getResources().getDimension(R.dimen._500sdp);
                                        GradientDrawable gradientDrawable = new GradientDrawable();
                                        gradientDrawable.setColor(pressedFillColor);
                                        gradientDrawable.setCornerRadius(dimension);
                                        // Stroke width is 1 pixel. Shape 0 is
                                        // GradientDrawable.RECTANGLE, rounded by the corner radius
                                        // set above.
                                        gradientDrawable.setStroke(1, pressedStrokeColor);
                                        gradientDrawable.setShape(0);
                                        stateListDrawable.addState(pressedState, gradientDrawable);
                                        int[] focusedState = {android.R.attr.state_focused};
                                        Context requireContext3 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                                        String string3 = fragment.requireContext().getString(R.string.PRIMARY_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string3, "requireContext().getString(R.string.PRIMARY_COLOR)");
                                        int focusedFillColor = tc.resolveColorWithDefaults(requireContext3, string3, 0, "#172DE3");
                                        Context requireContext4 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                                        String string4 = fragment.requireContext().getString(R.string.ACCENT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string4, "requireContext().getString(R.string.ACCENT_COLOR)");
                                        int focusedStrokeColor = tc.resolveColorWithDefaults(requireContext4, string4, 0, "#172DE3");
                                        float dimension2 = fragment.getResources().getDimension(R.dimen._500sdp);
                                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                                        gradientDrawable2.setColor(focusedFillColor);
                                        gradientDrawable2.setCornerRadius(dimension2);
                                        gradientDrawable2.setStroke(1, focusedStrokeColor);
                                        gradientDrawable2.setShape(0);
                                        // Focused uses the same keys as pressed: primary fill with
                                        // accent stroke.
                                        stateListDrawable.addState(focusedState, gradientDrawable2);
                                        int[] checkedState = {android.R.attr.state_checked};
                                        Context requireContext5 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                                        String string5 = fragment.requireContext().getString(R.string.PRIMARY_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string5, "requireContext().getString(R.string.PRIMARY_COLOR)");
                                        int checkedFillColor = tc.resolveColorWithDefaults(requireContext5, string5, 0, "#172DE3");
                                        Context requireContext6 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                                        String string6 = fragment.requireContext().getString(R.string.ACCENT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string6, "requireContext().getString(R.string.ACCENT_COLOR)");
                                        int checkedStrokeColor = tc.resolveColorWithDefaults(requireContext6, string6, 0, "#172DE3");
                                        float dimension3 = fragment.getResources().getDimension(R.dimen._500sdp);
                                        GradientDrawable gradientDrawable3 = new GradientDrawable();
                                        gradientDrawable3.setColor(checkedFillColor);
                                        gradientDrawable3.setCornerRadius(dimension3);
                                        gradientDrawable3.setStroke(1, checkedStrokeColor);
                                        gradientDrawable3.setShape(0);
                                        // Checked also uses primary fill with accent stroke.
                                        stateListDrawable.addState(checkedState, gradientDrawable3);
                                        // An empty state set matches any state, so this is the
                                        // fallback background. Its stroke reads the font color
                                        // key, not the accent key.
                                        int[] defaultState = new int[0];
                                        Context requireContext7 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                                        String string7 = fragment.requireContext().getString(R.string.PRIMARY_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string7, "requireContext().getString(R.string.PRIMARY_COLOR)");
                                        int defaultFillColor = tc.resolveColorWithDefaults(requireContext7, string7, 0, "#172DE3");
                                        Context requireContext8 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
                                        String string8 = fragment.requireContext().getString(R.string.PRIMARY_FONT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string8, "requireContext().getString(R.string.PRIMARY_FONT_COLOR)");
                                        int defaultStrokeColor = tc.resolveColorWithDefaults(requireContext8, string8, 0, "#172DE3");
                                        float dimension4 = fragment.getResources().getDimension(R.dimen._500sdp);
                                        GradientDrawable gradientDrawable4 = new GradientDrawable();
                                        gradientDrawable4.setColor(defaultFillColor);
                                        gradientDrawable4.setCornerRadius(dimension4);
                                        gradientDrawable4.setStroke(1, defaultStrokeColor);
                                        gradientDrawable4.setShape(0);
                                        stateListDrawable.addState(defaultState, gradientDrawable4);
                                        // ColorStateList also takes the first matching row. A
                                        // checked, unpressed button gets textColors[0], the accent
                                        // color; an unchecked, unpressed one skips the first two
                                        // rows and gets the font color.
                                        int[][] textStates = {{android.R.attr.state_checked}, {android.R.attr.state_pressed}, {-android.R.attr.state_pressed}};
                                        int[] textColors = new int[3];
                                        Context requireContext9 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext()");
                                        String string9 = fragment.requireContext().getString(R.string.ACCENT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string9, "requireContext().getString(R.string.ACCENT_COLOR)");
                                        textColors[0] = tc.resolveColorWithDefaults(requireContext9, string9, 0, "#172DE3");
                                        Context requireContext10 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext()");
                                        String string10 = fragment.requireContext().getString(R.string.ACCENT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string10, "requireContext().getString(R.string.ACCENT_COLOR)");
                                        textColors[1] = tc.resolveColorWithDefaults(requireContext10, string10, 0, "#172DE3");
                                        Context requireContext11 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext11, "requireContext()");
                                        String string11 = fragment.requireContext().getString(R.string.PRIMARY_FONT_COLOR);
                                        Intrinsics.checkNotNullExpressionValue(string11, "requireContext().getString(R.string.PRIMARY_FONT_COLOR)");
                                        textColors[2] = tc.resolveColorWithDefaults(requireContext11, string11, 0, "#172DE3");
                                        ColorStateList colorStateList = new ColorStateList(textStates, textColors);
                                        // A null button drawable removes the radio indicator,
                                        // leaving only the styled background and text.
                                        radioButton.setButtonDrawable(null);
                                        DateHelper dateHelperInstance = DateHelper.INSTANCE;
                                        Activity requireActivity = fragment.requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                        Context requireContext12 = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext12, "requireContext()");
                                        Intrinsics.checkNotNullParameter(date, "date");
                                        // The event id builds the preferences key that holds this
                                        // event's locale.
                                        int eventId = EventIdProvider.instance.getEventId();
                                        Context appContext = TorritraApplicationClass.getAppContext();
                                        // Creates the shared PrefsStore on first use. It opens a
                                        // SharedPreferences file whose name is a fixed prefix, the
                                        // theme name and Store.prefsSuffix; mode 0 is
                                        // MODE_PRIVATE.
                                        if (PrefsStore.instance == null) {
                                            PrefsStore.instance = new PrefsStore();
                                            PrefsStore prefsStore = PrefsStore.instance;
                                            if (prefsStore != null) {
                                                String themeName = appContext.getString(R.string.TORRITRA_THEME);
                                                Store store = Store.INSTANCE;
                                                prefsStore.prefs = appContext.getSharedPreferences("TORRITRA_APP_" + themeName + '_' + Store.prefsSuffix, 0);
                                            }
                                        }
                                        // Stays "EN" when no store exists or nothing is saved. The
                                        // key is "LOCALE_BY_EVENT_" plus the id, e.g.
                                        // LOCALE_BY_EVENT_42 for event 42.
                                        String localeCode = "EN";
                                        PrefsStore prefsStore2 = PrefsStore.instance;
                                        if (prefsStore2 != null) {
                                            localeCode = prefsStore2.getString(Intrinsics.stringPlus("LOCALE_BY_EVENT_", eventId), "EN");
                                        }
                                        // Dates must be yyyy-MM-dd strings. They are parsed in the
                                        // saved locale and the zone from getLocalTimeZone2, and
                                        // any other form throws ParseException, which leaves
                                        // through sneakyThrow.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale(localeCode));
                                        dateFormat.setTimeZone(dateHelperInstance.getLocalTimeZone2(requireContext12));
                                        Date parsedDate = dateFormat.parse(date);
                                        long time = parsedDate.getTime();
                                        Date now = new Date();
                                        long nowTime = now.getTime();
                                        // Formatting both instants with dd MMMM yyyy compares them
                                        // by calendar day. A match uses TODAY_SESSION_DATE with a
                                        // dd MMM date; any other day uses the E, dd MMM pattern.
                                        CharSequence dateLabel = Intrinsics.areEqual(dateHelperInstance.formatMillis(nowTime, "dd MMMM yyyy", requireContext12), dateHelperInstance.formatMillis(time, "dd MMMM yyyy", requireContext12)) ? requireActivity.getResources().getString(R.string.TODAY_SESSION_DATE, dateHelperInstance.formatMillis(time, "dd MMM", requireContext12)) : dateHelperInstance.formatMillis(time, "E, dd MMM", requireContext12);
                                        radioButton.setText(dateLabel);
                                        // The tag holds the raw date string, and the equality
                                        // check below compares it with the selected date.
                                        radioButton.setTag(selectedDates.get(index));
                                        // Gravity 17 is CENTER, and text size unit 2 is scaled
                                        // pixels (sp).
                                        radioButton.setGravity(17);
                                        radioButton.setTextSize(2, 12.0f);
                                        radioButton.setCompoundDrawablePadding(14);
                                        // The typeface is loaded from assets for each button; a
                                        // missing font file makes createFromAsset throw.
                                        radioButton.setTypeface(Typeface.createFromAsset(fragment.requireActivity().getAssets(), "fonts/circular_std_book.ttf"));
                                        radioButton.setBackground(stateListDrawable);
                                        radioButton.setTextColor(colorStateList);
                                        // Horizontal padding comes from the _12sdp dimension,
                                        // truncated to whole pixels; vertical padding is 0.
                                        int padding = (int) fragment.getResources().getDimension(R.dimen._12sdp);
                                        radioButton.setPadding(padding, 0, padding, 0);
                                        // Every button starts unchecked, and only the one matching
                                        // the selected date is highlighted next.
                                        radioButton.setChecked(false);
                                        // Stores the response's selected date on the fragment; the
                                        // same value is written on every pass.
                                        agendaSessionFragment.lastTrackDate = getSelectedDate;

                                        // areEqual also handles a null selected date, which simply
                                        // matches no button.
                                        if (Intrinsics.areEqual(radioButton.getTag(), getSelectedDate)) {
                                            agendaSessionFragment.highlightRadioButton(radioButton, true);
                                        }
                                        // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height,
                                        // with 6-pixel left and right margins.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
                                        layoutParams.setMargins(6, 0, 6, 0);
                                        radioButton.setLayoutParams(layoutParams);
                                        // Buttons are added in list order after removeAllViews, so
                                        // child i shows date i.
                                        fragment.getFragmentLayoutBinding().dateButtonsLayout.addView(radioButton);

                                        index++;
                                    }
                                    // For example, with dates [a, b, c] and b selected, the result
                                    // is 1. A missing selected date gives -1, and then no focus
                                    // request is made.
                                    int selectedIndex = selectedDates.indexOf(getSelectedDate);
                                    String positionLog = Intrinsics.stringPlus("Session - Horizontal scroll view position - ", selectedIndex);
                                    System.out.println((Object) positionLog);
                                    if (selectedIndex >= 0) {
                                        // Calls requestChildFocus on the layout that holds the
                                        // buttons, naming the selected button, so a scrolling
                                        // ancestor can bring it into view.
                                        fragment.getFragmentLayoutBinding().dateButtonsLayout
                                                .getChildAt(selectedIndex).getParent()
                                                .requestChildFocus(fragment.getFragmentLayoutBinding().dateButtonsLayout.getChildAt(selectedIndex),
                                                        fragment.getFragmentLayoutBinding().dateButtonsLayout.getChildAt(selectedIndex));
                                    }

                                    // Dates are present, so the divider and filter bar are shown.
                                    fragment.getFragmentLayoutBinding().dateTabsDivider.setVisibility(View.VISIBLE);
                                    fragment.getFragmentLayoutBinding().filterLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any value other than "NO", in any case, hides the date tabs.
                                fragment.getFragmentLayoutBinding().dateTabsLayout.setVisibility(View.GONE);
                            }
                        }
                        // Runs whatever the branch above did. "YES", in any case, renders the live
                        // agenda, and every other value renders the regular agenda.
                        if (StringsKt.equals(agendaSessionFragment.sendLiveAgenda, "YES", true)) {
                            fragment.getFragmentLayoutBinding().dateTabsDivider.setVisibility(View.GONE);
                            // In live mode only ViewAllNavigationActivity forces the filter bar
                            // visible.
                            if (fragment.requireActivity() instanceof ViewAllNavigationActivity) {
                                fragment.getFragmentLayoutBinding().filterLayout.setVisibility(View.VISIBLE);
                            }
                            // A null or empty live agenda shows the empty state and hides tabs and
                            // sessions.
                            if (sessionResponse.getLiveAgenda() != null && !sessionResponse.getLiveAgenda().isEmpty()) {
                                // setupTrackTabs receives the live list together with the mode
                                // string.
                                fragment.setupTrackTabs(sessionResponse.getLiveAgenda(), agendaSessionFragment.sendLiveAgenda);
                                fragment.getFragmentLayoutBinding().emptyStateLayout.setVisibility(View.GONE);
                                fragment.getFragmentLayoutBinding().trackTabsLayout.setVisibility(View.VISIBLE);
                                fragment.getFragmentLayoutBinding().sessionsLayout.setVisibility(View.VISIBLE);
                            } else {
                                fragment.getFragmentLayoutBinding().emptyStateLayout.setVisibility(View.VISIBLE);
                                fragment.getFragmentLayoutBinding().trackTabsLayout.setVisibility(View.GONE);
                                fragment.getFragmentLayoutBinding().sessionsLayout.setVisibility(View.GONE);
                                if (fragment.requireActivity() instanceof BaseActivity) {
                                    fragment.getFragmentLayoutBinding().noDataText.setText(fragment.getContextToPass().getString(R.string.NO_LOUNGE_AVAILABLE, ((BaseActivity) fragment.requireActivity()).getMobileTabLabel("AGENDA")));
                                }
                            }
                        } else {
                            // Reads the agenda after the sort step above and shows sessions when
                            // it is non-empty.
                            if (sessionResponse.getAgenda() != null && !sessionResponse.getAgenda().isEmpty()) {
                                fragment.getFragmentLayoutBinding().sessionsLayout.setVisibility(View.VISIBLE);
                                fragment.setupTrackTabs(sessionResponse.getAgenda(), agendaSessionFragment.sendLiveAgenda);

                                fragment.getFragmentLayoutBinding().emptyStateLayout.setVisibility(View.GONE);
                                fragment.getFragmentLayoutBinding().trackTabsLayout.setVisibility(View.VISIBLE);
                                fragment.getFragmentLayoutBinding().sessionsLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Empty regular agenda: the empty state is shown, and the no-data
                                // text is set only under a BaseActivity host.
                                fragment.getFragmentLayoutBinding().emptyStateLayout.setVisibility(View.VISIBLE);
                                if (fragment.requireActivity() instanceof BaseActivity) {
                                    fragment.getFragmentLayoutBinding().noDataText.setText(fragment.getContextToPass().getString(R.string.NO_LOUNGE_AVAILABLE, ((BaseActivity) fragment.requireActivity()).getMobileTabLabel("AGENDA")));
                                }
                                fragment.getFragmentLayoutBinding().trackTabsLayout.setVisibility(View.GONE);
                                fragment.getFragmentLayoutBinding().sessionsLayout.setVisibility(View.GONE);
                            }
                        }
                        // Only MainActivity and ViewAllNavigationActivity hosts get
                        // onContentLoaded. The error branch below makes no such call.
                        if (agendaSessionFragment.requireActivity() instanceof MainActivity) {
                            ((MainActivity) fragment.requireActivity()).onContentLoaded();
                        } else if (fragment.requireActivity() instanceof ViewAllNavigationActivity) {
                            ((ViewAllNavigationActivity) fragment.requireActivity()).onContentLoaded();
                        }
                    } else {
                        CommonUtils2 commonUtils2 = CommonUtils2.instance;
                        FragmentActivity requireActivity2 = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        // String.valueOf turns a null message into the text "null" before it is
                        // passed on.
                        commonUtils2.handleError(requireActivity2, it.getError(), String.valueOf(it.getError().getMessage()));
                    }
                } catch (Throwable thrown) {
                    // Any failure, including the casts and null checks above, reaches the LiveData
                    // dispatcher unchanged.
                    throw sneakyThrow(thrown);
                }
                break;
            }
            // Every type other than 0 expects an Error or null.
            default: {
                AgendaSessionFragment fragment = this.fragment;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) p0;
                int i = AgendaSessionFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is set before the null check, so even a null emission marks feeds as
                // loaded, without showing any message.
                fragment.feedsLoaded = true;
                if (error != null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // The error is shown with an empty message string and the flag false.
                    commonUtils2.showErrorMessage(requireActivity, error, "", false);
                }
                break;
            }
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so the original throwable is thrown as-is
        // and needs no throws clause. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...); nothing is ever returned.
        throw (T) thrown;
    }
}
