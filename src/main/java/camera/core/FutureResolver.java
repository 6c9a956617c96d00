/*
 * Supplies the body of a callback-driven future, with behavior chosen by kind. Kind 0 forwards a
 * task future's outcome to the given callback through a wrapper on a direct executor. Any other
 * kind releases every resource in a handle under its lock. Once the shared release future
 * completes, it runs a completion task on the holder's executor. Each branch returns a fixed label
 * string.
 */
package camera.core;

import cameraimpl.ResourceCloseTask;
import cameraimpl.ResourceHandle;
import cameraimpl.ResourceHandleCallback;
import cameraimpl.ResourceReleaser;

import camera.core.FutureRunnable;
import camerax.TransitionHolder;

import concurrent.FutureSupport;

import executors.ExecutorFactory;
import executors.ExecutorProvider;

import futures.EmptyFuture;

import java.util.Collection;

import tasks.TaskFuture;

import threads.ThreadPool;

public final class FutureResolver implements FutureSupport.FutureProvider {
    /**
     * 0 selects the forwarding branch and any other value selects release. target must have the
     * type the chosen branch casts it to.
     */
    public final int kind;
    public final Object target;

    public FutureResolver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object provide(FutureSupport.FutureCallback callback) {
        switch (this.kind) {
            case 0: {
                TaskFuture future = (TaskFuture) this.target;
                CallbackExecutor identity = CallbackExecutor.fragment;
                CallbackWrapper wrapper = new CallbackWrapper(identity);
                ExecutorProvider executor = ExecutorFactory.direct();
                FutureCallbacks.addCallback(future, new FutureListener(callback, wrapper), executor);
                return "nonCancellationPropagating[" + future + "]";
            }
            default: {
                TransitionHolder holder = (TransitionHolder) this.target;
                ResourceHandle handle = holder.resourceHandle;
                TaskFuture releaseFuture;
                // resources, releasingResources and releaseFuture are all read and written under
                // handle.lock, so concurrent calls see one consistent state.
                synchronized (handle.lock) {
                    // With nothing left to release, this reuses an earlier release future, or the
                    // shared EmptyFuture instance if no release ever started.
                    if (handle.resources.isEmpty()) {
                        releaseFuture = handle.releaseFuture;
                        if (releaseFuture == null) {
                            releaseFuture = EmptyFuture.Holder.INSTANCE;
                        }
                    } else {
                        FutureSupport.FutureHandle pending = handle.releaseFuture;
                        // The release future is created only once, so repeated calls share it.
                        if (pending == null) {
                            pending = FutureSupport.create(new ResourceHandleCallback(handle));
                            handle.releaseFuture = pending;
                        }
                        // Each resource is recorded in releasingResources, and then its release
                        // future gets a ResourceCloseTask on the thread pool executor.
                        handle.releasingResources.addAll(handle.resources.values());
                        for (ResourceReleaser resourceReleaser : (Collection<ResourceReleaser>) handle.resources.values()) {
                            resourceReleaser.release().addListener(new ResourceCloseTask(handle, resourceReleaser), ThreadPool.executor());
                        }
                        // Clearing resources sends a later call down the empty branch, where it
                        // reuses this same release future.
                        handle.resources.clear();
                        releaseFuture = pending;
                    }
                }
                // The completion listener is added after the lock is released, on the holder's
                // executor.
                releaseFuture.addListener(new FutureRunnable(holder, callback), holder.executor);
                return "CameraX shutdownInternal";
            }
        }
    }
}
