package com.zalmedor.greennet.callback;

/**
 * Delivers an asynchronous result: onSuccess with the value, or onFailure with the exception.
 * Callers and implementers also use the names onResult and onError; each pair is one method, so an
 * implementer overrides one name of each pair.
 */
public interface ResultCallback<T> {
    default void onSuccess(T result) {
        onResult(result);
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onResult(T result) {
        onSuccess(result);
    }

    default void onError(Exception e) {
        onFailure(e);
    }
}
