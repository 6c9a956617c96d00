/*
 * Click action for the pickup row. It runs onBeforeOpen, records the tap with the pickup label,
 * then navigates to the pickup section of static page 0. This order makes the pre-open callback
 * and the tracking happen before navigation.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.more.AboutUsSectionId

internal class OpenPickupAction(
    private val onBeforeOpen: () -> Unit,
    private val onTrackClick: (String, String) -> Unit,
    private val sectionTitle: String,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBeforeOpen()
        onTrackClick(sectionTitle, "pickup")
        onNavigate(
            CommonNavigation.ToStaticPage(
                page = 0,
                section = AboutUsSectionId.PICKUP.section,
            ),
        )
    }
}
