/*
 * Yields random request codes from 0x00010000 through 0x7fffffff.
 */
package activityresult

import kotlin.random.Random

internal object RequestCodeGenerator : () -> Int {
    override fun invoke(): Int {
        return Random.nextInt(0x7fff0000) + 0x00010000
    }
}
