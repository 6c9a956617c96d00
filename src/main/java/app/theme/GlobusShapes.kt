/*
 * Groups the rounded corner shapes by component. Role getters in the class body alias those shapes
 * without backing fields, so copy and equality see only the eight constructor shapes. Any role
 * always returns the shape currently stored in its source field.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape

data class GlobusShapes(
    val smallButtons: RoundedCornerShape,
    val bigButtons: RoundedCornerShape,
    val cards: RoundedCornerShape,
    val bubbles: RoundedCornerShape,
    val smallBages: RoundedCornerShape,
    val bigBages: RoundedCornerShape,
    val bottomSheet: RoundedCornerShape,
    val snackBar: RoundedCornerShape
) {
    // The names the screens read for roles, each pointing at the shape that serves it.
    val medium: RoundedCornerShape get() = cards
    val button: RoundedCornerShape get() = bigButtons
    val sheet: RoundedCornerShape get() = bottomSheet
    val snackbar: RoundedCornerShape get() = snackBar
    /**
     * progressBar borrows the small badge shape, so changing smallBages also reshapes progress
     * bars.
     */
    val progressBar: RoundedCornerShape get() = smallBages
    /**
     * medium, slotShape and informerShape all alias cards.
     */
    val slotShape: RoundedCornerShape get() = cards
    val informerShape: RoundedCornerShape get() = cards
}

