/*
 * Backs a form for creating or editing a receiver: three input watchers hold the email, phone and
 * name rules, onSaveClick turns their state into LiveData results, and addReceiver or
 * updateReceiver send the receiver through ReceiverInteractor and report it on a one-shot event.
 * Validation and saving are separate calls, and nothing here runs a save after a successful check.
 */
package ru.sylavan.app.presentation.profile.receivers

import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.receivers.ReceiverInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class ReceiverInfoViewModel(
    private val validationInteractor: ValidationInteractor,
    private val receiverInteractor: ReceiverInteractor
) : BaseViewModel() {

    val emailWatcher: LocalInputWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_email_error))
        .addCriteria(validationInteractor.createIsEmail())
    /**
     * The phone field starts as an empty string set without validation, so the phone rule is not
     * applied to that initial value.
     */
    val phoneWatcher: LocalInputWatcher = LocalInputWatcher().apply {
        addCriteria(validationInteractor.createIsPhone())
        setValueWithoutValidation("")
    }
    val nameWatcher: LocalInputWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_name_error))
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))
        .addCriteria(validationInteractor.createIsName())
    val receiverAdded = SingleLiveEvent<Receiver>()
    val receiverUpdated = SingleLiveEvent<Receiver>()
    val isAllDataValid = MutableLiveData<Boolean>()
    val phoneIsValid = MutableLiveData<Boolean>()

    fun addReceiver(receiver: Receiver) {
        launchLoadingErrorJob {
            val newId = receiverInteractor.addReceiver(receiver)
            // The caller's own Receiver object gets the server id and is the one posted, so
            // observers receive that instance with its id filled in.
            receiver.id = newId
            receiverAdded.postValue(receiver)
        }
    }

    fun onSaveClick() {
        // phoneIsValid is set synchronously while isAllDataValid is posted, so when called on the
        // main thread, phoneIsValid observers run first.
        phoneIsValid.value = phoneWatcher.isValid()
        // Every watcher is checked, so each field reports its own error
        isAllDataValid.postValue(
            (emailWatcher.isValid() and phoneWatcher.isValid() and nameWatcher.isValid())
        )
    }

    fun updateReceiver(receiver: Receiver) {
        // A receiver with a null id sends nothing and receiverUpdated never fires; inside run,
        // this is the id passed to the interactor.
        receiver.id?.run {
            launchLoadingErrorJob {
                receiverInteractor.updateReceiver(this, receiver)
                receiverUpdated.postValue(receiver)
            }
        }
    }
}
