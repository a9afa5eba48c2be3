/*
 * Binds the general settings tab: its checkboxes, text links and containers are found by id once
 * in the constructor, and the binding also holds the settings object the tab shows. setSettings
 * stores that object and copies three of its flags into the checkboxes digestSe, emailSe and
 * infoEmailSe, while getSettings hands back whatever was last stored. The constructor leaves
 * mSettings null, so those boxes keep their layout state until setSettings gets a non-null object.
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

/** Binding of res/layout/fragment_settings_general_tab.xml. */
public class GeneralTabSettingsBinding extends LayoutBinding {
    /**
     * Six of these fields are CheckBoxes, but setSettings drives only digestSe, emailSe and
     * infoEmailSe; attendee, chat and meeting are left for the caller to set.
     */
    @NonNull public final android.widget.CheckBox attendee;
    @NonNull public final android.widget.TextView changePasswordTxt;
    @NonNull public final android.widget.CheckBox chat;
    @NonNull public final android.widget.TextView deleteAccountTv;
    @NonNull public final android.widget.CheckBox digestSe;
    @NonNull public final android.widget.CheckBox emailSe;
    @NonNull public final android.widget.TextView help1Txt;
    @NonNull public final android.widget.CheckBox infoEmailSe;
    @NonNull public final android.widget.CheckBox meeting;
    @NonNull public final android.view.View notification;
    @NonNull public final android.widget.LinearLayout policiesLayout;
    @NonNull public final android.widget.TextView privacyPoliceyTxt;
    @NonNull public final android.widget.TextView termsButton;
    @NonNull public final android.widget.TextView termsOfUseTxt;
    @NonNull public final android.widget.TextView tvAttendee;
    @NonNull public final android.widget.TextView tvDataManagement;
    @NonNull public final android.widget.TextView tvLegalAndSupport;
    @NonNull public final android.widget.TextView tvMeeting;
    @NonNull public final android.widget.TextView tvPrivacyPolicy;
    @NonNull public final android.widget.TextView tvPrivacytAndOther;
    @NonNull public final android.widget.TextView tvTermsAndCondition;
    @NonNull public final android.view.View viewBlcokedLl;

    /** The settings the general tab shows: its three e-mail switches follow them (Kotlin's `binding.settings =` sets them through setSettings). */
    @androidx.annotation.Nullable protected com.torritra.models.profile.WebSettings mSettings;

    /**
     * Returns the last value passed to setSettings, or null if setSettings has not been called or
     * was last given null.
     */
    @androidx.annotation.Nullable public com.torritra.models.profile.WebSettings getSettings() { return mSettings; }

    public void setSettings(@androidx.annotation.Nullable com.torritra.models.profile.WebSettings settings) {
        // The reference is stored before the null check, so getSettings reflects even a null
        // argument.
        this.mSettings = settings;
        // With null settings the checkboxes are left alone and keep the states from the previous
        // call or from the layout.
        if (settings != null) {
            // Boolean.TRUE.equals turns each flag into a plain boolean without unboxing: true
            // checks the box, and false or null unchecks it. For example, getEmailDigest()
            // returning null leaves digestSe unchecked rather than throwing. setChecked notifies
            // an attached OnCheckedChangeListener when the state changes, so listeners set before
            // this call fire for each box it flips.
            digestSe.setChecked(Boolean.TRUE.equals(settings.getEmailDigest()));
            emailSe.setChecked(Boolean.TRUE.equals(settings.getLinksInEmails()));
            infoEmailSe.setChecked(Boolean.TRUE.equals(settings.getMarketingNotifications()));
        }
    }

    /**
     * All 22 lookups search only root's subtree, so bind needs this tab's own root or the fields
     * come back null.
     */
    public GeneralTabSettingsBinding(@NonNull View root) {
        super(root);
            attendee = root.findViewById(R.id.attendee);
            changePasswordTxt = root.findViewById(R.id.changePasswordTxt);
            chat = root.findViewById(R.id.chat);
            deleteAccountTv = root.findViewById(R.id.deleteAccountTv);
            digestSe = root.findViewById(R.id.digestSe);
            emailSe = root.findViewById(R.id.emailSe);
            help1Txt = root.findViewById(R.id.help1Txt);
            infoEmailSe = root.findViewById(R.id.infoEmailSe);
            meeting = root.findViewById(R.id.meeting);
            notification = root.findViewById(R.id.notification);
            policiesLayout = root.findViewById(R.id.policiesLayout);
            privacyPoliceyTxt = root.findViewById(R.id.privacyPoliceyTxt);
            termsButton = root.findViewById(R.id.termsButton);
            termsOfUseTxt = root.findViewById(R.id.termsOfUseTxt);
            tvAttendee = root.findViewById(R.id.tvAttendee);
            tvDataManagement = root.findViewById(R.id.tvDataManagement);
            tvLegalAndSupport = root.findViewById(R.id.tvLegalAndSupport);
            tvMeeting = root.findViewById(R.id.tvMeeting);
            tvPrivacyPolicy = root.findViewById(R.id.tvPrivacyPolicy);
            tvPrivacytAndOther = root.findViewById(R.id.tvPrivacytAndOther);
            tvTermsAndCondition = root.findViewById(R.id.tvTermsAndCondition);
            viewBlcokedLl = root.findViewById(R.id.viewBlcokedLl);
    }

    @NonNull
    public static GeneralTabSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralTabSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_general_tab, parent, attachToParent);
    }

    @NonNull
    public static GeneralTabSettingsBinding bind(@NonNull View view) {
        return new GeneralTabSettingsBinding(view);
    }
}
