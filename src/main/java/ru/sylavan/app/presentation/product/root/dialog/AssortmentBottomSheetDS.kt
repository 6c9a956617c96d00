/*
 * Shows a bottom sheet that lists an assortment attribute's options as wrapping chips. The
 * companion show() creates the fragment, shows it and attaches a Bundle of product, attribute and
 * selection data, which the property delegates read back by key. Before the dialog is built, the
 * selection list and title are pushed into an AssortmentViewModel shared with the parent fragment.
 * The Compose content then renders from that view model's selection flow and name, not from the
 * arguments directly. The same arguments also fill the analytics parameters reported for the
 * PRODUCT_CARD_ASSORTMENT_TAGS screen.
 */
package ru.sylavan.app.presentation.product.root.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import app.ui.compose.VerticalSpacer
import theme.AppTheme
import theme.appTypography
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras

import app.deeplink.AppError

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.presentation.delegates.argument

class AssortmentBottomSheetDS : BaseBottomSheetFragmentDS() {
    /**
     * Each delegate reads its value from the fragment arguments under the given key, so these keys
     * must stay identical to the ones written in show().
     */
    private val productId: String by argument("PRODUCT_ID")
    private val productName: String? by argument("OPTIONAL_PRODUCT_NAME")
    private val attrId: String by argument("OPTIONAL_ATTR_ID")
    private val attrName: String by argument("OPTIONAL_ATTR_NAME")
    internal val assortment: AssortmentAttribute by argument("KEY_ARGS_ASSORTMENT")
    private val selection: List<AssortmentAttributeSelection> by argument("KEY_ARGS_SELECTION")
    private val name: String by argument("KEY_ARGS_NAME")
    private val mainScreen: String by argument("KEY_MAIN_SCREEN")

    /**
     * Rebuilt from the arguments on every read; the nullable product name goes through
     * convertToAnalyticsParam so that every map value is a String.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "product_id" to productId,
            "product_name" to productName.convertToAnalyticsParam(),
            "attr_name" to attrName,
            "attr_id" to attrId,
            "main_screen" to mainScreen
        )

    override val screenId: EcomScreen
        get() = EcomScreen.PRODUCT_CARD_ASSORTMENT_TAGS

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Resolved against the parent fragment, so this sheet and its parent use one
     * AssortmentViewModel instance; requireParentFragment throws unless the sheet was added
     * through a child FragmentManager of a fragment.
     */
    override val viewModel: AssortmentViewModel by lazy {
        requireParentFragment().getViewModel<AssortmentViewModel>()
    }

    @Preview
    @Composable
    fun AssortmentBottomSheetPreview(modifier: Modifier = Modifier) {
        AppTheme(false) {
            // Sample data with a short label and two long ones to check chip wrapping; the click
            // handler returns true for every tag.
            AssortmentBottomSheetScreen(name = "Вкус:", selection = persistentListOf(
                AssortmentAttributeSelection("tttt", true, false, ""),
                AssortmentAttributeSelection("2323ва34234234234234234", false, false, ""),
                AssortmentAttributeSelection("2323ва34234234234234234 234234234 234234 2323ва34234234234234234 234234234 234234", false, false, "")
            ), onTagClick = { true })
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun AssortmentBottomSheetScreen(
        modifier: Modifier = Modifier,
        name: String,
        selection: ImmutableList<AssortmentAttributeSelection>,
        onTagClick: (AssortmentAttributeSelection) -> Boolean
    ) {
        Column(modifier = modifier.padding(16.dp)) {
            Text(text = name, style = appTypography().titleH2)
            VerticalSpacer(16.dp)
            // Chips wrap onto new lines with 8dp gaps in both directions, and the row scrolls
            // vertically once the chips are taller than the sheet.
            FlowRow(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = { AssortmentChipsContent(selection, onTagClick, this@AssortmentBottomSheetDS)(this) }
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Seeds the view model before the dialog and its Compose content are created, so the first
        // composition already sees this selection and name.
        viewModel.initArguments(selection, name)
        return super.onCreateDialog(savedInstanceState)
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Starts as an empty list until the view model's flow emits, so the first frame can show
        // the title with no chips.
        val selection by viewModel.selection.collectAsState(persistentListOf())
        val name = viewModel.name
        AppTheme(false) {
            AssortmentBottomSheetScreen(
                name = name,
                selection = selection,
                onTagClick = TagClickHandler(this)
            )
        }
    }

    companion object {
        fun show(
            productId: String,
            productName: String?,
            attrId: String,
            attrName: String,
            name: String,
            mainScreen: String,
            selection: List<AssortmentAttributeSelection>,
            assortment: AssortmentAttribute,
            fm: FragmentManager,
            onBSClosed: () -> Unit,
            tag: String = AssortmentBottomSheetDS::class.java.name,
        ) {
            val ds = AssortmentBottomSheetDS()
            // The fragment is shown before it gets its arguments. show() only commits a
            // transaction, and the lifecycle that reads the bundle and onBSClosed runs when that
            // transaction executes.
            ds.show(fm, tag)
            Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList("KEY_ARGS_SELECTION", ArrayList<AssortmentAttributeSelection>(selection))
                putParcelable("KEY_ARGS_ASSORTMENT", assortment)
                putString("KEY_ARGS_NAME", name)
                putString("PRODUCT_ID", productId)
                putString("OPTIONAL_PRODUCT_NAME", productName)
                putString("OPTIONAL_ATTR_NAME", attrName)
                putString("OPTIONAL_ATTR_ID", attrId)
                putString("KEY_MAIN_SCREEN", mainScreen)
            }.run {
                ds.arguments = this
                ds.onBSClosed = onBSClosed
            }
        }
    }
}
