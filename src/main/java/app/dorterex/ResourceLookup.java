/*
 * Fetches a string resource through the given fragment's resources and rejects a null result.
 */
package app.dorterex;

public final class ResourceLookup
{
    public static String getStringResource(final DorteRexViewProfileBottomSheetFragment dorteRexViewProfileBottomSheetFragment, final int resId, final String expression) {
        final String string = dorteRexViewProfileBottomSheetFragment.getResources().getString(resId);
        // A null string throws, with expression naming the call in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
