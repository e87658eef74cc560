/*
 * Builds Android broadcasts aimed only at the package "com.zalmedor.greennet", each carrying an
 * int under "key" and a string under "content". The two public methods null-check their arguments,
 * choose the service or activity action and hand off to the private send. Callers reach them
 * through the single static instance, since the constructor is private.
 */
package com.zalmedor.greennet.veer.broadcast;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastSender {
    public static final BroadcastSender instance = new BroadcastSender();

    private BroadcastSender() {
    }

    private void send(Context context, String broadcast, int key, String data) {
        try {
            Intent intent = new Intent();
            intent.setAction(broadcast);
            intent.setPackage("com.zalmedor.greennet");
            intent.putExtra("key", key);
            intent.putExtra("content", data);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Any failure while building or sending the intent is printed and swallowed, so
            // callers never get an exception back.
            e.printStackTrace();
        }
    }

    public final void sendServiceEvent(Context ctx, int key, String content) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(content, "content");
        send(ctx, "com.zalmedor.greennet.action.service", key, content);
    }

    public final void sendActivityEvent(Context ctx, int key, String content) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(content, "content");
        send(ctx, "com.zalmedor.greennet.action.activity", key, content);
    }
}
