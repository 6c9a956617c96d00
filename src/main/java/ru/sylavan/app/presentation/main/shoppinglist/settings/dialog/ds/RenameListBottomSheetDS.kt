/*
 * Shows a bottom sheet that either renames an existing shopping list or creates a new one,
 * depending on whether a list was passed in its arguments. The companion's show builds the
 * argument bundle and displays the sheet, and the bundle extractor reads the list back out.
 * FragmentContent holds the typed name and the error flag, sends the button press to the view
 * model's rename or create call, and navigates back when the view model emits the matching event.
 * The view model is built from the activity-scoped flow view model. RenameListScreen only draws
 * the field and the button and reports input through callbacks.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cake.ui.BottomSheetWithContent
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import theme.AppTheme

class RenameListBottomSheetDS : BaseBottomSheetFragmentDS() {

    private val flowViewModel: ShoppingListsFlowViewModel by activityViewModel()

    /**
     * Resolves to null when no list was put in the arguments, which selects create mode. If the
     * key holds a value of another type, it throws ClassCastException instead of silently treating
     * the sheet as create mode.
     */
    internal val shoppingList: ShoppingList? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SHOPPING_LIST)
        if (value != null && value !is ShoppingList) {
            throw ClassCastException("Property $ARG_SHOPPING_LIST has different class type")
        }
        value as ShoppingList?
    }

    /**
     * The flow view model is resolved from the activity and passed as a construction parameter.
     * This gives the sheet's view model the same instance that other fragments of that activity
     * receive.
     */
    override val viewModel: RenameListViewModelDS by viewModel { parametersOf(flowViewModel) }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        val listRenamedEvent by viewModel.isListRenamedEvent.observeAsState()
        // Keyed on the event object, so the check reruns only when a new event value arrives. It
        // navigates back only when getContentIfNotHandled returns non-null.
        LaunchedEffect(listRenamedEvent) {
            if (listRenamedEvent?.getContentIfNotHandled() != null) {
                onNavigate(CommonNavigation.Back)
            }
        }
        val defaultListCreatedEvent by viewModel.defaultListCreatedEvent.observeAsState()
        // The create path closes the sheet the same way the rename path does. This is needed
        // because the callbacks passed to the view model below are empty.
        LaunchedEffect(defaultListCreatedEvent) {
            if (defaultListCreatedEvent?.getContentIfNotHandled() != null) {
                onNavigate(CommonNavigation.Back)
            }
        }
        // With no list in the arguments, the button reads as create rather than save.
        val buttonText = if (shoppingList != null) R.string.save else R.string.create
        // Seeded once from the list's current name, or left empty in create mode. remember keeps
        // the user's edits across recompositions.
        var name by remember { mutableStateOf(shoppingList?.name.orEmpty()) }
        // Starts false, so an empty field is not flagged until the user types or presses the
        // button.
        var hasError by remember { mutableStateOf(false) }

        AppTheme(false) {
            RenameListScreen(
                name = name,
                buttonText = stringResource(id = buttonText),
                hasError = hasError,
                onNameChange = {
                    name = it
                    hasError = it.isEmpty()
                },
                onClick = {
                    if (name.isBlank()) {
                        // Catches names that onNameChange lets through. For example, "  " is not
                        // empty, so typing it leaves hasError false, but isBlank is true, so
                        // pressing the button flags it here.
                        hasError = true
                    } else {
                        // Renames the passed list in edit mode. Otherwise it creates a new list
                        // with the typed name.
                        shoppingList?.let { viewModel.renameShoppingList(it, name) {} }
                            ?: viewModel.createShoppingList(name) {}
                    }
                }
            )
        }
    }

    @Composable
    internal fun RenameListScreen(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        name: String,
        onNameChange: (String) -> Unit,
        hasError: Boolean,
        buttonText: String
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembered so the same requester stays attached to the text field across recompositions.
        val focusRequester = remember { FocusRequester() }
        // Opens the keyboard on the name field as soon as the sheet is shown
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        BottomSheetWithContent(
            modifier
                .clip(AppTheme.shapes.bottomSheet)
                .background(AppTheme.colors.background)
        ) {
            Column {
                Text(text = stringResource(id = R.string.shopping_list_enter_name_title), style = AppTheme.typography.titleH2)
                // The Done action only hides the keyboard and clears focus. It does not submit, so
                // saving always goes through the button.
                OutlinedTextField(
                    value = name,
                    onValueChange = onNameChange,
                    modifier = Modifier.focusRequester(focusRequester),
                    isError = hasError,
                    supportingText = { if (hasError) Text(text = stringResource(id = R.string.shopping_list_enter_name_warning)) },
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    })
                )
                // Hides the keyboard and drops focus before running the caller's action, so the
                // keyboard is not left open while the sheet navigates back.
                Button(onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onClick()
                }) {
                    Text(text = buttonText)
                }
            }
        }
    }

    /**
     * Renders the screen with placeholder text and no-op callbacks for design-time preview only.
     */
    @Preview(showBackground = true)
    @Composable
    fun RenameListScreenPreview() {
        AppTheme(false) {
            RenameListScreen(
                name = LoremIpsum(3).values.first(),
                buttonText = "Сохранить",
                hasError = false,
                onNameChange = {},
                onClick = {}
            )
        }
    }

    /**
     * Analytics screen identifier. The initial params tie this screen to the main shopping list
     * screen's name.
     */
    override val screenId: EcomScreen = EcomScreen.SHOPPING_LIST_GOODS_CHANGE_TITLE
    override val screenParamsInitial: Map<String, String> = mapOf(
        "main_screen" to EcomScreen.SHOPPING_LIST_MAIN.screenName
    )

    companion object {

        private const val ARG_SHOPPING_LIST = "ARG_SHOPPING_LIST"

        // JvmOverloads generates Java overloads for the default arguments. The tag defaults to the
        // class name.
        @JvmOverloads
        fun show(fm: FragmentManager, list: ShoppingList? = null, tag: String = RenameListBottomSheetDS::class.java.name) {
            val bsdListDialog = RenameListBottomSheetDS()
            val args = Bundle()
            // The key is written only for a non-null list. Calling show without a list therefore
            // opens the sheet in create mode.
            if (list != null)
                args.putParcelable(ARG_SHOPPING_LIST, list)
            bsdListDialog.arguments = args
            bsdListDialog.show(fm, tag)
        }

    }
}
