/*
 * Returns a check that navigates Back when the shared adult permission flag is false and does
 * nothing otherwise.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.catalog.AdultPermissionProvider

@JvmSynthetic
internal fun AdultPermissionGuard(navigator: CommonNavigationHandler): () -> Unit = {
    if (!AdultPermissionProvider.permission) navigator(CommonNavigation.Back)
}
