// Stand-in for Icepick (no registry serves it): saves and restores a target's @State fields
// through its generated helper, found by class name + "$$Icepick" on the target's class or the
// nearest superclass that has one.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

    private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    /** For activities and fragments. */
    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        ((Injector.Object<T>) injector(target.getClass(), new Injector.Object<T>())).restore(target, state);
    }

    /** For activities and fragments. */
    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        ((Injector.Object<T>) injector(target.getClass(), new Injector.Object<T>())).save(target, state);
    }

    @SuppressWarnings("unchecked")
    public static <T> Parcelable saveInstanceState(T target, Parcelable state) {
        return ((Injector.View<T>) injector(target.getClass(), new Injector.View<T>())).save(target, state);
    }

    @SuppressWarnings("unchecked")
    public static <T> Parcelable restoreInstanceState(T target, Parcelable state) {
        return ((Injector.View<T>) injector(target.getClass(), new Injector.View<T>())).restore(target, state);
    }

    private static synchronized Injector injector(Class<?> targetClass, Injector none) {
        Injector injector = INJECTORS.get(targetClass);
        if (injector != null) {
            return injector;
        }
        injector = none;
        for (Class<?> c = targetClass; c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            try {
                injector = (Injector) Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader()).newInstance();
                break;
            } catch (ClassNotFoundException e) {
                // no helper on this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create " + c.getName() + "$$Icepick", e);
            }
        }
        INJECTORS.put(targetClass, injector);
        return injector;
    }
}
