/*
 * Abstract subclass of com.wireguard.android.fragment.a_2 that adds no members.
 */
package app.ui;

public abstract class ConfigFragment extends com.wireguard.android.fragment.a_2 {
}
