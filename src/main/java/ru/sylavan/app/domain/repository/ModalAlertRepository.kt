/*
 * Fetches disclaimer info for a type string and the modal alert info, both as suspend calls.
 */
package ru.sylavan.app.domain.repository

import ru.sylavan.app.domain.modalalert.model.ModalAlertInfo
import ru.sylavan.app.domain.model.DisclaimerInfo

interface ModalAlertRepository {

    suspend fun getDisclaimerInfo(type: String): DisclaimerInfo

    suspend fun getModalAlertInfo(): ModalAlertInfo

}
