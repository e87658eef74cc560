// Stands in for com.google.android.gms.cloudmessaging.CloudMessage (u50): the message intent.
package unnamed;

import android.content.Intent;

public final class u50 {
    public final Intent intent;

    public u50(Intent intent) {
        this.intent = intent;
    }
}
