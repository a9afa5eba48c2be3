/*
 * Tests a profile field's isNumber property against a string with StringsKt.equals, letting
 * callers pass the ignoreCase flag or leave it at false.
 */
package app.listeners;

import com.torritra.models.onboarding.UserProfileFieldsItem;

import kotlin.text.StringsKt;

public final class FieldValidator {
    public static final boolean validateNumericField2(final UserProfileFieldsItem userProfileFieldsItem, final String s, final boolean b, final int n) {
        // Bit 2 of n marks ignoreCase as defaulted: n = 2 gives false even when b is true, while n
        // = 0 uses b as passed.
        return StringsKt.equals(userProfileFieldsItem.getProperties().isNumber(), s, (n & 2) != 0 ? false : b);
    }

    /** The calls with ignoreCase left at its default, false. */
    public static final boolean validateNumericField(final UserProfileFieldsItem userProfileFieldsItem, final String s) {
        return validateNumericField2(userProfileFieldsItem, s, false, 2);
    }

    public static final boolean validateNumericField(final UserProfileFieldsItem userProfileFieldsItem, final String s, final boolean b) {
        return validateNumericField2(userProfileFieldsItem, s, b, 0);
    }
}
