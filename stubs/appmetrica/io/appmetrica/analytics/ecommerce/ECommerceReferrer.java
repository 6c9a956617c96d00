// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): records nothing and sends nothing.
// (The registry serves the real SDK, but it refuses the placeholder API key the app passes and would
// send data; analytics services get plain stand-ins.)
package io.appmetrica.analytics.ecommerce;

public class ECommerceReferrer {
    public ECommerceReferrer setType(String type) {
        return this;
    }

    public ECommerceReferrer setIdentifier(String identifier) {
        return this;
    }

    public ECommerceReferrer setScreen(ECommerceScreen screen) {
        return this;
    }
}
