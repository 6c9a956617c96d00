/*
 * Reports whether an application token can be obtained, using a repository and a use case taken
 * from a component graph kept in a companion field. The graph is created by the first construction
 * that finds both the SDK component and the session info present, and later instances reuse it.
 */
package app.payment

import android.content.Context
import spay.sdk.SPaySdkApp

class SPayAppTokenChecker(context: Context) {

    private lateinit var sdkRepository: SdkRepository
    private lateinit var getAppTokenUseCase: GetAppTokenUseCase

    init {
        synchronized(this) {
            // The component graph is shared and built only once.
            if (instance == null) {
                val sdkComponent = SPaySdkApp.getInstance().sdkComponent
                if (sdkComponent != null) {
                    val sessionInfo = PaymentStateHolder.sessionInfo
                    if (sessionInfo != null) {
                        instance = SPayComponents(
                            RepositoryFactory(),
                            UseCaseFactory(),
                            EmptyHolderC(),
                            UnusedMarker(),
                            sdkComponent,
                            sessionInfo,
                            context
                        )
                    }
                }
            }

            // Construction needs a graph built here or by an earlier instance; if none exists, the
            // non-null assertion throws.
            val sPayComponents = instance!!
            sdkRepository = sPayComponents.sdkRepositoryProvider.get()
            getAppTokenUseCase = sPayComponents.getAppTokenUseCaseProvider.get()
        }
    }

    /**
     * Проверка токена приложения.
     *
     * @return `true` если токен получен.
     */
    suspend fun hasAppToken(): Boolean {
        // Returns true for any non-null result from the use case.
        return getAppTokenUseCase.execute() != null
    }

    companion object {
        /**
         * Volatile so that a graph stored by one thread is visible to other threads.
         */
        @Volatile
        @JvmField
        var instance: SPayComponents? = null
    }
}
