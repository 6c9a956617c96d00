package app.welvarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ProtoToolbar

@Composable
internal fun WelvaRelScreenContent(
    onNavigate: (CommonNavigation) -> Unit
) {
    // Only the start icon navigates back; the end action is an empty handler.
    ProtoToolbar.ToolbarWithIcons(
        title = stringResource(R.string.my_kids),
        iconStart = painterResource(R.drawable.ic_arrow_back_orange),
        onStartAction = { onNavigate(CommonNavigation.Back) },
        onEndAction = {}
    )
}
