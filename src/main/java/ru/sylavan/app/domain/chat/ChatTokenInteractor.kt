/*
 * Reads, saves and clears the chat token through ConfigRepository; chatToken reads the repository
 * again on every access.
 */
package ru.sylavan.app.domain.chat

import ru.sylavan.app.domain.repository.ConfigRepository

class ChatTokenInteractor(private val configRepository: ConfigRepository) {

  val chatToken get() = configRepository.getChatToken()

  fun clearChatToken() {
    configRepository.clearChatToken()
  }

  fun saveChatToken(token: String) {
    configRepository.saveChatToken(token)
  }
}
