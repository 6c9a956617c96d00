/*
 * Factory function that returns a new ReentrantReadWriteLock on every call, non-fair by default.
 */
package app.payment

import java.util.concurrent.locks.ReentrantReadWriteLock

internal object ReadWriteLockFactory : Function0<ReentrantReadWriteLock> {
    @Override
    override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}
