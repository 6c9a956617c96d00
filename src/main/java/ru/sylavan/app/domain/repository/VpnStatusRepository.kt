/*
 * Declares VPN state both as an observable Boolean Flow and as a snapshot.
 */
package ru.sylavan.app.domain.repository

import kotlinx.coroutines.flow.Flow

interface VpnStatusRepository {
    fun vpnStatusFlow(): Flow<Boolean>
    fun isVpnActive(): Boolean
}
