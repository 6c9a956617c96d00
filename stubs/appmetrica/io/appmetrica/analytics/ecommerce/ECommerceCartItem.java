// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): records nothing and sends nothing.
// (The registry serves the real SDK, but it refuses the placeholder API key the app passes and would
// send data; analytics services get plain stand-ins.)
package io.appmetrica.analytics.ecommerce;

import java.math.BigDecimal;

public class ECommerceCartItem {
    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, BigDecimal quantity) {
    }

    public ECommerceCartItem setReferrer(ECommerceReferrer referrer) {
        return this;
    }
}
