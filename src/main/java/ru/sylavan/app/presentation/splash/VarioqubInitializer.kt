/*
 * Decides at splash time whether AI catalog search is allowed by racing a settings request against
 * a Varioqub flag read, then reports the outcome as analytics parameters. launchInitializing
 * starts three IO coroutines: one given the shared deferred through LaunchVarioqubCoroutine, one
 * fetching settings, and one that awaits the deferred and then reads the flag. Results are stored
 * on Dispatchers.Main. stopAndGetAnalyticsParams, also on Main, reads whatever has arrived,
 * cancels unfinished jobs, saves the chosen toggle and starts a background config fetch, so it is
 * meant to run after launchInitializing.
 */
package ru.sylavan.app.presentation.splash

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.util.AiSearchToggleLog

class VarioqubInitializer(
    private val scope: CoroutineScope,
    internal val contextInteractor: ContextInteractor,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    private var bffJob: Job? = null
    private var varioqubJob: Job? = null
    private var varioqubValue: Result<Boolean?>? = null
    private var settingsResponse: SettingsResponse? = null
    private var initError: Exception? = null
    /**
     * Shared gate: the flag read and the deadline-time config fetch both wait on it, and it counts
     * as initialized only when completed without cancellation.
     */
    private val isVarioqubInitialized = CompletableDeferred<Unit>()
    /**
     * Taken at construction; it tags every log line as the session id and is the base for every
     * elapsed time.
     */
    internal val startNanos = System.nanoTime()

    /**
     * All result fields are assigned only inside withContext(Dispatchers.Main), the same
     * dispatcher that reads them at the deadline.
     */
    suspend fun launchInitializing() = withContext(Dispatchers.Main) {
        AiSearchToggleLog.write("SPLASH_START", "splash=$startNanos")

        scope.launch(ioDispatcher) { LaunchVarioqubCoroutine(this@VarioqubInitializer, isVarioqubInitialized)() }

        bffJob = scope.launch(ioDispatcher) {
            try {
                val result = contextInteractor.getSettings()
                withContext(Dispatchers.Main) {
                    settingsResponse = result
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    initError = e
                }
            }
        }

        varioqubJob = scope.launch(ioDispatcher) {
            try {
                isVarioqubInitialized.await()
                val rawStr = contextInteractor.getVarioqubSettings(VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED)
                // Only the exact strings "true" and "false" give a decision; null or any other
                // text becomes null, meaning Varioqub has no opinion.
                val value = when (rawStr) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
                // For logging only: "__undefined__" is kept as is, while null or e.g. "yes" is
                // logged as "unsupported".
                val rawLog = rawStr?.takeIf { it == "true" || it == "false" || it == "__undefined__" } ?: "unsupported"
                val elapsed = AiSearchToggleLog.elapsedMs(startNanos)
                AiSearchToggleLog.write(
                    "VARIOQUB_VALUE",
                    "splash=$startNanos raw=$rawLog supported=$value elapsed_ms=$elapsed",
                )
                withContext(Dispatchers.Main) {
                    varioqubValue = Result.success(value)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    varioqubValue = Result.failure(e)
                }
            }
        }
    }

    suspend fun stopAndGetAnalyticsParams(): Map<String, String> = withContext(Dispatchers.Main) {
        // A still-active job at this point means the settings request missed the deadline.
        val bffTimedOut = bffJob?.isActive == true
        val initialized = isVarioqubInitialized.isCompleted && !isVarioqubInitialized.isCancelled
        AiSearchToggleLog.write(
            "SPLASH_DEADLINE",
            "splash=$startNanos elapsed_ms=${AiSearchToggleLog.elapsedMs(startNanos)} bff_pending=$bffTimedOut varioqub_ready=$initialized",
        )

        // Examples: the job is still running gives "timeout" and cancels it; success gives "200";
        // an HttpException with 503 gives "503"; any other exception also gives "timeout".
        val code = when {
            bffJob?.isActive == true -> {
                bffJob?.cancel()
                "timeout"
            }
            initError == null -> "200"
            else -> {
                (initError as? HttpException)?.code()?.toString() ?: "timeout"
            }
        }

        val varioqubActive = varioqubJob?.isActive == true
        // True once the flag job is no longer active, whether it succeeded or failed, and also if
        // it was never launched.
        val notDefined = !varioqubActive
        if (varioqubActive) {
            varioqubJob?.cancel()
        }

        // Precedence is fresh response, then cached settings, then true by default.
        val bffAllowed = settingsResponse?.featureToggles?.isAiCatalogSearchAllowed
            ?: contextInteractor.cachedSettings.featureToggles.isAiCatalogSearchAllowed
            ?: true
        val varioqubAllowed = varioqubValue?.getOrNull()

        // The Varioqub value only applies when the BFF allows the feature and Varioqub returned a value
        val isAllowed: Boolean
        val source: String
        // bff=true with varioqub=false gives false from varioqub; bff=false with varioqub=true
        // gives false from bff; varioqub=null falls back to bff.
        if (bffAllowed && varioqubAllowed != null) {
            isAllowed = varioqubAllowed
            source = "varioqub"
        } else {
            isAllowed = bffAllowed
            source = "bff"
        }

        contextInteractor.saveVarioqubFeatureToggle(VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED, isAllowed)
        val elapsedAfterBff = AiSearchToggleLog.elapsedMs(startNanos)
        AiSearchToggleLog.write(
            "SESSION_RESULT",
            "splash=$startNanos bff=$bffAllowed bff_source=${if (settingsResponse?.featureToggles?.isAiCatalogSearchAllowed != null) "repository" else "cache"} varioqub=$varioqubAllowed result=$isAllowed source=$source elapsed_ms=$elapsedAfterBff",
        )

        // Launched in the outer scope, so it outlives this call; any non-cancellation failure is
        // only logged.
        scope.launch(ioDispatcher) {
            try {
                AiSearchToggleLog.write("VARIOQUB_FETCH_WAIT", "splash=$startNanos")
                isVarioqubInitialized.await()
                contextInteractor.fetchVarioqubConfig()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AiSearchToggleLog.write(
                    "VARIOQUB_FETCH_SKIPPED",
                    "splash=$startNanos error=${e.javaClass.simpleName}",
                )
            }
        }

        // The initialization flag is read again here rather than reusing the value computed for
        // the deadline log.
        val map = mutableMapOf<String, String>()
        map["varioqub_initialized"] = (isVarioqubInitialized.isCompleted && !isVarioqubInitialized.isCancelled).toString()
        map["common_settings_response"] = code
        map["varioqub_toggles_defined"] = notDefined.toString()
        map["is_ai_catalog_search_allowed"] = isAllowed.toString()
        map["is_ai_catalog_search_allowed_source"] = source
        map
    }
}
