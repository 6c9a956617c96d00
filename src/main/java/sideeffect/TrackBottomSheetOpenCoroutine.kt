/*
 * Reports a bottom sheet as opened by passing the screen and its optional parameters to the
 * hosting activity. The cast throws if that activity is absent or not a BreadcrumbsListener.
 */
package sideeffect

import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener

suspend fun trackBottomSheetOpen(
    fragment: BaseBottomSheetFragmentDS,
    screen: EcomScreen,
    screenParams: Map<String, String>?
) {
    with(fragment.activity as BreadcrumbsListener) {
        trackCommittedBottomsSheet(screen, screenParams)
    }
}
