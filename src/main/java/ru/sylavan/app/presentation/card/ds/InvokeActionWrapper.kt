/*
 * Wraps any no-argument function and forwards each invocation to it unchanged.
 */
package ru.sylavan.app.presentation.card.ds

class InvokeActionWrapper(
	private val action: () -> Unit,
) : () -> Unit {
	override fun invoke() {
		action()
	}
}
