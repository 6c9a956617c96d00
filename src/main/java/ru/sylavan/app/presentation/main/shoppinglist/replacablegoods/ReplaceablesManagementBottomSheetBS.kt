/*
 * Shows a bottom sheet listing the active goods of the cart. Each good has a checkbox that marks
 * it as not to be replaced, and a header checkbox selects or resets them all. The sheet also has a
 * close icon and an apply button. show() sets scenario and onBSClosed on a new instance before the
 * fragment manager shows it, and onViewCreated then hands the scenario to the view model's
 * getInfoFromCart. The composables only read the view model's uiState and pass every click to
 * action objects built around this fragment; the list's scroll position decides whether the sheet
 * can be dragged.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.deeplink.AppError
import app.replaceables.ChooseAllToggle
import app.replaceables.NonReplaceableIdMapper
import app.theme.AppPaddings
import app.counter.BottomButtons
import theme.AppTheme
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NonReplaceableItemDomain
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * Lets the user mark the goods that must not be replaced when collecting the order. The result
 * goes to the parent fragment manager under "ReplaceablesManagementBottomSheetBSResult".
 */
class ReplaceablesManagementBottomSheetBS : BaseBottomSheetFragmentDS() {

    /**
     * Resolved through Koin on first access and scoped to this fragment.
     */
    override val viewModel: ReplaceablesManagementBottomSheetViewModelDS by viewModel()

    public override val screenId: EcomScreen = EcomScreen.REPLACEABLES_MANAGEMENT

    /**
     * Set only by show() and not put into the arguments, so a sheet the system recreates has null
     * here and onViewCreated loads nothing.
     */
    var scenario: ReplaceablesManagementScenario? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scenario?.let { viewModel.getInfoFromCart(it) }
    }

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val uiState by viewModel.uiState.collectAsState()
        AppTheme(false) {
            // Each callback is an object constructed with this fragment, so what a click does is
            // decided outside these composables.
            ReplacablesManagementScreen(
                state = uiState,
                onNavigate = onNavigate,
                onNonReplacableClick = ProductCheckToggleAction(this),
                onApprove = OkClickAction(this),
                onSelectAll = SelectAllAction(this),
                onReset = ResetAllAction(this),
            )
        }
    }

    @Composable
    fun ReplacablesManagementScreen(
        state: ReplaceablesManagementUIState,
        onNavigate: (CommonNavigation) -> Unit,
        onNonReplacableClick: (NonReplaceableItemDomain) -> Unit,
        onApprove: () -> Unit,
        onSelectAll: () -> Unit,
        onReset: () -> Unit,
    ) {
        val listState = rememberLazyListState()
        // The sheet may be dragged only while the list shows its first item.
        LaunchedEffect(listState.firstVisibleItemIndex) {
            // The effect reruns only when the index changes. A new list state starts at 0, so the
            // first composition makes the sheet draggable, and scrolling from item 0 to item 3
            // locks it until the list returns to 0.
            setDraggable(listState.firstVisibleItemIndex == 0)
        }
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(AppPaddings.regular),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.replacement_managing_short),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.titleH2,
                    color = AppTheme.colors.primaryBlack,
                )
                // The new checked value is ignored: ChooseAllToggle gets the whole state and both
                // callbacks and is invoked at once.
                Checkbox(
                    checked = state.isChoosedAll,
                    onCheckedChange = { ChooseAllToggle(state, onReset, onSelectAll)() },
                )
                // Closing goes through onNavigate with CommonNavigation.Close, not through the
                // apply button.
                Icon(
                    painterResource(R.drawable.ic_close_orange),
                    null,
                    modifier = Modifier.padding(start = AppPaddings.regular).clickable { onNavigate(CommonNavigation.Close()) },
                )
            }
            // weight(1f, fill = false) lets the list be only as tall as its items, but never
            // taller than the space left between the title row and the bottom bar, so the apply
            // button stays on screen.
            LazyColumn(Modifier.weight(1f, fill = false), state = listState) {
                // The header is always item 0, so the drag rule above depends on it staying first.
                item(key = "header", content = replaceablesManagementHeader)
                // Inactive items are hidden, and a null list shows only the header. LazyColumn
                // requires the keys from NonReplaceableIdMapper to be unique and different from
                // "header".
                items(
                    items = state.basketProductPreviewResponse?.filter { it.isActive }.orEmpty(),
                    key = NonReplaceableIdMapper,
                ) { item ->
                    ReplaceablesManagementItem(item, onNonReplacableClick)
                }
            }
            BottomButtons.BottomBar(primaryText = stringResource(R.string.apply), onPrimaryClick = onApprove, primaryEnabled = true)
        }
    }

    @Composable
    private fun ReplaceablesManagementItem(
        item: NonReplaceableItemDomain,
        onClick: (NonReplaceableItemDomain) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(item) }
                .padding(horizontal = AppPaddings.regular, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads previewImage asynchronously into a 48 dp slot.
            AsyncImage(model = item.previewImage, contentDescription = null, modifier = Modifier.size(48.dp))
            Text(
                text = item.name.orEmpty(),
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                style = AppTheme.typography.bodyB2,
                color = AppTheme.colors.primaryBlack,
            )
            // A null isNonReplaceable shows as unchecked. Like the row, the checkbox only calls
            // onClick with the item and ignores its own new value, so both toggle through the same
            // path.
            Checkbox(checked = item.isNonReplaceable == true, onCheckedChange = { onClick(item) })
        }
    }

    companion object {
        /**
         * Creates a fresh sheet, tagged with the class name, each time it is called.
         */
        fun show(
            fm: FragmentManager,
            scenario: ReplaceablesManagementScenario,
            onBSClosed: () -> Unit,
        ) {
            ReplaceablesManagementBottomSheetBS().apply {
                this.scenario = scenario
                this.onBSClosed = onBSClosed
            }.show(fm, ReplaceablesManagementBottomSheetBS::class.java.name)
        }
    }
}
