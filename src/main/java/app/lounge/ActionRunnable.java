/*
 * Runs one of ten deferred UI actions on a fragment or listener, chosen by the `kind` that the
 * matching constructor fixes; `run` casts `target` back to that type. The actions are: advancing a
 * rooms pager; building the three question-status tabs of the Q&A screen; restarting poll loading
 * and joining a socket channel; re-enabling action buttons or a click flag; going back from a
 * contest list; reloading feeds after a search delay; and telling a scroll listener that scrolling
 * has stopped. Each branch checks that its target is non-null first and then only touches that
 * target's own state and views.
 */
package app.lounge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.tortetia.ContestListFragment;
import app.feed.presenter.FeedsFragment;
import callbacks.ScrollStateListener;
import app.profile.BookmarksDelegateFragment;
import app.socket.SocketChannel;
import app.theme.ThemeColors;
import com.google.android.material.tabs.TabLayout;
import com.torritra.exin2022.R;
import com.torritra.socket.SocketViewModel;
import weldetec.ExhibitorInfoFragment;
import dorterex.DorteRexFragment2;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in `run`. Each constructor pairs one value with one target type, so the
     * cast in that branch matches; 9 is the value used for the scroll listener.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, stored as `Object` and cast back in `run`. Each
     * constructor stores its argument here, and `run` throws if it is null.
     */
    public final Object target;

    @Override
    public final void run() {
        // Each case casts `target` to the type that its constructor accepts. Building an instance
        // only through these constructors keeps `kind` and `target` consistent.
        switch (this.kind) {
            case 0: {
                RoomsFragment.AutoScrollTask autoScrollTask = (RoomsFragment.AutoScrollTask) this.target;
                Intrinsics.checkNotNullParameter(autoScrollTask, "this$0");
                // With an empty room list the index and the pager are left untouched.
                if (!autoScrollTask.rooms.isEmpty()) {
                    int nextIndex = autoScrollTask.pageIndex + 1;
                    // Wraps to the first page after the last one. With 3 rooms and `pageIndex` 2,
                    // `nextIndex` is 3, which is not below 3, so `pageIndex` becomes 0; with
                    // `pageIndex` 1 it simply becomes 2.
                    if (nextIndex >= autoScrollTask.rooms.size()) {
                        autoScrollTask.pageIndex = 0;
                    } else {
                        autoScrollTask.pageIndex++;
                    }
                    autoScrollTask.viewPager.setCurrentItem(autoScrollTask.pageIndex);
                    return;
                }
                return;
            }
            case 1: {
                QnaFragment exhibitorTabsFragment = (QnaFragment) this.target;
                int startIndex = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(exhibitorTabsFragment, "this$0");
                // Shows the content and hides the loader before the tabs are built, so the tab
                // strip is laid out while it is visible.
                exhibitorTabsFragment.getBinding().contentLayout.setVisibility(View.VISIBLE);
                exhibitorTabsFragment.getBinding().layoutLoader.setVisibility(View.GONE);
                HorizontalScrollView horizontalScrollView = exhibitorTabsFragment.getBinding().tabLayout;
                ThemeColors themeColors = ThemeColors.INSTANCE;
                Context requireContext = exhibitorTabsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = exhibitorTabsFragment.getString(R.string.PRIMARY_FONT_COLOR);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PRIMARY_FONT_COLOR)");
                // The tab strip background uses the primary font colour, with a zero-width stroke
                // in the accent colour and a corner radius taken from a dimension resource.
                int resolveColorWithDefaults = themeColors.resolveColorWithDefaults(requireContext, string, 25);
                Context requireContext2 = exhibitorTabsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                String string2 = exhibitorTabsFragment.getString(R.string.ACCENT_COLOR);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ACCENT_COLOR)");
                int resolveColorWithDefaults2 = themeColors.resolveColorWithDefaults(requireContext2, string2, 0);
                float dimension = exhibitorTabsFragment.getContextToPass().getResources().getDimension(R.dimen._200sdp);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(resolveColorWithDefaults);
                gradientDrawable.setCornerRadius(dimension);
                gradientDrawable.setStroke(0, resolveColorWithDefaults2);
                gradientDrawable.setShape(0);
                horizontalScrollView.setBackground(gradientDrawable);
                // A fresh adapter replaces any previous one. Its fragment list is then filled in
                // order, so list position equals tab position.
                exhibitorTabsFragment.tabAdapter = exhibitorTabsFragment.new TabAdapter(exhibitorTabsFragment.getChildFragmentManager(), 3);
                int tabIndex = 0;
                // Runs for indices 0, 1 and 2. These add tabs whose question status is 1, 2 and 3
                // respectively, so there are always three question tabs, in that order.
                do {
                    int nextTabIndex = tabIndex + 1;
                    if (tabIndex != 0) {
                        if (tabIndex != 1) {
                            QnaFragment.TabAdapter tabAdapter = exhibitorTabsFragment.tabAdapter;
                            if (tabAdapter != null) {
                                addQuestionTab(tabAdapter, exhibitorTabsFragment, 3);
                            }
                        } else {
                            QnaFragment.TabAdapter tabAdapter2 = exhibitorTabsFragment.tabAdapter;
                            if (tabAdapter2 != null) {
                                addQuestionTab(tabAdapter2, exhibitorTabsFragment, 2);
                            }
                        }
                    } else {
                        QnaFragment.TabAdapter tabAdapter3 = exhibitorTabsFragment.tabAdapter;
                        if (tabAdapter3 != null) {
                            addQuestionTab(tabAdapter3, exhibitorTabsFragment, 1);
                        }
                    }
                    tabIndex = nextTabIndex;
                } while (tabIndex < 3);
                // The adapter must be set before `setupWithViewPager`, because TabLayout creates
                // its tabs from the adapter's page count. The loop below looks those tabs up by
                // position.
                exhibitorTabsFragment.getBinding().moderateSpeakerViewPager.setAdapter(exhibitorTabsFragment.tabAdapter);
                exhibitorTabsFragment.getBinding().tabLayout.setupWithViewPager(exhibitorTabsFragment.getBinding().moderateSpeakerViewPager);
                ViewPager viewPager = exhibitorTabsFragment.getBinding().moderateSpeakerViewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "binding.moderateSpeakerViewPager");
                PagerAdapter adapter = viewPager.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // The adapter count decides how many custom tab views are built. Each position
                // reads `tabTitles[position]`, so `tabTitles` needs at least as many entries as
                // the adapter has pages.
                int tabCount = adapter.getCount();
                if (tabCount > 0) {
                    int position = 0;
                    while (true) {
                        int nextPosition = position + 1;
                        String title = exhibitorTabsFragment.tabTitles[position];
                        View inflate = exhibitorTabsFragment.getLayoutInflater().inflate(R.layout.layout_tab_session_status_bottomsheet, (ViewGroup) null);
                        View findViewById = inflate.findViewById(R.id.tvTabTitle);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvTabTitle)");
                        TextView textView = (TextView) findViewById;
                        textView.setText(title);
                        textView.setGravity(17);
                        textView.setBackground(null);
                        textView.setTextSize(2, 14.0f);
                        Context requireContext3 = exhibitorTabsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        String string3 = exhibitorTabsFragment.getString(R.string.ACCENT_COLOR);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ACCENT_COLOR)");
                        // Every tab title starts in the accent colour; the first tab's colour is
                        // then replaced below.
                        textView.setTextColor(themeColors.resolveColorWithDefaults(requireContext3, string3, 0));
                        // Only the first tab gets the secondary font colour and a rounded accent
                        // background, marking it as the initially shown page.
                        if (position == 0) {
                            Context requireContext4 = exhibitorTabsFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                            String string4 = exhibitorTabsFragment.getString(R.string.SECONDARY_FONT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.SECONDARY_FONT_COLOR)");
                            textView.setTextColor(themeColors.resolveColorWithDefaults(requireContext4, string4, 0));
                            Context requireContext5 = exhibitorTabsFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                            String string5 = exhibitorTabsFragment.getString(R.string.ACCENT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.ACCENT_COLOR)");
                            int resolveColorWithDefaults3 = themeColors.resolveColorWithDefaults(requireContext5, string5, 0);
                            Context requireContext6 = exhibitorTabsFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                            String string6 = exhibitorTabsFragment.getString(R.string.ACCENT_COLOR);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.ACCENT_COLOR)");
                            int resolveColorWithDefaults4 = themeColors.resolveColorWithDefaults(requireContext6, string6, 0);
                            float dimension2 = exhibitorTabsFragment.getContextToPass().getResources().getDimension(R.dimen._200sdp);
                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setColor(resolveColorWithDefaults3);
                            gradientDrawable2.setCornerRadius(dimension2);
                            gradientDrawable2.setStroke(0, resolveColorWithDefaults4);
                            gradientDrawable2.setShape(0);
                            textView.setBackground(gradientDrawable2);
                        }
                        // `getTabAt` returns the tab that `setupWithViewPager` created for this
                        // page. The not-null check fails fast if the tab count and the adapter
                        // count ever differ.
                        TabLayout.Tab tab = exhibitorTabsFragment.getBinding().tabLayout.getTabAt(position);
                        Intrinsics.checkNotNull(tab);
                        tab.setCustomView(inflate);
                        // Stops after the last position. With 3 pages, positions 0, 1 and 2 are
                        // processed and the loop exits when `nextPosition` reaches 3.
                        if (nextPosition >= tabCount) {
                            break;
                        }
                        position = nextPosition;
                    }
                }
                exhibitorTabsFragment.getBinding().moderateSpeakerViewPager.addOnPageChangeListener(new NoOpPageChangeListener());
                TabLayout tabLayout = exhibitorTabsFragment.getBinding().tabLayout;
                // Selection changes are handed to a listener that holds the fragment, so it can
                // restyle the tabs once the user switches.
                TabSelectionListener tabSelectionListener = new TabSelectionListener(exhibitorTabsFragment);
                tabLayout.addOnTabSelectedListener(tabSelectionListener);
                return;
            }
            case 2: {
                PollFragment pollFragment = (PollFragment) this.target;
                PollFragment.Companion companion = PollFragment.Companion;
                Intrinsics.checkNotNullParameter(pollFragment, "this$0");
                // Resets paging and clears the list before fetching, so the fetch starts from the
                // first page with no stale polls.
                pollFragment.currentPage = 0;
                pollFragment.getPollItems().clear();
                pollFragment.fetchPolls();
                io.socket.client.Socket socket = pollFragment.getSocketVm().getSocket();
                String cameFrom = pollFragment.cameFrom;
                // Picks the socket channel type from `cameFrom`. "SESSION" gives "session" and
                // "ROOMS" gives "room"; any other value, including null (which `areEqual`
                // accepts), gives "booth". All three use `exhibitorId` as the channel id.
                if (Intrinsics.areEqual(cameFrom, "SESSION")) {
                    pollFragment.setPollTimer(new SocketChannel(socket, "session", pollFragment.exhibitorId));
                } else if (Intrinsics.areEqual(cameFrom, "ROOMS")) {
                    pollFragment.setPollTimer(new SocketChannel(socket, "room", pollFragment.exhibitorId));
                } else {
                    pollFragment.setPollTimer(new SocketChannel(socket, "booth", pollFragment.exhibitorId));
                }
                SocketChannel socketChannel = pollFragment.getPollTimer();
                // Joins the newly set channel, read back through the getter; if the getter returns
                // null, nothing is joined.
                if (socketChannel != null) {
                    socketChannel.joinChannel();
                    return;
                }
                return;
            }
            case 3: {
                AgendaSessionFragment agendaSessionFragment = (AgendaSessionFragment) this.target;
                int zeroValue = AgendaSessionFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(agendaSessionFragment, "this$0");
                // Turns the action button back on, both enabled and clickable.
                agendaSessionFragment.getFragmentLayoutBinding().actionButton.setEnabled(true);
                agendaSessionFragment.getFragmentLayoutBinding().actionButton.setClickable(true);
                return;
            }
            case 4: {
                ContestListFragment contestListFragment = (ContestListFragment) this.target;
                int startIndex = ContestListFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(contestListFragment, "this$0");
                // Back navigation happens only while the fragment is still added.
                // `requireActivity` throws once the fragment is detached, which can occur before a
                // posted action runs.
                if (contestListFragment.isAdded()) {
                    contestListFragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            }
            case 5: {
                FeedsFragment feedsFragment = (FeedsFragment) this.target;
                int defaultIndex = FeedsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
                // Reloads only once the refresh delay, less 500 ms, has passed since
                // `lastUpdateTime`. For example, with `lastUpdateTime` 10000 and `refreshDelay`
                // 1000 the threshold is 10500, so a run at 10400 does nothing and a run at 10600
                // reloads.
                if (System.currentTimeMillis() > feedsFragment.lastUpdateTime + feedsFragment.refreshDelay - 500) {
                    String searchText = String.valueOf(feedsFragment.getBinding().searchLayout.etv.getText());
                    // Stores the current search text and drops the adapter, then restarts at page
                    // 1, so the reload builds a new list for the new query and the selected tags.
                    feedsFragment.searchInput = searchText;
                    feedsFragment.feedsAdapter = null;
                    feedsFragment.currentPage = 1;
                    feedsFragment.loadFeeds(searchText, feedsFragment.selectedTags, true);
                    return;
                }
                return;
            }
            case 6: {
                ExhibitorInfoFragment exhibitorInfoFragment = (ExhibitorInfoFragment) this.target;
                int defaultValue = ExhibitorInfoFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(exhibitorInfoFragment, "this$0");
                // Re-enables the header action button.
                exhibitorInfoFragment.getBinding().actionButton.setEnabled(true);
                return;
            }
            case 7: {
                BookmarksDelegateFragment bookmarksDelegateFragment = (BookmarksDelegateFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarksDelegateFragment, "this$0");
                // Allows clicks to be handled again.
                bookmarksDelegateFragment.isClickEnabled = true;
                return;
            }
            case 8: {
                DorteRexFragment2 dorteRexFragment2 = (DorteRexFragment2) this.target;
                int defaultIndex = DorteRexFragment2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dorteRexFragment2, "this$0");
                // Re-enables the action button inside the header layout.
                dorteRexFragment2.getBinding().headerLayout.actionButton.setEnabled(true);
                return;
            }
            default: {
                ScrollStateListener scrollStateListener = (ScrollStateListener) this.target;
                Intrinsics.checkNotNullParameter(scrollStateListener, "$listener");
                // Reports that scrolling is no longer in progress. Any `kind` outside 0–8 also
                // ends up here, though only the listener constructor sets one (9).
                scrollStateListener.onScrollStateChanged(false);
                return;
            }
        }
    }

    // Adds a question list tab for the given question status to the adapter.
    private static void addQuestionTab(QnaFragment.TabAdapter tabAdapter, QnaFragment exhibitorTabsFragment, int questionStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("EXHIBITOR_ID", exhibitorTabsFragment.getModuleId());
        bundle.putBoolean("IS_HOST", exhibitorTabsFragment.isHost);
        bundle.putString("camefrom", exhibitorTabsFragment.cameFrom);
        bundle.putString("ROOM_CHANNEL_ID", exhibitorTabsFragment.channelId);
        bundle.putString("FEED_ID", exhibitorTabsFragment.feedId);
        bundle.putInt("QUESTION_STATUS", questionStatus);
        bundle.putString("ExhibitorName", exhibitorTabsFragment.exhibitorName);
        Fragment questionFragment = new AskQuestionStatusFragment();
        questionFragment.setArguments(bundle);
        tabAdapter.getTabFragments().add(questionFragment);
    }

    /**
     * Each constructor fixes the `kind` that selects the branch for its argument's type.
     */
    public ActionRunnable(PollFragment pollFragment) {
        this.kind = 2;
        this.target = pollFragment;
    }

    public ActionRunnable(QnaFragment exhibitorTabsFragment) {
        this.kind = 1;
        this.target = exhibitorTabsFragment;
    }

    public ActionRunnable(AgendaSessionFragment agendaSessionFragment) {
        this.kind = 3;
        this.target = agendaSessionFragment;
    }

    public ActionRunnable(RoomsFragment.AutoScrollTask autoScrollTask) {
        this.kind = 0;
        this.target = autoScrollTask;
    }

    public ActionRunnable(ContestListFragment contestListFragment) {
        this.kind = 4;
        this.target = contestListFragment;
    }

    public ActionRunnable(FeedsFragment feedsFragment) {
        this.kind = 5;
        this.target = feedsFragment;
    }

    public ActionRunnable(ExhibitorInfoFragment exhibitorInfoFragment) {
        this.kind = 6;
        this.target = exhibitorInfoFragment;
    }

    public ActionRunnable(ScrollStateListener scrollStateListener) {
        this.kind = 9;
        this.target = scrollStateListener;
    }

    public ActionRunnable(BookmarksDelegateFragment bookmarksDelegateFragment) {
        this.kind = 7;
        this.target = bookmarksDelegateFragment;
    }

    public ActionRunnable(DorteRexFragment2 dorteRexFragment2) {
        this.kind = 8;
        this.target = dorteRexFragment2;
    }
}
