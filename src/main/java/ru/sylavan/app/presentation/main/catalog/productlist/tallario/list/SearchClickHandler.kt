/*
 * Only emits the Back destination through the injected navigate callback and touches no view model
 * or fragment state.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Navigates [CommonNavigation.Back].
 */
internal class SearchClickHandler(
    private val navigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigate(CommonNavigation.Back)
    }
}
