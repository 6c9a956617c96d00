/*
 * Shows the profile's list of delivery addresses. The fragment observes the view model's uiState
 * LiveData and passes the value, with the loading, error and side-effect inputs, into
 * DeliveryAddressScreen. That function wraps the list content in BasicScreenDS under a top bar.
 * Add, edit and delete taps are handled by action objects built from the fragment itself. Every
 * onResume asks the view model to fetch the addresses again, so the list reloads whenever the
 * screen returns to the foreground.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import app.ui.compose.generateWords
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import theme.AppTheme

class DeliveryAddressFragmentDS : BaseComposeFragmentDS() {

    /**
     * Koin resolves this lazily, on first access rather than when the fragment is constructed.
     */
    internal val navigator: ProfileNavigator by inject()
    override val viewModel: DeliveryAddressesViewModelDS by viewModel()

    /**
     * Holds the screen's state: null fields mean that part has not arrived yet.
     */
    data class DeliveryAddressesUIModel(
        val addresses: List<Address>? = null,
        val profileLimits: Limits? = null,
    ) : CommonUiState {
        // Returns true when either part is null or the list is empty. For example, a loaded empty
        // list with non-null limits still counts as inconsistent.
        override fun isInconsistent(): Boolean {
            return addresses == null || addresses.isEmpty() || profileLimits == null
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (navigation: CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // This initial model has both fields null, so until the LiveData emits, the screen gets a
        // model whose isInconsistent() is true.
        val uiModelState = viewModel.uiState.observeAsState(initial = DeliveryAddressesUIModel())
        AppTheme(false) {
            DeliveryAddressScreen(
                model = uiModelState.value,
                isLoading = isLoading,
                error = error,
                sideEffects = sideEffect,
                onRefresh = onRefresh,
                onNavigate = onNavigate,
                onAddClick = DeliveryAddressPickAction(this, uiModelState),
                onEditClick = AddAddressAction(this),
                onDeleteClick = DeleteAddressDialogAction(this)
            )
        }
    }

    /**
     * Takes all data and callbacks as parameters and reads nothing from the view model, so the
     * preview below can drive it with fixed values.
     */
    @Composable
    internal fun DeliveryAddressScreen(
        model: DeliveryAddressesUIModel,
        isLoading: Boolean,
        error: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onRefresh: () -> Unit,
        onNavigate: (navigation: CommonNavigation) -> Unit,
        onAddClick: () -> Unit,
        onEditClick: (Address) -> Unit,
        onDeleteClick: (Address) -> Unit,
    ) {
        BasicScreenDS(
            modifier = Modifier,
            topBar = {
                DeliveryAddressesTopBarContent(onNavigate = onNavigate)
            },
            isLoading = isLoading,
            error = error,
            sideEffect = sideEffects,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { innerPaddings ->
            DeliveryAddressesScreenContent(
                model = model,
                onAddAddress = onAddClick,
                onEditAddress = onEditClick,
                onDeleteAddress = onDeleteClick,
                innerPaddings = innerPaddings
            )
        }
    }

    /**
     * Fetching on every resume, not only the first, picks up addresses that were added or edited
     * on other screens before returning here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchAddresses()
    }

    /**
     * Renders the screen with four placeholder addresses, zero limits, no loading, no error, an
     * empty side-effect flow and no-op callbacks.
     */
    @Composable
    fun addressScreenPreview() {
        AppTheme(false) {
            DeliveryAddressScreen(
                model = DeliveryAddressesUIModel(
                    addresses = fakeData(),
                    profileLimits = Limits(0, 0)
                ),
                isLoading = false,
                error = null,
                sideEffects = emptyFlow(),
                onRefresh = {},
                onNavigate = {},
                onAddClick = {},
                onEditClick = {},
                onDeleteClick = {}
            )
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_DELIVERY_ADDRESS

    /**
     * The view model is created without any extras, so it gets no saved-state or argument values
     * from this fragment through CreationExtras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}

/**
 * Builds four placeholder addresses whose id and full address are seven placeholder words.
 */
fun fakeData(): List<Address> {
    val itemList = mutableListOf<Address>()
    // Each entry sets only id and fullAddress, and every other Address field keeps its constructor
    // default.
    repeat(4) {
        itemList.add(
            Address(
                id = generateWords(7),
                fullAddress = generateWords(7)
            )
        )
    }
    return itemList
}
