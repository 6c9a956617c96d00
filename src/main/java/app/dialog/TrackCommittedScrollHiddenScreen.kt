/*
 * Reports a scroll-hidden sheet's committed screen and initial params through the host activity,
 * which must be attached and implement BreadcrumbsListener, or the cast throws.
 */
package app.dialog

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener

suspend fun BaseScrollHiddenBottomSheetDialogFragment.trackCommittedScrollHiddenScreen(
    screen: EcomScreen
) {
    (activity as BreadcrumbsListener).trackCommittedBottomsSheet(screen, screenParamsInitial)
}
