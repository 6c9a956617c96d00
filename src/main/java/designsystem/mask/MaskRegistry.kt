/*
 * A process-wide mutable map from arbitrary keys to mask patterns.
 */
package designsystem.mask

object MaskRegistry {
    val registry: MutableMap<Any, MaskPattern> = mutableMapOf()
}
