// Stand-in for the Varioqub remote-config SDK (com.yandex.varioqub), which no registry serves:
// fetches nothing, records nothing and gives back the defaults the caller passes.
package com.yandex.varioqub.config

enum class FetchError {
    NETWORK_ERROR,
    INTERNAL_ERROR
}
