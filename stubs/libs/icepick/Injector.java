// Stand-in for Icepick's Injector (no registry serves Icepick): the base classes the generated
// $$Icepick helpers extend, and the Helper that keeps their values in a Bundle under the helper's
// key prefix.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class Injector {

    /** Helper for activities and fragments; the base saves and restores nothing. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Helper for views; the base passes the view's own state through unchanged. */
    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }

    public static class Helper {
        private static final String PARENT = "$$PARENT";
        private final String prefix;

        public Helper(String prefix) {
            this.prefix = prefix;
        }

        public String getString(Bundle state, String key) {
            return state.getString(prefix + key);
        }

        public Parcelable getParcelable(Bundle state, String key) {
            return state.getParcelable(prefix + key);
        }

        public Serializable getSerializable(Bundle state, String key) {
            return state.getSerializable(prefix + key);
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(prefix + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(prefix + key, value);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(prefix + key, value);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(prefix + key, value);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(prefix + key, value);
        }

        /** The superclass's view state nested in the bundle by putParent. */
        public Parcelable getParent(Bundle state) {
            return state.getParcelable(prefix + PARENT);
        }

        /** A new bundle holding the superclass's view state; the view's fields are added to it. */
        public Bundle putParent(Parcelable parentState) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(prefix + PARENT, parentState);
            return bundle;
        }
    }
}
