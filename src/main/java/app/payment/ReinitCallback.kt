/*
 * A callback that fetches and runs the owner's secondaryData function on each call.
 */
package app.payment

class ReinitCallback(private val owner: BindingDataProvider) : () -> Unit {
    override fun invoke() {
        owner.secondaryData().invoke()
    }
}
