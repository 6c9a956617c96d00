/*
 * Composable top bar for the barcode scanner: a titled toolbar whose left arrow navigates back and
 * whose optional right icon runs onAction.
 */
package scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

/**
 * Верхняя панель экрана сканера штрихкодов.
 */
class BarcodeTopBarLambda(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val actionIconRes: Int?,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Title and icon are resolved from resources on every composition.
        val title = stringResource(R.string.barcode_scanner)
        val navigationIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
        // Keyed on onNavigate, so the same back action is kept across recompositions and rebuilt
        // only when that callback changes.
        val onBackPressed = remember(onNavigate) { BackNavigationAction(onNavigate) }
        
        ToolbarWithIcons(
            title = title,
            leftIcon = navigationIcon,
            onLeftIconClick = onBackPressed,
            rightIconRes = actionIconRes,
            onRightIconClick = onAction
        )
    }
}
