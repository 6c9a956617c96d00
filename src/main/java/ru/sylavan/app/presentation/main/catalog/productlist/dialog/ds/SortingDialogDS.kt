/*
 * Shows a bottom sheet of catalog sort options, with a check mark on the current one, and passes
 * the user's choice to SortingOptionSelectHandler along with the navigation callback. The
 * companion show() puts the current option's ordinal, a Koin scope id and an AI-search flag into
 * the fragment arguments. The fragment reads them back through argument delegates. The view model
 * takes the ProductListBridge found in that scope. The screen id and the initial "sort" parameter
 * describe the screen to the base fragment for analytics.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStringResIds
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.titledItem
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.util.CrashReporter

class SortingDialogDS : BaseBottomSheetFragmentDS() {

    /**
     * Read from the arguments bundle under the key that show() writes, so it only has a value when
     * the dialog is opened through show().
     */
    private val catalogSortOptionsOrdinal: Int by argument(
        CATALOG_SORT_OPTIONS_ORDINAL_KEY,
    )

    /**
     * Computed once, on first read, by indexing CatalogSortOptions.values() with the stored
     * ordinal. For example, if show() was given the third declared constant, the ordinal is 2 and
     * values()[2] gives that same constant back.
     */
    internal val currentCatalogSortOption by lazy {
        CatalogSortOptions.values()[catalogSortOptionsOrdinal]
    }

    /**
     * Id of the Koin scope that the view model factory below searches for a ProductListBridge.
     */
    private val scopeId: String by argument(SCOPE_ID_KEY)
    /**
     * When true, the BY_NEWEST and BY_SALES rows are left out of the sheet.
     */
    private val isAiSearchResult: Boolean by argument(IS_AI_SEARCH_RESULT)

    /**
     * The factory runs when the view model is first created, so the Koin scope is looked up at
     * that point and not when the dialog is shown.
     */
    override val viewModel: SortingViewModelDS by viewModel {
        val scope = getKoin().getScopeOrNull(scopeId)
        if (scope == null) {
            // A missing scope is only logged, and creation goes on with the fallback bridge below.
            CrashReporter.log("Missing filter scope!")
        }
        // Without a filter scope the view model gets a fresh bridge sorted by popularity
        parametersOf(
            scope?.getOrNull<ProductListBridge>()
                ?: ProductListBridge(FilterParameters.Uninitialized, CatalogSortOptions.BY_POPULARITY),
        )
    }

    // No creation extras are handed to view model factories
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Only onNavigate is passed on: the rows are built from the fragment's own arguments, not from
     * view model state.
     */
    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(false) {
            // Clicks on any row go to a SortingOptionSelectHandler built from this fragment and
            // onNavigate.
            this.SortingDialogScreen(
                sortingOption = currentCatalogSortOption,
                isAiSearchResult = isAiSearchResult,
                onOptionCLick = SortingOptionSelectHandler(this, onNavigate),
            )
        }
    }

    /**
     * A stateless layout: the selected option and the click callback both come from the caller, so
     * the preview can render it with fixed values.
     */
    @Composable
    fun SortingDialogScreen(
        modifier: Modifier = Modifier,
        sortingOption: CatalogSortOptions,
        isAiSearchResult: Boolean,
        onOptionCLick: (CatalogSortOptions) -> Unit,
    ) {
        BottomSheetWithStringResIds(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(AppTheme.shapes.bottomSheet)
                .background(AppTheme.colors.background),
            iconRes = R.drawable.ic_sorting,
            titleRes = R.string.sorting_dialog_title,
            subtitleRes = null,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each row shows ic_check as its end icon only when its option equals
                // sortingOption. takeIf returns null for every other row, so that row has no end
                // icon.
                titledItem(
                    icon = R.drawable.ic_popular,
                    iconTint = AppTheme.colors.primaryBlack,
                    endIcon = R.drawable.ic_check.takeIf {
                        sortingOption == CatalogSortOptions.BY_POPULARITY
                    },
                    endIconTint = AppTheme.colors.primaryBlack,
                    title = stringResource(R.string.by_popularity),
                    onClick = { onOptionCLick(CatalogSortOptions.BY_POPULARITY) },
                )
                // For AI search results the sheet lists only popularity, cheapest and dearest. If
                // sortingOption is BY_NEWEST or BY_SALES there, no row is checked.
                if (!isAiSearchResult) {

                    titledItem(
                        icon = R.drawable.ic_news_sort,
                        iconTint = AppTheme.colors.primaryBlack,
                        endIcon = R.drawable.ic_check.takeIf {
                            sortingOption == CatalogSortOptions.BY_NEWEST
                        },
                        endIconTint = AppTheme.colors.primaryBlack,
                        title = stringResource(R.string.sort_by_news),
                        onClick = { onOptionCLick(CatalogSortOptions.BY_NEWEST) },
                    )
                }

                titledItem(
                    icon = R.drawable.ic_cheapest_sort,
                    iconTint = AppTheme.colors.primaryBlack,
                    endIcon = R.drawable.ic_check.takeIf {
                        sortingOption == CatalogSortOptions.BY_CHEAPEST
                    },
                    endIconTint = AppTheme.colors.primaryBlack,
                    title = stringResource(R.string.sort_by_cheapest),
                    onClick = { onOptionCLick(CatalogSortOptions.BY_CHEAPEST) },
                )

                titledItem(
                    icon = R.drawable.ic_dearest_sort,
                    iconTint = AppTheme.colors.primaryBlack,
                    endIcon = R.drawable.ic_check.takeIf {
                        sortingOption == CatalogSortOptions.BY_DEAREST
                    },
                    endIconTint = AppTheme.colors.primaryBlack,
                    title = stringResource(R.string.sort_by_dearest),
                    onClick = { onOptionCLick(CatalogSortOptions.BY_DEAREST) },
                )

                // Hidden for AI search results under the same flag as the BY_NEWEST row.
                if (!isAiSearchResult) {

                    titledItem(
                        icon = R.drawable.ic_discount_sort_selected,
                        iconTint = AppTheme.colors.primaryBlack,
                        endIcon = R.drawable.ic_check.takeIf {
                            sortingOption == CatalogSortOptions.BY_SALES
                        },
                        endIconTint = AppTheme.colors.primaryBlack,
                        title = stringResource(R.string.sort_by_sales),
                        onClick = { onOptionCLick(CatalogSortOptions.BY_SALES) },
                    )
                }
            }
        }
    }

    /**
     * Renders the full set of five rows, with popularity checked.
     */
    @Preview
    @Composable
    private fun SortingDialogScreenPreview() {
        AppTheme(false) {
            SortingDialogScreen(
                sortingOption = CatalogSortOptions.BY_POPULARITY,
                isAiSearchResult = false,
                onOptionCLick = {},
            )
        }
    }

    companion object {

        private const val CATALOG_SORT_OPTIONS_ORDINAL_KEY = "CATALOG_SORT_OPTIONS_ORDINAL_KEY"
        private const val SCOPE_ID_KEY = "SCOPE_ID_KEY"
        private const val IS_AI_SEARCH_RESULT = "IS_AI_SEARCH_RESULT"

         /**
          * Creates a fresh fragment, fills its arguments and shows it with the class name as the
          * fragment tag. isAiSearchResult defaults to false, so callers that don't pass it get
          * every row.
          */
         fun show(
            fm: FragmentManager,
            selectedSortingOption: CatalogSortOptions,
             scopeId: String,
             isAiSearchResult: Boolean = false,
        ) {
            SortingDialogDS()
                .apply {
                    // The enum is stored as its ordinal. currentCatalogSortOption maps it back, so
                    // the enum's declaration order has to be the same on both sides.
                    arguments = Bundle().apply {
                        putInt(
                            CATALOG_SORT_OPTIONS_ORDINAL_KEY,
                            selectedSortingOption.ordinal,
                        )
                        putString(
                            SCOPE_ID_KEY,
                            scopeId,
                        )
                        putBoolean(IS_AI_SEARCH_RESULT, isAiSearchResult)
                    }
                }
                .show(
                    fm,
                    SortingDialogDS::class.java.name,
                )
        }
    }

    /**
     * Fixed analytics screen identifier for this sheet, the same whichever option is selected.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.CATALOG_QUICK_SORT

    override val screenParamsInitial: Map<String, String>?
        get() {
            // A single "sort" entry holding the value of the option that was current when the
            // sheet opened, not of the one the user later picks.
            return mapOf(
                "sort" to currentCatalogSortOption.value,
            )
        }
}
