// Stands in for kotlin.jvm.internal.Ref.ObjectRef under the shrunk name R8 gave it (h = element).
package ni;

public final class q_2 {
    public Object h;
}
