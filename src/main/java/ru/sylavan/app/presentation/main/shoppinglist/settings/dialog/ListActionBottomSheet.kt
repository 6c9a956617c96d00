/*
 * Base sheet for confirming one action on a shopping list. onCreateView inflates the binding.
 * onViewCreated fills the icon, title, message and button text from the abstract properties,
 * attaches the button listeners and observes the flow view model's error and loading, and only
 * then calls the subclass's setupObservers. The flow view model belongs to the parent fragment, so
 * the sheet has to be shown from a child fragment manager, or requireParentFragment throws.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.peldalia.HypermarketClickListener
import app.peldalia.NavigateClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.databinding.DShoppingListActionBottomSheetBinding
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

/**
 * Sheet with an icon, a title, a message, one action button and a cancel button; each subclass
 * gives the texts and what the action does.
 */
abstract class ListActionBottomSheet : BaseBottomSheetFragment() {

    // Shared with the parent fragment that hosts the shopping lists flow
    val flowViewModel by lazy { requireParentFragment().getViewModel<ShoppingListsFlowViewModel>() }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DShoppingListActionBottomSheetBinding

    abstract val icon: Int
    abstract val title: String
    abstract val message: String
    abstract val buttonText: String

    abstract fun setupObservers()

    abstract fun onActionClicked()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DShoppingListActionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass properties are read here, after the sheet is attached, so getters that call
        // getString work.
        binding.actionIcon.setImageResource(icon)
        binding.listActionTitle.text = title
        binding.listActionDesc.text = message
        binding.actionButton.text = buttonText
        binding.actionButton.setOnClickListener(NavigateClickListener(this, 1))
        binding.cancelButton.setOnClickListener(HypermarketClickListener(this, 1))

        // Errors appear as a snackbar inside the sheet's own snackView.
        flowViewModel.error.observe(
            viewLifecycleOwner,
            ErrorHandler(
                appViewModel,
                SnackbarErrorView(childFragmentManager, binding.snackView, bottomNavViewModel = bottomNavViewModel),
                navParams = getSnackLinkNavigationParams()
            )
        )
        flowViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))
        // Called last, so subclass observers are added after the shared error and loading ones.
        setupObservers()
    }
}
