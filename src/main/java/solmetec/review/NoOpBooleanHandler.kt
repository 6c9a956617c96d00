/*
 * Ignores every boolean; NO_OP is one shared instance for reuse.
 */
package solmetec.review

class NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}

    companion object {
        val NO_OP = NoOpBooleanHandler()
    }
}
