// Stand-in for libv2ray.CoreCallbackHandler (gomobile interface of the Xray core, not served): told when the core
// starts and stops.
package libv2ray;

public interface CoreCallbackHandler {
    long startup();

    long shutdown();
}
