/*
 * Builds the cart screen's composable body for CartFragmentDS. It observes activity-level LiveData
 * and StateFlows plus the cart view model's UI state, reads their current values and hands them,
 * with the captured callbacks, to fragment.CartScreen. Each recomposition rereads these states, so
 * a new header, app context or UI state redraws the screen, while a keyed LaunchedEffect reacts to
 * brataVexData on its own.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheckStub
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

/**
 * The constructor values stay fixed for this instance, and only the observed states differ between
 * invocations.
 */
private class CartScreenContent2(
    private val fragment: CartFragmentDS,
    private val userLoggedIn: Boolean,
    private val error: AppError,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val onNavigation: (CommonNavigation) -> Unit,
    private val navigateToCatalog: () -> Unit,
    private val listState: n1.g0_2,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        x6.e_2.a(Unit, null, CartScreenLifecycleEffect(fragment), p0, 6)

        val brataVexState = fragment.appActivityViewModel.brataVexData.observeAsState()
        // This value is null until the LiveData has emitted, and it is also the effect key below.
        val brataVex = brataVexState.value
        // Keyed on the current diff value, so the effect restarts whenever brataVexData emits a
        // different value and is left alone when an equal value arrives.
        LaunchedEffect(brataVex, block = BrataVexEffect(fragment, brataVexState, null))

        val headerLiveData = fragment.appActivityViewModel.headerLiveData.observeAsState()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
        // unlike the plain collectAsState used for the app context on the next line.
        val uiState = fragment.viewModel.uiState.collectAsStateWithLifecycle()
        val appContext = fragment.appActivityViewModel.appContextStateFlow.collectAsState()
        val header: Header? = headerLiveData.value
        val appCtx: AppContext = appContext.value
        val uiStateValue: CartContract.UiState = uiState.value
        val quantityIo = fragment.onLocalProductClicked
        val onScreenName = fragment.screenId.name
        // The age check is bound to the fragment together with the current screen name
        val ageCheckSpec = Pair(fragment, onScreenName)::proceedWithAgeRestrictionCheckStub
        // Positional arguments must follow CartScreen's parameter order; the trailing ones carry
        // the navigation callbacks, side effects, login flag and error captured at construction.
        fragment.CartScreen(
            listState,
            header,
            appCtx,
            uiStateValue,
            { },
            { },
            { },
            ageCheckSpec,
            { },
            { },
            quantityIo,
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            navigateToCatalog,
            { navigation -> onNavigation(navigation) },
            sideEffects,
            userLoggedIn,
            error,
        )
    }
}
