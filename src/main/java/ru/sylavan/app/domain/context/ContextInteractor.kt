/*
 * Gathers the app-context operations in one place. Varioqub toggles and settings are passed on to
 * SettingsRepository. Context, LK context, stores, polygons and geocoder lookups go to Api, and
 * fetched contexts are written into the database cache and the in-memory repositories whose state
 * flows other code observes. Basket-based authorization also sends cart analytics after a
 * successful response. Address suggestions come from a MapKit suggest session wrapped as a
 * suspending call. Saved addresses with a zero coordinate are geocoded, saved through
 * AddressInteractor, and the LK context is then fetched again.
 */
package ru.sylavan.app.domain.context

import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import com.yandex.runtime.Error
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.data.model.response.yandexmap.toDomainModel
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.model.context.Stores
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.domain.model.context.Suggestions
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DataNavigationRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.repository.LkContextRepository
import ru.sylavan.app.domain.repository.SettingsRepository

/**
 * Holds no mutable state of its own. Every cached value lives in the injected repositories, so
 * separate instances share state only through them.
 */
class ContextInteractor(
    private val api: Api,
    private val configRepository: ConfigRepository,
    private val addressInteractor: AddressInteractor,
    private val contextRepository: CachedContextRepository,
    private val lkContextRepository: LkContextRepository,
    private val navigationRepository: DataNavigationRepository,
    private val moshi: Moshi,
    private val dbRepository: DatabaseRepository,
    private val settingsRepository: SettingsRepository,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) {

    fun fetchVarioqubConfig() = settingsRepository.fetchVarioqubConfig()

    fun initVarioqub(onComplete: () -> Unit) = settingsRepository.initVarioqub(onComplete)

    suspend fun saveVarioqubFeatureToggle(key: VarioqubSettings, value: Boolean) {
        settingsRepository.saveVarioqubFeatureToggle(key, value)
    }

    suspend fun isVarioqubFeatureToggleEnabled(key: VarioqubSettings) =
        settingsRepository.isVarioqubFeatureToggleEnabled(key)

    suspend fun getVarioqubSettings(key: VarioqubSettings) = settingsRepository.getVarioqubSettings(key)

    suspend fun contextAuthorize(): ContextAuthorizeResponseModel {
        return api.contextAuthorize()
    }

    /**
     * Sends only the basket solution and returns the API response unchanged. The apply block adds
     * analytics as a side effect, and only when result is true. REFRESH reports an add and then
     * reports every given product as removed. UNITE reports only the add. Any other value sends
     * nothing.
     */
    suspend fun contextAuthorizeWithBodyOnVelreRex(
        basketSolution: BasketSolutionParam,
        basketSolutionProducts: List<LocalProduct>,
        screen: EcomScreen
    ): ContextAuthorizeResponseModel {
        return api.contextAuthorizeWithBody(
            purchaseMethodSolution = null,
            basketSolution = basketSolution
        ).apply {
            if (result) {
                when (basketSolution) {
                    BasketSolutionParam.REFRESH -> {
                        ecomAnalyticsInteractor.trackAddToCartOnContextAuthorize(
                            screen = screen
                        )
                        // The removals are sent as copies with quantity 0.0, so a product held at
                        // 2.0 is reported at 0.0 while the caller's list keeps its own items.
                        ecomAnalyticsInteractor.trackRemoveFromCartOnContextAuthorize(
                            items = basketSolutionProducts.map { it.copy(quantity = 0.0) },
                            screen = screen
                        )
                    }
                    BasketSolutionParam.UNITE -> {
                        ecomAnalyticsInteractor.trackAddToCartOnContextAuthorize(
                            screen = screen
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends only the purchase method solution and tracks no analytics.
     */
    suspend fun contextAuthorizeWithBodyOnUnavailableProducts(
        purchaseMethodSolution: PurchaseMethodSolutionParam
    ): ContextAuthorizeResponseModel {
        return api.contextAuthorizeWithBody(
            purchaseMethodSolution = purchaseMethodSolution,
            basketSolution = null
        )
    }

    /**
     * Each access reads the repository's cached BFF settings without suspending. getSettings is
     * the suspending fetch.
     */
    val cachedSettings: SettingsResponse
        get() = settingsRepository.getCachedBFFSettings()

    suspend fun getSettings(): SettingsResponse {
        return settingsRepository.getBFFSettings()
    }

    /**
     * A response without a context maps to null, and that null is still written to the database
     * cache and set in the repository. The update lambda ignores the previous value and replaces
     * it outright, so a null response clears both.
     */
    suspend fun getContext(navigationOnError: Boolean = true): AppContext? {
        val appContext = api.getContext(navigationOnError).context?.toDomainModel()
        dbRepository.updateContextCache(appContext)
        contextRepository.update { appContext }
        return appContext
    }

    fun getContextStateFlow() = contextRepository.getCachedContextStateFlow()

    /**
     * Has no backing field. Every read and write goes straight to ConfigRepository.
     */
    var hash: String
        get() = configRepository.getContextHash()
        set(value) = configRepository.setContextHash(value)

    /**
     * Returns whatever the repository gives back after the update, not the raw mapped response.
     */
    suspend fun getLKContext(navigationOnError: Boolean = true): LkContext {
        val newLkContext = api.getLKContext(navigationOnError).toDomainModel()
        return lkContextRepository.updateAndGetLkContext(newLkContext)
    }

    fun getLkContextStateFlow() = lkContextRepository.getLkContextStateFlow()

    /**
     * The title is sent as the address text. The geocoder token is read from ConfigRepository on
     * every call.
     */
    suspend fun getLocationFromSuggestion(title: String): Suggestions =
        api.getLocationFromSuggestion(
            address = title,
            apiKey = configRepository.getGeocoderToken()
        ).toDomainModel()

    suspend fun getMapPolygons(): List<List<List<Double>>> {
        return api.getMapPolygons()
    }

    suspend fun getPickUpPoints(): Stores {
        return api.getPickupPoints().toDomainModel()
    }

    suspend fun getStores(): Stores {
        return api.getStores().toDomainModel()
    }

    suspend fun getSuggestionsLocation(location: Pair<Double, Double>): Suggestions =
        api.getSuggestionsLocation(
            location = location,
            apiKey = configRepository.getGeocoderToken()
        ).toDomainModel()

    /**
     * A MapKit error and a null item list both give an empty list, so callers cannot tell a
     * failure from no matches. Example: items A with no tags and B tagged "entrance" give one
     * SuggestionData carrying A's displayText.
     */
    suspend fun getAddressSuggestions(query: String, location: Point): List<SuggestionData> {
        return getSuggestions(query, location).first?.filter { suggestion ->
            !suggestion.tags.contains("entrance")
        }?.map { suggestion ->
            SuggestionData(
                addressLine = suggestion.displayText
            )
        } ?: emptyList()
    }

    /**
     * MapKit errors never throw here. They come back in the second slot of the pair, and items in
     * the first. Each call builds a new COMBINED search manager and session, asks only for GEO
     * suggestions, sets the given point as the user position and limits the search to
     * MOSCOW_BOUNDS.
     */
    suspend fun getSuggestions(
        query: String,
        location: Point
    ): Pair<List<SuggestItem>?, Error?> {
        return suspendCancellableCoroutine { continuation ->
            val searchManager = SearchFactory.getInstance()
                .createSearchManager(SearchManagerType.COMBINED)
            val suggestOptions = SuggestOptions().setSuggestTypes(
                SuggestType.GEO.value
            ).setUserPosition(location)

            val suggestSession = searchManager.createSuggestSession()
            val suggestListener = object : SuggestSession.SuggestListener {
                override fun onResponse(response: SuggestResponse) {
                    continuation.resume(Pair(response.items, null))
                }

                override fun onError(error: Error) {
                    continuation.resume(Pair(null, error))
                }
            }
            suggestSession.suggest(
                query,
                MOSCOW_BOUNDS,
                suggestOptions,
                suggestListener
            )
            // MapKit holds neither the session nor its listener, so the waiting continuation keeps
            // both through its cancellation handler, which also stops the request.
            continuation.invokeOnCancellation {
                suggestSession.reset()
                suggestListener
            }
        }
    }

    /**
     * Returns true whenever any cached context snapshot exists. No field of the context is
     * inspected.
     */
    fun isContextPurchaseMethodSaved(): Boolean {
        return contextRepository.getCachedContextSnapshot() != null
    }

    /**
     * Returns null when nothing is cached, so callers get three states rather than two.
     * isOnlineContext works the same way.
     */
    fun isOfflineContext() = contextRepository.getCachedContextSnapshot()?.isOfflineContext()

    fun isOnlineContext() = contextRepository.getCachedContextSnapshot()?.isOnlineContext()

    suspend fun logAuthorizedStartup() {
        try {
            api.logAuthorizedStartup()
        } catch (_: Exception) {
            // игнорируем ошибки тех метода
        }
    }

    /**
     * The navigation members only hand out the repository's LiveData triggers.
     */
    fun navigateToHardUpdateLiveData() = navigationRepository.navigateToHardUpdateLiveData()

    fun navigateToMainFlowWithResetLiveData() = navigationRepository.navigateToMainFlowWithResetLiveData()

    fun navigateToReceivingMethodSelectionLiveData() = navigationRepository.navigateToReceivingMethodSelectionLiveData()

    /**
     * Nothing is launched in this scope, so the addresses are updated one after another. An
     * address is picked when either coordinate is exactly 0.0: latitude 55.7 with longitude 0.0
     * qualifies. With none picked, the input is returned without a network call. Otherwise the LK
     * context is refetched after the loop, even if every update was skipped.
     */
    suspend fun updateAddressesWithEmptyCoordinates(currentContext: LkContext): LkContext =
        coroutineScope {
            val addressesWithEmptyCoordinates = currentContext.saved_addresses.filter {
                it.latitude == 0.0 || it.longitude == 0.0
            }
            if (addressesWithEmptyCoordinates.isEmpty()) return@coroutineScope currentContext
            addressesWithEmptyCoordinates.forEach { address -> updateEmptyAddress(address) }
            return@coroutineScope getLKContext()
        }

    /**
     * Quietly skips an address that is blank or whose first geocoder suggestion has no data or a
     * null or zero coordinate. Only the first suggestion is used.
     */
    private suspend fun updateEmptyAddress(address: Address) {
        if (address.fullAddress.isBlank()) return
        val data = getLocationFromSuggestion(address.fullAddress).suggestions.firstOrNull()?.data ?: return
        val latitude = data.latitude ?: return
        val longitude = data.longitude ?: return
        if (latitude == 0.0 || longitude == 0.0) return
        try {
            addressInteractor.updateAddressGeoData(
                address = address.copy(
                    latitude = latitude,
                    longitude = longitude
                )
            )
        } catch (exception: Exception) {
            // 422 with only "address_outside_of_delivery" errors is tolerated
            if (exception !is HttpException || exception.code() != 422) throw exception
            // If the error body cannot be parsed, the original HTTP exception is rethrown, not the
            // parse error.
            val errorCodes = try {
                ComposeErrorHandler.parseErrorCodes(exception, moshi)
            } catch (exceptionParse: Exception) {
                throw exception
            }
            // Any single error code other than the tolerated one rethrows. A 422 whose parsed map
            // holds no errors is swallowed as well.
            errorCodes.values.forEach { errorList ->
                errorList.forEach { errorModel ->
                    if (errorModel.code != "address_outside_of_delivery") throw exception
                }
            }
        }
    }

    companion object {
        /**
         * Serves as the search window for every suggest request. MapKit's BoundingBox takes the
         * south-west corner first, then the north-east one.
         */
        private val MOSCOW_BOUNDS = BoundingBox(
            Point(55.137315, 36.785386),
            Point(56.065190, 38.070566)
        )
    }
}
