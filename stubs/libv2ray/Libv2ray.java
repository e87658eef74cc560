// Stand-in for libv2ray.Libv2ray (gomobile binding of the Xray core, AndroidLibXrayLite; not served).
package libv2ray;

public abstract class Libv2ray {
    private Libv2ray() {
    }

    /** Sets the core's environment: the asset/certificate directory and the XUDP base key (as properties here). */
    public static void initCoreEnv(String envPath, String key) {
        if (envPath != null && envPath.length() > 0) {
            System.setProperty("xray.location.asset", envPath);
            System.setProperty("xray.location.cert", envPath);
        }
        if (key != null && key.length() > 0) {
            System.setProperty("xray.xudp.basekey", key);
        }
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) {
        return new CoreController(handler);
    }
}
