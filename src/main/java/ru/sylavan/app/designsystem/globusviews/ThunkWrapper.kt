/*
 * Function object delegating each invocation to the wrapped action lambda.
 */
package ru.sylavan.app.designsystem.globusviews

internal class ThunkWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
