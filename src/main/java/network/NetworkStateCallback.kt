/*
 * Connectivity callback that forwards a network appearing, disappearing or changing capabilities
 * to NetworkMonitor.checkNetwork. It ignores the Network and capabilities it is given, so all
 * three events run the same check.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network3.NetworkMonitor

/**
 * Re-checks the network state whenever the system reports a change.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = NetworkMonitor.checkNetwork()

    override fun onLost(network: Network) = NetworkMonitor.checkNetwork()

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = NetworkMonitor.checkNetwork()
}
