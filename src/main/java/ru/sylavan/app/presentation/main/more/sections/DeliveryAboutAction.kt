/*
 * Click handler for the delivery row. It fires the plain tracking callback, then section tracking
 * with the screen name and the id "delivery", then navigates to the static page of the delivery
 * section.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.more.AboutUsSectionId

class DeliveryAboutAction(
    private val onTrack: () -> Unit,
    private val onTrackSection: (String, String) -> Unit,
    private val screenName: String,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTrack()
        onTrackSection(screenName, "delivery")
        val ToStaticPage = CommonNavigation.ToStaticPage(
            0,
            AboutUsSectionId.DELIVERY.section
        )
        onNavigate(ToStaticPage)
    }
}
