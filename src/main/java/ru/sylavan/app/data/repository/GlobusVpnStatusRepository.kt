/*
 * Reports whether the default network uses VPN transport. It does this once on demand and as a
 * stream of updates, and both paths share one lazily obtained ConnectivityManager.
 */
package ru.sylavan.app.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.sylavan.app.domain.repository.VpnStatusRepository

class GlobusVpnStatusRepository(
    private val context: Context
): VpnStatusRepository {

    /**
     * Looked up from the context on first use.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Имплементации проверки активности впн
     *
     * @see ru.sylavan.app.domain.repository.VpnStatusRepository.isVpnActive
     */
    override fun isVpnActive(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }
        // If there is no active network or it has no capabilities, the result is false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /**
     * Each collector registers its own callback and gets a value on every capability change. The
     * same value can repeat. The callback is unregistered when collection ends.
     */
    override fun vpnStatusFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                this@callbackFlow.trySend(
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                )
            }
        }

        connectivityManager.registerDefaultNetworkCallback(callback)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
