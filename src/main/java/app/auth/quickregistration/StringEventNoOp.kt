/*
 * A one-string callback that ignores its argument and returns Unit.
 */
package app.auth.quickregistration

private object StringEventNoOp : (String) -> Unit {
    override fun invoke(event: String) = Unit
}
