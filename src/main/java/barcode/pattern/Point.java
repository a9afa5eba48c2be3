/*
 * Holds an immutable integer x, y pair; equals compares both coordinates.
 */
package barcode.pattern;

import stringutil.StringBuilders;

public class Point
{
    public final int x;
    public final int y;
    
    public Point(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof Point)) {
            return false;
        }
        final Point point = (Point)o;
        return this.x == point.x && this.y == point.y;
    }
    
    @Override
    public final int hashCode() {
        // Because it is an XOR, swapped points such as (2,5) and (5,2) share a hash, and every
        // point with x == y hashes to 0.
        return this.x ^ this.y;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.x);
        sb.append("(");
        return StringBuilders.appendAndToString(sb, this.y, ')');
    }
}
