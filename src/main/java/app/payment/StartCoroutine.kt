/*
 * Invokes the redirect state callback, doing nothing when redirectData or its state is null.
 */
package app.payment

suspend inline fun BankAppSelectionHandler.StartCoroutine() {
    redirectData?.state?.invoke()
}
