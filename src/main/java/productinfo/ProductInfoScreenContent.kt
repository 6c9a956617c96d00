/*
 * Forwards every input of the product info screen unchanged to the fragment's ProductInfoScreen,
 * called with fragment as receiver so top-level code such as the preview can reach it.
 */
package productinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS
import ru.sylavan.app.presentation.product.info.ds.ProductInfoUIState
import app.deeplink.AppError

@Composable
fun ProductInfoScreenContent(
    fragment: ProductInfoFragmentDS,
    modifier: Modifier,
    state: ProductInfoUIState,
    onVendorCodeClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffects: Flow<CommonSideEffect>,
    errorState: AppError?
){
    // State, callbacks, the side-effect flow and the error pass straight through; this wrapper
    // holds no state of its own.
    with(fragment){
        ProductInfoScreen(
            modifier = modifier,
            state = state,
            onVendorCodeClick = onVendorCodeClick,
            onBackClick = onBackClick,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            errorState = errorState
        )
    }
}
