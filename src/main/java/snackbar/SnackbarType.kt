package snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.sylavan.app.R
import theme.appColors

/**
 * Kind of a design-system snackbar; its name travels as the snackbar's action label and picks
 * the snackbar's look.
 */
enum class SnackbarType {
    Notification,
    Ok,
    Error,
}

/** The icon and its tint that mark a snackbar of this kind. */
@Composable
fun SnackbarType.iconAndTint(): Pair<Int, Color> = when (this) {
    SnackbarType.Notification -> R.drawable.ic_info_ds to appColors().regularOrange
    SnackbarType.Ok -> R.drawable.ic_ok_ds to appColors().regularGreen
    SnackbarType.Error -> R.drawable.ic_error_ds to appColors().primaryRed
}
