/*
 * Adapts a SplashStateHandler into an f_2, casting each accepted value to q before handing it to
 * onTunnelChanged.
 */
package com.zalmedor.greennet.activity;

import com.wireguard.android.h.q;

import e.a.p0.e_2;
import e.a.p0.f_2;

public final class SplashStateConsumer implements f_2 {
   public final SplashActivity.SplashStateHandler target;

   public SplashStateConsumer(SplashActivity.SplashStateHandler handler) {
      this.target = handler;
   }

   @Override
   public final void accept(Object value) {
      this.target.onTunnelChanged((q)value);
   }

   @Override
   public f_2 o(f_2 next) {
      // Composition is delegated to e_2.a, with this consumer passed before next.
      return e_2.a(this, next);
   }
}
