/*
 * Shows the user's shopping lists in a bottom sheet. A tap on a list either makes it the default
 * list or, when a productId navigation argument is present, copies that product into it. The
 * sheet's own view model supplies the lists, errors, loading state and copy results. A flow view
 * model taken from the parent fragment handles default-list changes, sharing a list as text, list
 * creation and flow errors. Observers and click listeners are separate classes that hold the
 * fragment and call its members. Views are looked up by id on every access, so they only work
 * while the fragment has a view.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.extension.android.content.shareText
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.widget.InfoView
import ru.sylavan.app.presentation.widget.StandardLoadingView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.adapter.ShoppingListsAdapter
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator

class ShoppingListsFragment : BaseBottomSheetFragment() {

    /**
     * Koin view model scoped to this fragment, unlike the flow view model below.
     */
    val shoppingListsViewModel: ShoppingListsViewModel by viewModel()
    private val navArgs: ShoppingListsFragmentArgs by navArgs()
    // Shared with the parent fragment that hosts the shopping list flow
    val flowViewModel: ShoppingListsFlowViewModel by lazy {
        // Resolved on first access; requireParentFragment throws if the fragment has no parent at
        // that moment.
        requireParentFragment().getViewModel<ShoppingListsFlowViewModel>()
    }
    /**
     * Assigned in onViewCreated; ShoppingListsObserver reads it, so a read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ShoppingListsAdapter

    private val navigator by inject<ShoppingListNavigator>()

    fun showNoInternetInfoView() {
        with(infoView) {
            bindTitle(R.string.error_network_title)
            bindSubtitle(R.string.error_network_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            // The listener is set on the InfoView itself, the receiver of with.
            setOnClickListener(NoInternetRetryClickListener(this, this@ShoppingListsFragment))
            show(true)
        }
    }

    fun showNoListsInfoView() {
        // When opened to copy a product there is no other list to copy it into
        val messageRes = if (navArgs.productId != null) {
            R.string.shopping_list_cannot_copy_product
        } else {
            R.string.no_shopping_lists_message
        }
        with(infoView) {
            bindSubtitle(messageRes)
            bindButtonText(R.string.new_shopping_list)
            showButton(true)
            setOnClickListener(NewListClickListener(this, this@ShoppingListsFragment))
            show(true)
        }
    }

    /**
     * Shown for every error that isEitherLostInternet does not flag, through ErrorObserver.
     */
    fun showUnexpectedInfoView() {
        with(infoView) {
            bindTitle(R.string.shopping_lists_unexpected_error_title)
            bindSubtitle(R.string.shopping_lists_unexpected_error)
            bindButtonText(R.string.refresh)
            showButton(true)
            setOnClickListener(UnexpectedErrorRetryClickListener(this, this@ShoppingListsFragment))
            show(true)
        }
    }

    fun bindClickListeners() {
        addListButton.setOnClickListener(AddListClickListener(this@ShoppingListsFragment))
        closeIcon.setOnClickListener(CloseClickListener(this@ShoppingListsFragment))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.d_shopping_lists, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same tap has two meanings by mode. With a productId it copies, and the result comes
        // back through copyListSuccess. Without one it sets the default list, and the result comes
        // back through defaultListChangedLiveData. Both observers dismiss the sheet.
        val onListSelected: (ShoppingList) -> Unit = { list ->
            if (navArgs.productId != null) {
                // navArgs is a delegated property, so the null check above gives no smart cast and
                // the value is asserted here.
                shoppingListsViewModel.copyProductToAnotherList(list, navArgs.productId!!)
            } else {
                flowViewModel.setDefaultList(list)
            }
        }

        val onDeleteListClicked: (ShoppingList) -> Unit = {

        }

        val onSettingsClicked: (ShoppingList) -> Unit = {
            navigator.navigateToShoppingListSettings(findNavController(), it)
        }

        // The callbacks are passed in the order select, delete, settings.
        adapter = ShoppingListsAdapter(onListSelected, onDeleteListClicked, onSettingsClicked)

        recycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter means
            // RecyclerView.adapter.
            adapter = this@ShoppingListsFragment.adapter
        }

        with(shoppingListsViewModel) {
            shoppingListsLiveData.observeSafe(viewLifecycleOwner, ShoppingListsObserver(this@ShoppingListsFragment))
            error.observeSafe(viewLifecycleOwner, ErrorObserver(this@ShoppingListsFragment))
            // The flow's loading state below feeds this same loadingView through a second
            // LoadingObserver.
            loading.observe(viewLifecycleOwner, LoadingObserver(loadingView))
            copyListSuccess.observe(viewLifecycleOwner, CopyListSuccessObserver(this@ShoppingListsFragment))
        }


        with(flowViewModel) {
            loading.observe(viewLifecycleOwner, LoadingObserver(loadingView))
            shoppingListAsTextLiveData.observeSafe(viewLifecycleOwner, ShoppingListAsTextObserver(this@ShoppingListsFragment))
            defaultListChangedLiveData.observe(viewLifecycleOwner, DefaultListChangedObserver(this@ShoppingListsFragment))
            // Flow errors go to a snackbar in snackView. This view model's own errors replace the
            // content with the info view instead.
            error.observe(
                viewLifecycleOwner, ErrorHandler(
                    appViewModel, SnackbarErrorView(
                        childFragmentManager,
                        snackView, bottomNavViewModel = bottomNavViewModel
                    ), navParams = getSnackLinkNavigationParams()
                )
            )
        }

        bindClickListeners()
    }

    /**
     * Peek height and content height both get the screen height minus the top padding. For
     * example, a 2000 px screen with 100 px padding gives 1900 px, so the sheet opens fully
     * expanded just below that gap.
     */
    override fun setupBottomSheet(view: View) {
        val specialHeight = requireContext().getScreenSize().y - view.resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_padding)

        // Throws ClassCastException if the dialog is not a BottomSheetDialog.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.peekHeight = specialHeight

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, specialHeight)
        (view.parent as ViewGroup).removeView(view)
        dialog?.setContentView(view, params)
    }
}

// The views of d_shopping_lists, looked up by id
private val ShoppingListsFragment.infoView get() = requireView().findViewById<InfoView>(R.id.infoView)!!
private val ShoppingListsFragment.addListButton get() = requireView().findViewById<AppCompatButton>(R.id.addListButton)!!
private val ShoppingListsFragment.closeIcon get() = requireView().findViewById<AppCompatImageView>(R.id.closeIcon)!!
private val ShoppingListsFragment.recycler get() = requireView().findViewById<RecyclerView>(R.id.recycler)!!
private val ShoppingListsFragment.loadingView get() = requireView().findViewById<StandardLoadingView>(R.id.loadingView)!!
private val ShoppingListsFragment.snackView get() = requireView().findViewById<CoordinatorLayout>(R.id.snackView)!!

/** Hides the error and loads the lists again. */
private class NoInternetRetryClickListener(
    private val infoView: InfoView,
    private val fragment: ShoppingListsFragment
) : View.OnClickListener {
    /**
     * Hiding the info view first clears the way for the loading view. A new error brings the info
     * view back through ErrorObserver.
     */
    override fun onClick(v: View) {
        infoView.show(false)
        fragment.shoppingListsViewModel.loadLists()
    }
}

/**
 * Does the same as NoInternetRetryClickListener: it hides the info view and reloads the lists.
 */
private class UnexpectedErrorRetryClickListener(
    private val infoView: InfoView,
    private val fragment: ShoppingListsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        infoView.show(false)
        fragment.shoppingListsViewModel.loadLists()
    }
}

/** Hides the empty state and asks the flow to open the new list sheet. */
private class NewListClickListener(
    private val infoView: InfoView,
    private val fragment: ShoppingListsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        infoView.show(false)
        // The creation is tracked before the flow navigates away.
        fragment.shoppingListsViewModel.trackCreateList()
        fragment.flowViewModel.navigateToShoppingListCreating()
    }
}

/**
 * Used by the header button. It takes the same path as NewListClickListener, but there is no info
 * view to hide.
 */
private class AddListClickListener(private val fragment: ShoppingListsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.shoppingListsViewModel.trackCreateList()
        fragment.flowViewModel.navigateToShoppingListCreating()
    }
}

private class CloseClickListener(private val fragment: ShoppingListsFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.dismiss()
}

/** Shows the lists, or the empty state when there are none. */
private class ShoppingListsObserver(private val fragment: ShoppingListsFragment) : (List<ShoppingList>) -> Unit {
    override fun invoke(lists: List<ShoppingList>) {
        // An empty result leaves the adapter's previous items in place and covers them with the
        // empty state.
        if (lists.isEmpty()) {
            fragment.showNoListsInfoView()
        } else {
            fragment.infoView.show(false)
            fragment.adapter.items = lists
        }
    }
}

/** A lost connection shows the network error, anything else the unexpected one. */
private class ErrorObserver(private val fragment: ShoppingListsFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The isLostInternet extension alone decides which of the two states appears.
        if (error.isLostInternet) fragment.showNoInternetInfoView() else fragment.showUnexpectedInfoView()
    }
}

/** Tells the flow whether the product was copied into the named list, then closes the sheet. */
private class CopyListSuccessObserver(private val fragment: ShoppingListsFragment) : Observer<Pair<String, Boolean>> {
    override fun onChanged(value: Pair<String, Boolean>) {
        // The first element of the pair is the target list's name and the second tells whether the
        // copy succeeded.
        val (listName, isCopied) = value
        if (isCopied) {
            fragment.flowViewModel.showSuccessMessage(listName)
        } else {
            fragment.flowViewModel.showErrorMessage(listName)
        }
        // The sheet closes on both outcomes, so the flow, not this sheet, shows the message.
        fragment.dismiss()
    }
}

private class ShoppingListAsTextObserver(private val fragment: ShoppingListsFragment) : (String) -> Unit {
    /**
     * Every emitted text is counted by trackSendList and handed to the share chooser. The sheet
     * stays open.
     */
    override fun invoke(text: String) {
        fragment.shoppingListsViewModel.trackSendList()
        fragment.requireContext().shareText(text)
    }
}

/** The chosen list became the default one: the sheet has done its job. */
private class DefaultListChangedObserver(private val fragment: ShoppingListsFragment) : Observer<Event<ShoppingList>> {
    override fun onChanged(value: Event<ShoppingList>) {
        // The sheet is dismissed only when getContentIfNotHandled returns content. A null result
        // leaves it open.
        value.getContentIfNotHandled()?.let { fragment.dismiss() }
    }
}
