/*
 * Function object that returns the float fixed at construction on every call.
 */
package app.progress.widgets

class FloatValueLambda(private val value: Float) : () -> Float {
    override operator fun invoke(): Float {
        return value
    }
}
