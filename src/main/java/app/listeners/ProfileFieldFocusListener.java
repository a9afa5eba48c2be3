/*
 * Checks profile form fields when they lose focus, for four kinds chosen by kind: onboarding group
 * options, the personal info phone field, personal info group options and social link fields. Each
 * constructor stores its arguments in four Object fields whose meaning depends on kind, and
 * onFocusChange casts them back to match. Required, length and e-mail format checks report through
 * either the text and visibility of an error TextView or setError. Where lengths are checked, the
 * input background is restyled as well. Nothing happens while focus is being gained.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.profile.PersonalInfoFragment;
import app.profile.SocialLinksFragment;
import app.ui.CommonUtils2;
import kotlin.text.StringsKt;

import com.torritra.exin2022.R;
import com.torritra.models.onboarding.GroupOption;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.theme.views.CustomThemeEditText;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ProfileFieldFocusListener implements View.OnFocusChangeListener {
    // 0: onboarding group option, 1: personal info phone field, 2: personal info group option, 3: social link field
    public final int kind;
    /**
     * The field descriptor: a GroupOption for kinds 0 and 2, a UserProfileFieldsItem for kinds 1
     * and 3.
     */
    public final Object field;
    /**
     * An ObjectRef holding the EditText for kinds 0 and 2, an ObjectRef holding the error-message
     * word for kind 1, and the EditText itself for kind 3.
     */
    public final Object input;
    /**
     * The error TextView, except for kind 1, where it holds the PersonalInfoFragment.
     */
    public final Object target;
    /**
     * The screen that supplies strings and context, except for kind 1, where it holds the field
     * name string used in the reset text.
     */
    public final Object host;

    /**
     * Kind 3: the social link field's EditText and error view are passed in directly.
     */
    public ProfileFieldFocusListener(UserProfileFieldsItem profileField, EditText editText, SocialLinksFragment socialLinksFragment, TextView textView) {
        this.kind = 3;
        this.field = profileField;
        this.input = editText;
        this.host = socialLinksFragment;
        this.target = textView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                GroupOption groupOption = (GroupOption) this.field;
                ObjectRef inputRef = (ObjectRef) this.input;
                TextView tv_errorView = (TextView) this.target;
                OnBoardingActivity this$0 = (OnBoardingActivity) this.host;
                int i = OnBoardingActivity.DEFAULT_FLAG;
                if (!z) {
                    // A required field fails only when its text is exactly empty, so whitespace
                    // passes. A null EditText skips the failure and goes straight to hiding the
                    // error.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(groupOption.isRequired(), "YES")) {
                        EditText editText = (EditText) inputRef.element;
                        if (editText != null && editText.getText() != null && kotlin.jvm.internal.Intrinsics.areEqual(editText.getText().toString(), "")) {
                            String string = this$0.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, groupOption.getFieldName());
                            tv_errorView.setText(string);
                            tv_errorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        tv_errorView.setVisibility(View.GONE);
                    }
                    // The e-mail check runs once the required check has passed, and for every
                    // non-required field. Any other field type stops here with no further change.
                    Integer fieldType = groupOption.getFieldType();
                    // Field type "9" holds an e-mail address
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fieldType == null ? null : fieldType.toString(), "9")) {
                        EditText emailEditText = (EditText) inputRef.element;
                        // Only non-empty text is matched against Patterns.EMAIL_ADDRESS, so an
                        // empty optional e-mail field passes.
                        if (emailEditText != null && emailEditText.getText() != null && emailEditText.getText().toString().length() > 0) {
                            String email = ((EditText) inputRef.element).getText().toString();
                            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                tv_errorView.setText(this$0.getString(R.string.EMAIL_FORMAT_IS_INCORRECT));
                                tv_errorView.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        // On success the error view gets its required-field text back but stays
                        // hidden.
                        tv_errorView.setText(this$0.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, groupOption.getFieldName()));
                        tv_errorView.setVisibility(View.GONE);
                    }
                }
                return;
            case 1:
                UserProfileFieldsItem profileField = (UserProfileFieldsItem) this.field;
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.target;
                ObjectRef isCharOrNumber = (ObjectRef) this.input;
                String fieldNameLang = (String) this.host;
                int i2 = PersonalInfoFragment.DEFAULT_INDEX;
                if (!z) {
                    // Bounds come from the field's length properties and default to 3 and 10 when
                    // absent or not numeric. The text is read from the fragment binding's
                    // edtPhone, not from a stored input.
                    String min = profileField.getProperties().getLength().getMin();
                    Integer minValue;
                    int minLength = (min != null && (minValue = StringsKt.toIntOrNull(min)) != null) ? minValue : 3;
                    String max = profileField.getProperties().getLength().getMax();
                    Integer maxValue;
                    int maxLength = (max != null && (maxValue = StringsKt.toIntOrNull(max)) != null) ? maxValue : 10;
                    int length = StringsKt.trim(String.valueOf(personalInfoFragment.getBinding().edtPhone.getText())).toString().length();
                    // Too-long input, non-empty input shorter than minLength, or required-and-empty
                    // input fails. With the default bounds, 11 characters and 1 character fail.
                    if (length > maxLength || (length > 0 && length < minLength) || (length == 0 && kotlin.jvm.internal.Intrinsics.areEqual(profileField.isRequired(), "YES"))) {
                        CommonUtils2 errorUtils = CommonUtils2.INSTANCE;
                        Context requireContext = personalInfoFragment.requireContext();
                        CustomThemeEditText edtPhone = personalInfoFragment.getBinding().edtPhone;
                        errorUtils.setBackgroundStyle(requireContext, edtPhone, 2);
                        // The failure text combines the field name, the formatted minimum and the
                        // holder's word as read now, and edtPhone gets background style 2. The
                        // passing branch uses style 1, resets the text with the host string and
                        // hides it.
                        personalInfoFragment.getBinding().tvError.setText(personalInfoFragment.getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, profileField.getFieldName(), CommonUtils2.formatCount(errorUtils, minLength, null, null, 6), isCharOrNumber.element));
                        personalInfoFragment.getBinding().tvError.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        CommonUtils2 okUtils = CommonUtils2.INSTANCE;
                        Context requireContext2 = personalInfoFragment.requireContext();
                        CustomThemeEditText edtPhone2 = personalInfoFragment.getBinding().edtPhone;
                        okUtils.setBackgroundStyle(requireContext2, edtPhone2, 1);
                        personalInfoFragment.getBinding().tvError.setText(personalInfoFragment.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldNameLang));
                        personalInfoFragment.getBinding().tvError.setVisibility(View.GONE);
                    }
                    // A field type id of exactly "9" (case-sensitive) is then also matched as an
                    // e-mail address. Only non-empty text that fails the pattern shows the format
                    // error.
                    if (StringsKt.equals(profileField.getFieldTypeId(), "9", false)) {
                        Editable phoneText = personalInfoFragment.getBinding().edtPhone.getText();
                        if (phoneText != null && (phoneText.length() > 0)) {
                            String phoneValue = String.valueOf(personalInfoFragment.getBinding().edtPhone.getText());
                            if (TextUtils.isEmpty(phoneValue) || !Patterns.EMAIL_ADDRESS.matcher(phoneValue).matches()) {
                                TextView textView = personalInfoFragment.getBinding().tvError;
                                String string2 = personalInfoFragment.getString(R.string.EMAIL_FORMAT_IS_INCORRECT);
                                textView.setText(string2);
                                personalInfoFragment.getBinding().tvError.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        return;
                    }
                    // Other field types repeat the reset of the error text and keep it hidden.
                    TextView textView2 = personalInfoFragment.getBinding().tvError;
                    String string3 = personalInfoFragment.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, fieldNameLang);
                    textView2.setText(string3);
                    personalInfoFragment.getBinding().tvError.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                GroupOption it2 = (GroupOption) this.field;
                ObjectRef inputRef2 = (ObjectRef) this.input;
                TextView tv_errorView2 = (TextView) this.target;
                PersonalInfoFragment this$02 = (PersonalInfoFragment) this.host;
                int i3 = PersonalInfoFragment.DEFAULT_INDEX;
                if (!z) {
                    // Same required and e-mail rules as kind 0, with the personal info fragment
                    // supplying the strings.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(it2.isRequired(), "YES")) {
                        EditText editText2 = (EditText) inputRef2.element;
                        if (editText2 != null && editText2.getText() != null && kotlin.jvm.internal.Intrinsics.areEqual(editText2.getText().toString(), "")) {
                            String string4 = this$02.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, it2.getFieldName());
                            tv_errorView2.setText(string4);
                            tv_errorView2.setVisibility(View.VISIBLE);
                            return;
                        }
                        tv_errorView2.setVisibility(View.GONE);
                    }
                    Integer fieldType2 = it2.getFieldType();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fieldType2 == null ? null : fieldType2.toString(), "9")) {
                        EditText emailEditText2 = (EditText) inputRef2.element;
                        if (emailEditText2 != null && emailEditText2.getText() != null && emailEditText2.getText().toString().length() > 0) {
                            String email2 = ((EditText) inputRef2.element).getText().toString();
                            if (TextUtils.isEmpty(email2) || !Patterns.EMAIL_ADDRESS.matcher(email2).matches()) {
                                tv_errorView2.setText(this$02.getString(R.string.EMAIL_FORMAT_IS_INCORRECT));
                                tv_errorView2.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        tv_errorView2.setText(this$02.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, it2.getFieldName()));
                        tv_errorView2.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                UserProfileFieldsItem profileField2 = (UserProfileFieldsItem) this.field;
                EditText inputView = (EditText) this.input;
                SocialLinksFragment this$03 = (SocialLinksFragment) this.host;
                TextView errorView = (TextView) this.target;
                int i4 = SocialLinksFragment.DEFAULT_INDEX;
                if (!z) {
                    // Uses the same defaults of 3 and 10, but only the maximum and the
                    // required-and-empty case fail. With the defaults, 11 characters fail while 1
                    // character passes.
                    String min2 = profileField2.getProperties().getLength().getMin();
                    Integer minValue2;
                    int minLength2 = (min2 != null && (minValue2 = StringsKt.toIntOrNull(min2)) != null) ? minValue2 : 3;
                    String max2 = profileField2.getProperties().getLength().getMax();
                    Integer maxValue2;
                    int maxLength2 = (max2 != null && (maxValue2 = StringsKt.toIntOrNull(max2)) != null) ? maxValue2 : 10;
                    int length2 = StringsKt.trim(inputView.getText().toString()).toString().length();
                    if (length2 > maxLength2 || (length2 == 0 && kotlin.jvm.internal.Intrinsics.areEqual(profileField2.isRequired(), "YES"))) {
                        CommonUtils2 errorUtils2 = CommonUtils2.INSTANCE;
                        Context requireContext3 = this$03.requireContext();
                        errorUtils2.setBackgroundStyle(requireContext3, inputView, 2);
                        // The message shows both bounds, each formatted by
                        // CommonUtils2.formatCount, and is set through setError. Passing input
                        // gets style 1 and the error cleared.
                        errorView.setError(this$03.getString(R.string.CHAR_VALIDATION, CommonUtils2.formatCount(errorUtils2, minLength2, null, null, 6), CommonUtils2.formatCount(errorUtils2, maxLength2, null, null, 6)));
                        return;
                    }
                    CommonUtils2 okUtils2 = CommonUtils2.INSTANCE;
                    Context requireContext4 = this$03.requireContext();
                    okUtils2.setBackgroundStyle(requireContext4, inputView, 1);
                    errorView.setError(null);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0: the EditText is read from the holder at each focus loss, so a holder filled after
     * construction still works.
     */
    public ProfileFieldFocusListener(GroupOption groupOption, ObjectRef inputRef, TextView textView, OnBoardingActivity onBoardingActivity) {
        this.kind = 0;
        this.field = groupOption;
        this.input = inputRef;
        this.target = textView;
        this.host = onBoardingActivity;
    }

    /** The onboarding group fields pass their input itself. */
    public ProfileFieldFocusListener(GroupOption groupOption, EditText input, TextView textView, OnBoardingActivity onBoardingActivity) {
        // Wraps the EditText in a new holder fixed at construction and delegates to the kind 0
        // constructor.
        this(groupOption, inputRefOf(input), textView, onBoardingActivity);
    }

    /**
     * Builds a holder whose element is the given EditText; shared by the onboarding and personal
     * info group-option overloads.
     */
    private static ObjectRef inputRefOf(EditText input) {
        ObjectRef ref = new ObjectRef();
        ref.element = input;
        return ref;
    }

    /**
     * Kind 1: the fragment goes into target and the string into host, the reverse of where the
     * other kinds keep their screen and TextView.
     */
    public ProfileFieldFocusListener(UserProfileFieldsItem profileField, PersonalInfoFragment personalInfoFragment, ObjectRef isCharOrNumber, String str) {
        this.kind = 1;
        this.field = profileField;
        this.target = personalInfoFragment;
        this.input = isCharOrNumber;
        this.host = str;
    }

    /**
     * Kind 2: like kind 0, but with PersonalInfoFragment as host.
     */
    public ProfileFieldFocusListener(GroupOption groupOption, ObjectRef inputRef, TextView textView, PersonalInfoFragment personalInfoFragment) {
        this.kind = 2;
        this.field = groupOption;
        this.input = inputRef;
        this.target = textView;
        this.host = personalInfoFragment;
    }

    /** The personal info phone field passes its "digits"/"characters" word itself. */
    public ProfileFieldFocusListener(UserProfileFieldsItem profileField, PersonalInfoFragment personalInfoFragment, String isCharOrNumber, String str) {
        // Once wrapped, the word is fixed, since the new holder is never handed back to the
        // caller.
        this(profileField, personalInfoFragment, refOf(isCharOrNumber), str);
    }

    /** The personal info group fields pass their input itself. */
    public ProfileFieldFocusListener(GroupOption groupOption, EditText input, TextView textView, PersonalInfoFragment personalInfoFragment) {
        // Wraps the EditText in a new holder and delegates to the kind 2 constructor.
        this(groupOption, inputRefOf(input), textView, personalInfoFragment);
    }

    /**
     * General holder builder used for the kind 1 word; inputRefOf does the same for EditTexts.
     */
    private static ObjectRef refOf(Object element) {
        ObjectRef ref = new ObjectRef();
        ref.element = element;
        return ref;
    }
}
