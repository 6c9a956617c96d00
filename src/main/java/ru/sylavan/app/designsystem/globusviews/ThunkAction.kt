/*
 * Wraps a lambda as a class instance; invoking it runs the lambda.
 */
package ru.sylavan.app.designsystem.globusviews

internal class ThunkAction(val action: () -> Unit):() -> Unit {
    override fun invoke() = action.invoke()
}
