package shopbackend;

// Stands for the backend's charity: the fund the user may give bonuses to (catalog.json "charity"),
// and donations, which take the amount from the user's bonus balance. Errors have the keys the app's
// charity screen reads: "amount" under the field, "non_field_errors" for a lack of bonuses.

import java.util.List;
import java.util.Map;
import shopbackend.ShopBackend.Reply;

final class Charity {

    private final Shop shop;
    private final Map<String, Object> fund;

    Charity(Shop shop) {
        this.shop = shop;
        this.fund = Shop.cast(shop.catalog.data.get("charity"));
    }

    void register(ShopBackend b) {
        b.on("GET", "v1/lk/charity/config", c -> shop.ok(fund));
        b.on("POST", "v1/lk/charity/donate", c -> {
            double amount;
            try {
                amount = Double.parseDouble(Catalog.str(c.json(), "amount").replace(',', '.'));
            } catch (RuntimeException e) {
                amount = -1;
            }
            if (!String.valueOf(fund.get("id")).equals(Catalog.str(c.json(), "receiver"))) {
                return new Reply(422, Shop.obj("non_field_errors", List.of(Shop.obj("code", "universal_error", "message", "Фонд не найден"))));
            }
            if (amount < Catalog.num(fund, "min_amount").doubleValue()) {
                return new Reply(422, Shop.obj("amount", List.of(Shop.obj("code", "invalid",
                    "message", "Минимальная сумма — " + Catalog.str(fund, "min_amount") + " бонусов"))));
            }
            if (amount > shop.bonusBalance) {
                return new Reply(422, Shop.obj("non_field_errors", List.of(Shop.obj("code", "not_enough_bonuses",
                    "message", "Недостаточно бонусов"))));
            }
            shop.bonusBalance -= amount;
            ShopBackend.log("Donation of " + amount + " bonuses to " + fund.get("id"));
            return "";
        });
    }
}
