/*
 * Runs the current action's block; a null action or a null block is skipped.
 */
package app.payment

private suspend fun SPaySdkStoreViewModel.executeActionCoroutine() {
    action?.block?.invoke()
}
