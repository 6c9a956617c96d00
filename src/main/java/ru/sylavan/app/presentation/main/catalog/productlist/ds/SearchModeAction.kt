/*
 * Chooses between switching search mode and running fallback logic, based on the tracking error it
 * was built with.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import app.deeplink.AppError

/**
 * Switches the search mode for the matching state, otherwise runs [logic].
 */
class SearchModeAction(
    private val event: AppError?,
    private val onSearchMode: ProductListFragmentDS.SearchModeSwitchHandler,
    private val fragment: ProductListFragmentDS,
    private val logic: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (event is AppError.TrackingError.LoginTrackingError) {
            onSearchMode(fragment.viewModel.searchMode)
        } else {
            // Null or any other error falls through here.
            logic()
        }
    }
}
