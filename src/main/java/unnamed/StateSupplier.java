/*
 * Produces values lazily for a ValueFactory, with the kind byte picking one producer per call.
 * Producers cover random numbers and UUIDs, fixed defaults, a UI-thread dispatcher context, a
 * vector icon, HTTP clients, and teardown of proxy and VPN services. Cases 19, 20 and 28 throw, so
 * reading those values without a provider fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.zalmedor.greennet.vpn.GhostVpnService;
import com.v2ray.ang.service.TProxyService;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.UUID;

public final class StateSupplier implements ValueFactory {
	public final byte kind;

	public StateSupplier(byte b) {
		this.kind = b;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0: {
				DefaultRandomSource defaultRandom = RandomSource.DEFAULT;
				// nextInt(2147418112) yields 0 to 2147418111; adding 65536 gives 65536 to
				// 2147483647, so the sum never overflows.
				return RandomSource.DEFAULT.generator().nextInt(2147418112) + 65536;
			}
			case 1:
				return UUID.randomUUID().toString();
			case 2:
				return UUID.randomUUID();
			case 3:
				return "DEFAULT_TEST_TAG";
			case 4:
				return UUID.randomUUID();
			case 5: {
				Object companion = UiThreadDispatcher.COMPANION;
				Choreographer choreographer;
				// Choreographer.getInstance is bound to the calling thread's looper, so off the
				// main thread it is fetched by blocking on the main dispatcher.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					choreographer = Choreographer.getInstance();
				} else {
					DefaultDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
					// Fetch the Choreographer from the main thread
					choreographer = (Choreographer) BlockingRunner.run(MainDispatcherHolder.MAIN, new CoroutineSteps(2, null, (byte) 0));
				}
				Handler handler = Handlers.createAsync(Looper.getMainLooper());
				UiThreadDispatcher dispatcher = new UiThreadDispatcher(choreographer, handler);
				// Combines the dispatcher and its frame clock into one coroutine context.
				return CoroutineContexts.combine(dispatcher, dispatcher.frameClock);
			}
			case 6:
				return UnitValue.INSTANCE;
			case 7:
				return UnitValue.INSTANCE;
			case 8:
				return UnitValue.INSTANCE;
			case 9: {
				AppServices instance = AppServices.INSTANCE;
				Boolean value = (Boolean) AppServices.billingManager().getAdsEnabled().getValue();
				return value;
			}
			case 10:
				return Boolean.FALSE;
			case 11:
				return new ColorValue(5620469498617266176L);
			case 12:
				return null;
			case 13:
				return 1;
			case 14: {
				// Builds a 24 by 24 crown icon: a closed three-peak outline, then a bar from y 19
				// to 20.5.
				VectorIconBuilder builder = new VectorIconBuilder("crown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
				ColorValue fill = new ColorValue(-72057594037927936L);
				PathBuilder path = new PathBuilder((byte) 12);
				path.moveTo(3.0F, 7.5F);
				path.lineTo(7.5F, 11.5F);
				path.lineTo(12.0F, 4.5F);
				path.lineTo(16.5F, 11.5F);
				path.lineTo(21.0F, 7.5F);
				path.lineTo(19.5F, 17.5F);
				path.lineTo(4.5F, 17.5F);
				path.close();
				path.moveTo(4.5F, 19.0F);
				path.lineTo(19.5F, 19.0F);
				path.lineTo(19.5F, 20.5F);
				path.lineTo(4.5F, 20.5F);
				path.close();
				VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill, 0.0F, 0, 4.0F);
				return builder.build();
			}
			case 15:
				return UnitValue.INSTANCE;
			case 16:
				return new CountState(2);
			case 17:
			case 18:
				return null;
			case 19:
				throw new IllegalStateException("CompositionLocal LocalOwner not present");
			case 20:
				throw FieldType.newError("Unexpected call to default provider");
			case 21:
				return Boolean.TRUE;
			case 22: {
				// Client routed through the local SOCKS proxy
				HttpClientBuilder builder = HttpClients.shared().newBuilder();
				Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 10808));
				// Clears the cached route data whenever the proxy differs from the builder's
				// current one.
				if (!proxy.equals(builder.proxy)) {
					builder.routeDatabase = null;
				}
				builder.proxy = proxy;
				// Short limits: 8 for connect and read, 10 for the whole call.
				builder.connectTimeoutMillis = Durations.toTimeoutMillis(8L);
				builder.readTimeout(8L);
				builder.callTimeout(10L);
				return new HttpClient(builder);
			}
			case 23: {
				int state = GhostVpnService.STATE;
				TProxyService.TProxyStopService();
				return UnitValue.INSTANCE;
			}
			case 24: {
				int state = GhostVpnService.STATE;
				// Locking the manager makes the running check and stopLoop atomic against other
				// holders; any throwable is swallowed.
				synchronized (XrayCoreManager.INSTANCE) {
					try {
						if (XrayCoreManager.getCore().getIsRunning()) {
							XrayCoreManager.getCore().stopLoop();
						}
					} catch (Throwable ignored) {
					}
				}
				return UnitValue.INSTANCE;
			}
			case 25: {
				AppServices instance = AppServices.INSTANCE;
				AppServices.connectionManager().reset();
				return UnitValue.INSTANCE;
			}
			case 26: {
				AppServices instance = AppServices.INSTANCE;
				AppServices.connectionManager().reset();
				return UnitValue.INSTANCE;
			}
			case 27:
				// Each call returns a new mutable state starting at false.
				return StateFactory.mutableOf(Boolean.FALSE);
			case 28:
				throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
			default: {
				// A fresh builder with longer limits (15 connect, 25 read and write, 60 call) that
				// retries on connection failure.
				HttpClientBuilder builder = new HttpClientBuilder();
				builder.connectTimeoutMillis = Durations.toTimeoutMillis(15L);
				builder.readTimeout(25L);
				builder.writeTimeoutMillis = Durations.toTimeoutMillis(25L);
				builder.callTimeout(60L);
				builder.retryOnConnectionFailure = true;
				return new HttpClient(builder);
			}
		}
	}
}
