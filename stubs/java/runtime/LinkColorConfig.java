// Invented name of the Kotlin runtime's captured-int holder (kotlin.jvm.internal.Ref.IntRef), here
// holding a link colour that a lambda captured.
package runtime;

public final class LinkColorConfig {
    public int color;
}
