/*
 * Records a pattern candidate on one row: its index, its counts, and start and end points at that
 * row's y. Equality and hash use the index alone.
 */
package barcode.pattern;

import com.google.zxing.ResultPoint;

public final class Candidate
{
    public final int[] counts;
    public final ResultPoint[] endpoints;
    public final int index;

    public Candidate(final int index, final int[] counts, final int start, final int end, final int row) {
        this.index = index;
        // The array is stored, not copied, so later changes by the caller show here.
        this.counts = counts;
        final float rowPosition = (float)row;
        this.endpoints = new ResultPoint[] { new ResultPoint(start, rowPosition), new ResultPoint(end, rowPosition) };
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Candidate)) {
            return false;
        } else {
            Candidate other = (Candidate)obj;
            return this.index == other.index;
        }
    }

    @Override
    public int hashCode() {
        return this.index;
    }
}
