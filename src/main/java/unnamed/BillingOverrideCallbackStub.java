/*
 * Binder stub for the billing override service callback. Transaction 1 reads one int, rejects
 * leftover parcel data and forwards the int to the wrapped callback.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideCallbackStub extends BinderStub {
    public BillingOverrideCallbackStub(BillingOverrideCallback callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", (byte) 1);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(Parcel parcel, int i) {
        switch (i) {
            case 1:
                int anInt = parcel.readInt();
                int marker = ParcelConstants.marker;
                int dataAvail = parcel.dataAvail();
                // Unread bytes after the int mean the payload is not the expected shape, so the
                // exception is thrown before the callback runs.
                if (dataAvail > 0) {
                    throw new BadParcelableException(MessageFormats.format(dataAvail, "Parcel data not fully consumed, unread size: "));
                }
                this.callback.onOverride(anInt);
                return true;
            default:
                // Unknown transaction codes return false, meaning they are not handled here.
                return false;
        }
    }

    public final BillingOverrideCallback callback;
}
