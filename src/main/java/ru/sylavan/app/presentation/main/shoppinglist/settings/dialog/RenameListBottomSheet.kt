package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import kotlinx.android.synthetic.main.d_list_rename_bottom_sheet.*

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

    val navArgs: RenameListBottomSheetArgs by navArgs()

    /**
     * The error hint is shown and the field background changed together, so both always reflect
     * the same state.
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
        // Any edit clears the empty-name error, so it stays visible only until the user types
        // again.
        listNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setNameError(false)
            }

        })
        // A null list means creating a new one, so the field starts empty.
        listNameEditText.setText(shoppingList?.name ?: "")
        // The button reads "save" when renaming an existing list and "create" when there is none.
        val buttonText = if (shoppingList != null) R.string.save else R.string.create
        listActionButton.text = getString(buttonText)

        // Both results are observed because this sheet serves both renaming and creating the
        // default list.
        observeSafe(flowViewModel.listRenamedLiveData, viewLifecycleOwner, ListRenamedObserver(this))
        observeSafe(flowViewModel.defaultListCreatedLiveData, viewLifecycleOwner, DefaultListCreatedObserver(this))

        // The fallback error message depends on the mode: a create failure message without a list,
        // a generic one when renaming.
        flowViewModel.error.observe(viewLifecycleOwner, ErrorHandler(
                SnackbarErrorView(childFragmentManager, rootView,
                        networkErrorMessageRes = R.string.error_network,
                        defaultErrorMessageRes = if (navArgs.shoppingList == null) R.string.shopping_list_couldnt_create else R.string.error_unexpected)))
        // Loading state comes from the shared flow view model, so progress started elsewhere in
        // the flow also shows here.
        flowViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(loadingView))
    }

    companion object {
        const val ZERO = 0
    }

}
