/*
 * Appends the string for resource id, looked up through context, to key, followed by the character
 * Unit.
 */
package app.observers;

public final class AppendStringKt {
    public static final void appendString(BaseActivity context, int id, StringBuilder key, char Unit) {
        StringBuilder append = key.append(context.getString(id));
        append.append(Unit);
    }
}
