/*
 * Reacts to one LiveData emission on the search screen by writing the result straight into the
 * SearchActivity's public fields and view binding. The kind fixed at construction picks the branch
 * of onChanged and the type the value is cast to. Attendee results arrive as an AttendeeResponse,
 * while lounge, room, speaker and session results arrive wrapped in a CommonResponse whose success
 * data is cast to the matching response type. Each branch merges or replaces an activity result
 * list, creates an adapter on the first page or notifies the existing one on later pages, and
 * switches the caption, header, section and no-result views. The attendee, lounge, room and
 * speaker branches store the total page count in the activity's exhibitorOffset, and the lounge
 * and room branches also advance resultPageOffset or set speakerEndReached, so paging state on the
 * activity is shared across kinds.
 */
package app.events2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;
import com.torritra.models.chat.AttendeeResponse;
import com.torritra.models.chat.Attendees;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.roomresponse.RoomResponse;
import com.torritra.models.session.SessionResponse;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.ui.activity.search.SearchActivity;

import java.util.ArrayList;

import app.lounge.NoOpCallback;
import app.lounge2.AttendeeAdapter;
import app.lounge2.SpeakersAdapter;
import app.lounge2.TeamMemberSelector;
import app.lounge2.SessionAgendaAdapter;
import app.lounge2.RoomListAdapter2;
import app.lounge2.LoungeTablesAdapter;
import app.ui.CommonUtils2;

/**
 * Handles search results for the search screen; the kind selects attendees (0), lounges (1),
 * rooms (2), speakers (3) or sessions (any other value).
 */
public final class SearchObserver implements Observer {
    /**
     * Besides choosing the branch, the kind fixes the type each emitted value is cast to. The
     * observer must therefore be registered on a source of the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;

    /**
     * Screen whose public fields (result lists, page counters, reset flags) and binding are read
     * and written directly. The observer keeps no state of its own beyond its three final fields.
     */
    public final SearchActivity activity;
    /**
     * Search text captured when the observer was created. Only its length is read, to choose
     * between quoted and unquoted caption terms. The caption text itself comes from
     * activity.query, a separate field.
     */
    public final String query;

    /**
     * Stores the three values as given, without checks. A null activity or query fails only on the
     * first onChanged call, through the Intrinsics checks there.
     */
    public SearchObserver(SearchActivity activity, String query, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onChanged(Object value) {
        String error;
        switch (this.kind) {
            case 0:
                int i = SearchActivity.DEFAULT_SORT_MODE;
                // Both checks throw if the activity or the captured query is null, before any view
                // is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(query, "$searchAttendee");
                // The loading layout is hidden and the list shown before the response is examined,
                // so even a skipped or empty response ends the loading state.
                activity.getBinding2().loadingLayout.setVisibility(View.GONE);
                activity.getBinding2().attendeeRecyclerView.setVisibility(View.VISIBLE);
                // A response is applied only while attendeeReset is true; otherwise the list is
                // left as it is and control falls through to the exhibitorEndReached reset at the
                // end of the case. A null value is skipped the same way.
                if (activity.attendeeReset && ((AttendeeResponse) value) != null) {
                    // A non-empty page is applied here. An empty page goes to the else branch,
                    // which refreshes captions and visibility, keeps the current list and adapter,
                    // and leaves attendeeReset true so a later response is still accepted.
                    if (!((AttendeeResponse) value).getAttendees().isEmpty() && ((AttendeeResponse) value).getAttendees().size() > 0) {
                        // With the flag cleared, further attendee emissions are ignored until
                        // something sets it back to true, so one page is applied per reset.
                        activity.attendeeReset = false;
                        // Attendee page 0 marks a fresh search. The old list is emptied and the
                        // people container is shown.
                        if (activity.attendeePage == 0) {
                            activity.attendees.clear();
                            activity.getBinding2().peopleLayout.setVisibility(View.VISIBLE);
                        }
                        // The field is replaced by the response's own list cast to ArrayList, so a
                        // response backed by another List type throws ClassCastException. From
                        // here on activity.attendees holds only the current page, and the counts
                        // below use that.
                        activity.attendees = (ArrayList<Attendees>) ((AttendeeResponse) value).getAttendees();
                        // A new vertical layout manager is installed for every accepted page.
                        activity.getBinding2().attendeeRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        activity.getBinding2().attendeeSection.setVisibility(View.VISIBLE);
                        activity.getBinding2().noResultLayout.setVisibility(View.GONE);

                        // A non-empty captured query puts activity.query in double quotes for the
                        // caption term. An empty one uses an empty string or the raw activity
                        // query instead.
                        if (query.length() > 0) {
                            String search = "\"" + activity.query + "\"";
                            // On the first combined search the people caption counts gathered
                            // speakers plus this page of attendees. For example, 4 speakers and 10
                            // attendees show 14.
                            if (activity.initialResults) {
                                int countNow = activity.speakers.size();
                                countNow = countNow + activity.attendees.size();
                                activity.getBinding2().peopleResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, countNow, null, null, 6), search));
                            } else {
                                // On later searches pageIndex accumulates attendee counts across
                                // pages, and the attendee caption shows the running total. For
                                // example, pageIndex 20 and a page of 10 give 30.
                                activity.pageIndex = activity.pageIndex + activity.attendees.size();
                                activity.getBinding2().attendeeResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.pageIndex, null, null, 6), search));
                            }
                        } else {
                            if (activity.initialResults) {
                                int countNow = activity.speakers.size();
                                countNow = countNow + activity.attendees.size();
                                // With an empty captured query the combined caption gets an empty
                                // search term.
                                activity.getBinding2().peopleResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, countNow, null, null, 6), ""));
                            } else {
                                activity.pageIndex = activity.pageIndex + activity.attendees.size();
                                // Here the raw, unquoted activity.query is used as the caption
                                // term.
                                activity.getBinding2().attendeeResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.pageIndex, null, null, 6), activity.query));
                            }
                        }
                        // On the first combined search visibility follows both the speaker and the
                        // attendee counts. Otherwise only the attendee parts and the people
                        // caption are switched.
                        if (activity.initialResults) {
                            // activity.attendees was just set to a non-empty page, so only the
                            // branch with speakers present or the branch with no speakers can run
                            // here.
                            if (activity.attendees.size() <= 0 && activity.speakers.size() <= 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.INVISIBLE);
                                activity.getBinding2().attendeeSection.setVisibility(View.GONE);
                                activity.getBinding2().peopleResultText.setVisibility(View.GONE);
                                activity.getBinding2().speakerHeader.setVisibility(View.GONE);
                                activity.getBinding2().speakerSection.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                            } else if (activity.speakers.size() > 0 && activity.attendees.size() > 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerDivider.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeDivider.setVisibility(View.VISIBLE);
                            } else if (activity.attendees.size() <= 0 && activity.speakers.size() > 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeSection.setVisibility(View.GONE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                            } else if (activity.speakers.size() <= 0 && activity.attendees.size() > 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerHeader.setVisibility(View.GONE);
                            }
                        } else {
                            // After a non-empty page this count is above zero, so the else branch
                            // applies and the attendee caption replaces the combined one.
                            if (activity.attendees.size() <= 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.INVISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                                activity.getBinding2().attendeeRecyclerView.setVisibility(View.GONE);
                            } else {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.GONE);
                            }
                        }

                        // A fresh search gets a new adapter over the current page list. Later
                        // pages are appended to the existing adapter's attendees list and the
                        // adapter is refreshed.
                        if (activity.attendeePage == 0) {
                            activity.attendeeAdapter = new AttendeeAdapter(activity.attendees, activity, activity, "SearchActivity", new NoOpCallback(), false);
                            activity.getBinding2().attendeeRecyclerView.setAdapter(activity.attendeeAdapter);
                        } else {
                            // On a later page with no adapter yet, the page is not displayed.
                            if (activity.attendeeAdapter != null) {
                                ArrayList<Attendees> attendeeList = activity.attendees;
                                Intrinsics.checkNotNullParameter(attendeeList, "attendeeList");
                                // The checkNotNullParameter call above throws if the page list is
                                // null, before anything is appended.
                                activity.attendeeAdapter.attendees.addAll(attendeeList);
                                activity.attendeeAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Empty page: only the combined caption is refreshed, and only on the
                        // first combined search. activity.attendees was not replaced, so the count
                        // uses the previous list, for example 0 before any page arrived.
                        if (query.length() > 0) {
                            String search = "\"" + activity.query + "\"";
                            if (activity.initialResults) {
                                int countNow = activity.speakers.size();
                                countNow = countNow + activity.attendees.size();
                                activity.getBinding2().peopleResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, countNow, null, null, 6), search));
                            }
                        } else {
                            if (activity.initialResults) {
                                int countNow = activity.speakers.size();
                                countNow = countNow + activity.attendees.size();
                                activity.getBinding2().peopleResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, countNow, null, null, 6), ""));
                            }
                        }
                        // Here every branch can match, because the attendee list was not replaced.
                        // For example, with no speakers and no attendees yet, the no-result layout
                        // shows and every people section is hidden.
                        if (activity.initialResults) {
                            if (activity.attendees.size() <= 0 && activity.speakers.size() <= 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.INVISIBLE);
                                activity.getBinding2().attendeeSection.setVisibility(View.GONE);
                                activity.getBinding2().peopleResultText.setVisibility(View.GONE);
                                activity.getBinding2().speakerHeader.setVisibility(View.GONE);
                                activity.getBinding2().speakerSection.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                            } else if (activity.speakers.size() > 0 && activity.attendees.size() > 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                            } else if (activity.attendees.size() <= 0 && activity.speakers.size() > 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeSection.setVisibility(View.GONE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                            } else if (activity.speakers.size() <= 0 && activity.attendees.size() > 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().attendeeSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().speakerHeader.setVisibility(View.GONE);
                            }
                        } else {
                            // On a later search an attendee list that is still empty shows the
                            // no-result layout and hides the list itself.
                            if (activity.attendees.size() <= 0) {
                                activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.INVISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                                activity.getBinding2().attendeeRecyclerView.setVisibility(View.GONE);
                            } else {
                                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Runs for empty and non-empty pages alike. exhibitorOffset is set to 0 first,
                    // so if the total-pages getter throws, the value stays 0 and the exception is
                    // ignored.
                    if (activity.attendeePage == 0) {
                        activity.exhibitorOffset = 0;
                        try {
                            ((AttendeeResponse) value).getTotalPages();
                            activity.exhibitorOffset = (((AttendeeResponse) value).getTotalPages());
                        } catch (Exception ignored) {

                        }
                    }
                }
                // Runs for every attendee emission, whether it was applied or skipped.
                activity.exhibitorEndReached = false;
                activity.getBinding2().attendeeRecyclerView.p0();
                return;
            case 1:
                int i2 = SearchActivity.DEFAULT_SORT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(query, "$search");
                // The loading layout is hidden before the response is examined, on both the
                // success and the error path.
                activity.getBinding2().loadingLayout.setVisibility(View.GONE);
                // An error, a missing success object or missing data all count as failure. The
                // message must be non-null, so a response with no error object but no data throws
                // from checkNotNull instead of showing a message.
                if (((CommonResponse) value).getError() != null || ((CommonResponse) value).getSuccess() == null || ((CommonResponse) value).getSuccess().getData() == null) {
                    String errorMessage = ((CommonResponse) value).getError() == null ? null : ((CommonResponse) value).getError().getMessage();
                    Intrinsics.checkNotNull(errorMessage);
                    CommonUtils2.instance.showErrorMessage(activity, null, errorMessage, true);
                } else {
                    // The data is cast to LoungeResponse. The else branch has already ensured the
                    // success object and its data are non-null.
                    LoungeResponse loungeResponse = ((CommonResponse) value).getSuccess() == null ? null : (LoungeResponse) ((CommonResponse) value).getSuccess().getData();
                    Intrinsics.checkNotNull(loungeResponse);
                    // A resultPageOffset of 1 marks the first page, so the gathered lounge tables
                    // are dropped; later pages append to them.
                    if (activity.resultPageOffset == 1) {
                        activity.loungeTables.clear();
                    }
                    // An empty first page still gets a new adapter over the now-empty list, which
                    // the item-count check at the end of this case reports as no results.
                    if (loungeResponse.getLoungeTables() == null || loungeResponse.getLoungeTables().isEmpty()) {
                        if (activity.resultPageOffset == 1) {
                            activity.getBinding2().loungeRecyclerView.setAdapter(new LoungeTablesAdapter(activity.loungeTables, activity, activity, activity.cameFrom));
                        } else {
                            // On later pages an adapter must already be set, otherwise
                            // checkNotNull throws.
                            RecyclerView.Adapter adapter = activity.getBinding2().loungeRecyclerView.getAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The caption counts all tables gathered so far. For example, 10 from page
                        // 1 plus 5 from page 2 show 15.
                        activity.loungeTables.addAll(loungeResponse.getLoungeTables());
                        activity.getBinding2().loungeSection.setVisibility(View.VISIBLE);
                        activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                        activity.getBinding2().loungeResultText.setVisibility(View.VISIBLE);
                        activity.getBinding2().loungeResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.loungeTables.size(), null, null, 6), "\"" + activity.query + "\""));
                        // Page 1 gets a new adapter over activity.loungeTables. Later pages only
                        // notify the existing adapter after the list has grown.
                        if (activity.resultPageOffset == 1) {
                            activity.getBinding2().loungeRecyclerView.setAdapter(new LoungeTablesAdapter(activity.loungeTables, activity, activity, activity.cameFrom));
                        } else {
                            RecyclerView.Adapter adapter2 = activity.getBinding2().loungeRecyclerView.getAdapter();
                            Intrinsics.checkNotNull(adapter2);
                            adapter2.notifyDataSetChanged();
                        }
                    }

                    // Only page 1 reads the total page count. If it is null or the getter throws,
                    // exhibitorOffset stays 0.
                    if (activity.resultPageOffset == 1) {
                        activity.exhibitorOffset = 0;
                        try {
                            if (loungeResponse.getTotalPages() != null) {
                                activity.exhibitorOffset = (loungeResponse.getTotalPages());
                            }
                        } catch (Exception ignored) {

                        }
                    }

                    // A total of 0 or 1 pages, or a current page equal to the total, sets
                    // speakerEndReached to true. Otherwise resultPageOffset advances for the next
                    // request. For example, a total of 3 at page 1 moves to page 2 with the flag
                    // false, and reaching page 3 sets it true.
                    if (activity.exhibitorOffset == 0) {
                        activity.speakerEndReached = true;
                    } else if (activity.exhibitorOffset == 1) {
                        activity.speakerEndReached = true;
                    } else if (activity.exhibitorOffset == activity.resultPageOffset) {
                        activity.speakerEndReached = true;
                    } else {
                        activity.resultPageOffset = activity.resultPageOffset + 1;
                        activity.speakerEndReached = false;
                    }
                }
                // Runs after both success and error. With no adapter set yet, for example after an
                // error on the first request, the no-result layout shows and the caption keeps its
                // space but is hidden.
                if (activity.getBinding2().loungeRecyclerView.getAdapter() == null) {
                    activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                    activity.getBinding2().loungeResultText.setVisibility(View.INVISIBLE);
                    return;
                }
                RecyclerView.Adapter adapter3 = activity.getBinding2().loungeRecyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter3);
                // An adapter with items leaves the views as set above. An empty one shows the
                // no-result layout.
                if (adapter3.getItemCount() > 0) {

                } else {
                    activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                    activity.getBinding2().loungeResultText.setVisibility(View.INVISIBLE);
                }
                return;
            case 2:
                int i3 = SearchActivity.DEFAULT_SORT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(query, "$search");
                activity.getBinding2().loadingLayout.setVisibility(View.GONE);
                // Failure is tested the same way as for lounges, but reported as a toast. A null
                // error object or a null message throws from checkNotNull first.
                if (((CommonResponse) value).getError() != null || ((CommonResponse) value).getSuccess() == null || ((CommonResponse) value).getSuccess().getData() == null) {
                    com.torritra.models.error.Error errorResponse = ((CommonResponse) value).getError();
                    Intrinsics.checkNotNull(errorResponse);
                    String errmessage = errorResponse.getMessage();
                    Intrinsics.checkNotNull(errmessage);
                    CommonUtils2.showToastDefault(CommonUtils2.instance, activity, errmessage, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
                } else {
                    // The data is cast to RoomResponse and is non-null by the condition above.
                    RoomResponse roomResponse = ((CommonResponse) value).getSuccess() == null ? null : (RoomResponse) ((CommonResponse) value).getSuccess().getData();
                    Intrinsics.checkNotNull(roomResponse);
                    // The first page clears the gathered rooms; later pages append.
                    if (activity.resultPageOffset == 1) {
                        activity.rooms.clear();
                    }
                    if (roomResponse.getRooms() == null || roomResponse.getRooms().isEmpty()) {
                        if (activity.resultPageOffset == 1) {
                            activity.getBinding2().roomRecyclerView.setAdapter(new RoomListAdapter2(activity, activity, activity.rooms, "SearchActivity"));
                        } else {
                            RecyclerView.Adapter adapter4 = activity.getBinding2().roomRecyclerView.getAdapter();
                            Intrinsics.checkNotNull(adapter4);
                            adapter4.notifyDataSetChanged();
                        }
                    } else {
                        activity.rooms.addAll(roomResponse.getRooms());
                        activity.getBinding2().roomSection.setVisibility(View.VISIBLE);
                        activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                        activity.getBinding2().roomResultText.setVisibility(View.VISIBLE);
                        // The caption counts all rooms gathered across pages, with the activity
                        // query in quotes.
                        activity.getBinding2().roomResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.rooms.size(), null, null, 6), "\"" + activity.query + "\""));
                        if (activity.resultPageOffset == 1) {
                            activity.getBinding2().roomRecyclerView.setAdapter(new RoomListAdapter2(activity, activity, activity.rooms, "SearchActivity"));
                        } else {
                            RecyclerView.Adapter adapter5 = activity.getBinding2().roomRecyclerView.getAdapter();
                            Intrinsics.checkNotNull(adapter5);
                            adapter5.notifyDataSetChanged();
                        }
                    }
                    // The room total arrives as text and is parsed with Integer.parseInt. A
                    // non-numeric value throws NumberFormatException, which is caught and leaves
                    // exhibitorOffset at 0.
                    if (activity.resultPageOffset == 1) {
                        activity.exhibitorOffset = 0;
                        try {
                            if (roomResponse.getTotalPages() != null) {
                                activity.exhibitorOffset = (Integer.parseInt(roomResponse.getTotalPages()));
                            }
                        } catch (Exception e) {

                        }

                    }

                    // Same end-of-paging rule as for lounges. For example, a total of 5 at page 2
                    // advances to page 3, and page 5 sets speakerEndReached.
                    if (activity.exhibitorOffset == 0) {
                        activity.speakerEndReached = true;
                    } else if (activity.exhibitorOffset == 1) {
                        activity.speakerEndReached = true;
                    } else if (activity.exhibitorOffset == activity.resultPageOffset) {
                        activity.speakerEndReached = true;
                    } else {
                        activity.resultPageOffset = activity.resultPageOffset + 1;
                        activity.speakerEndReached = false;
                    }
                }
                // Cleared on every room emission, on success and error alike.
                activity.exhibitorEndReached = false;
                activity.getBinding2().roomRecyclerView.p0();
                // With no adapter or an empty one, the no-result layout shows and the room caption
                // is hidden but keeps its space.
                if (activity.getBinding2().roomRecyclerView.getAdapter() == null) {
                    activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                    activity.getBinding2().roomResultText.setVisibility(View.INVISIBLE);
                    return;
                }
                RecyclerView.Adapter adapter6 = activity.getBinding2().roomRecyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter6);
                if (adapter6.getItemCount() > 0) {

                } else {
                    activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                    activity.getBinding2().roomResultText.setVisibility(View.INVISIBLE);
                }
                return;
            case 3:
                int i4 = SearchActivity.DEFAULT_SORT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(query, "$search");
                activity.getBinding2().loadingLayout.setVisibility(View.GONE);
                // The speaker list is made visible before any response check.
                activity.getBinding2().speakerRecyclerView.setVisibility(View.VISIBLE);
                // A response is applied only while speakerReset is true; other emissions go
                // straight to the shared steps after this block.
                if (activity.speakerReset) {
                    // On failure speakerReset stays true. As with lounges, a failure without an
                    // error message throws from checkNotNull.
                    if (((CommonResponse) value).getError() != null || ((CommonResponse) value).getSuccess() == null || ((CommonResponse) value).getSuccess().getData() == null) {
                        activity.exhibitorEndReached = false;
                        error = ((CommonResponse) value).getError() == null ? null : ((CommonResponse) value).getError().getMessage();
                        Intrinsics.checkNotNull(error);
                        CommonUtils2.instance.showErrorMessage(activity, null, error, true);
                    } else {
                        // With the flag cleared, further speaker emissions are ignored until it is
                        // set back to true.
                        activity.speakerReset = false;
                        SpeakerResponse speakerResponse = ((CommonResponse) value).getSuccess() == null ? null : (SpeakerResponse) ((CommonResponse) value).getSuccess().getData();
                        Intrinsics.checkNotNull(speakerResponse);
                        // A null or empty speaker page leaves the list and adapter unchanged. The
                        // total page count is still read below.
                        if (speakerResponse.getSpeakers() != null && !speakerResponse.getSpeakers().isEmpty()) {
                            // A speakerPage of 1 starts a fresh search, whereas attendees start at
                            // page 0.
                            if (activity.speakerPage == 1) {
                                activity.speakers.clear();
                                activity.getBinding2().peopleLayout.setVisibility(View.VISIBLE);
                            }

                            // Speakers accumulate across pages, whereas attendee pages replace
                            // activity.attendees. The combined caption in the attendee branch
                            // therefore adds all gathered speakers to a single attendee page.
                            activity.speakers.addAll(speakerResponse.getSpeakers());
                            activity.getBinding2().speakerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                            activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                            // On the first combined search both headers are shown and the attendee
                            // branch writes the combined caption. Otherwise only the speaker parts
                            // are shown and this branch writes the caption.
                            if (activity.initialResults) {
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.VISIBLE);
                            } else {
                                activity.getBinding2().speakerSection.setVisibility(View.VISIBLE);
                                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeResultText.setVisibility(View.GONE);
                                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                                activity.getBinding2().attendeeHeader.setVisibility(View.GONE);
                            }
                            // The caption counts all gathered speakers, and the activity query is
                            // quoted when the captured query is non-empty.
                            if (query.length() > 0) {
                                String inputstring = "\"" + activity.query + "\"";
                                if (!activity.initialResults) {
                                    activity.getBinding2().peopleResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.speakers.size(), null, null, 6), inputstring));
                                }
                            } else {
                                if (!activity.initialResults) {
                                    activity.getBinding2().peopleResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.speakers.size(), null, null, 6), activity.query));
                                }
                            }
                            // Page 1 creates the adapter, passing Kotlin's shared empty list for
                            // two of its list arguments. Later pages only notify, and nothing
                            // happens if no adapter exists.
                            if (activity.speakerPage == 1) {
                                kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                                activity.getBinding2().speakerRecyclerView.setAdapter(new SpeakersAdapter(activity, activity, activity.speakers, emptyList, "SearchActivity", emptyList, new TeamMemberSelector(), "People"));
                            } else {
                                RecyclerView.Adapter adapter7 = activity.getBinding2().speakerRecyclerView.getAdapter();
                                if (adapter7 != null) {
                                    adapter7.notifyDataSetChanged();
                                }
                            }
                        }
                        // Page 1 stores the total page count in exhibitorOffset, or 0 if it is
                        // null or the getter throws. This branch neither advances a page nor sets
                        // an end flag.
                        if (activity.speakerPage == 1) {
                            activity.exhibitorOffset = 0;
                            try {
                                if (speakerResponse.getTotalPages() != null) {
                                    activity.exhibitorOffset = (speakerResponse.getTotalPages());
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // Runs for every speaker emission, whether it was applied or skipped.
                activity.exhibitorEndReached = false;
                activity.getBinding2().speakerRecyclerView.p0();
                // On the first combined search visibility is left to the attendee branch, which
                // looks at both counts.
                if (activity.initialResults) {
                    return;
                }
                // Otherwise, an empty gathered list shows the no-result layout and hides the
                // speaker list and header. A non-empty list shows them with the caption.
                if (activity.speakers.size() <= 0) {
                    activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                    activity.getBinding2().peopleResultText.setVisibility(View.INVISIBLE);
                    activity.getBinding2().speakerHeader.setVisibility(View.GONE);
                    activity.getBinding2().speakerRecyclerView.setVisibility(View.GONE);
                    return;
                }
                activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                activity.getBinding2().peopleResultText.setVisibility(View.VISIBLE);
                activity.getBinding2().speakerHeader.setVisibility(View.VISIBLE);
                activity.getBinding2().speakerRecyclerView.setVisibility(View.VISIBLE);
                return;
            default:
                int i5 = SearchActivity.DEFAULT_SORT_MODE;
                // This session branch does not change the loading layout.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(query, "$search");
                // Only the error object decides failure here. Missing success data makes
                // sessionResponse null, and checkNotNull then throws.
                if (((CommonResponse) value).getError() == null) {
                    SessionResponse sessionResponse = ((CommonResponse) value).getSuccess() == null ? null : (SessionResponse) ((CommonResponse) value).getSuccess().getData();
                    Intrinsics.checkNotNull(sessionResponse);
                    // No agenda: the other result areas and the people sections are hidden, and
                    // the session section shows with the no-result layout.
                    if (sessionResponse.getAgenda() == null || sessionResponse.getAgenda().isEmpty()) {
                        activity.getBinding2().otherResultsLayout.setVisibility(View.GONE);
                        activity.getBinding2().attendeeSection.setVisibility(View.GONE);
                        activity.getBinding2().speakerSection.setVisibility(View.GONE);
                        activity.getBinding2().sessionSection.setVisibility(View.VISIBLE);
                        activity.getBinding2().noResultLayout.setVisibility(View.VISIBLE);
                        activity.getBinding2().sessionResultText.setVisibility(View.INVISIBLE);
                    } else {
                        // The screen width in pixels, taken from the system display metrics, is
                        // passed to the adapter.
                        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                        // A new list replaces activity.agendaItems for each response, so session
                        // results are neither paged nor merged. The clear that follows acts on the
                        // just-created empty list.
                        activity.agendaItems = new ArrayList<>();
                        activity.agendaItems.clear();
                        activity.agendaItems.addAll(sessionResponse.getAgenda());
                        activity.getBinding2().otherResultsLayout.setVisibility(View.GONE);
                        activity.getBinding2().attendeeSection.setVisibility(View.GONE);
                        activity.getBinding2().speakerSection.setVisibility(View.GONE);
                        activity.getBinding2().sessionSection.setVisibility(View.VISIBLE);
                        activity.getBinding2().noResultLayout.setVisibility(View.GONE);
                        activity.getBinding2().sessionResultText.setVisibility(View.VISIBLE);
                        // The caption uses the unquoted activity query, unlike the lounge and room
                        // captions.
                        activity.getBinding2().sessionResultText.setText(activity.getResources().getString(R.string.RESULT_FOUND_FOR, CommonUtils2.formatIntNumber(CommonUtils2.instance, activity.agendaItems.size(), null, null, 6), activity.query));
                        // A new adapter is created on every successful response.
                        activity.getBinding2().sessionRecyclerView.setAdapter(new SessionAgendaAdapter(activity, activity, false, width, activity.agendaItems, "SearchActivity"));
                        activity.getBinding2().sessionRecyclerView.p0();
                        // A successful response returns here. The call after this if/else block
                        // runs only after the empty-agenda and error paths.
                        return;
                    }
                } else {
                    // An error with a null message throws from checkNotNull before the toast is
                    // shown.
                    String error2 = ((CommonResponse) value).getError().getMessage();
                    Intrinsics.checkNotNull(error2);
                    CommonUtils2.showToastDefault(CommonUtils2.instance, activity, error2, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
                }
                activity.getBinding2().sessionRecyclerView.p0();
                return;
        }
    }
}
