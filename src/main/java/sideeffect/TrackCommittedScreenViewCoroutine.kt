/*
 * Reports a committed screen view, with no parameters, through the hosting activity. The cast
 * throws if that activity is absent or not a BreadcrumbsListener.
 */
package sideeffect

import ru.sylavan.app.designsystem.base.BaseComposeFragment
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener

suspend fun trackCommittedScreenView(
    fragment: BaseComposeFragment,
    screen: EcomScreen
) {
    val breadcrumbsListener = fragment.activity as BreadcrumbsListener
    with(breadcrumbsListener) {
        trackCommittedScreenView(screen, null)
    }
}
