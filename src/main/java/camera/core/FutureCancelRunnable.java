/*
 * A Runnable that cancels the held future with interruption allowed, via cancel(true), each time
 * it runs.
 */
package camera.core;

import concurrent.FutureSupport;

public final class FutureCancelRunnable implements Runnable {
    public final FutureSupport.FutureHandle future;

    public FutureCancelRunnable(FutureSupport.FutureHandle future) {
        this.future = future;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }
}
