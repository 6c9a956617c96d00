/*
 * Builds a scrollable showcase of four TitledMessage cards inside AppTheme called with false,
 * topped by a text button that calls onBackClick. Two saveable booleans hold the checked values of
 * the first two cards, and each card writes its new value back through onCheckedChange. Spacers of
 * cardSpacing height separate the blocks.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.compose.InsetsSpacer
import message.TitledMessage
import ru.sylavan.app.R
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun DSCardBlocksScreen(onBackClick: () -> Unit) {
    AppTheme(false) {
        // rememberSaveable keeps these values across configuration changes. The cards only show
        // what these variables hold, so each toggle goes through the lambda that assigns them.
        var isCheckboxChecked by rememberSaveable { mutableStateOf(false) }
        var isSwitchChecked by rememberSaveable { mutableStateOf(false) }
        // Padding comes before verticalScroll in the chain, so the padding stays fixed outside the
        // scrolling area while the content scrolls inside it.
        Column(
            modifier = Modifier
                .padding(AppPaddings.screenPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            // This spacer is paired with the one at the end of the column, so both ends of the
            // scrolling content get the same inset handling.
            InsetsSpacer()
            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            // The back control is an IconButton whose content is text, not an icon. Tapping the
            // consent text calls onBackClick.
            IconButton(onClick = onBackClick) {
                Text(
                    text = stringResource(R.string.processing_consent),
                    style = AppTheme.typography.cardParagraph(color = Color(0xFF403D39), lineHeight = 24.sp)
                )
            }
            Spacer(modifier = Modifier.height(AppPaddings.cardSpacing))
            TitledMessage(
                title = "Отказ от печати чека",
                text = "Я хочу получать чеки \u2028на электронную почту",
                checked = isCheckboxChecked,
                iconRes = R.drawable.ic_notification,
                onCheckedChange = { isCheckboxChecked = it },
            )
            Spacer(modifier = Modifier.height(AppPaddings.cardSpacing))
            TitledMessage(
                title = "Уведомления",
                text = "Хотите получать PUSH-уведомления?",
                checked = isSwitchChecked,
                actionText = "Перейти в настройки",
                iconRes = R.drawable.ic_notification,
                trailingIconRes = R.drawable.ic_chevron_right,
                onCheckedChange = { isSwitchChecked = it },
                onActionClick = { },
            )
            Spacer(modifier = Modifier.height(AppPaddings.cardSpacing))
            // No checked value or onCheckedChange is passed here, so this card uses whatever
            // defaults TitledMessage declares.
            TitledMessage(
                title = "Подписка на рассылки",
                text = "Мы будем отправлять вам актуальные предложения и акции",
                iconRes = R.drawable.ic_notification,
                trailingIconRes = R.drawable.ic_chevron_right,
            )
            Spacer(modifier = Modifier.height(AppPaddings.cardSpacing))
            // This card passes subtitle instead of text.
            TitledMessage(
                title = "Адреса доставки",
                subtitle = "(7 из 7)",
                iconRes = R.drawable.ic_delivery,
                trailingIconRes = R.drawable.ic_chevron_right,
            )
            Spacer(modifier = Modifier.height(AppPaddings.cardSpacing))
            InsetsSpacer()
        }
    }
}
