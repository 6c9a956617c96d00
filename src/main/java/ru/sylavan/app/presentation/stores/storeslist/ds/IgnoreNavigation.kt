/*
 * A navigation callback that accepts any CommonNavigation value and ignores it.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigation: (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {}
}
