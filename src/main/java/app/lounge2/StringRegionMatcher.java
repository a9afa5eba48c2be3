/*
 * Tests whether str, from index start up to offset plus length, equals expected.
 */
package app.lounge2;

import kotlin.jvm.internal.Intrinsics;

public final class StringRegionMatcher {
    public static boolean regionEquals(int offset, int length, String str, int start, String expected) {
        return Intrinsics.areEqual((Object) str.subSequence(start, offset + length).toString(), (Object) expected);
    }
}
