/*
 * A placement function that puts content at the origin and an optional badge at x = 0 with its top
 * at content height minus overlap. For example, height 40 and overlap 8 place the badge at y = 32.
 * The badge is placed first, so content draws over it where they meet.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.ui.layout.Placeable

class ExpiringBonusesLayout(
    private val badge: Placeable?,
    private val content: Placeable,
    private val overlap: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        val tall = content
        badge?.let {
            it.place(
                x = 0,
                y = tall.height - overlap
            )
        }
        tall.place(
            x = 0,
            y = 0
        )
    }
}
