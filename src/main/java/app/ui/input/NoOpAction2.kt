/*
 * Zero-argument function value whose invoke body is empty, so calling it has no effect.
 */
package app.ui.input

@Suppress("ObjectLiteralToLambda")
val NoOpAction2: () -> Unit = object : () -> Unit {
    override fun invoke() {
    }
}
