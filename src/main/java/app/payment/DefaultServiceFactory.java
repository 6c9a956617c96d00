/*
 * Factory whose get returns a newly constructed DefaultService on every call, so no instance is
 * shared.
 */
package app.payment;

public final class DefaultServiceFactory implements ag.d_2 {

    public DefaultServiceFactory(ServiceModule serviceModule) {
    }

    @Override
    public final Object get() {
        DefaultService service = new DefaultService();
        return service;
    }
}
