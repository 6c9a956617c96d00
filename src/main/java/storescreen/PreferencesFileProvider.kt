/*
 * Runs one of two actions picked by num. With 0 it hands the stored tenant list to the stored
 * callback and returns Unit. Any other value returns a File under the application context's files
 * directory.
 */
package storescreen

import android.content.Context
import java.io.File
import ru.sylavan.app.domain.model.stores.TenantDomain

class PreferencesFileProvider(
	val num: Int,
	val first: Any,
	val second: Any,
) : Function0<Any> {
	override fun invoke(): Any {
		return when (num) {
			0 -> {
				val callback: (kotlinx.collections.immutable.ImmutableList<TenantDomain>) -> Unit = first as (kotlinx.collections.immutable.ImmutableList<TenantDomain>) -> Unit
				val selected: kotlinx.collections.immutable.ImmutableList<TenantDomain> = second as kotlinx.collections.immutable.ImmutableList<TenantDomain>
				Unit.also { callback(selected) }
			}

			else -> {
				val context: Context = first as Context
				// If the a value is x, the result is datastore/x.preferences_pb inside filesDir.
				val name: String = (second as m6.b_2).a + ".preferences_pb"
				File(
					context.applicationContext.filesDir,
					"datastore/$name",
				)
			}
		}
	}
}
