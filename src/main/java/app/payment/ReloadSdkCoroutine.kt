/*
 * Suspending shortcut that asks the repository to reload and waits for it to finish.
 */
package app.payment

suspend inline fun SPaySdkConfigRepository.ReloadSdkCoroutine() {
    reload()
}
