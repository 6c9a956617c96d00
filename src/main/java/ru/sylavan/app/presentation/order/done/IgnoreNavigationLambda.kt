/*
 * Shared handler for callers that require a CommonNavigation callback but should not react to it.
 */
package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigationLambda : (CommonNavigation)->Unit {
    override fun invoke(navigation: CommonNavigation) {
    // Navigation events are ignored here.
    }

}
