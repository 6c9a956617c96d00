/*
 * Reports a bottom sheet's committed screen, with the fragment's initial screen params, to the
 * host activity, which must implement BreadcrumbsListener.
 */
package app.dialog

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener

suspend fun BaseBottomSheetFragment.trackCommittedBottomSheetScreen(
    screen: EcomScreen
) {
    (activity as BreadcrumbsListener).trackCommittedBottomsSheet(screen, screenParamsInitial)
}
