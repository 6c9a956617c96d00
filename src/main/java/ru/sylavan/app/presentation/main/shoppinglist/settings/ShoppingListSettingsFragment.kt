/*
 * Bottom sheet showing a shopping list's settings: it reads the list from navigation arguments,
 * fills in the title, the last-change date and the member count, and wires up five actions. Each
 * action only calls the flow ViewModel owned by the parent fragment. Loading state, errors, the
 * invitation link and the list as text all come back through that same ViewModel's LiveData. This
 * fragment observes them for as long as its view exists.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator

import unnamed.ListInvitationObserver
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.IsoDateTimeConverter

class ShoppingListSettingsFragment : BaseBottomSheetFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Resolved lazily from the parent fragment, so this sheet shares the parent's ViewModel
     * instance. The first access needs the fragment to be attached under a parent fragment,
     * otherwise requireParentFragment throws.
     */
    val flowViewModel: ShoppingListsFlowViewModel by lazy {
        requireParentFragment().getViewModel()
    }
    val navigator: ShoppingListNavigator by inject()
    /**
     * Must contain a shoppingList: fromBundle throws if the argument is missing or null.
     */
    val args: ShoppingListSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.d_shopping_list_settings_bottom_sheet,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup uses !!, so a layout without one of these ids fails here with a
        // NullPointerException instead of silently leaving the action unwired.
        requireView().findViewById<AppCompatTextView>(R.id.shareAsText)!!.setOnClickListener(ShareListClickListener(this))
        requireView().findViewById<AppCompatTextView>(R.id.addUserToList)!!.setOnClickListener(AddUserClickListener(this))
        requireView().findViewById<AppCompatTextView>(R.id.deleteList)!!.setOnClickListener(DeleteListClickListener(this))
        requireView().findViewById<AppCompatTextView>(R.id.leaveAndCopy)!!.setOnClickListener(LeaveListClickListener(this))
        requireView().findViewById<AppCompatImageView>(R.id.editListIcon)!!.setOnClickListener(EditListIconClickListener(this))

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, even
        // if the fragment instance lives on.
        flowViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(requireView().findViewById(R.id.loadingView)))
        flowViewModel.error.observe(
            viewLifecycleOwner,
            ErrorHandler(appViewModel, SnackbarErrorView(childFragmentManager, requireView().findViewById(R.id.rootView)!!, bottomNavViewModel = bottomNavViewModel), navParams = getSnackLinkNavigationParams())
        )
        // Both LiveData streams use the same observer type. Only the first constructor argument, 0
        // or 1, differs between them.
        flowViewModel.listInvitationLinkLiveData.observeSafe(viewLifecycleOwner, ListInvitationObserver(0, this))
        flowViewModel.shoppingListAsTextLiveData.observeSafe(viewLifecycleOwner, ListInvitationObserver(1, this))

        with (args.shoppingList) {
            requireView().findViewById<TextView>(R.id.shoppingListTitle)!!.text = name
            // The stored value is passed to the converter as a string. The result is formatted
            // twice, once as a date and once as a time, to fill the two placeholders of
            // shopping_list_last_updated.
            val lastChangeDateTime = IsoDateTimeConverter
                .fromStringToLocalDateTime(this.lastChangeDateTime.toString())

            val date = GlobusDateFormatter
                .formatDateOptionalYear(lastChangeDateTime)
            val time = GlobusDateFormatter
                .formatTime(lastChangeDateTime)

            requireView().findViewById<TextView>(R.id.lastChangeDate)!!.text = getString(
                R.string.shopping_list_last_updated,
                date, time
            )

            // Member count and the leave option are shown only for lists shared with others
            if (totalMembers >= 2) {
                // For totalMembers = 3 the badge reads "3" and all three views are shown, while 1
                // or 0 takes the else branch. Both branches set all three views, so their
                // visibility never depends on the layout's initial state.
                requireView().findViewById<TextView>(R.id.totalMembers)!!.text = totalMembers.toString()
                requireView().findViewById<View>(R.id.multiUsersIcon).visibleOrGone(true)
                requireView().findViewById<View>(R.id.totalMembers).visibleOrGone(true)
                requireView().findViewById<View>(R.id.leaveAndCopy).visibleOrGone(true)
            } else {
                requireView().findViewById<View>(R.id.multiUsersIcon).visibleOrGone(false)
                requireView().findViewById<View>(R.id.totalMembers).visibleOrGone(false)
                requireView().findViewById<View>(R.id.leaveAndCopy).visibleOrGone(false)
            }
        }
    }
}

/** Shares the list as text; the text comes back through the flow's shoppingListAsTextLiveData. */
private class ShareListClickListener(private val fragment: ShoppingListSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.flowViewModel.shareListAsText(fragment.args.shoppingList)
}

/** Asks for the list's invitation link, shared when it arrives through listInvitationLinkLiveData. */
private class AddUserClickListener(private val fragment: ShoppingListSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.flowViewModel.shareInvitationLink(fragment.args.shoppingList.shoppingListId)
}

/**
 * Deletion, leaving and renaming all pass the whole list model to the flow ViewModel. Unlike the
 * two share actions, this fragment observes no result for them.
 */
private class DeleteListClickListener(private val fragment: ShoppingListSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.flowViewModel.navigateToShoppingListDeletion(fragment.args.shoppingList)
}

private class LeaveListClickListener(private val fragment: ShoppingListSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.flowViewModel.navigateToToLeaveList(fragment.args.shoppingList)
}

private class EditListIconClickListener(private val fragment: ShoppingListSettingsFragment) : View.OnClickListener {
    /**
     * Tapping the edit icon starts renaming the list; it does not change the icon.
     */
    override fun onClick(v: View) = fragment.flowViewModel.navigateToShoppingListRenaming(fragment.args.shoppingList)
}
