/*
 * Supplies one shared do-nothing lambda for callers that require a callback.
 */
package app.ui.misc

class NoOpLambda : () -> Unit {

  override fun invoke() { }

  companion object {

    @JvmField
    val instance : () -> Unit = NoOpLambda()
  }
}
