/*
 * Message list, delete and mark-read calls pass straight through to the Api and return its
 * responses unchanged. Every change this class makes to the unread count goes through
 * MessagesInMemory, either via setNotifications or updateNotifications. Callers therefore read one
 * shared count through unreadCountStateFlow.
 */
package ru.sylavan.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.sylavan.app.data.datasource.inmemory.MessagesInMemory
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.ReadMessagesResponse
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.MessagesRepository

/**
 * Messages from the remote Api; the unread count and the counter animation flag live in memory.
 */
class MessagesRepositoryImpl(
    private val api: Api,
    private val messageDatabase: MessagesInMemory,
) : MessagesRepository {

    /**
     * Anything but true, null included, becomes false. Eagerly starts collecting on a private
     * scope at once, so value reads false until the store emits and is current afterwards, even
     * with no collectors.
     */
    private val animationState: StateFlow<Boolean> =
        messageDatabase.notificationCounterAnimationStateFlow()
            .map { it == true }
            .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, false)

    override suspend fun getMessages(page: Int, perPage: Int, filter: MessagesFilter?): MessagesResponse =
        api.getMessages(page, perPage, filter)

    override suspend fun deleteMessages(messageIds: List<String>): DeletedMessagesResponse =
        api.deleteMessages(messageIds)

    override suspend fun markRead(messageIds: List<String>): ReadMessagesResponse =
        api.markRead(messageIds)

    override fun unreadCountStateFlow(): StateFlow<Int> = messageDatabase.unreadCountStateFlow()

    override fun notificationCounterAnimationStateFlow(): StateFlow<Boolean> = animationState

    /**
     * The Api call runs first. If it throws, the stored count is left untouched and the exception
     * reaches the caller.
     */
    override suspend fun updateAndGetUnreadCount(): Int =
        messageDatabase.setNotifications(api.getMessagesUnreadCount())

    /**
     * update maps the current count to the new one; for example, { this + 1 } turns 3 into 4.
     */
    override fun updateInMemoryNotifications(update: Int.() -> Int) =
        messageDatabase.updateNotifications(update)

    override fun setNotificationsCount(count: Int): Int = messageDatabase.setNotifications(count)

    override fun setNotificationCounterAnimation(canShow: Boolean) =
        messageDatabase.setNotificationCounterAnimation(canShow)

    /**
     * Clearing simply sets the stored count to zero.
     */
    override fun clearMsgNotifications(): Int = messageDatabase.setNotifications(0)
}
