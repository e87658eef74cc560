package play.connection;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

/**
 * Wraps an activity as a lifecycle host. The constructor rejects null, so host is always an
 * Activity.
 */
public class LifecycleHolder {
    private final Object host;

    /**
     * Crea un LifecycleHolder a partir de una actividad.
     */
    public LifecycleHolder(Activity activity) {
        Objects.requireNonNull(activity, "Activity must not be null");
        this.host = activity;
    }

    /**
     * Devuelve la actividad contenida de un objeto {@link LifecycleHolder}.
     * <p>
     * @throws ClassCastException si el objeto no está basado en una actividad.
     */
    public final Activity getActivity() {
        return (Activity) this.host;
    }

    /**
     * Devuelve la {@link FragmentActivity} contenida de un objeto {@link LifecycleHolder}.
     * <p>
     * @throws ClassCastException si el objeto no es una {@link FragmentActivity}.
     */
    public final FragmentActivity getFragment() {
        // Succeeds only when the wrapped activity is a FragmentActivity; check isFragment first.
        return (FragmentActivity) this.host;
    }

    /**
     * Devuelve {@code true} si el objeto {@link LifecycleHolder} se ha instanciado desde
     * una actividad.
     */
    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    /**
     * Devuelve {@code true} si el objeto {@link LifecycleHolder} contiene una
     * {@link FragmentActivity}.
     */
    public final boolean isFragment() {
        // The FragmentActivity check is the stricter of the two, so this implies isActivity.
        return this.host instanceof FragmentActivity;
    }
}
