package app.ui.misc

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

// Drops values until the sequence moves past the one seen at creation, then forwards everything to source
class SequencedObserver<T>(private val currentSeq: AtomicInteger, private val source:
Observer<in T>) : Observer<T> {

  /**
   * Snapshot taken once; compared against on every value until the sequence changes.
   */
  private val initialSeq = currentSeq.get()

  @JvmField
  var observer : Observer<in T> = object : Observer<T> {
    override fun onChanged(value: T) {
      if (currentSeq.get() != initialSeq) {
        // After the first change the gate replaces itself, so later values skip the check.
        observer = source
        source.onChanged(value)
      }
    }
  }

  override fun onChanged(value: T) {
    observer.onChanged(value)
  }
}
