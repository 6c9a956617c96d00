/*
 * Shows a bottom sheet where the user types one inscription per cake for a cart product. The
 * companion's show() builds the sheet, stores the product and callbacks on it, then displays it.
 * The product then seeds the view model through Koin parameters and feeds the analytics
 * parameters. FragmentContent takes the inscription list from the view model and renders one text
 * field per entry plus an apply button, sending edits, clears and the button press to action
 * objects that receive the sheet itself. A sheet the system recreates without going through show()
 * dismisses itself during onCreate.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import kotlinx.coroutines.flow.Flow
import app.ui.compose.VerticalSpacer
import app.deeplink.AppError
import textfield.CommonTextField
import theme.AppTheme
import app.theme.AppDimens
import androidx.compose.foundation.layout.Box

class CakeTitleBottomSheetDS: BaseBottomSheetFragmentDS() {

    /**
     * Must be assigned before the view model or screenParamsInitial is first read, or access
     * throws UninitializedPropertyAccessException; show() assigns it before the sheet is
     * displayed, and onCreate gives a recreated sheet a stand-in.
     */
    lateinit var item: LocalProduct
    /**
     * Receives the edited product; it defaults to a no-op, and only show() replaces it, so a
     * recreated sheet keeps the no-op.
     */
    internal var onItemChanged: (LocalProduct) -> Unit = {}


    companion object {

        /**
         * Properties are assigned before the fragment is shown because the view model and
         * analytics parameters read item once the fragment starts creating itself.
         */
        fun show(
            fm: FragmentManager,
            product: LocalProduct,
            onBSClosed: () -> Unit,
            scrollHiddenCallback: ((String) -> Unit)? = null,
            onItemChanged: (LocalProduct) -> Unit
        ) {
            val bs = CakeTitleBottomSheetDS()
            bs.item = product
            bs.onBSClosed = onBSClosed
            bs.onItemChanged = onItemChanged
            bs.scrollHiddenCallback = scrollHiddenCallback
            // The class name is the fragment tag, so the FragmentManager can later find the sheet
            // by that tag.
            bs.show(fm, CakeTitleBottomSheetDS::class.java.name)
        }
    }


    /**
     * Koin builds the view model with the product as its construction parameter, taken at first
     * access; reassigning item afterwards does not reach a view model that already exists.
     */
    override val viewModel: CakeTitleViewModelDS by viewModel {
        parametersOf(item)
    }

    /**
     * The view model factory gets empty extras instead of the fragment's defaults, so the item
     * passed through parametersOf is the input shown here.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        // A sheet the system recreates (rotation, process restore) never went through show(), so
        // it has neither the item nor the callbacks: it gets a stand-in item for the view model and
        // closes at once, instead of throwing on the unset item or applying edits to the no-op
        // callback.
        val recreated = !::item.isInitialized
        if (recreated) item = createEmptyLocalProduct()
        super.onCreate(savedInstanceState)
        if (recreated) dismissAllowingStateLoss()
    }

    override val screenId: EcomScreen
        get() = EcomScreen.CART_CAKE_INSCRIPTION

    /**
     * Built anew on each read from the current item, so a recreated sheet reports the id of the
     * empty product it was given.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "product_id" to item.id.convertToAnalyticsParam()
        )

    @Composable
    override fun FragmentContent(
        isLoading: Boolean, error: AppError?, sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit, onRefresh: () -> Unit
    ) {
        // The list is read from the view model each time this content composes, and its size sets
        // how many fields appear.
        val inscriptions = viewModel.getInscriptions()
        AppTheme(false) {
            CakeTitleScreen(
                inscriptions = inscriptions,
                onContinueClick = ApplyInscriptionAction(this),
                onInscriptionValueChange = InscriptionUpdateAction(this),
                onInscriptionClear = InscriptionClearAction(this),
            )
        }
    }

    /**
     * Stateless layout: it shows the list it is given and reports each change through the
     * callbacks by index, leaving the list itself unchanged.
     */
    @Composable
    fun CakeTitleScreen(
        modifier: Modifier = Modifier,
        inscriptions: ImmutableList<String>,
        onContinueClick: () -> Unit,
        onInscriptionValueChange: (Int, String) -> Unit,
        onInscriptionClear: (Int) -> Unit,
    ) {
        Box(
            modifier = modifier
                .clip(AppTheme.shapes.bottomSheet)
                .background(AppTheme.colors.background),
        ) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = AppDimens.spacingLarge)
            ) {
                // The field label counts from one, so the entry at index 0 is labelled with "1".
                // Each per-field lambda is remembered under the callback and index, so it is
                // rebuilt only when either of them changes.
                itemsIndexed(inscriptions) { index, inscription ->
                    CakeTitleItem(
                        title = inscription,
                        subtitle = stringResource(R.string.input_text_for_n_cake, (index + 1).toString()),
                        onTextChanged = remember(onInscriptionValueChange, index) {
                            { text: String -> onInscriptionValueChange(index, text) }
                        },
                        onClear = remember(onInscriptionClear, index) {
                            { onInscriptionClear(index) }
                        }
                    )
                    VerticalSpacer(height = AppDimens.spacingLarge)
                }
                // The apply button is the last item of the same LazyColumn, so it scrolls together
                // with the fields and appears after every inscription.
                item { ApplyButtonContent(onContinueClick) }
            }
        }
    }

    /**
     * Renders two sample entries, one filled and one empty, with no-op callbacks.
     */
    @Composable
    fun CakeTitleScreenPreview() {
        AppTheme(false) {
            CakeTitleScreen(
                inscriptions = persistentListOf("12334534534521342354", ""),
                onContinueClick = { },
                onInscriptionValueChange = { _, _ -> },
                onInscriptionClear = {}
            )
        }
    }

    /**
     * Wraps the shared text field for one inscription, with the inscription as the text and the
     * numbered label as its title.
     */
    @Composable
    private fun CakeTitleItem(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        onTextChanged: (String) -> Unit = {},
        onClear: () -> Unit = {},
    ) {
        // The Done key only hides the keyboard and clears focus; it does not apply the
        // inscriptions, which happens only through the apply button.
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        CommonTextField(
            modifier = modifier,
            text = title,
            title = subtitle,
            onTextChanged = onTextChanged,
            onClear = onClear,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            )
        )
    }

    /**
     * Renders a single field with no label and the default no-op callbacks.
     */
    @Composable
    fun CakeTitleItemPreview() {
        AppTheme(false) {
            CakeTitleItem(
                title = "123",
                subtitle = "",
            )
        }
    }
}
