// Stands in for kotlin.Lazy (of a view model) under the shrunk name R8 gave it; callers read getValue().
package di;

public interface d_2 {
    Object getValue();
}
