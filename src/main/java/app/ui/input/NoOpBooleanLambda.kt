/*
 * One-argument Boolean function value that ignores its argument and does nothing.
 */
package app.ui.input

@Suppress("ObjectLiteralToLambda")
val NoOpBooleanLambda: ((Boolean) -> Unit) = object : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
