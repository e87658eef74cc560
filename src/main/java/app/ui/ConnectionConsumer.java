/*
 * Adapts the f_2 interface to a TunnelListBinding: each accepted value is passed to the binding as
 * a Selection.
 */
package app.ui;

import P0.TunnelListBinding;

import X2.Selection;

import h3.f_2;

public final class ConnectionConsumer  implements f_2 {
    public final TunnelListBinding target;

    public ConnectionConsumer(TunnelListBinding target) {
           this.target = target;
       }

       @Override
       public final void accept(Object selection) {
           // The cast throws ClassCastException for a value that is not a Selection.
           this.target.setSelection((Selection) selection);
       }

        @Override
        public f_2 m(f_2 after) {
            return h3.e_2.a(this, after);
        }
}
