/*
 * Keeps the unread message count and the notification counter animation state in memory, exposing
 * both as StateFlows.
 */
package ru.sylavan.app.data.datasource.inmemory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class MessagesInMemory {

    private val unreadCountState = MutableStateFlow(0)
    private val notificationCounterAnimationState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Becomes true once any call passes canShow = true. From then on every call publishes false,
     * so true is emitted at most once per instance.
     */
    private var animationShown = false

    fun unreadCountStateFlow(): StateFlow<Int> = unreadCountState

    fun notificationCounterAnimationStateFlow(): StateFlow<Boolean?> =
        notificationCounterAnimationState

    fun setNotificationCounterAnimation(canShow: Boolean) {
        if (animationShown) {
            notificationCounterAnimationState.update { false }
        } else {
            animationShown = animationShown || canShow
            notificationCounterAnimationState.update { canShow }
        }
    }

    suspend fun getUnreadCount(): Int = unreadCountState.value

    /**
     * Overwrites the count and returns the same value.
     */
    fun setNotifications(count: Int): Int {
        unreadCountState.update { count }
        return count
    }

    /**
     * update retries the function until its compare-and-set succeeds, so concurrent changes are
     * not lost: { it + 1 } from 3 gives 4.
     */
    fun updateNotifications(function: (Int) -> Int) {
        unreadCountState.update(function)
    }
}
