/*
 * A bottom sheet that either renames an existing shopping list or creates a new one, depending on
 * whether its navigation argument holds a list. The edit text starts with the list's name, or
 * empty when there is no list, and the button reads save or create to match. A click trims the
 * typed name: a blank name shows an inline error, and any other name goes to the flow view model
 * shared with the parent fragment. Rename and create events from that view model dismiss the
 * sheet. Its error and loading LiveData drive a snackbar and the loading view, and the error
 * snackbar's unexpected-error text also depends on the mode.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.widget.StandardLoadingView

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

/**
 * A simple [Fragment] subclass.
 *
 */
class RenameListBottomSheet : BaseBottomSheetFragment() {

    // Shared with the parent fragment that hosts the shopping lists flow
    val flowViewModel by lazy { requireParentFragment().getViewModel<ShoppingListsFlowViewModel>() }

    /**
     * A null shoppingList puts the sheet in create mode, and every branch below keys on that.
     */
    val navArgs: RenameListBottomSheetArgs by navArgs()

    /**
     * Shows or hides the error text and swaps the field background to match, so the two always
     * change together.
     */
    fun setNameError(hasError: Boolean) {
        if (hasError) {
            emptyNameError.visibleOrGone(true)
            listNameEditText.setBackgroundResource(R.drawable.bg_edittext_error)
        } else {
            emptyNameError.visibleOrGone(false)
            listNameEditText.setBackgroundResource(R.drawable.bg_edittext_input)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.d_list_rename_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listActionButton.setOnClickListener(ActionButtonClickListener(this))
        closeIcon.setOnClickListener(CloseIconClickListener(this))

        val shoppingList = navArgs.shoppingList
        // Any edit clears a shown error, including the setText call below, which runs after this
        // watcher is attached.
        listNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setNameError(false)
            }

        })
        // With no list, the field starts empty so the user types the new list's name.
        listNameEditText.setText(shoppingList?.name ?: "")
        val buttonText = if (shoppingList != null) R.string.save else R.string.create
        listActionButton.text = getString(buttonText)

        // Both events are observed on the view lifecycle owner, so only the current view's
        // observers react to them.
        flowViewModel.isListRenamedEvent.observeSafe(viewLifecycleOwner, ListRenamedObserver(this))
        flowViewModel.defaultListCreatedEvent.observeSafe(viewLifecycleOwner, DefaultListCreatedObserver(this))

        // In create mode a failure shows a create-specific message, while rename failures fall
        // back to the generic unexpected-error text.
        flowViewModel.error.observe(viewLifecycleOwner, ErrorHandler(appViewModel,
                SnackbarErrorView(childFragmentManager, rootView,
                        networkErrorMessage = R.string.error_network,
                        unexpectedErrorMessage = if (navArgs.shoppingList == null) R.string.shopping_list_couldnt_create else R.string.error_unexpected, bottomNavViewModel = bottomNavViewModel), navParams = getSnackLinkNavigationParams()))
        // Binds the view model's loading state to the sheet's loading view.
        flowViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(loadingView))
    }

    companion object {
        const val ZERO = 0
    }

}

// The views of d_list_rename_bottom_sheet, looked up by id
private val RenameListBottomSheet.emptyNameError get() = requireView().findViewById<AppCompatTextView>(R.id.emptyNameError)!!
/**
 * Each access calls findViewById again. requireView throws before the view exists or after it is
 * destroyed, and the non-null assertion throws if the layout lacks the id.
 */
private val RenameListBottomSheet.listNameEditText get() = requireView().findViewById<AppCompatEditText>(R.id.listNameEditText)!!
/**
 * Gets the button whose text onViewCreated sets to save or create.
 */
private val RenameListBottomSheet.listActionButton get() = requireView().findViewById<AppCompatButton>(R.id.listActionButton)!!
/**
 * Gets the close icon, which dismisses the sheet without saving.
 */
private val RenameListBottomSheet.closeIcon get() = requireView().findViewById<AppCompatImageView>(R.id.closeIcon)!!
/**
 * Gets the loading view, which LoadingObserver drives from the view model's loading state.
 */
private val RenameListBottomSheet.loadingView get() = requireView().findViewById<StandardLoadingView>(R.id.loadingView)!!
/**
 * The sheet's whole view, used as the snackbar's anchor.
 */
private val RenameListBottomSheet.rootView get() = requireView()

/**
 * Saves the typed name: a blank name shows the error; with a list the list is renamed, without one
 * a new default list is created under that name.
 */
private class ActionButtonClickListener(private val sheet: RenameListBottomSheet) : View.OnClickListener {
    override fun onClick(v: View) = with(sheet) {
        // Null text becomes an empty string, and trimming means a name of only spaces counts as
        // blank. For example, "  Milk " becomes "Milk".
        val name = listNameEditText.text?.toString().orEmpty().trim()
        if (name.isBlank()) {
            setNameError(true)
        } else {
            // When the argument holds no list, the elvis branch passes the trimmed name to
            // createShoppingList.
            navArgs.shoppingList?.let { flowViewModel.renameShoppingList(it, name) }
                ?: flowViewModel.createShoppingList(name)
        }
    }
}

private class CloseIconClickListener(private val sheet: RenameListBottomSheet) : View.OnClickListener {
    /**
     * Dismisses right away, leaving the list unchanged.
     */
    override fun onClick(v: View) = sheet.dismiss()
}

/**
 * Closes the sheet once the list is renamed; a refused rename leaves it open.
 */
private class ListRenamedObserver(private val sheet: RenameListBottomSheet) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        // Only true dismisses; false, or an event already consumed, leaves the sheet open.
        if (event.getContentIfNotHandled() == true) sheet.dismiss()
    }
}

/**
 * Closes the sheet once the new default list is created.
 */
private class DefaultListCreatedObserver(private val sheet: RenameListBottomSheet) : (Event<String>) -> Unit {
    override fun invoke(event: Event<String>) {
        // Any unhandled content dismisses the sheet; the string itself is not used.
        event.getContentIfNotHandled()?.let { sheet.dismiss() }
    }
}
