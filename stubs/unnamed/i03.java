// Stand-in for an R8-merged initializer lambda (kotlin Function0); kind 25 makes the libv2ray CoreController.
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import libv2ray.CoreCallbackHandler;
import libv2ray.Libv2ray;

public final class i03 implements Function0<Object> {
    private final byte kind;

    public i03(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 25) {
            throw new IllegalStateException("i03 kind " + kind);
        }
        return Libv2ray.newCoreController(new CoreCallbackHandler() {
            @Override
            public long startup() {
                Log.i("GhostVpn", "Core started");
                return 0L;
            }

            @Override
            public long shutdown() {
                Log.i("GhostVpn", "Core stopped");
                return 0L;
            }
        });
    }
}
