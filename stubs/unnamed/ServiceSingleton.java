// Stands in for the process-wide service that CoroutineSteps' last step hands back (getInstance()).
package unnamed;

public final class ServiceSingleton {
    private static final ServiceSingleton INSTANCE = new ServiceSingleton();

    private ServiceSingleton() {
    }

    public static ServiceSingleton getInstance() {
        return INSTANCE;
    }
}
