/*
 * Action that does nothing; the save-card preview passes it as onConfirm.
 */
package payments.savecard

object NoOpActionLambda : () -> Unit {
    override fun invoke() = Unit
}
