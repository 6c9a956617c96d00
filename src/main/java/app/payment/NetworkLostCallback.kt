/*
 * Connectivity callback that runs the default handling first and then reports each lost network to
 * the fragment's view model as NetworkLost.
 */
package app.payment

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkLostCallback(private val fragment: NetworkAwareFragment) :
    ConnectivityManager.NetworkCallback() {

    override fun onLost(network: Network) {
        super.onLost(network)
        fragment.viewModel.onEvent(NetworkLost)
    }
}
