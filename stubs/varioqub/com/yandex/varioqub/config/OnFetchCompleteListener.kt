// Stand-in for the Varioqub remote-config SDK (com.yandex.varioqub), which no registry serves:
// fetches nothing, records nothing and gives back the defaults the caller passes.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {
    fun onSuccess()

    fun onError(message: String, error: FetchError)
}
