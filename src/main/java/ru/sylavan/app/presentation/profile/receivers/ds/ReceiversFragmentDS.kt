/*
 * Hosts the receivers list screen in a Compose fragment. The fragment gets ReceiversViewModelDS
 * from Koin and observes its receivers LiveData as Compose state. It hands the current list, with
 * the base class's enabled flag, error, side effect flow and callbacks, to ReceiversScreen.
 * ReceiversScreen wraps the list in BasicScreenDS with the receiver top bar, and add, edit and
 * delete clicks go to click action objects built from this fragment. A preview renders the same
 * screen with sample data and no-op callbacks.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Receiver
import receiverinfo.ui.ReceiverInfoTopBar
import receiverinfo.ui.ReceiversListContent
import theme.AppTheme

class ReceiversFragmentDS : BaseComposeFragmentDS() {

    override val viewModel: ReceiversViewModelDS
            by viewModel()
    override val screenId = EcomScreen.PROFILE_RECEIVERS

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        enabled: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Holds null until the view model posts its first list, and ReceiversScreen then shows an
        // empty list.
        val receivers = viewModel.receivers.observeAsState()

        AppTheme {
            ReceiversScreen(
                receivers = receivers.value,
                enabled = enabled,
                error = error,
                uiEffect = sideEffect,
                onNavigate = onNavigate,
                onForceRefresh = onRefresh,
                onAddClick = AddReceiverClickAction(this, receivers),
                onEdit = EditReceiverClickAction(this),
                onDelete = DeleteReceiverClickAction(this)
            )
        }
    }

    /**
     * Passes enabled to BasicScreenDS as isLoading and turns a null receivers list into an empty
     * one with orEmpty(), so the list content always gets a non-null list.
     */
    @Composable
    private fun ReceiversScreen(
        receivers: List<Receiver>?,
        enabled: Boolean,
        error: AppError?,
        uiEffect: Flow<CommonSideEffect>,
        onForceRefresh: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        onAddClick: () -> Unit,
        onEdit: (Receiver) -> Unit,
        onDelete: (Receiver) -> Unit,
    ) = BasicScreenDS(
        modifier = Modifier,
        isLoading = enabled,
        error = error,
        sideEffect = uiEffect,
        onNavigate = onNavigate,
        onRefreshClick = onForceRefresh,
        topBar = { ReceiverInfoTopBar(onNavigate = onNavigate) }
    ) { innerPaddings ->
        ReceiversListContent(
            receivers = receivers.orEmpty(),
            onAddClick = onAddClick,
            onEdit = onEdit,
            onDelete = onDelete,
            innerPaddings = innerPaddings,
        )
    }


    /**
     * Renders two sample receivers from fakeData with loading off, no error, an empty side effect
     * flow and no-op callbacks in parameter order.
     */
    @Composable
    @Preview(device = Devices.PIXEL_4)
    fun ReceiversScreenPreview() = AppTheme {
        ReceiversScreen(
            fakeData(),
            false,
            null,
            emptyFlow(),
            {},
            {},
            {},
            {},
            {},
        )
    }
}
