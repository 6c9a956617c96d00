/*
 * Shows a medium spacer and then a secondary labeled button whose click calls onRetry. The
 * AnimatedVisibilityScope receiver means it can only be called inside AnimatedVisibility content,
 * which is where OnboardingSheetContent places it, passing onDismiss.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.LabeledButton
import ru.sylavan.app.R
import app.theme.AppPaddings

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    onRetry: () -> Unit
) {
    Column {
        Spacer(modifier = Modifier.height(AppPaddings.medium))
        LabeledButton(
            labelRes = R.string.shopping_list_ob_show_online_store,
            btnType = ButtonType.Secondary,
            onClick = onRetry
        )
    }
}
