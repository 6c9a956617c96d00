/*
 * Draws an IconButton inset from the start edge by AppDimens.iconStartPadding that passes taps to
 * onClick; its icon content is a shared composable lambda held in a singleton object.
 */
package app.profile2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import ru.sylavan.app.presentation.auth.solmetec.step3.`ComposableSingletons$ProfileBirthdayFillingFragmentDSKt`

@Composable
fun BirthdayScreenContent(
    onClick: () -> Unit
) {
    IconButton(
        modifier = Modifier
            .padding(start = AppDimens.iconStartPadding),
        onClick = onClick,
        content = `ComposableSingletons$ProfileBirthdayFillingFragmentDSKt`.`lambda-1`
    )
}
