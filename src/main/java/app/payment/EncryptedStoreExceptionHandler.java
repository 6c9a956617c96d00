/*
 * Coroutine context element that acts as an exception handler. When a coroutine in its context
 * fails with an uncaught error, the handler writes one error log line.
 */
package app.payment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Logs unhandled errors that occur inside the encryptedDataStoreScope coroutine. */
public final class EncryptedStoreExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The key decides where the element sits in the coroutine context; it must be
     * CoroutineExceptionHandler's key for the element to act as the handler.
     */
    public EncryptedStoreExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable error) {
        // Only the error's string form goes to the log, with no stack trace, and the error is not
        // rethrown.
        SdkLogger.Default.INSTANCE.e("Catch error inside encryptedDataStoreScope " + error);
    }
}
