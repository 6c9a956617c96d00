/*
 * Launches a contract like RegisteredLauncher: it looks up the request code, marks the key
 * launched, dispatches, and clears the mark when dispatch fails. It also offers unregister, which
 * removes its key from the registry.
 */
package activityresult

import h.a_2

internal class UnregisterableLauncher<I, O>(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: a_2<I?, Any?>
) : IntentSenderLauncher<I?>() {
    override fun launch(input: I?) {
        val launchedKeys = registry.launchedKeys
        val keyToRequestCode = registry.keyToRequestCode

        // Without a request code the launch throws here, leaving launchedKeys unchanged.
        val requestCode: Int = keyToRequestCode[key] ?: run {
            throw IllegalStateException(
                "Attempting to launch an unregistered ActivityResultLauncher with contract " +
                    "$contract and input $input. You must ensure the ActivityResultLauncher " +
                    "is registered before calling launch()."
            )
        }

        // The key counts as launched only while the dispatch has not failed
        launchedKeys.add(key)
        try {
            registry.dispatchLaunch(requestCode, contract, input)
        } catch (e: Exception) {
            launchedKeys.remove(key)
            throw e
        }
    }

    fun unregister() {
        registry.unregisterKey(key)
    }
}
