/*
 * Adapts a view model into a string handler for links.
 */
package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Обработчик внешних ссылок и deeplink. */
class DeeplinkNavigationHandler(
    private val viewModel: BaseComposeViewModelDS,
) : (String) -> Unit {
    override fun invoke(link: String) {
        // The link is passed unchanged, with no parsing or checking here.
        viewModel.navigateTo(CommonNavigation.HandleUrlOrDeeplink(link))
    }
}
