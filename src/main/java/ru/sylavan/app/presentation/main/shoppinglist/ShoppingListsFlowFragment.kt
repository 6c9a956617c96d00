/*
 * Hosts a bottom-navigation flow whose graph is chosen by a boolean argument. create stores the
 * flag in the arguments bundle, and the delegated property reads it back. graphResId picks
 * cart_lists_graph when the flag is true and shopping_lists_graph otherwise. setContext changes
 * the flag and then calls setupNavGraph.
 */
package ru.sylavan.app.presentation.main.shoppinglist

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.fragment.BaseBottomNavFlowFragment
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate

/**
 * Hosts either the cart lists or the shopping lists navigation graph,
 * depending on the "context" argument.
 */
class ShoppingListsFlowFragment : BaseBottomNavFlowFragment() {

    // Read from the fragment arguments, defaults to true when absent
    private var isOnlineContext: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CONTEXT) ?: true
        // A missing key or null arguments gives true. A non-Boolean value stored under "context"
        // throws ClassCastException and is never coerced.
        if (value !is Boolean) {
            throw ClassCastException("Property $ARG_CONTEXT has different class type")
        }
        value
    }

    val appViewModel: AppActivityViewModel by activityViewModel()
    val viewModel: ShoppingListsFlowViewModel by viewModel()

    override val graphResId: Int
        get() = if (isOnlineContext) R.navigation.cart_lists_graph
        else R.navigation.shopping_lists_graph

    /**
     * Assigns the flag before setupNavGraph, so any later read of graphResId returns the matching
     * graph.
     */
    fun setContext(onlineContext: Boolean) {
        isOnlineContext = onlineContext
        setupNavGraph()
    }

    /**
     * Empty extras pass no default arguments or saved-state entries from this fragment to its view
     * model factories.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {
        private const val ARG_CONTEXT = "context"

        fun create(context: Boolean): ShoppingListsFlowFragment {
            return ShoppingListsFlowFragment().apply {
                arguments = bundleOf(ARG_CONTEXT to context)
            }
        }

        const val SHARED_LISTS_MEMBERS_AMOUNT = 2
    }
}
