/*
 * Click handler that reports the screen name with the id "hypermarkets", then opens the stores
 * flow.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class HypermarketsAction(
    private val onTrack: (String, String) -> Unit,
    private val screenName: String,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTrack(screenName, "hypermarkets")
        onNavigate(CommonNavigation.ToStoresFlow)
    }
}
