// Stand-in for the Varioqub remote-config SDK (com.yandex.varioqub), which no registry serves:
// fetches nothing, records nothing and gives back the defaults the caller passes.
package com.yandex.varioqub.config

class VarioqubSettings private constructor(val clientId: String) {
    class Builder(private val clientId: String) {
        fun withActivateEvent(activateEvent: Boolean): Builder = this

        fun build(): VarioqubSettings = VarioqubSettings(clientId)
    }
}
