/*
 * Callback that does nothing; the save-card preview passes it as onCancel.
 */
package payments.savecard

object NoOpCallbackLambda : () -> Unit {
    override fun invoke() = Unit
}
