/*
 * Shows the user's default shopping list in a pull-to-refresh recycler, with products that are not
 * done grouped by department and products that are done listed apart, and keeps the screen in step
 * with the activity view model, its own view model and the parent fragment's flow view model.
 * Lifecycle callbacks drive loading: onStart attaches the scroll listener and requests data,
 * onResume starts scheduled updates and onPause stops them. Observers registered in onViewCreated
 * request data again whenever the flow view model reports that a list was renamed, created, left,
 * deleted or made default. Each emission of defaultListLiveData goes to setupShoppingList, which
 * splits and sorts products and hands them to ShoppingListController to build the adapter items.
 * Errors use a full-screen view until a list has loaded and a snackbar view afterwards; clearing,
 * repeating, copying and accepting an invitation show a sign-in dialog to users who are not logged
 * in.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrShoppingListsMainBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.Department
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.NoShoppingListsException
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.isIndividualOffer
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.round
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.FullScreenErrorViewWithEvent
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.ShoppingListDividerDecorator
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.ShoppingListAdapter
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.ShoppingListController
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.StoreStatusItem
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.NumbersFormatter

class ShoppingListMainFragment : BaseRecyclerFragment<FrShoppingListsMainBinding>() {

    /**
     * The fragment itself is passed to the view model's Koin definition as a parameter.
     */
    val viewModel: ShoppingListMainViewModel by viewModel(parameters = { parametersOf(this) })
    /**
     * Resolved from the parent fragment, so it is shared with the parent and anything else that
     * asks the parent for it. requireParentFragment throws if this fragment is not nested, and the
     * lazy delegate defers that check to first use.
     */
    val flowViewModel: ShoppingListsFlowViewModel by lazy {
        requireParentFragment().getViewModel<ShoppingListsFlowViewModel>()
    }
    private val navigator: ShoppingListNavigator by inject()
    val listNavigator: ShoppingListNavigator by inject()

    /**
     * One listener instance is kept so that onStop removes the same object that onStart added.
     */
    private val scrollListener = createScrollListener()

    private val declensionInteractor: DeclensionInteractor by inject()

    /**
     * Lazy, so the callback properties declared further down the class are already initialised
     * when this first runs. The argument order must match the ShoppingListAdapter constructor;
     * quantity changes and deletions go straight to the view model.
     */
    val adapter: ShoppingListAdapter by lazy {
        ShoppingListAdapter(
            onProductClick,
            repeatListAction,
            onProductDoneChanged,
            viewModel::onQuantityChanged,
            viewModel::onDeleteProduct,
            ::showActualInfoMessage,
            ::navigateToCopy
        )
    }
    /**
     * Cached snackbar view shared by the error observers of the current view. It is cleared in
     * onDestroyView so that the next view builds one bound to its own recycler.
     */
    private var snackbarErrorView: SnackbarErrorView? = null
    /**
     * Wraps the adapter and reports divider positions to skip through onSkipPositionsChanged. The
     * done-items header's clear button runs clearAction.
     */
    private val controller: ShoppingListController by lazy {
        ShoppingListController(adapter, onSkipPositionsChanged).apply {
            doneHeaderItem = ActionWithTitleItem(getString(R.string.bought), getString(R.string.clear), clearAction)
            repeatListItem = ClickableTextItem(getString(R.string.repeat_list))
        }
    }

    override fun createAdapter(): ShoppingListAdapter = adapter

    override fun scrollToTop() {
        binding?.recycler?.smoothScrollToPosition(0)
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        binding?.recycler?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Converts 8 dp to pixels with the system density, so a density of 2.75 gives 22 px.
            private val marginVertical = (8 * Resources.getSystem().displayMetrics.density).toInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Views without an adapter position, such as items being removed, get no extra
                // offset.
                if (position == RecyclerView.NO_POSITION) return
                // Both edges are increased, so neighbouring items end up 16 dp apart: 8 dp below
                // one item plus 8 dp above the next.
                outRect.top += marginVertical
                outRect.bottom += marginVertical
            }
        })
        // The divider decorator is added after the margin decoration; onSkipPositionsChanged later
        // finds it by type among all decorations.
        binding?.recycler?.addItemDecoration(
            ShoppingListDividerDecorator(requireContext())
        )
        binding?.refresh?.setOnRefreshListener {
            // A pull-to-refresh passes refresh = true, unlike the plain reloads triggered
            // elsewhere.
            viewModel.requestData(refresh = true)
        }
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Calls with no vertical movement, such as those reported after a layout pass, leave
            // the bottom bar as it is.
            if (dy == 0) return
            // Scrolling up (negative dy) shows the bottom navigation and scrolling down hides it.
            // postValue is used, so the change is applied on the main thread later rather than at
            // once.
            bottomNavViewModel.bottomNavVisibility.postValue(dy < 0)
        }
    }

    override fun createErrorObserver() =
        object : ErrorHandler(
            appViewModel,
            FullScreenErrorViewWithEvent(
                childFragmentManager,
                binding!!.fullscreenErrorView,
                ::manuallyTrackScreenOpen,
                { action ->
                    viewModel.requestData()
                    // The retry action on the full-screen error reloads the list and records the
                    // action that was taken.
                    viewModel.trackShoppingListEvent(action)
                }
            ),
            navParams = snackLinkNavigationParams
        ) {
            /**
             * Created lazily because the binding must exist when it is first used; one per view, as
             * this observer is created for each view.
             */
            private val snackErrorHandler by lazy {
                // Constructing ShoppingListErrorHandler also stores this snackbar view in the
                // fragment's snackbarErrorView field, replacing any cached one.
                ShoppingListErrorHandler(SnackbarErrorView(childFragmentManager, binding!!.recycler, bottomNavViewModel = bottomNavViewModel))
            }

            override fun onChanged(e: Throwable?) {
                // An account with no lists is shown as an info screen rather than as an error.
                if (e is NoShoppingListsException) {
                    showNoListsInfoView()
                } else {
                    // The full-screen error is used only while no list has loaded. Once a list is
                    // on screen, errors go to a snackbar so the list stays visible.
                    if (viewModel.defaultListLiveData.value == null) {
                        super.onChanged(e)
                    } else {
                        snackErrorHandler.onChanged(e)
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The shared context is refreshed if either of its two values is missing.
        if (appViewModel.sharedLkContext.value == null || appViewModel.sharedContext.value == null) {
            appViewModel.updateContext()
        }
        viewModel.startScheduledUpdates()
        if (viewModel.isRegularUser) viewModel.countUnreadMessages()
        context?.let {
            // The status bar colour set here is replaced in onPause, so it applies only while this
            // screen is in the foreground.
            activity?.window?.statusBarColor = it.getColorFromRes(R.color.bg_ultralight_grey)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startScheduledUpdates in onResume, so scheduled requests run only while the
        // fragment is resumed.
        viewModel.stopScheduledRequests()
        context?.let {
            activity?.window?.statusBarColor = it.getColorKtx(R.color.statusBarColor)
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.recycler?.addOnScrollListener(scrollListener)
        viewModel.checkOnboarding()
        // Data is requested on every start, including a return from another screen, not only on
        // first creation.
        viewModel.requestData()
    }

    override fun onStop() {
        super.onStop()
        binding?.recycler?.removeOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackbarErrorView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getTabBarData()

        appViewModel.sharedLkContext.observeSafe(
            viewLifecycleOwner
        ) {
            bindLkContext(it)
        }

        appViewModel.storeStatusItemEvent.observeSafe(viewLifecycleOwner) {
            setStoreStatus(it)
        }

        appViewModel.shoppingListInvitationLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            // Guests see the sign-in dialog instead of having the invitation accepted.
            if (viewModel.userLoggedIn) viewModel.acceptListInvitation(it)
            else showEnterAppDialog()
        }

        appViewModel.defaultListDeletedLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            viewModel.requestData()
        }

        viewModel.favoriteStoreLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            setupToolbar(it)
        }

        viewModel.defaultListLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            setupShoppingList(it)
        }

        viewModel.lastUpdatedTimestamp.observeSafe(
            viewLifecycleOwner
        ) {
            binding?.tvLastUpdated?.text =
                getString(R.string.last_updated, GlobusDateFormatter.formatLastUpdatedDate(it))
        }

        viewModel.showLastUpdatedBlockEvent.observeSafe(
            viewLifecycleOwner
        ) {
            binding?.lastUpdatedInfoLayout?.isVisible = it
        }

        viewModel.refreshing.observeSafe(
            viewLifecycleOwner
        ) {
            binding!!.refresh.isRefreshing = it
        }

        // obtainSnackbarErrorView dereferences the binding, so these observers must be registered
        // after the view is inflated.
        viewModel.fetchError.observe(
            viewLifecycleOwner,
            ErrorHandler(appViewModel, snackbarErrorView ?: obtainSnackbarErrorView(), navParams = snackLinkNavigationParams)
        )

        viewModel.listInvitationError.observe(
            viewLifecycleOwner,
            object : ErrorHandler(appViewModel, snackbarErrorView ?: obtainSnackbarErrorView(), navParams = snackLinkNavigationParams) {
                override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                    super.handleErrorCode(errorKey, error)
                    // For these two keys the server's message text is also shown in the snackbar
                    // after the base handling.
                    if (errorKey == "non_field_errors" || errorKey == "errors") {
                        error.message?.let { errorMessage ->
                            errorView.showErrorMessage(errorMessage, null)
                        }
                    }
                }
            }
        )

        viewModel.listInvitationAcceptedLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            showInvitationAcceptedMessage(it)
        }

        viewModel.showOnboarding.observeSafe(
            viewLifecycleOwner
        ) {
            // Navigation goes through the parent fragment's NavController rather than this
            // fragment's own.
            requireParentFragment().findNavController().navigate(R.id.action_goToShoppingListOnboarding)
        }

        flowViewModel.successMessageOnCopyLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
            showSuccessMessage(it)
        })

        flowViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
            showSnackMessage(it)
        })

        flowViewModel.isListRenamedEvent.observe(
            viewLifecycleOwner
        ) {
            viewModel.requestData()
        }

        flowViewModel.defaultListCreatedEvent.observe(
            viewLifecycleOwner
        ) {
            viewModel.requestData()
        }

        flowViewModel.leftListLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            viewModel.requestData()
        }

        flowViewModel.listInvitationLinkLiveData.observeSafe(
            viewLifecycleOwner
        ) {
            viewModel.trackShareList()
            // Opens the system share chooser with the invitation link as plain text; the
            // list-as-text observer below does the same with the list contents.
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it.toString()),
                    null
                )
            )
        }

        flowViewModel.shoppingListAsTextLiveData.observeSafe(
            viewLifecycleOwner
        ) { list ->
            viewModel.trackShareList()
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, list.toString()),
                    null
                )
            )
        }

        flowViewModel.defaultListChangedLiveData.observe(
            viewLifecycleOwner
        ) {
            viewModel.requestData()
        }

        flowViewModel.shoppingListDeletedLiveData.observe(
            viewLifecycleOwner
        ) {
            viewModel.requestData()
        }

        viewModel.listIsEmpty.observeSafe(
            viewLifecycleOwner
        ) {
            // The clear and repeat buttons are hidden while the list has no products.
            binding?.clearFab?.visibleOrGone(!it)
            binding?.repeatListFab?.visibleOrGone(!it)
        }

        viewModel.showUnreadMessages.observeSafe(viewLifecycleOwner) { messagesAreShown ->
            binding?.unreadMessagesBlock?.let {
                // The unread-messages block appears only for a count above zero.
                it.isVisible = messagesAreShown > 0
            }
        }

        viewModel.closeInfoView.observeSafe(viewLifecycleOwner) {
            binding?.let {
                it.fullscreenErrorView.isVisible = false
            }
        }

        (appViewModel.sharedLkContext.value)?.let {
            // Applies a context that is already available at once instead of waiting for the
            // observer above to fire.
            bindLkContext(it)
            // Mode is set to false only when the purchase method is 1 and to true for every other
            // value.
            viewModel.setMode(it.selectedPurchaseMethod != 1)
        }
        binding?.toolbar?.setContextChangeListener {
            // Changing the context pops the parent fragment's back stack.
            requireParentFragment().findNavController().popBackStack()
        }
        binding?.toolbar?.setNotificationOnClickListener {
            appNavigator.navigateToMessageList()
        }
        // The current store is set only if the shared context is already loaded here; it is not
        // updated by later emissions.
        appViewModel.sharedContext.value?.let { viewModel.currentStore = it.storeId }

        binding!!.actionButton.setOnClickListener {
            repeatListAction()
        }
    }

    /**
     * Sets the toolbar icon and title from the purchase method: the saved store's name for 1 and
     * 3, the full address for 2 when one exists. Any other value leaves the title unchanged.
     */
    fun bindLkContext(lkContext: LkContext) {
        binding?.toolbar?.setStoreIcon(lkContext.selectedPurchaseMethod)
        when (lkContext.selectedPurchaseMethod) {
            1 -> binding?.toolbar?.setTitleText(lkContext.savedStore.name)
            2 -> lkContext.address?.let { binding?.toolbar?.setTitleText(it.fullAddress) }
            3 -> binding?.toolbar?.setTitleText(lkContext.savedStore.name)
        }
    }

    fun showEnterAppDialog() {
        val message = getString(R.string.shopping_lists_enter_app_message)
        val title = getString(R.string.shopping_lists_enter_app)
        val btnTitle = getString(R.string.enter)
        val params = MessageBottomSheet.Params(
            messageIconId = R.drawable.ic_added_to_list_big,
            messageTitle = title,
            messageBody = message,
            actionButtonTitle = btnTitle,
            actionButtonCallback = {
                appNavigator.navigateToAuthFlow(
                    screenNameEvent = EcomScreen.SHOPPING_LIST_MAIN
                )
            }
        )
        MessageBottomSheet.show(childFragmentManager, params, {})
    }

    private fun setStoreStatus(storeStatusItem: StoreStatusItem) {
        view?.findViewById<AppCompatTextView>(R.id.toolbarSubtitle)?.let { subtitle ->
            subtitle.visibleOrInvisible(storeStatusItem.text.isNotBlank())
            // A blank status text makes the subtitle invisible rather than gone, so it keeps its
            // place in the toolbar layout.
            subtitle.text = storeStatusItem.text
        }
    }

    private fun setupShoppingList(list: ShoppingListWithProducts) {
        val userLoggedIn = viewModel.userLoggedIn
        // The button listeners are rebound on every list emission and capture the login state at
        // that moment, unlike clearAction and repeatListAction, which read it on each click.
        binding?.clearFab?.setOnClickListener {
            onClearClick(userLoggedIn)
        }
        binding?.repeatListFab?.setOnClickListener {
            onRepeatListClick(userLoggedIn, list.listData)
        }

        if (list.products.isEmpty()) {
            // An empty list clears the adapter directly and does not go through the controller, so
            // the controller keeps the fields it was last given.
            adapter.items = emptyList()
            binding?.actionButton?.visibleOrGone(true)
            binding?.emptyListInfoView?.apply {
                showButton(false)
                show(true)
            }
        } else {
            binding?.emptyListInfoView?.visibleOrGone(false)
            // Both groups are sorted by product name, and that order is kept inside each
            // department group.
            val undoneProducts = list.products.filter { !it.isDone }.sortedBy { it.shortProduct.name }
            val doneProducts = list.products.filter { it.isDone }.sortedBy { it.shortProduct.name }
            val undoneProductsWithNullDepartments = undoneProducts.filter { it.shortProduct.department == null }
            val undoneProductsList = undoneProducts.filter { it.shortProduct.department != null }
            // The comparator compares department ids, so departments with the same id collapse
            // into one entry and the groups are ordered by ascending id. For example, ids 5, 2, 5
            // give the groups 2 then 5.
            val departments = undoneProductsList.map { it.shortProduct.department!! }
                .toSortedSet(Comparator { first, second -> first.id.compareTo(second.id) })
            val groupedUndoneProducts = mutableListOf<Pair<Department, List<ShoppingListProduct>>>()
            departments.forEach {
                // The undone products are filtered again for each department, so the work grows
                // with departments times products.
                val filteredList = undoneProductsList.filter { shoppingListProduct ->
                    shoppingListProduct.shortProduct.department!!.id == it.id
                }
                groupedUndoneProducts.add(Pair(it, filteredList))
            }
            if (undoneProductsWithNullDepartments.isNotEmpty()) {
                // Products without a department form one final group under the "other" label,
                // after every real department.
                groupedUndoneProducts.add(Pair(Department(name = getString(R.string.other)), undoneProductsWithNullDepartments))
            }
            // The count covers done and undone products alike.
            val productAmount = list.products.size
            val repeatedPart = declensionInteractor.getDeclensionForCount(productAmount, getString(R.string.products_declension))
            // The result is the count followed by the declined word for that count, such as "3 "
            // plus the form chosen for 3.
            val title = String.format("%s %s", productAmount.toString(), repeatedPart)
            // The total is rounded to 2 decimal places before it is formatted.
            val totalPrice = NumbersFormatter.formatPrice(viewModel.calculateTotalPrice(list.products).round(2))
            // The view model's last-updated time is preferred, with the list's own last sync time
            // as the fallback. If both are null, no total item is built and the controller
            // receives null.
            val time = (viewModel.lastUpdatedTimestamp.value ?: list.listData.lastSyncDateTime?.toLocalDateTime())?.let { GlobusDateFormatter.formatLastUpdatedDate(it) }
            val totalListInfoItem = time?.let { TotalListInfoItem(productAmount, totalPrice, it) }
            controller.apply {
                // All controller fields are assigned before buildList so that the rebuilt items
                // reflect this emission as a whole.
                undoneGroupedProducts = groupedUndoneProducts
                this.doneProducts = doneProducts
                totalItem = totalListInfoItem
                buildList()
            }
            binding?.actionButton?.visibleOrGone(true)
        }
    }

    private fun setupToolbar(store: ShortStore) {
        view?.findViewById<AppCompatTextView>(R.id.toolbarTitle)!!.text = store.name
    }

    fun showSnackMessage(message: String): Snackbar {
        return binding!!.recycler.showSnackMessage(message)
    }

    fun showSuccessMessage(message: String): Snackbar {
        return binding!!.recycler.showSnackMessage(
            message,
            R.color.successColor
        )
    }

    /**
     * Called by the adapter with a date string that is inserted into the info sheet's message.
     */
    private fun showActualInfoMessage(date: String) {
        val message = getString(R.string.shopping_list_actual_data_message, date)
        val title = getString(R.string.shopping_list_actual_data_title)
        val btn = requireContext().getString(R.string.understand)
        val params = MessageBottomSheet.Params(
            messageIconId = R.drawable.ic_info_big,
            messageTitle = title,
            messageBody = message,
            actionButtonTitle = btn
        )
        MessageBottomSheet.show(childFragmentManager, params, {})
    }

    private fun showInvitationAcceptedMessage(shoppingList: ShoppingList) {
        // The new member is tracked as soon as the accepted invitation arrives, before the user
        // acts on the sheet.
        viewModel.trackMemberAdded()
        val message = getString(R.string.shopping_list_invitation_accepted_message, shoppingList.name)
        val title = getString(R.string.shopping_list_invitation_accepted_title)
        val btn = getString(R.string.shopping_list_change_list)
        val params = MessageBottomSheet.Params(
            messageBody = message,
            messageIconId = R.drawable.ic_user_added,
            messageTitle = title,
            actionButtonTitle = btn,
            actionButtonCallback = {
                flowViewModel.setDefaultList(shoppingList)
                showSuccessMessage("Список переключен")
            }
        )
        MessageBottomSheet.show(childFragmentManager, params, {})
    }

    /**
     * Reuses the full-screen error view as an empty-state screen whose button starts list
     * creation.
     */
    private fun showNoListsInfoView() {
        binding!!.fullscreenErrorView.apply {
            bindTitle(R.string.no_shopping_lists_title)
            bindSubtitle(R.string.no_shopping_lists_message)
            bindButtonText(R.string.create_shopping_list)
            showButton(true)
            setOnClickListener {
                flowViewModel.navigateToShoppingListCreating()
            }
            show(true)
        }
    }

    private fun navigateToCopy(item: ShoppingListProduct) {
        if (viewModel.userLoggedIn) {
            viewModel.trackProductCopy()
            // Copying navigates with this fragment's own NavController, unlike onboarding, which
            // uses the parent's.
            val controller = findNavController()
            listNavigator.navigateToShoppingLists(
                controller,
                item.shortProduct.id
            )
        } else {
            showEnterAppDialog()
        }
    }

    private fun onClearClick(isUserLoggedIn: Boolean) {
        if (isUserLoggedIn) {
            // A clear action is tracked only for logged-in users.
            viewModel.trackClearDone()
            viewModel.onClearAllDone()
        } else {
            showEnterAppDialog()
        }
    }

    private fun onRepeatListClick(isUserLoggedIn: Boolean, list: ShoppingList) {
        // A repeat is tracked before the login check, so guests who then see the sign-in dialog
        // are counted too.
        viewModel.trackRepeat()
        if (isUserLoggedIn) {
            viewModel.onRepeatList()
        } else {
            showEnterAppDialog()
        }
    }

    override fun obtainViewModel() = viewModel

    override fun obtainSnackbarErrorView(): SnackbarErrorView {
        // The snackbar view is created once per view and reused for every later error.
        if (snackbarErrorView == null) {
            // This view uses shopping-list messages for network and unexpected errors. The
            // snackbar view built in createErrorObserver does not pass them and replaces this
            // cache when it is created.
            snackbarErrorView = SnackbarErrorView(
                childFragmentManager,
                binding!!.recycler,
                networkErrorMessage = R.string.shopping_no_internet_snack,
                unexpectedErrorMessage = R.string.shopping_list_error_snack,
                bottomNavViewModel = bottomNavViewModel
            )
        }
        return snackbarErrorView!!
    }

    /**
     * Inner class so that it can reach the fragment's view model, snackbar cache and navigation
     * parameters.
     */
    inner class ShoppingListErrorHandler(errorView: ErrorView) : ErrorHandler(
        appViewModel,
        errorView = errorView,
        navParams = snackLinkNavigationParams
    ) {

        init {
            // The cast throws if any other ErrorView is passed; the only construction shown passes
            // a SnackbarErrorView.
            snackbarErrorView = errorView as SnackbarErrorView
        }

        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            super.handleErrorCode(errorKey, error)
            // The server's message is shown for every handled error code after the base handling.
            error.message?.let { errorView.showErrorMessage(it, null) }
            // Stops the pull-to-refresh indicator once an error code has been handled.
            viewModel.refreshing.postValue(false)
        }

        /**
         * The handler claims these two keys.
         */
        override fun keysToIntercept(): Collection<String> {
            return listOf(
                "non_field_errors", "errors"
            )
        }
    }

    private val onProductClick: (ShoppingListProduct) -> Unit = {
        val shortProduct = it.shortProduct
        viewModel.trackProductTap()
        if (shortProduct.isIndividualOffer()) {
            // Individual offers go to their own flow and need a non-null actionId; every other
            // product opens the product screen through this fragment's NavController.
            appNavigator.navigateToIndividualProductFlow(shortProduct.id, shortProduct.promoId, shortProduct.actionId!!, EcomScreen.SHOPPING_LIST_MAIN)
        } else {
            val controller = findNavController()
            navigator.navigateFromShoppingListToProduct(
                controller,
                shortProduct.id,
                shortProduct.name,
                EcomScreen.SHOPPING_LIST_MAIN
            )
        }
    }

    /**
     * Reads the login state at click time and is used by the done-items header.
     */
    private val clearAction: () -> Unit = {
        onClearClick(viewModel.userLoggedIn)
    }

    /**
     * Used by both the adapter and the action button. The login state is read at click time, and
     * the list passed in comes from the view model's default list.
     */
    private val repeatListAction: () -> Unit = {
        onRepeatListClick(viewModel.userLoggedIn, viewModel.getDefaultList())
    }

    private val onProductDoneChanged: (ShoppingListProduct, Boolean) -> Unit = { item, isDone ->
        viewModel.onCheckBoxChanged(item, isDone)
        if (isDone) viewModel.trackCheckbox(isDone)
    }

    /**
     * Every divider decorator on the recycler gets the new skip positions, replacing its previous
     * set.
     */
    private val onSkipPositionsChanged: (positions: List<Int>) -> Unit = { positions ->
        (0 until binding!!.recycler.itemDecorationCount).forEach {
            val item = binding!!.recycler.getItemDecorationAt(it)
            if (item is ShoppingListDividerDecorator) {
                item.skipPositions = positions
            }
        }
    }

    companion object {

        private const val defaultValue = 0
    }
}
