/*
 * Ties one key's result callback to lifecycle events, working on the registry's shared callback
 * map, parsed pending results and saved state. On start it registers the callback with its
 * contract, then delivers any already parsed result and any raw ActivityResult saved under the
 * key, parsing the raw one with the contract. On stop only the callback mapping is removed; on
 * destroy the whole key is unregistered from the registry.
 */
package activityresult

import androidx.lifecycle.r_2
import androidx.lifecycle.w_2
import androidx.lifecycle.z_2
import bundles.BundleReader
import h.a_2

internal class ActivityResultLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultListener<Any?>,
    private val contract: a_2<Any?, Any?>
) : w_2 {
    override fun e(source: z_2, event: r_2.a_2) {
        val savedState = registry.savedState
        val mKeyToCallback = registry.keyToCallbacks
        val mParsedPendingResults = registry.pendingResults

        if (r_2.a_2.ON_START == event) {
            mKeyToCallback[key] = ActivityResultRegistry.CallbackAndContract(callback, contract)
            // Hand over a result that is already waiting for this key
            if (mParsedPendingResults.containsKey(key)) {
                val parsedPendingResult = mParsedPendingResults.get(key)
                // Removing before invoking means a callback that throws will not get the same
                // result again on the next start.
                mParsedPendingResults.remove(key)
                callback.onActivityResult(parsedPendingResult)
            }
            // A raw result kept in saved state is parsed with this observer's contract and
            // delivered after any already parsed one.
            val pendingResult = BundleReader.readParcelable(
                savedState, key
            ) as ActivityResult?
            if (pendingResult != null) {
                savedState.remove(key)
                callback.onActivityResult(
                    contract.parseResult(
                        pendingResult.resultCode, pendingResult.data
                    )
                )
            }
        } else if (r_2.a_2.ON_STOP == event) {
            mKeyToCallback.remove(key)
        } else if (r_2.a_2.ON_DESTROY == event) {
            registry.unregisterKey(key)
        }
    }
}
