/*
 * Supplies settings from two sources: BFF settings fetched from ContextApi and cached through
 * ConfigRepository, and Varioqub remote config plus an in-memory toggle store. getBFFSettings
 * reads the cache through getCachedBFFSettings for two things: a fallback when the request fails,
 * and a value for a missing AI search toggle. It then writes the merged result back to the cache.
 * Each step of the AI search toggle path is logged through AiSearchToggleLog. initVarioqub
 * initializes and activates the Varioqub SDK, while fetchVarioqubConfig only downloads config.
 */
package ru.sylavan.app.data.repository

import android.content.Context
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import retrofit2.HttpException
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.datasource.inmemory.VarioqubSettingsInMemory
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.SettingsRepository
import ru.sylavan.app.util.AiSearchToggleLog

class SettingsRepositoryImpl(
    val varioqubSettingsInMemory: VarioqubSettingsInMemory,
    val contextApi: ContextApi,
    val context: Context,
    val configRepository: ConfigRepository
) : SettingsRepository {
    override suspend fun getBFFSettings(): SettingsResponse {
        // The start timestamp acts as a request id in every log line of this call and is the base
        // for elapsed_ms.
        val requestStartedAtNanos = System.nanoTime()
        AiSearchToggleLog.write("BFF_REQUEST_START", "request=$requestStartedAtNanos")

        val response = try {
            contextApi.getSettings().data
        } catch (error: CancellationException) {
            AiSearchToggleLog.write(
                "BFF_CANCELLED",
                "request=$requestStartedAtNanos elapsed_ms=${AiSearchToggleLog.elapsedMs(requestStartedAtNanos)}"
            )
            // Rethrown so the coroutine's cancellation propagates instead of falling back to
            // cached settings.
            throw error
        } catch (error: Exception) {
            AiSearchToggleLog.write(
                "BFF_ERROR",
                "request=$requestStartedAtNanos elapsed_ms=${AiSearchToggleLog.elapsedMs(requestStartedAtNanos)} error=${error.javaClass.simpleName} http=${(error as? HttpException)?.code()}"
            )
            // Any other failure, including HTTP errors, becomes null and takes the cache fallback
            // below.
            null
        }
        // Stops here if the coroutine was cancelled while the request ran, so a cancelled call
        // never reads or writes the cache.
        coroutineContext.ensureActive()
        val previousSettings = getCachedBFFSettings()
        if (response == null) {
            AiSearchToggleLog.write(
                "BFF_FALLBACK",
                "request=$requestStartedAtNanos source=cache ai=${previousSettings.featureToggles.isAiCatalogSearchAllowed}"
            )
            return previousSettings
        }
        // A null AI toggle from the server keeps the previous effective value, which is never
        // null. For example, with a stored false and a response of null, the result is false; with
        // nothing stored and a response of null, the result is true. Other fields come from the
        // response unchanged.
        val settings = response.copy(
            featureToggles = response.featureToggles.copy(
                isAiCatalogSearchAllowed = response.featureToggles.isAiCatalogSearchAllowed
                    ?: previousSettings.featureToggles.isAiCatalogSearchAllowed
            )
        )
        // The stored AI toggle is never null after a successful response, because the merge above
        // always fills it.
        configRepository.setBffSettingsCache(settings)
        AiSearchToggleLog.write(
            "BFF_RESPONSE",
            "request=$requestStartedAtNanos elapsed_ms=${AiSearchToggleLog.elapsedMs(requestStartedAtNanos)} raw_ai=${response.featureToggles.isAiCatalogSearchAllowed} previous_ai=${previousSettings.featureToggles.isAiCatalogSearchAllowed} cache_after=${settings.featureToggles.isAiCatalogSearchAllowed}"
        )
        return settings
    }

    override fun getCachedBFFSettings(): SettingsResponse {
        val cachedSettings = configRepository.getBffSettingsCache()
        // A null stored toggle counts as allowed; aiAllowed feeds only the log, and the return
        // recomputes the same default.
        val aiAllowed = cachedSettings.featureToggles.isAiCatalogSearchAllowed ?: true
        AiSearchToggleLog.write(
            "BFF_CACHE_READ",
            "stored_ai=${cachedSettings.featureToggles.isAiCatalogSearchAllowed} effective_ai=$aiAllowed"
        )
        // Only the returned copy forces express delivery to true and defaults the AI toggle; the
        // stored cache keeps its own values.
        return cachedSettings.copy(
            featureToggles = cachedSettings.featureToggles.copy(
                isExpressDeliveryAllowed = true,
                isAiCatalogSearchAllowed = cachedSettings.featureToggles.isAiCatalogSearchAllowed ?: true
            )
        )
    }

    override suspend fun getVarioqubSettings(key: VarioqubSettings): String {
        // "__undefined__" is the default passed to Varioqub for a key it has no value for.
        return Varioqub.getString(key.key, "__undefined__")
    }

    override suspend fun isVarioqubFeatureToggleEnabled(key: VarioqubSettings): Boolean {
        // Reads only the in-memory store, not Varioqub; a toggle that was never saved counts as
        // disabled.
        return varioqubSettingsInMemory.getFeatureToggle(key) ?: false
    }

    override suspend fun saveVarioqubFeatureToggle(key: VarioqubSettings, value: Boolean) {
        varioqubSettingsInMemory.saveFeatureToggle(key, value)
    }

    override fun initVarioqub(onComplete: () -> Unit) {
        val appMetricaId = "appmetrica.APP_ID_PLACEHOLDER"

        val varioqubSettings = com.yandex.varioqub.config.VarioqubSettings
            .Builder(appMetricaId)
            .withActivateEvent(true)
            .build()
        // AppMetricaAdapter, built from the app context, is given to Varioqub as its config-change
        // listener.
        val configChangedListener = AppMetricaAdapter(context)
        Varioqub.init(
            varioqubSettings,
            configChangedListener,
            context
        )

        // Activation follows init, and onComplete is handed to Varioqub to call when activation
        // finishes.
        Varioqub.activateConfig(
            onComplete
        )
    }

    override fun fetchVarioqubConfig() {
        AiSearchToggleLog.write("VARIOQUB_FETCH_START", "activation=next_session")
        // Only downloads config; nothing here activates it, so fetched values apply at a later
        // activateConfig, as the logs' next_session note states.
        Varioqub.fetchConfig(object : OnFetchCompleteListener {
            override fun onError(message: String, error: FetchError) {
                AiSearchToggleLog.write("VARIOQUB_FETCH_ERROR", "error=$error")
            }

            override fun onSuccess() {
                AiSearchToggleLog.write("VARIOQUB_FETCH_SUCCESS", "activation=next_session")
            }
        })
    }
}
