/*
 * Lays out the disclaimer content in one column: a fixed age-restriction title, then the optional
 * primary and secondary texts, then a confirm button that calls onConfirm. Null or blank texts are
 * left out, and so is the spacing that belongs to them.
 */
package disclaimer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import theme.AppTheme
import app.theme.AppPaddings
import ru.sylavan.app.R
import app.counter.ButtonType
import app.counter.LabeledButton

/**
 * Содержимое экрана "Предупреждение"
 *
 * @param onConfirm Callback, принятия предупреждения
 * @param primaryText Текст предупреждения
 * @param secondaryText Дополнительная информация
 */
@Composable
fun DisclaimerContent(
    primaryText: String?,
    secondaryText: String?,
    onConfirm: () -> Unit,
) {
    Column {
        // Section spacing frames the block, above the title and again before the button.
        Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))
        Text(
            text = stringResource(R.string.disclaimer_age_restriction),
            style = AppTheme.typography.titleH2,
            color = AppTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(AppPaddings.textSpacing))

        // A null, empty or blank primary text is skipped entirely.
        if (!primaryText.isNullOrBlank()) {
            Text(
                text = primaryText,
                style = AppTheme.typography.titleH2,
            )
            // The gap between the two texts is added only when both are shown, so a lone text gets
            // no extra spacing.
            if (!secondaryText.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(AppPaddings.textSpacing))
            }
        }

        // The secondary text can appear alone when the primary is blank; it then follows the
        // spacer under the title directly.
        if (!secondaryText.isNullOrBlank()) {
            Text(
                text = secondaryText,
                style = AppTheme.typography.bodyB2,
            )
        }

        Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))

        // The button is always shown, whatever texts are present, and its click goes straight to
        // onConfirm.
        LabeledButton(
            labelRes = R.string.understand,
            btnType = ButtonType.Primary,
            onClick = onConfirm
        )
    }

}
