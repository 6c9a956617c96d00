/*
 * Builds analytics events and hands them to the injected trackers. track is the single entry
 * point: it either wraps ecommerce params as a TrackEcomEventAsOrdinaryEvent, or merges common
 * context params (device, app, user, store, purchase method, time, screen) with the caller's
 * params into a TrackEvent. dispatchToTrackers then picks trackers by type. The error helpers feed
 * into track as error_view events, while the get...Params functions only build parameter maps for
 * callers to pass to track.
 */
package ru.sylavan.app.domain.analytics

import java.time.LocalDateTime
import ru.sylavan.app.data.provider.DeviceIdProvider
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.TrackEcomEventAsOrdinaryEvent
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.model.Tracker
import ru.sylavan.app.domain.repository.AnalyticsRepository
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.presentation.model.ProductsFeedItem

class AnalyticsInteractor(
    private val trackers: List<AnalyticsRepository>,
    private val authTokenInteractor: AuthTokenInteractor,
    private val deviceIDProvider: DeviceIdProvider,
    private val contextRepository: CachedContextRepository,
) {
    /**
     * params takes priority whenever it is non-null, so passing both maps sends params plus the
     * common fields and drops ecomParams; passing neither sends the common fields alone.
     */
    fun track(
        eventName: String,
        params: Map<String, String>? = null,
        trackerTypes: AnalyticsType? = null,
        ecomParams: Map<String, Any?>? = null,
        screenId: EcomScreen? = null
    ) {
        // The ecommerce branch adds no common params and ignores screenId; ecomParams is copied
        // with toMap before being wrapped.
        if (params == null && ecomParams != null) {
            dispatchToTrackers(TrackEcomEventAsOrdinaryEvent(eventName, ecomParams.toMap()), trackerTypes)
        } else {
            // The snapshot may be null, and then store, purchase method and user uuid all become
            // ANALYTICS_EMPTY_PARAM.
            val contextSnapshot = contextRepository.getCachedContextSnapshot()
            val commonEventParams =
                mapOf(
                    "device_id" to deviceIDProvider.getDeviceId().convertToAnalyticsParam(),
                    "app_id" to authTokenInteractor.getXAppId().convertToAnalyticsParam(),
                    "uuid" to (if (authTokenInteractor.isRegistered) {
                        // The uuid is sent only for a registered user; otherwise the param is
                        // ANALYTICS_EMPTY_PARAM even if the snapshot holds one.
                        contextSnapshot?.userUuid
                    } else {
                        null
                    }).convertToAnalyticsParam(),
                    "hypermarket" to contextSnapshot?.storeId.convertToAnalyticsParam(),
                    "shop_variant_id" to contextSnapshot?.purchaseMethod.convertToAnalyticsParam(),
                    "occured_at" to LocalDateTime.now()
                        .convertToAnalyticsParam(),
                    "screen_id" to screenId?.screenName.convertToAnalyticsParam(),
                )

            // Drops caller values that are blank or equal to ANALYTICS_EMPTY_PARAM, such as a null
            // passed through convertToAnalyticsParam; the common params are not filtered and can
            // still carry that marker.
            val eventParamsWithoutNull =
                params?.filter {
                    it.value != ANALYTICS_EMPTY_PARAM &&
                        !it.value.isNullOrBlank()
                }

            // Caller params are added after the common ones, so a caller key such as screen_id
            // replaces the common value.
            val trackParams = buildMap {
                putAll(commonEventParams)
                eventParamsWithoutNull?.let { putAll(it) }
            }
            dispatchToTrackers(TrackEvent(eventName, trackParams), trackerTypes)
        }
    }

    /**
     * A null trackerId selects every tracker; otherwise only trackers whose trackerType matches
     * are kept, and Tracker.track may receive an empty list.
     */
    private fun dispatchToTrackers(tracker: Tracker, trackerId: AnalyticsType?) {
        val trackers = this.trackers.filter {
            trackerId == it.trackerType || trackerId == null
        }
        tracker.track(trackers)
    }

    companion object {
        /**
         * Marker for a missing value: convertToAnalyticsParam writes it, and track removes it from
         * caller params.
         */
        const val ANALYTICS_EMPTY_PARAM = "null"
    }

    /**
     * When error is null, error_front_meta becomes an empty string, which track filters out, so
     * the event has no such key.
     */
    fun trackFrontendThrowable(error: Throwable?, type: ThrowableAnalyticsType, screenId: EcomScreen) {
        track(
            "error_view",
            mapOf(
                "error_source" to "frontend",
                "error_type" to type.analyticsValue,
                "error_front_meta" to (error?.javaClass?.toString() ?: ""),
            ),
            screenId = screenId,
        )
    }

    fun trackFieldValidation(fieldId: String, type: ThrowableAnalyticsType, screenId: EcomScreen) {
        track(
            "error_view",
            mapOf(
                "error_source" to "frontend",
                "error_type" to type.analyticsValue,
                "error_field_id" to fieldId,
            ),
            screenId = screenId,
        )
    }

    /**
     * The endpoint is sent as a single value that joins verb and path with a space, so GET and
     * /cart give "GET /cart".
     */
    @Suppress("LongParameterList")
    fun trackBackendFailure(verb: String, path: String, type: ThrowableAnalyticsType, code: String, screenId: EcomScreen, requestId: String) {
        track(
            "error_view",
            mapOf(
                "error_source" to "backend",
                "error_type" to type.analyticsValue,
                "error_back_code" to code,
                "error_back_request_id" to requestId,
                "error_back_endpoint" to "$verb $path",
            ),
            screenId = screenId,
        )
    }

    /**
     * Adds Result to the mutable map from getFileTrackParams, so the result holds Type, Size,
     * Format and Result.
     */
    fun getFileMessageStatusUpdatedParams(result: String, type: String, size: Long, ext: String): MutableMap<String, String> {
        return getFileTrackParams(type, size, ext).apply { put("Result", result) }
    }

    fun getFileTrackParams(type: String, size: Long, ext: String): MutableMap<String, String> {
        return mutableMapOf(
            "Type" to type,
            "Size" to size.toString(),
            "Format" to ext,
        )
    }

    fun getFileOpenTrackParams(type: String): Map<String, String> {
        return mapOf(
            "Type" to type,
        )
    }

    fun getFileValidationErrorParams(restriction: String, type: String, size: Long, ext: String): Map<String, String> {
        return mapOf(
            "Type" to type,
            "Restriction" to restriction,
            "Size" to size.toString(),
            "Format" to ext,
        )
    }

    fun getTextMessageTrackParams() = mutableMapOf("Type" to "text")

    fun getTextMessageStatusUpdatedParams(result: String) = mapOf("Result" to result, "Type" to "text")

    /**
     * IsText is always present, and each media count is added only when positive: isText false
     * with 2 images and no audio or video gives IsText=false and ImageNumber=2.
     */
    fun getMessageSentParams(isText: Boolean, imageCount: Int, videoCount: Int, audioCount: Int): MutableMap<String, String> {
        val result = mutableMapOf("IsText" to isText.toString())
        if (imageCount > 0) {
            result["ImageNumber"] = imageCount.toString()
        }
        if (audioCount > 0) {
            result["AudioNumber"] = audioCount.toString()
        }
        if (videoCount > 0) {
            result["VideoNumber"] = videoCount.toString()
        }
        return result
    }

    fun getMaxFileAddedParams() = mutableMapOf(
        "Restriction" to "number",
    )

    fun getUnauthorizedParams(url: String) = mapOf("Request" to url)

    fun getRecipeOpenParams(position: Int) = mutableMapOf("number" to position.toString())

    fun getBannerOpenEventParams(banner: Banner, position: Int) =
        mutableMapOf("number" to position.toString(), "name" to banner.name.orEmpty())

    fun getIndividualBannerOpenEventParams(banner: Banner, position: Int) =
        mutableMapOf("number" to position.toString(), "action_id" to banner.actionId.orEmpty(), "promo_id" to banner.promoId.orEmpty())

    fun getShowProductsParams(feedItem: ProductsFeedItem) = mutableMapOf("name" to feedItem.name)

    fun getProductEventParams(position: Int) = mutableMapOf("number" to position.toString())
    /**
     * The server's refusal of a chat file, by its HTTP code (written from ChatViewModel, as
     * getFileValidationErrorParams is for the app's own checks).
     */
    fun getServerFileValidationErrorParams(code: Int, type: String, size: Long, ext: String): Map<String, String> {
        return mapOf(
            "Type" to type,
            "Code" to code.toString(),
            "Size" to size.toString(),
            "Format" to ext,
        )
    }
}
