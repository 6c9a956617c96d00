/*
 * Click action that always records the tap under the given title with the foodtruck label. Only if
 * the app context yields a mobile shop page id does it convert that id with toInt and open that
 * static page bottom sheet.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext

internal class OpenMobileShopAction(
    private val onTrackClick: (String, String) -> Unit,
    private val shopTitle: String,
    private val appContext: AppContext?,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTrackClick(shopTitle, "foodtruck")
        appContext?.getMobileShopPageId()
            ?.let { MoreContract.MoreNavigation.ToStaticPageBottomSheet(it.toInt()) }
            ?.let(onNavigate)
    }
}
