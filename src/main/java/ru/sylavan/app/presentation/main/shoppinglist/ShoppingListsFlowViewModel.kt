/*
 * Backs the shopping-lists screens. Navigation requests and operation results go out as LiveData,
 * mostly wrapped in Event. The list operations call CartManageHelper inside jobs from
 * launchLoadingErrorJob. One shared loadingJob lets only one of these jobs run at a time, and a
 * call made while one runs is dropped, not queued. Most jobs pass errorHandler, which forwards
 * failures to error. Results are posted only after the helper call returns without throwing.
 */
package ru.sylavan.app.presentation.main.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.postCall
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent
import ru.sylavan.app.util.VolatileLiveData

/**
 * Every private mutable holder below is exposed through a read-only LiveData property, so only
 * this view model posts to it.
 */
class ShoppingListsFlowViewModel(
    private val cartManageHelper: CartManageHelper,
    private val contextInteractor: ContextInteractor,
) : BaseViewModel() {

    private val successMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val successMessageOnCopyLiveData: LiveData<Event<String>> = successMessage

    private val errorMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val errorMessageLiveData: LiveData<Event<String>> = errorMessage

    /**
     * These three VolatileLiveData holders carry plain values with no Event wrapper, and getters
     * further down expose them under the same type.
     */
    private val listInvitationLink = VolatileLiveData<String>()

    private val shoppingListAsText = VolatileLiveData<String>()

    private val leftList = VolatileLiveData<ShoppingList>()

    private val listRenamed: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isListRenamedEvent: LiveData<Event<Boolean>> = listRenamed

    private val defaultListCreated = MutableLiveData<Event<String>>()
    val defaultListCreatedEvent: LiveData<Event<String>> = defaultListCreated

    private val defaultListChanged = MutableLiveData<Event<ShoppingList>>()
    val defaultListChangedLiveData: LiveData<Event<ShoppingList>> = defaultListChanged

    private val shoppingListDeleted = MutableLiveData<Event<ShoppingList>>()
    val shoppingListDeletedLiveData: LiveData<Event<ShoppingList>> = shoppingListDeleted

    private val shoppingListDeletion = MutableLiveData<Event<ShoppingList>>()
    val shoppingListDeletionSignal: LiveData<Event<ShoppingList>> = shoppingListDeletion

    private val shoppingListRequest = MutableLiveData<Event<Unit>>()
    val shoppingListRequestSignal: LiveData<Event<Unit>> = shoppingListRequest

    private val shoppingListCreating = MutableLiveData<Event<Unit>>()
    val shoppingListCreatingSignal: LiveData<Event<Unit>> = shoppingListCreating

    private val navigateToLeaveList = MutableLiveData<Event<ShoppingList>>()
    val navigateToToLeaveListSignal: LiveData<Event<ShoppingList>> = navigateToLeaveList

    private val navigateToMultiListsOnboarding = MutableLiveData<Event<String>>()
    val navigateToToMultiListsOnboardingSignal: LiveData<Event<String>> =
        navigateToMultiListsOnboarding

    private val shoppingListRenaming = MutableLiveData<Event<ShoppingList>>()
    val shoppingListRenamingSignal: LiveData<Event<ShoppingList>> = shoppingListRenaming

    val leftListLiveData: VolatileLiveData<ShoppingList>
        get() = leftList

    /**
     * Reads and writes go straight to cartManageHelper, so the flag is not stored in this view
     * model.
     */
    var onboardingShown: Boolean
        get() = cartManageHelper.sharedListsOnboardingShown
        set(value) { cartManageHelper.sharedListsOnboardingShown = value }

    val listInvitationLinkLiveData: VolatileLiveData<String>
        get() = listInvitationLink

    val shoppingListAsTextLiveData: VolatileLiveData<String>
        get() = shoppingListAsText

    // A new operation is started only when the previous one has completed
    private var loadingJob: Job? = null

    /**
     * Replaces the base error holder with a SingleLiveEvent; errorHandler posts every caught
     * throwable here.
     */
    private val singleError = SingleLiveEvent<Throwable>()
    override val error: SingleLiveEvent<Throwable>
        get() = singleError

    fun submitListRenaming(isListRenamed: Boolean) {
        listRenamed.postValue(Event(isListRenamed))
    }

    fun submitDefaultListCreating(defaultListName: String) {
        defaultListCreated.postValue(Event(defaultListName))
    }

    fun callRequestDataSignal() {
        shoppingListRequest.postCall()
    }

    fun leaveListAndCopy(shoppingList: ShoppingList) {
        // On the first call loadingJob is null, so the check yields null, not false, and the call
        // proceeds. While a job is still running, the call returns silently. The same guard opens
        // each gated operation below.
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob(errorHandler) {
            cartManageHelper.leaveListAndCopy(shoppingList)
            // Reached only if leaveListAndCopy returns normally, so the left-list value means the
            // helper call finished.
            leftListLiveData.postValue(shoppingList)
        }
    }

    fun navigateToShoppingListCreating() {
        shoppingListCreating.postCall()
    }

    fun navigateToToMultiListsOnboarding(shoppingListId: String) {
        navigateToMultiListsOnboarding.postValue(Event(shoppingListId))
    }

    fun navigateToToLeaveList(
        shoppingList: ShoppingList,
    ) {
        navigateToLeaveList.postValue(Event(shoppingList))
    }

    fun navigateToShoppingListDeletion(shoppingList: ShoppingList) {
        shoppingListDeletion.postValue(Event(shoppingList))
    }

    /**
     * Forwards the throwable to error and returns true for every throwable. It is a property
     * initialised at construction, so it is ready before any method can launch a job.
     */
    private val errorHandler: ((Throwable) -> Boolean) = {
        error.postValue(it)
        true
    }

    /**
     * Not gated by loadingJob and launches nothing itself, so the caller supplies the coroutine.
     * If the helper throws, the deleted event is never posted.
     */
    suspend fun deleteShoppingList(shoppingList: ShoppingList) {
        cartManageHelper.deleteShoppingList(shoppingList)
        shoppingListDeleted.postValue(Event(shoppingList))
    }

    fun navigateToShoppingListRenaming(shoppingList: ShoppingList) {
        shoppingListRenaming.postValue(Event(shoppingList))
    }

    fun showSuccessMessage(message: String) {
        successMessage.postValue(Event(message))
    }

    fun showErrorMessage(message: String) {
        errorMessage.postValue(Event(message))
    }

    fun shareInvitationLink(shoppingListId: String) {
        if (loadingJob?.isCompleted == false) return

        // Unlike the other jobs this one gets no errorHandler, so a failure here does not go
        // through singleError.
        loadingJob = launchLoadingErrorJob {
            shareInvitationLinkAsync(shoppingListId)
        }
    }

    /**
     * Public and suspending, so a direct call skips the loadingJob gate; the link from the helper
     * is posted as is.
     */
    suspend fun shareInvitationLinkAsync(shoppingListId: String) {
        listInvitationLink.postValue(cartManageHelper.getListInvitationLink(shoppingListId))
    }

    fun setDefaultList(shoppingList: ShoppingList) {
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob(errorHandler) {
            setDefaultListAsync(shoppingList)
            // The changed event is posted only after setDefaultShoppingList returns, carrying the
            // list object the caller passed in.
            defaultListChanged.postValue(Event(shoppingList))
        }
    }

    suspend fun setDefaultListAsync(shoppingList: ShoppingList) {
        cartManageHelper.setDefaultShoppingList(shoppingList.shoppingListId)
    }

    fun shareListAsText(shoppingList: ShoppingList) {
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob(errorHandler) {
            val listAsText = shareListAsTextAsync(shoppingList)

            updateShoppingListAsText(listAsText)
        }
    }

    /**
     * A null text is ignored. When shareListAsTextAsync finds no context or store id, observers
     * receive nothing rather than an empty value.
     */
    fun updateShoppingListAsText(shoppingListAsText: String?) {
        shoppingListAsText?.let {
            this.shoppingListAsText.postValue(it)
        }
    }

    suspend fun shareListAsTextAsync(shoppingList: ShoppingList): String? {
        // Returns null when getContext() is null or its storeId is null. For example, with no
        // current context, no helper call is made.
        val storeId = contextInteractor.getContext()?.storeId ?: return null

        return cartManageHelper.getListAsText(shoppingList.shoppingListId, storeId)
    }

    /**
     * Renames the list for the rename sheet; the result goes out as the renamed event.
     */
    fun renameShoppingList(shoppingList: ShoppingList, name: String) {
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob(errorHandler) {
            // The Boolean returned by renameShoppingList is passed through submitListRenaming to
            // isListRenamedEvent, so observers see false as well as true.
            submitListRenaming(cartManageHelper.renameShoppingList(shoppingList, name))
        }
    }

    /**
     * Creates the default list under the given name; the name goes out as the created event.
     */
    fun createShoppingList(name: String) {
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob(errorHandler) {
            // The created event carries the caller's name, not anything returned by
            // createDefaultList, and is posted only if that call completes.
            cartManageHelper.createDefaultList(name)
            submitDefaultListCreating(name)
        }
    }
}
