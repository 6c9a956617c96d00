package app.replaceables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.wevview.HtmlTextCompose
import app.theme.AppDimens
import app.ui.compose.paddedSpacer

/**
 * Содержимое листа управления заменами: описание, отступ и кнопка выбора товаров.
 */
class ReplaceablesChooseGoodsContent(
    private val onChooseGoods: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Order matters: description, spacer, then the button.
        Column(modifier = Modifier) {
            HtmlTextCompose(
                text = stringResource(R.string.replacement_managing_content),
                onClick = NoOpStringConsumer,
            )

            // The spacer gets a null modifier, so only the height sets its size.
            paddedSpacer(height = AppDimens.spacerHeight, modifier = null)

            SimpleButton(
                text = stringResource(R.string.choose_goods),
                type = ButtonType.Primary,
                onClick = { onChooseGoods() },
            )
        }
    }
}
