/*
 * Holds typed references to the views of the notification settings screen and fills some of its
 * switches from a loaded settings response. The constructor looks up each view once by id under
 * the given root, and callers then read the public fields to attach listeners. setSettings first
 * stores the response. It changes switches only when the response's success payload is a
 * WebSettings, reading that object's Boolean fields; for any other payload it stops after storing.
 * The three static factories either inflate the layout through DataBindingUtil or wrap a view that
 * already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_settings_notifications_tab.xml, notification settings: the mobile and e-mail sections, each opened by its header, with their switches and save buttons. */
public class NotificationsTabSettingsBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView toggleMobileSettingsTv;
    @NonNull public final android.widget.LinearLayout mobileNotificationsSettingsRl;
    @NonNull public final android.widget.CompoundButton chatMasterSe;
    @NonNull public final android.widget.CompoundButton gamificationSe;
    @NonNull public final android.widget.CompoundButton chatMentionsSe;
    @NonNull public final android.widget.CompoundButton chatQaSe;
    @NonNull public final android.widget.CompoundButton chatPrivatngSe;
    @NonNull public final android.widget.CompoundButton chatDmSe;
    @NonNull public final android.widget.CompoundButton chatDmPrivateSe;
    @NonNull public final android.widget.CompoundButton lmsSe;
    @NonNull public final android.widget.CompoundButton liveSessionSe;
    @NonNull public final com.torritra.customview.ProgressButton btnMobileNotificationSave;
    @NonNull public final android.widget.TextView toggleMobileSettingsIcon;
    @NonNull public final android.widget.LinearLayout emailNotificationsSettingsLl;
    @NonNull public final android.widget.CompoundButton emailMasterSe;
    @NonNull public final android.widget.CompoundButton emailLiveSessionSe;
    @NonNull public final android.widget.CompoundButton emailContentCreatedSe;
    @NonNull public final android.widget.CompoundButton pendingInformationSe;
    @NonNull public final com.torritra.customview.ProgressButton btnEmailNotificationSave;
    /**
     * From here to scheduleReminderCheckBox the views are only looked up. setSettings never
     * changes their checked state, so the caller must fill them.
     */
    @NonNull public final android.widget.LinearLayout otherSettingsLayout;
    @NonNull public final androidx.appcompat.widget.SwitchCompat desktopDisableSwitch;
    @NonNull public final android.widget.CheckBox desktopChatCheckBox;
    @NonNull public final android.widget.CheckBox desktopMeetingCheckBox;
    @NonNull public final android.widget.CheckBox desktopPollCheckBox;
    @NonNull public final android.widget.CheckBox desktopPostCheckBox;
    @NonNull public final android.widget.CheckBox desktopProfileViewCheckBox;
    @NonNull public final androidx.appcompat.widget.SwitchCompat emailDisableSwitch;
    @NonNull public final android.widget.CheckBox emailChatCheckBox;
    @NonNull public final android.widget.CheckBox emailMeetingCheckBox;
    @NonNull public final android.widget.CheckBox emailProfileViewCheckBox;
    @NonNull public final android.widget.CheckBox newPostActivityCheckBox;
    @NonNull public final android.widget.CheckBox pushFromOrganiserCheckBox;
    @NonNull public final android.widget.CheckBox scheduleReminderCheckBox;

    /** The loaded settings: the switches show the fields each section saves them under (Kotlin's `binding.settings =` sets them through setSettings). */
    @Nullable protected com.torritra.models.common.CommonResponse<?> mSettings;

    /**
     * Returns the last value passed to setSettings, or null before any call. This includes a
     * response whose payload was not a WebSettings.
     */
    @Nullable public com.torritra.models.common.CommonResponse<?> getSettings() { return mSettings; }

    public void setSettings(@Nullable com.torritra.models.common.CommonResponse<?> settings) {
        // The response is stored before the payload check, so getSettings returns it even when the
        // switches were left unchanged.
        this.mSettings = settings;
        // A null response or a null getSuccess() gives null here, and so does a null getData(). A
        // null then fails the instanceof test below.
        Object data = settings == null || settings.getSuccess() == null ? null : settings.getSuccess().getData();
        // A null payload or any other payload type returns early without touching a switch, so
        // every switch keeps the state it had.
        if (!(data instanceof com.torritra.models.profile.WebSettings)) {
            return;
        }
        com.torritra.models.profile.WebSettings s = (com.torritra.models.profile.WebSettings) data;
        // Boolean.TRUE.equals checks the switch only for TRUE; FALSE and null both uncheck it,
        // with no unboxing exception. For example, when isEmailPush() returns null, lmsSe ends up
        // unchecked. setChecked fires any OnCheckedChangeListener already attached when the state
        // changes, so listeners registered before this call see these programmatic changes.
        lmsSe.setChecked(Boolean.TRUE.equals(s.isEmailPush()));
        gamificationSe.setChecked(Boolean.TRUE.equals(s.getChatPush()));
        chatPrivatngSe.setChecked(Boolean.TRUE.equals(s.getArchiveGroupChat()));
        liveSessionSe.setChecked(Boolean.TRUE.equals(s.getBroadcastSessionPush()));
        chatDmSe.setChecked(Boolean.TRUE.equals(s.getArchiveChatReaction()));
        chatQaSe.setChecked(Boolean.TRUE.equals(s.getWebChatPush()));
        chatMentionsSe.setChecked(Boolean.TRUE.equals(s.getArchiveChatQa()));
        chatMasterSe.setChecked(Boolean.TRUE.equals(s.getArchivePrivateChat()));
        chatDmPrivateSe.setChecked(Boolean.TRUE.equals(s.getArchiveChatPrivateReaction()));
        // The email switches read the same four fields as four mobile switches, so after this call
        // each pair shows the same state. The pairs are emailLiveSessionSe with lmsSe,
        // pendingInformationSe with liveSessionSe, emailMasterSe with chatMasterSe, and
        // emailContentCreatedSe with chatDmPrivateSe.
        emailLiveSessionSe.setChecked(Boolean.TRUE.equals(s.isEmailPush()));
        pendingInformationSe.setChecked(Boolean.TRUE.equals(s.getBroadcastSessionPush()));
        emailMasterSe.setChecked(Boolean.TRUE.equals(s.getArchivePrivateChat()));
        emailContentCreatedSe.setChecked(Boolean.TRUE.equals(s.getArchiveChatPrivateReaction()));
    }

    /**
     * Builds the binding over a view that already holds this layout. super(root) runs first, then
     * each view is resolved once, so later reads of the fields do no lookups. mSettings stays null
     * until setSettings is called.
     */
    public NotificationsTabSettingsBinding(@NonNull View root) {
        super(root);
        toggleMobileSettingsTv = root.findViewById(R.id.toggleMobileSettingsTv);
        mobileNotificationsSettingsRl = root.findViewById(R.id.mobileNotificationsSettingsRl);
        chatMasterSe = root.findViewById(R.id.chatMasterSe);
        gamificationSe = root.findViewById(R.id.gamificationSe);
        chatMentionsSe = root.findViewById(R.id.chatMentionsSe);
        chatQaSe = root.findViewById(R.id.chatQaSe);
        chatPrivatngSe = root.findViewById(R.id.chatPrivatngSe);
        chatDmSe = root.findViewById(R.id.chatDmSe);
        chatDmPrivateSe = root.findViewById(R.id.chatDmPrivateSe);
        lmsSe = root.findViewById(R.id.lmsSe);
        liveSessionSe = root.findViewById(R.id.liveSessionSe);
        btnMobileNotificationSave = root.findViewById(R.id.btnMobileNotificationSave);
        toggleMobileSettingsIcon = root.findViewById(R.id.toggleMobileSettingsIcon);
        emailNotificationsSettingsLl = root.findViewById(R.id.emailNotificationsSettingsLl);
        emailMasterSe = root.findViewById(R.id.emailMasterSe);
        emailLiveSessionSe = root.findViewById(R.id.emailLiveSessionSe);
        emailContentCreatedSe = root.findViewById(R.id.emailContentCreatedSe);
        pendingInformationSe = root.findViewById(R.id.pendingInformationSe);
        btnEmailNotificationSave = root.findViewById(R.id.btnEmailNotificationSave);
        otherSettingsLayout = root.findViewById(R.id.otherSettingsLayout);
        desktopDisableSwitch = root.findViewById(R.id.desktopDisableSwitch);
        desktopChatCheckBox = root.findViewById(R.id.desktopChatCheckBox);
        desktopMeetingCheckBox = root.findViewById(R.id.desktopMeetingCheckBox);
        desktopPollCheckBox = root.findViewById(R.id.desktopPollCheckBox);
        desktopPostCheckBox = root.findViewById(R.id.desktopPostCheckBox);
        desktopProfileViewCheckBox = root.findViewById(R.id.desktopProfileViewCheckBox);
        emailDisableSwitch = root.findViewById(R.id.emailDisableSwitch);
        emailChatCheckBox = root.findViewById(R.id.emailChatCheckBox);
        emailMeetingCheckBox = root.findViewById(R.id.emailMeetingCheckBox);
        emailProfileViewCheckBox = root.findViewById(R.id.emailProfileViewCheckBox);
        newPostActivityCheckBox = root.findViewById(R.id.newPostActivityCheckBox);
        pushFromOrganiserCheckBox = root.findViewById(R.id.pushFromOrganiserCheckBox);
        scheduleReminderCheckBox = root.findViewById(R.id.scheduleReminderCheckBox);
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is not attached and gets
     * no parent layout params; the caller adds it to a container.
     */
    @NonNull
    public static NotificationsTabSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes this layout's id to DataBindingUtil.inflate. When attachToParent is true, the
     * inflated root is added to parent. The result type is inferred from this method's return
     * type.
     */
    @NonNull
    public static NotificationsTabSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_notifications_tab, parent, attachToParent);
    }

    /**
     * Wraps an already inflated view without inflating again. The view must contain the ids this
     * layout defines.
     */
    @NonNull
    public static NotificationsTabSettingsBinding bind(@NonNull View view) {
        return new NotificationsTabSettingsBinding(view);
    }
}
