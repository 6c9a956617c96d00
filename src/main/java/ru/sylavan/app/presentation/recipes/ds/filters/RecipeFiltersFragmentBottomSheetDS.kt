/*
 * Shows a bottom sheet where the user ticks values of one recipe filter, then hands the result to
 * the activity-scoped recipes view model. The companion's show creates the sheet, puts the filter
 * id into its arguments, attaches a close callback and displays it. On first composition the sheet
 * looks the filter up by id, sets the title and seeds a local LiveData copy of its values.
 * Checkbox taps change only that copy. Reset also clears the filter in the view model at once.
 * Apply closes the sheet and sends the copy to the view model.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.material3.Checkbox
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.getMockRecipeFilters
import ru.sylavan.app.presentation.recipes.ds.recipesmain.RecipesMainViewModelDS
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain
import ru.sylavan.app.presentation.recipes.main.filters.model.toPresentationModel
import theme.AppTheme
import app.theme.AppDimens.dividerThickness
import app.theme.AppDimens.listItemMinHeight
import app.theme.AppPaddings.itemStartPadding
import search.ui.ToolbarWithIcons

class RecipeFiltersFragmentBottomSheetDS : BaseBottomSheetFragmentDS() {

    companion object {
        /**
         * Only filterId goes through the bundle; onBSClosed is assigned to the new instance
         * directly. The tag defaults to the class name.
         */
        fun show(
            filterId: String,
            fm: FragmentManager,
            onBSClosed: () -> Unit = {},
            tag: String = RecipeFiltersFragmentBottomSheetDS::class.java.name
        ) {
            val ds = RecipeFiltersFragmentBottomSheetDS()
            ds.onBSClosed = onBSClosed

            val bundle = Bundle()
            // This key must match the one read by the argument delegate on filterId below.
            bundle.putString("KEY_FILTER_ID", filterId)
            ds.arguments = bundle

            ds.show(fm, tag)
        }
    }

    override val screenId = EcomScreen.RECIPES_FILTERS

    /**
     * Read from the arguments bundle set in show, so it is available only on an instance built
     * through show.
     */
    val filterId: String by argument("KEY_FILTER_ID")

    private val flowViewModel by activityViewModel<RecipesFlowViewModel>()

    /**
     * Both view models are activity-scoped, so the sheet shares them with the activity's recipes
     * screens. The main one receives the flow view model and appActivityViewModel as Koin
     * parameters.
     */
    override val viewModel by activityViewModel<RecipesMainViewModelDS> {
        parametersOf(flowViewModel, appActivityViewModel)
    }

    /**
     * View model factories that read this fragment's creation extras get an empty set instead of
     * the fragment's defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Working copy of the filter's values. It stays null until the launched effect posts the
     * loaded list. Edits stay here until apply.
     */
    val localFiltersLiveData = MutableLiveData<List<RecipeFilterValueDomain>>()

    @Composable
    override fun FragmentContent(
        isEnabled: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Remembered state: the assignment inside the effect runs after this composition has read
        // it, and the change triggers a recomposition that shows the filter name in the top bar.
        var title by remember { mutableStateOf("") }
        // Keyed on Unit, so the lookup runs once while this content stays in composition. An
        // unknown id gives an empty title and a null list, which the screen draws as no rows.
        LaunchedEffect(Unit) {
            val filter = viewModel.getFilterById(filterId)?.filter
            val filters = filter?.values
            title = filter?.name.orEmpty()
            // postValue delivers on the main thread later, so the list appears on the
            // recomposition after the observed value changes.
            localFiltersLiveData.postValue(filters)
        }
        val filters by localFiltersLiveData.observeAsState()
        AppTheme(false) {
            AppTheme(false) {
                RecipesFilterScreen(
                    filters = filters,
                    title = title,
                    onNavigate = onNavigate,
                    sideEffect = sideEffect,
                    isEnabled = isEnabled,
                    error = error,
                    onClearFilter = { filterId ->
                        viewModel.clearFilter(filterId)
                        localFiltersLiveData.value = localFiltersLiveData.value?.map {
                            // Every local value is unchecked, while clearFilter above has already
                            // reset the filter in the view model before apply is tapped.
                            it.copy(isChecked = false)
                        }
                    },
                    onRefreshClick = onRefresh,
                    onCheckedChange = { filter, isChecked ->
                        localFiltersLiveData.value = localFiltersLiveData.value?.map {
                            // Replaces only the tapped value. For values with ids a and b,
                            // checking b yields a list where a is the same element and b is a copy
                            // with isChecked true. Assigning value triggers recomposition through
                            // observeAsState.
                            if (it.id == filter.id) it.copy(isChecked = isChecked) else it
                        }
                    },
                    onApplyClick = {
                        onBSClosed.invoke()
                        dismiss()
                        viewModel.updateFilterData(filterId, localFiltersLiveData.value)
                    }
                )
            }
        }
    }

    @Composable
    fun RecipesFilterScreen(
        filters: List<RecipeFilterValueDomain>?,
        title: String,
        onRefreshClick: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isEnabled: Boolean,
        error: AppError?,
        onCheckedChange: (RecipeFilterValueDomain, Boolean) -> Unit,
        onClearFilter: (String) -> Unit,
        onApplyClick: () -> Unit,
    ) {
        val listState = rememberLazyListState()
        // The sheet can be dragged only while the list is scrolled to its top
        LaunchedEffect(listState.firstVisibleItemIndex) {
            setDraggable(listState.firstVisibleItemIndex == 0)
        }
        BasicScreenDS(
            modifier = Modifier.clip(AppTheme.shapes.bottomSheet),
            containerModifier = Modifier.navigationBarsPadding(),
            topBar = {
                ToolbarWithIcons(
                    title = title,
                    leftIcon = ImageVector.vectorResource(R.drawable.ic_close_orange),
                    onLeftIconClick = { onNavigate(CommonNavigation.Back) },
                    rightContent = {
                        TextButton(onClick = { onClearFilter(filterId) }) {
                            Text(text = "Сбросить")
                        }
                    }
                )
            },
            error = error,
            isLoading = isEnabled,
            sideEffect = sideEffect,
            onRefreshClick = onRefreshClick,
            onNavigate = onNavigate,
            block = {
                Column {
                    // In a Column, weight with fill false lets the list shrink to its content yet
                    // take no more than the space left. This keeps the apply button below it on
                    // screen.
                    LazyColumn(modifier = Modifier.weight(1f, fill = false), state = listState) {
                        items(filters.orEmpty()) { value ->
                            CheckListItem(
                                modifier = Modifier.padding(start = itemStartPadding),
                                value = value,
                                onChecked = { isChecked -> onCheckedChange(value, isChecked) }
                            )
                        }
                    }
                    // the checked values apply when the sheet's button is tapped
                    TextButton(onClick = onApplyClick, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.apply))
                    }
                }
            }
        )
    }

    /**
     * One filter value as a text row with a trailing checkbox and a divider. It holds no state:
     * checked comes from value, and a toggle is only reported through onChecked.
     */
    @Composable
    fun CheckListItem(
        modifier: Modifier = Modifier,
        value: RecipeFilterValueDomain,
        enabled: Boolean = true,
        onChecked: (Boolean) -> Unit,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = listItemMinHeight),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = value.name,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
                // Only the checkbox reacts to taps; the text and the rest of the row do not toggle
                // the value.
                Checkbox(checked = value.isChecked, onCheckedChange = onChecked)
            }
            // enabled reaches only this divider's alpha. The checkbox is drawn the same way
            // whatever enabled is.
            HorizontalDivider(
                modifier = Modifier.alpha(enabled),
                thickness = dividerThickness,
                color = AppTheme.colors.divider
            )
        }
    }

    @Preview
    @Composable
    fun RecipesFilterScreenPreview() {
        // Values of all mock filters are flattened into one list and each is mapped with
        // toPresentationModel(false).
        val filters = getMockRecipeFilters().flatMap { it.values }.map {
            it.toPresentationModel(false)
        }
        AppTheme(false) {
            RecipesFilterScreen(
                filters = filters,
                title = "title",
                onRefreshClick = {},
                onNavigate = {},
                sideEffect = emptyFlow(),
                isEnabled = false,
                error = null,
                onCheckedChange = { _, _ -> },
                onClearFilter = {},
                onApplyClick = {}
            )
        }
    }
}
