package state

/**
 * Holds a flag that an action raises once it has run.
 */
interface FlagHolder {
    fun setFlag(flag: Boolean)
}
