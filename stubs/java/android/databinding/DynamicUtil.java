// Stand-in for data binding's android.databinding.DynamicUtil (data binding 3.x; the served library 1.3.1 lacks
// it): unboxes a boxed value the generated bindings read, null giving false or 0.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
