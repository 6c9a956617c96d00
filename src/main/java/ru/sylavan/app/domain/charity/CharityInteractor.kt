/*
 * Passes charity config reads and donations straight to the Api, adding no logic of its own.
 */
package ru.sylavan.app.domain.charity

import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.repository.Api

class CharityInteractor(private val api: Api) {

  suspend fun getCharityConfig(): CharityConfig? = api.getCharityConfig()

  suspend fun donate(amount: String, id: String) {
    api.donate(amount, id)
  }

}
