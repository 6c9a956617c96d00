/*
 * Draws the barcode scanner intro toolbar with a localized title and a back arrow; tapping the
 * arrow sends CommonNavigation.Back to the caller's onNavigate callback.
 */
package scanner.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

@Composable
fun ScannerIntroTopBar(
    onNavigate: (CommonNavigation) -> Unit,
) {
    ToolbarWithIcons(
        title = stringResource(R.string.barcode_scanner),
        leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
        onLeftIconClick = { onNavigate(CommonNavigation.Back) }
    )
}
