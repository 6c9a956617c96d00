package ru.sylavan.app.util

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.domain.model.Validator

/**
 * Хранит в себе ссылку на значение и методы для его валидации
 */
open class RichDataHolder<T: Any> {
    var valueLiveData: SingleLiveEvent<T?> = SingleLiveEvent()
    private val criterias: MutableList<Validator<T>> = mutableListOf()

    val isErrorEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Используйте когда нужно выставить кастомный текст ошибки
     */
    val nonLocalizedMsg: MutableLiveData<String?> = MutableLiveData()
    /**
     * Используйте когда нужно выставить заранее подготовленное
     * сообщение для локализации на уровне фрагмента
     */
    val localizedMsgRes: MutableLiveData<Int?> = MutableLiveData()

    // Вспомогательный метод для обеспечения изменений в isErrorEnabled
    // при подписке на nonLocalizedMsg и localizedMsgRes
    init {
        // The mediator is observed forever and never removed, so it lives as long as this holder.
        val mediator: MediatorLiveData<Boolean> = MediatorLiveData()

        mediator.addSource(nonLocalizedMsg) { msg ->
            mediator.setValue(!msg.isNullOrEmpty())
        }

        // A resource id of 0 counts as no error.
        mediator.addSource(localizedMsgRes) { msgRes ->
            mediator.setValue(msgRes != 0 && msgRes != null)
        }

        // Провайдим изменения в isErrorEnabled из mediator
        mediator.observeForever {
            isErrorEnabled.value = it
        }
    }

    open fun isDynamic(): Boolean = false
    val value: T?
        get() = valueLiveData.value

    fun setValue(value: T) {
        // Goes through SingleLiveEvent.setValue, which marks the value pending so a subscribed
        // observer receives it once.
        valueLiveData.setValue(value)

        if (isDynamic()) {
            // Only dynamic holders validate on every change; others wait for validate or isValid.
            validate(value)
        }
    }

    fun setValueWithoutValidation(value: T) {
        // Skips the pending flag, so observers registered through observe are not notified.
        valueLiveData.setValueInternal(value)
    }

    open fun addCriteria(errorValue: Validator<T>): RichDataHolder<T> {
        criterias.add(errorValue)
        return this
    }

    open fun removeCriteria(errorValue: Validator<T>) {
        criterias.remove(errorValue)
    }

    fun removeAllCriterias() {
        criterias.clear()
    }

    fun validate(value: T?) {
        // all stops at the first failing criterion, so only that one's error is shown.
        isErrorEnabled.value = !criterias.all {
            it.criteria(value as T).apply {
                if (!this) {
                    handleValidationError(error = it)
                }
            }
        }
    }

    fun isValid(): Boolean {
        validate(value)
        // Null counts as valid here, so an unset isErrorEnabled does not block.
        return isErrorEnabled.value != true
    }

    open fun handleValidationError(error: Validator<T>) {
        localizedMsgRes.value = error.rawErrorRes
    }
}
