/*
 * Serves as a CompoundButton checked-change listener for three fragments, with the constructor
 * overload fixing the mode. For LoungeFragment it shows progress, stores whether only active
 * tables are wanted, resets paging to page 1 and fetches again. For ParticipantsFragment it clears
 * the participant list and reloads it from page 0. For ProfileHomeFragment it saves the 12- or
 * 24-hour choice for the current event, posts it on EventBus and sends it in a WebSettings update
 * through the sections view model.
 */
package app.lounge;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import app.events.MessageEvent;
import app.profile.ProfileHomeFragment;
import config.EventIdProvider;
import com.torritra.di.Store;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.profile.WebSettings;
import com.torritra.ui.activity.main.MainActivity;
import io.agora.rtc.R;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import org.greenrobot.eventbus.EventBus;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Held as Object because the owner type depends on the mode; each branch casts it to the type
     * its constructor took.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                LoungeFragment loungeFragment = (LoungeFragment) this.owner;
                String cameFrom = LoungeFragment.cameFrom;
                Intrinsics.checkNotNullParameter(loungeFragment, "this$0");
                // The host is cast to MainActivity to show progress; the lounge response handler
                // hides that progress on its success path.
                MainActivity mainActivity = (MainActivity) loungeFragment.requireActivity();
                Context requireContext = loungeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                mainActivity.showProgress(requireContext);
                // Reads the toggle from the binding rather than the isChecked argument; the two
                // branches differ only in the flag they store.
                if (loungeFragment.getBinding().activeToggle.isChecked()) {
                    loungeFragment.showActiveTables = true;
                    // When tables is empty the clear is skipped; otherwise the list is emptied
                    // before the fetch. Either way currentPage returns to 1, and offset, isLoading
                    // and isRefreshing are reset, so the response handler treats the result as a
                    // fresh first page.
                    if (!(!loungeFragment.tables.isEmpty())) {
                        loungeFragment.currentPage = 1;
                        loungeFragment.offset = 0;
                        loungeFragment.isLoading = false;
                        loungeFragment.isRefreshing = false;
                        loungeFragment.fetchTables(loungeFragment.showActiveTables);
                        return;
                    }
                    loungeFragment.tables.clear();
                    loungeFragment.currentPage = 1;
                    loungeFragment.offset = 0;
                    loungeFragment.isLoading = false;
                    loungeFragment.isRefreshing = false;
                    loungeFragment.fetchTables(loungeFragment.showActiveTables);
                    return;
                }
                loungeFragment.showActiveTables = false;
                if (!(!loungeFragment.tables.isEmpty())) {
                    loungeFragment.currentPage = 1;
                    loungeFragment.offset = 0;
                    loungeFragment.isLoading = false;
                    loungeFragment.isRefreshing = false;
                    loungeFragment.fetchTables(loungeFragment.showActiveTables);
                    return;
                }
                loungeFragment.tables.clear();
                loungeFragment.currentPage = 1;
                loungeFragment.offset = 0;
                loungeFragment.isLoading = false;
                loungeFragment.isRefreshing = false;
                loungeFragment.fetchTables(loungeFragment.showActiveTables);
                return;
            case 1:
                ParticipantsFragment participantsFragment = (ParticipantsFragment) this.owner;
                int zero = ParticipantsFragment.ZERO;
                Intrinsics.checkNotNullParameter(participantsFragment, "this$0");
                participantsFragment.getBinding().participantsRv.r0();
                // Clears the list, returns to page 0 and resets the scrolled flag and offset, then
                // notifies any adapter so the emptied list is drawn before loadParticipants
                // fetches again.
                participantsFragment.participants.clear();
                participantsFragment.pageNumber = 0;
                participantsFragment.scrolled = false;
                participantsFragment.offset = 0;
                // The adapter is notified only when the RecyclerView and its adapter both exist.
                if (!(participantsFragment.getBinding().participantsRv == null || participantsFragment.getBinding().participantsRv.getAdapter() == null)) {
                    RecyclerView.Adapter adapter = participantsFragment.getBinding().participantsRv.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                }
                participantsFragment.loadParticipants();
                return;
            default:
                ProfileHomeFragment profileHomeFragment = (ProfileHomeFragment) this.owner;
                int defaultId = ProfileHomeFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(profileHomeFragment, "this$0");
                // Proceeds only while the button is pressed, so changes made by calling setChecked
                // in code neither save nor send the setting.
                if (compoundButton.isPressed()) {
                    Context requireContext2 = profileHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // Lazily creates the AppPrefs singleton and opens its SharedPreferences in
                    // MODE_PRIVATE, named from the app_name string and Store.prefsSuffix.
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            String string = requireContext2.getString(R.string.app_name);
                            Store store = Store.INSTANCE;
                            appPrefs.prefs = requireContext2.getSharedPreferences("TORRITRA_APP_" + string + "_" + Store.prefsSuffix, 0);
                        }
                    }
                    AppPrefs appPrefs2 = AppPrefs.instance;
                    if (appPrefs2 != null) {
                        // The key is suffixed with the current event id, so each event keeps its
                        // own hour-format choice.
                        appPrefs2.putBoolean(Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", EventIdProvider.instance.getEventId()), isChecked);
                    }
                    // Other subscribers learn of the change through a CHANGE_IN_HR_FORMAT
                    // MessageEvent carrying the new value.
                    EventBus.getDefault().post(new MessageEvent("CHANGE_IN_HR_FORMAT", isChecked));
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    Context requireContext3 = profileHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    String appLanguageShortCodeDefault = CommonUtils2.getAppLanguageShortCodeDefault(commonUtils2, requireContext3, false, 0, 6);
                    Context requireContext4 = profileHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    String languageIdDefault = CommonUtils2.getLanguageIdDefault(commonUtils2, requireContext4, false, 0, 6);
                    Context requireContext5 = profileHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                    String timeZoneName = commonUtils2.getTimeZoneName(requireContext5);
                    // languageId falls back to 0 unless the id is non-empty and all digits. For
                    // example, "12" gives 12, while "" or "en" give 0. A digit string beyond int
                    // range still makes parseInt throw NumberFormatException.
                    int languageId = languageIdDefault.length() != 0 && TextUtils.isDigitsOnly(languageIdDefault) ? Integer.parseInt(languageIdDefault) : 0;
                    // Only the hour format ("24" when checked, else "12"), the language id, the
                    // time zone name and the language code are set; every other WebSettings field
                    // is null.
                    WebSettings webSettings = new WebSettings(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, isChecked ? "24" : "12", Integer.valueOf(languageId), timeZoneName, appLanguageShortCodeDefault);
                    profileHomeFragment.getSectionsViewModel().updateWebSettings(null, new Request<>(new Payload(webSettings)));
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor overload fixes the mode: 0 for LoungeFragment, 1 for ParticipantsFragment,
     * and 2, handled by the default branch, for ProfileHomeFragment.
     */
    public ToggleChangeListener(LoungeFragment loungeFragment) {
        this.mode = 0;
        this.owner = loungeFragment;
    }

    public ToggleChangeListener(ParticipantsFragment participantsFragment) {
        this.mode = 1;
        this.owner = participantsFragment;
    }

    public ToggleChangeListener(ProfileHomeFragment profileHomeFragment) {
        this.mode = 2;
        this.owner = profileHomeFragment;
    }
}
