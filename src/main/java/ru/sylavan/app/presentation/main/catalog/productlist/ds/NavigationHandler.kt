package ru.sylavan.app.presentation.main.catalog.productlist.ds

import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Tracks the go-to-catalog click when nothing was found, then forwards the
 * navigation to the navigator.
 */
class NavigationHandler(
    private val event: AppError?,
    private val fragment: ProductListFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : (CommonNavigation) -> Unit {
    override fun invoke(destination: CommonNavigation) {
        // Only catalog navigation from the nothing-found state is tracked.
        if (destination == CommonNavigation.ToCatalogFlow) {
            if (event is AppError.TrackingError.AiReadyError) {
                fragment.viewModel.trackOnGoToCatalog()
            }
        }

        // Navigation always goes ahead, whether tracking happened or not.
        onNavigate(destination)
    }
}
