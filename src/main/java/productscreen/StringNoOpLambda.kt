/*
 * Shared callback taking a string that ignores every call.
 */
package productscreen

class StringNoOpLambda : (String) -> Unit {
    override fun invoke(text: String) {}

    companion object {
        val INSTANCE = StringNoOpLambda()
    }
}
