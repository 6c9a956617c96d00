package snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Snackbar visuals that carry the kind's name as action label and an optional link or url the
 * snackbar opens.
 */
class SnackbarVisualsWithNavigation(
    override val message: String,
    override val actionLabel: String?,
    val linkOrUrl: String?,
) : SnackbarVisuals {
    override val withDismissAction: Boolean = false
    override val duration: SnackbarDuration = SnackbarDuration.Short
}
