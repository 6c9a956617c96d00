/*
 * Turns Api URL entries into plain strings, matching each entry by its code field. fetchUrls makes
 * one call without codes and picks five links, replacing any blank or missing one with the default
 * site. The other fetchers request only their own code, and fetchUrl turns any exception or miss
 * into an empty string.
 */
package ru.sylavan.app.domain.url

import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.Url
import ru.sylavan.app.domain.repository.Api

class UrlsInteractor(
    private val repository: Api,
) {

    suspend fun fetchBonusesConditions(): String = fetchUrl("url_plrulesIM")

    suspend fun fetchUrls(): ConfigUrls {
        val allUrls = repository.fetchUrls()

        val result = ConfigUrls(
            agreementPd = allUrls.firstOrNull { it.code == "url_agreementPD" }.or(),
            agreementPl = allUrls.firstOrNull { it.code == "url_agreementPL" }.or(),
            agreementIm = allUrls.firstOrNull { it.code == "url_agreementIM" }.or(),
            agreementCl = allUrls.firstOrNull { it.code == "url_agreementCL" }.or(),
            childrenRules = allUrls.firstOrNull { it.code == "url_children_rules" }.or(),
        )

        return result
    }

    /**
     * Takes the first returned entry without checking its code, and a failing call is not caught
     * here.
     */
    suspend fun fetchChildrenUrl(): String = repository.fetchUrls(listOf("url_children_rules")).firstOrNull().or()

    suspend fun fetchPaymentUrl(): String = fetchUrl("url_payments")

    private suspend fun fetchUrl(code: String): String {
        val allUrls = try {
            repository.fetchUrls(listOf(code))
        } catch (e: Exception) {
            emptyList<Url>()
        }

        return allUrls.firstOrNull { it.code == code }?.value ?: ""
    }

    // The url's value, or the default site when it is missing or blank.
    private fun Url?.or(): String = (this?.value ?: "").ifBlank { "https://store.example" }
}
