// Adapter: reflection.SuppressedReflection.ADD_SUPPRESSED is the stdlib's reflective Throwable.addSuppressed
// (kotlin.internal.PlatformImplementations.ReflectThrowable).
package reflection;

import java.lang.reflect.Method;

public final class SuppressedReflection {
    public static final Method ADD_SUPPRESSED = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
