/*
 * Function object that reads the data contract's dataInputLauncher anew on each invoke.
 */
package app.payment

internal class SPayDataProvider(private val dataContract: SPayDataContract) : () -> Any? {
    override fun invoke(): Any? {
        return dataContract.dataInputLauncher
    }
}
