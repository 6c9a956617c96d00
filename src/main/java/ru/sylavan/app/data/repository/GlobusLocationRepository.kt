/*
 * Gets device location in two ways and reports whether the GPS and network providers are enabled.
 * The last known location comes from the injected LocationProvider, whose success and error
 * callbacks are bridged into a suspend call. A current fix is requested once from LocationManager
 * through a private listener that holds the caller's cancellable continuation. That listener, or
 * cancellation of the caller, unregisters it, so each request leaves no listener behind.
 */
package ru.sylavan.app.data.repository

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import location.LocationProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.sylavan.app.domain.repository.LocationRepository
import ru.sylavan.app.util.CrashReporter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Гибридный репозиторий для определения местоположения
 */
internal class GlobusLocationRepository(
    private val locationProvider: LocationProvider,
    private val locationManager: LocationManager
) : LocationRepository {

    /**
     * Определяет последнее известное местоположение через провайдер местоположения
     *
     * @see ru.sylavan.app.domain.repository.LocationRepository.getLastKnownLocation
     */
    @Suppress("MissingPermission")
    @Throws(SecurityException::class)
    override suspend fun getLastKnownLocation(): Location? {
        // This continuation cannot be cancelled, so the caller stays suspended until
        // requestLocation calls one of the two callbacks. A null location is passed through as is.
        return suspendCoroutine { continuation ->
            locationProvider.requestLocation(
                { location: Location? ->
                    continuation.resume(location)
                },
                { exception: Throwable ->
                    continuation.resumeWithException(exception)
                }
            )
        }
    }

    /**
     * Проверка наличия геолокации провайдера GPS
     */
    override fun isGpsEnable() =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * Проверка наличия геолокации провайдера NETWORK
     */
    override fun isNetworkEnable() =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /**
     * Определяет текущее местоположение от одного источника.
     *
     * @see ru.sylavan.app.domain.repository.LocationRepository.requestCurrentLocation
     */
    @SuppressLint("MissingPermission")
    @Throws(SecurityException::class)
    override suspend fun requestCurrentLocation(provider: String): Location =
        suspendCancellableCoroutine { continuation ->
            val listener = LocationUpdateListener(continuation)
            // With a null Looper, the callbacks run on the calling thread's Looper. The provider
            // argument must be a provider name that LocationManager accepts.
            locationManager.requestSingleUpdate(provider, listener, null)

            // If the caller is cancelled before a fix arrives, the listener is removed so that it
            // no longer holds the continuation.
            continuation.invokeOnCancellation {
                locationManager.removeUpdates(listener)
            }
        }

    /**
     * Вспомогательный класс для получения местоположения
     */
    private inner class LocationUpdateListener(
        private val continuation: CancellableContinuation<Location>
    ) : LocationListener {
        /**
         * Получаем данные о местоположении
         */
        override fun onLocationChanged(location: Location) {
            // Unregisters before resuming, so the listener is not called again for this request.
            locationManager.removeUpdates(this)
            try {
                val cancellableContinuation = continuation as? CancellableContinuation<Location>
                    ?: throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
                // A continuation that was cancelled, or already ended by onProviderDisabled, is
                // not resumed again; that case is only reported.
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(location)
                } else {
                    CrashReporter.logException(Exception("onLocationChanged onExceptionCalled"))
                }
            } catch (e: Exception) {
                // Errors while resuming are logged instead of being thrown back into the
                // LocationManager callback.
                CrashReporter.logException(e)
            }
        }

        /**
         * Обрабатываем отключение провайдера местоположения
         */
        override fun onProviderDisabled(provider: String) {
            // Unregisters and ends the pending request with an error, so the caller does not stay
            // suspended.
            locationManager.removeUpdates(this)
            // Guarded like onLocationChanged, so only a still-pending caller gets the error, for
            // example "Provider gps disabled".
            if (continuation.isActive) {
                continuation.resumeWithException(IllegalStateException("Provider $provider disabled"))
            }
        }

        /**
         * Активация провайдера местоположения на устройстве
         */
        override fun onProviderEnabled(provider: String) {
        }

        /**
         * Status changes and onProviderEnabled are ignored, so re-enabling a provider does not
         * restart a request.
         */
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }
}
