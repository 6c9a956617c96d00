/*
 * Bridges Android connectivity events to the chat view model: a newly available network triggers a
 * reconnect, and a lost one reports NoInternet and closes the chat.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import android.net.ConnectivityManager
import android.net.Network

import ru.sylavan.app.presentation.chat.model.NoInternet

class ChatNetworkCallback(private val model: ChatViewModelDS) :
	ConnectivityManager.NetworkCallback() {

	override fun onAvailable(network: Network) {
		super.onAvailable(network)

		model.reconnectChat()
	}

	override fun onLost(network: Network) {
		super.onLost(network)

		// postValue is used because these callbacks do not arrive on the main thread.
		model.chatAvailabilityLiveData.postValue(NoInternet)
		model.closeChat(false)
	}
}
