/*
 * Client-side binder proxy: `onRewardedEvent` writes the payload into a fresh parcel and sends it
 * as transaction code 4, without waiting for a reply value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedCallbackProxy extends BinderProxyBase implements RewardedCallback {
    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", (byte) 4);
    }

    @Override
    public final void onRewardedEvent(CallbackPayload payload) {
        Parcel data = obtainData();
        ParcelWriting.writeParcelable(data, payload);
        sendTransaction(data, 4);
    }
}
