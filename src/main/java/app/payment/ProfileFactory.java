/*
 * Returns a new ProfileModel on every get() call.
 */
package app.payment;

public final class ProfileFactory implements ag.d_2 {
    public ProfileFactory(BaseContract baseContract) {
    }

    @Override
    public final Object get() {
        return new ProfileModel();
    }
}
