/*
 * Holds a single WorkerResourceProvider set at construction.
 */
package app.payment;

public final class RxHolder {
    public final WorkerResourceProvider source;

    public RxHolder(WorkerResourceProvider workerResourceProvider) {
        this.source = workerResourceProvider;
    }
}
