package com.zalmedor.greennet.callback;

/**
 * Delivers an asynchronous result: onSuccess with the value, or onFailure with the exception.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFailure(Exception e);
}
