package app.promocode.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

/**
 * Верхняя панель шторки промокода: заголовок и иконка закрытия, по нажатию на которую выполняется возврат назад.
 */
@Composable
fun PromoCodeTopBarContent(
    onNavigate: (CommonNavigation) -> Unit,
) {
    // The title reuses the string resource that also labels the promo code input field.
    val title = stringResource(R.string.promo_code_layout_title)
    // Closing only emits CommonNavigation.Back; what Back actually closes is decided by the
    // onNavigate caller.
    ToolbarWithIcons(
        title = title,
        leftIcon = ImageVector.vectorResource(R.drawable.ic_close_orange),
        onLeftIconClick = { onNavigate(CommonNavigation.Back) },
    )
}
