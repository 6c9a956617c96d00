/*
 * Stateless singleton action whose invocation does nothing and returns Unit.
 */
package ru.sylavan.app.designsystem

private object DsNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
