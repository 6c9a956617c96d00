/*
 * Reports a screen view with optional parameters through the hosting activity. The cast throws if
 * that activity is absent or not a BreadcrumbsListener.
 */
package sideeffect

import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener

suspend fun trackScreenOpen(
    fragment: BaseComposeFragmentDS,
    screen: EcomScreen,
    screenParams: Map<String, String>?
) {
    with(fragment.activity as BreadcrumbsListener) {
        trackCommittedScreenView(screen, screenParams)
    }
}
