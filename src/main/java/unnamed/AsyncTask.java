/*
 * Runnable whose mode byte picks one of three jobs on target.service, which it casts to
 * ServiceRuntime. Modes 0 and 1 read a setting for the runtime's identity key into the shared
 * AtomicReference and then notify one thread waiting on that reference. Any other mode posts a
 * ClientTask, which receives the reference instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncTask implements Runnable {
    public final byte mode;
    public final AtomicReference reference;
    public final ServiceHost target;

    public AsyncTask(ServiceHost target, AtomicReference reference, byte b) {
        this.mode = b;
        // Every branch stores the same two fields, so instances differ only in mode.
        switch (b) {
            case 1:
                this.reference = reference;
                this.target = target;
                return;
            case 2:
                this.target = target;
                this.reference = reference;
                return;
            default:
                this.reference = reference;
                this.target = target;
                return;
        }
    }

    @Override
    public final void run() {
        AtomicReference atomicReference;
        switch (this.mode) {
            case 0:
                atomicReference = this.reference;
                // The set and notify run while holding the reference's monitor, which notify
                // requires, so a waiting thread must wait on this same reference object.
                synchronized (atomicReference) {
                    try {
                        ServiceRuntime runtime = (ServiceRuntime) this.target.service;
                        atomicReference.set(runtime.settings.getFlag(runtime.identity().getKey(), SettingKeys.FLAG_SETTING));
                    } finally {
                        // This sits in finally so a waiting thread is woken even when the settings
                        // lookup throws; in that case the reference keeps its previous value.
                        atomicReference.notify();
                    }
                }
                return;
            case 1:
                atomicReference = this.reference;
                synchronized (atomicReference) {
                    try {
                        ServiceRuntime runtime = (ServiceRuntime) this.target.service;
                        atomicReference.set(runtime.settings.getValue(runtime.identity().getKey(), SettingKeys.VALUE_SETTING));
                    } finally {
                        atomicReference.notify();
                    }
                }
                return;
            default:
                // Reached for mode 2 and any value other than 0 or 1. Nothing is notified here;
                // the reference is handed to the ClientTask built with tag 15.
                ServiceClient client = ((ServiceRuntime) this.target.service).client();
                ClientInfo info = ClientInfo.of(ClientType.SGTM_CLIENT);
                AtomicReference atomicReference2 = this.reference;
                client.checkState();
                client.checkReady();
                // createRequest(false) is called only after both checks above have returned.
                ClientRequest request = client.createRequest(false);
                client.post(new ClientTask(client, atomicReference2, request, info, (byte) 15, false));
                return;
        }
    }
}
