// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): records nothing and sends nothing.
// (The registry serves the real SDK, but it refuses the placeholder API key the app passes and would
// send data; analytics services get plain stand-ins.)
package io.appmetrica.analytics.ecommerce;

public class ECommercePrice {
    public ECommercePrice(ECommerceAmount fiat) {
    }
}
