/*
 * Both methods reduce the phone to its digits before asking the API for a code. Only requestCode
 * returns the API's String result.
 */
package ru.sylavan.app.domain.auth

import android.content.res.Resources
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.extension.java.util.getOnlyDigits

class RequestCodeInteractor(
    private val api: Api
) {

    suspend fun requestCode(phone: String, resources: Resources): String {
        val cleanPhone = phone.getOnlyDigits()
        return api.requestCode(cleanPhone, resources)
    }

    /**
     * The result of the API call is discarded.
     */
    suspend fun requestProfileCode(phone: String) {
        val cleanPhone = phone.getOnlyDigits()
        api.requestProfileCode(cleanPhone)
    }
}
