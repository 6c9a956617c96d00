/*
 * Shows the disclaimer bottom sheet. The sheet supplies a view model, disclaimer info is loaded
 * once when the sheet content enters composition, and the content receives the texts and the
 * confirm callback passed in.
 */
package disclaimer.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.sylavan.app.presentation.disclaimer.ds.DisclaimerBottomSheetDS

/**
 * Экран "Предупреждение"
 *
 * @param disClaimerSheet Нижний лист, предоставляющий [viewModel]
 * @param modifier Модификатор окна
 */

@Composable
fun DisclaimerScreen(
    disClaimerSheet: DisclaimerBottomSheetDS,
    modifier: Modifier = Modifier,
    visible: Boolean,
    primaryText: String?,
    secondaryText: String?,
    onConfirm: () -> Unit
) {
    disClaimerSheet.FragmentDSProvider { viewModel, _ ->
        GlobusBottomSheet(showLoader = true, modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            // The constant key means the load runs once each time this enters composition, not on
            // every recomposition.
            LaunchedEffect(true) {
                viewModel.loadDisclaimerInfo()
            }
            DisclaimerContent(
                primaryText = primaryText,
                secondaryText = secondaryText,
                onConfirm = onConfirm
            )
        }
    }
}
