/*
 * Captures a fragment, view, item model and flag when constructed. On accept, it passes them with
 * the received value to the static a_2.w1, so one instance serves one view and state pair.
 */
package app.ui;

import R2.ActionResult;
import V2.TunnelItemModel;

import android.view.View;

import h3.f_2;

public final class ViewResultConsumer implements f_2 {
    public final com.wireguard.android.fragment.a_2 fragment;
    public final View view;
    public final TunnelItemModel state;
    public final boolean enabled;

    public ViewResultConsumer (com.wireguard.android.fragment.a_2 fragment, View view, TunnelItemModel state, boolean enabled) {
           this.fragment = fragment;
           this.view = view;
           this.state = state;
           this.enabled = enabled;
       }

       @Override
       public final void accept(Object response) {
           // The response is cast to ActionResult, so any other type throws ClassCastException
           // before w1 runs.
           com.wireguard.android.fragment.a_2.w1(this.fragment, this.view, this.state, this.enabled, (ActionResult) response);
       }

        @Override
        public f_2 m(f_2 after) {
            // Delegates chaining with a following f_2 to h3.e_2.a, passing this consumer first.
            return h3.e_2.a(this, after);
        }
}
