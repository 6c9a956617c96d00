/*
 * Fetches the SDK config from the common repository, returning its data on Success and null on
 * Failure.
 */
package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SPaySdkConfig

class SdkConfigFetcher(
    resourceManager: LocalizedStringFormatter,
    private val commonRepository: CommonRepository,
) : ConfigProvider {
    suspend fun fetchSdkConfig(): SPaySdkConfig? {
        // The repository must be a CommonRepositoryImpl, or this cast throws ClassCastException.
        val contentResponse = (commonRepository as CommonRepositoryImpl).getSdkConfig()
        return when (contentResponse) {
            is ContentResponse.Success -> contentResponse.data
            is ContentResponse.Failure -> null
        }
    }
}
