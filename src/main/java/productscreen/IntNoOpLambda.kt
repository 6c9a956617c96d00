/*
 * Shared callback taking an Int that does nothing when called.
 */
package productscreen

class IntNoOpLambda : (Int) -> Unit {
    override fun invoke(value: Int) {}

    companion object {
        val INSTANCE = IntNoOpLambda()
    }
}
