// Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper (Calligraphy 2.x; Maven Central has it as
// uk.co.chrisjenx:calligraphy:2.3.0, not yet in this build). Only the member the app calls. The real wrapper
// hands out a layout inflater that sets the custom font configured with CalligraphyConfig on each text view; the
// app configures none, so the inflater of the wrapped context is handed out unchanged.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;

public class CalligraphyContextWrapper extends ContextWrapper {
    public CalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }
}
