/*
 * Supplies helpers for a ZXing one-dimensional reader whose decodeRow is left to subclasses. Each
 * instance allocates fixed buffers, including four-slot counts and eight element counts split into
 * even and odd halves. Static helpers adjust one count by its error, test the proportions of four
 * counts, and find the first stored pattern the counts fit.
 */
package barcode.pattern;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractPatternReader extends OneDReader {
    public final int[] counts;
    public final int[] elementCounts;
    public final float[] widths;
    public final float[] normalizedWidths;
    public final int[] evenCounts;
    public final int[] oddCounts;

    public AbstractPatternReader() {
        this.counts = new int[4];
        this.elementCounts = new int[8];
        this.widths = new float[4];
        this.normalizedWidths = new float[4];
        // Each is half of elementCounts, four slots.
        this.evenCounts = new int[this.elementCounts.length / 2];
        this.oddCounts = new int[this.elementCounts.length / 2];
    }

    // Decrements the count whose error is the smallest.
    public static void decrementSmallestCount(final int[] counts, final float[] errors) {
        // Reads counts.length errors, so errors must be at least that long. The strict test sends
        // ties to the lowest index: errors {0.3, -0.2, -0.2} decrement counts[1].
        float smallest = errors[0];
        int index = 0;
        for (int i = 1; i < counts.length; ++i) {
            final float value = errors[i];
            if (value < smallest) {
                index = i;
                smallest = value;
            }
        }
        --counts[index];
    }

    // Increments the count whose error is the largest.
    public static void incrementLargestCount(final int[] counts, final float[] errors) {
        float largest = errors[0];
        int index = 0;
        for (int i = 1; i < counts.length; ++i) {
            final float value = errors[i];
            if (value > largest) {
                index = i;
                largest = value;
            }
        }
        ++counts[index];
    }

    /**
     * For example, {3, 8, 1, 1} gives 11 / 13 ≈ 0.846, inside the range, and 8 < 1 × 10, so the
     * result is true. All zeros give NaN, which fails both bounds.
     */
    public static boolean isValidPattern(final int[] counts) {
        final int firstTwo = counts[0] + counts[1];
        final float ratio = firstTwo / (float) (firstTwo + counts[2] + counts[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int length = counts.length, i = 0; i < length; ++i) {
                final int value = counts[i];
                if (value > max) {
                    max = value;
                }
                if (value < min) {
                    min = value;
                }
            }
            if (max < min * 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first fitting index, not the closest fit. If nothing fits, or patterns is empty,
     * it throws NotFoundException.
     */
    public static int findBestPatternIndex(final int[] counts, final int[][] patterns) throws NotFoundException {
        for (int length = patterns.length, i = 0; i < length; ++i) {
            if (OneDReader.patternMatchVariance(counts, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
