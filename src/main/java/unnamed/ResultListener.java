package unnamed;

/**
 * Callback interface for application code to receive the outcome of an operation.
 */
public interface ResultListener {

  /**
   * Called when the operation succeeds.
   */
  void onSuccess(ResultPayload result);

  /**
   * Called when the operation fails.
   */
  void onFailure(ResultFailure failureException);

}
