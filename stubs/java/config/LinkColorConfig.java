// Invented name of the Kotlin runtime's captured-int holder (kotlin.jvm.internal.Ref.IntRef), here
// holding a measured view height that a scroll listener captured.
package config;

public final class LinkColorConfig {
    public int height;
}
