/*
 * Navigation handler that accepts any CommonNavigation and does nothing with it.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") navigation: CommonNavigation) = Unit
}
