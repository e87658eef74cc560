/*
 * Adapts a GhostMain into an f_2: each accepted value is cast to q and passed to onTunnelChanged.
 */
package com.zalmedor.greennet.activity;

import com.wireguard.android.h.q;

import e.a.p0.e_2;
import e.a.p0.f_2;

public final class GhostStateConsumer implements f_2 {
   public final GhostMain target;

   public GhostStateConsumer(GhostMain activity) {
      this.target = activity;
   }

   @Override
   public final void accept(Object value) {
      // Non-q values throw ClassCastException; null passes through.
      this.target.onTunnelChanged((q)value);
   }

   @Override
   public f_2 o(f_2 next) {
      return e_2.a(this, next);
   }
}
