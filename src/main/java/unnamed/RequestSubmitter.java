/*
 * Creates a RequestFuture for each request and runs the work as a RequestTask on the given
 * executor, using the base URL and timeout fixed at construction.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class RequestSubmitter {
    public final ExecutorService executor;
    public final String baseUrl;
    public final long timeoutMillis;

    public RequestSubmitter(ExecutorService executor, String baseUrl, long timeoutMillis) {
        this.executor = executor;
        this.baseUrl = baseUrl;
        this.timeoutMillis = timeoutMillis;
    }

    public final RequestFuture submitRequest(String endpoint, boolean byteMode, byte[] payload, String method) {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.cancellation = new PendingResult();
        RequestFuture requestFuture = new RequestFuture(requestConfig);
        requestConfig.future = requestFuture;
        requestConfig.tag = ServiceClass.class;
        try {
            this.executor.execute(new RequestTask(this, endpoint, requestConfig, byteMode, method, payload));
            requestConfig.tag = "";
        } catch (Exception e) {
            // If the executor refuses the task, the exception goes through the future's delegate.
            // The caller still receives a future, one that carries the failure, instead of this
            // method throwing.
            requestFuture.delegate.notifyException(e);
        }
        return requestFuture;
    }
}
