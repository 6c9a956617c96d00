/*
 * Fetches the modal alert description from the repository and returns it unchanged, with no
 * caching.
 */
package ru.sylavan.app.domain.modalalert

import ru.sylavan.app.domain.modalalert.model.ModalAlertInfo
import ru.sylavan.app.domain.repository.ModalAlertRepository

class ModalAlertInteractor(
    private val repository: ModalAlertRepository
) {

    suspend fun getModalAlertInfo(): ModalAlertInfo {
        return repository.getModalAlertInfo()
    }
}
