/*
 * Shared empty block, passed where a follow-up action is required but nothing should run, as in
 * AdultCheckAction.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
