/*
 * Composable body of the replacement-management sheet: an HTML description whose click strings are
 * ignored, a spacer, and a primary button that runs the caller's onChooseGoods.
 */
package app.replaceables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.wevview.HtmlTextCompose
import app.theme.AppDimens
import app.ui.compose.VerticalSpacer

/**
 * Содержимое листа управления заменами: описание, отступ и кнопка выбора товаров.
 */
@Composable
fun ReplaceablesChooseGoodsContent(
    onChooseGoods: () -> Unit,
) {
    Column(modifier = Modifier) {
        // The HTML is read from a string resource, so its wording follows the app's current
        // locale.
        HtmlTextCompose(
            html = stringResource(R.string.replacement_managing_content),
            onClick = NoOpStringConsumer,
        )

        VerticalSpacer(height = AppDimens.spacerHeight)

        // The lambda looks up onChooseGoods at click time rather than at composition time.
        SimpleButton(
            text = stringResource(R.string.choose_goods),
            type = ButtonType.Primary,
            onClick = { onChooseGoods() },
        )
    }
}
