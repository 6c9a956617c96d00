/*
 * Keeps one user's account in memory and answers the app's account, checkout and order routes,
 * which register attaches to the ShopBackend one by one. Sign-in runs in two steps: a code request
 * stores a ticket, then a login with that ticket and code gives an unsigned token, while the SSO
 * path goes from the page link through the authorize page to the login. A card is bound in order:
 * an order is created, the cryptogram is decrypted with the gateway's RSA key, the 3-D Secure or
 * bank page marks the order paid, and a final call binds the card. Checkout choices build up in
 * the checkout map, and creating an order takes the Shop's cart, lowers stock, moves bonuses and
 * clears the cart, promo codes and non-replaceable marks. Later changes to an order rewrite its
 * products, total and params, and the same orders feed the purchase history and the main page
 * block.
 */
package shopbackend;

// Stands for the shop backend's account side: sign-in by phone and SMS code (a plain stand-in that
// accepts any phone and prints the code in its log) or through the SSO provider's page, profile, delivery addresses, order
// recipients, substitution preference, loyalty cards and bonuses, messages, push tokens and marks, feedback form, checkout (timeslots,
// payment methods, recipient, bonuses), bank cards (added through a stand-in payment gateway and its 3-D Secure
// page, which pays nothing until called), orders and active orders.

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import shopbackend.Catalog.Product;
import shopbackend.ShopBackend.Call;
import shopbackend.ShopBackend.Reply;

final class Account {

    private static final String[][] REPLACEMENT_TYPES = {
        {"call", "Позвонить и согласовать замену"}, {"replace", "Заменить на похожий товар"}, {"remove", "Убрать товар из заказа"}
    };
    /** Feedback appeal types, and categories with their themes: {category id, category, theme id, theme, ...}. */
    private static final String[][] APPEAL_TYPES = {{"1", "Вопрос"}, {"2", "Жалоба"}, {"3", "Благодарность"}};
    private static final String[][] APPEAL_CATEGORIES = {
        {"1", "Работа магазина", "11", "Цены и акции", "12", "Ассортимент"}, {"4", "Онлайн-заказ", "41", "Доставка", "42", "Состав заказа"}
    };
    private static final int CARD_SYSTEM_ID = 2;
    /** SberPay: a card bound in the SberPay app (its SDK's stand-in, stubs/spay, never takes a payment). */
    private static final int SBERPAY_SYSTEM_ID = 3;
    private static final String SSO_CALLBACK = "https://www.shop.example/mobileapp/auth/sso/callback";
    private static final String[][] PAYMENT_METHODS = {{"1", "offline", "Картой или наличными при получении"}, {"2", "card", "Онлайн картой"}};

    private final Shop shop;
    private final String uuid = UUID.randomUUID().toString();
    /** otp_ticket -> {phone, code} */
    private final Map<String, String[]> tickets = new LinkedHashMap<>();
    private String phone;
    private final Map<String, Object> user = Shop.obj("first_name", "", "last_name", null, "sex_code", "", "birth_date", "",
        "email", null, "personaldata_permission", true, "refuse_printslip", false,
        "communicationperm_im", true, "communicationperm_pll", false);
    private String replacement = "call";
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final List<Map<String, Object>> recipients = new ArrayList<>();
    /** The user's children, as the shop's loyalty program keeps them (added at its desk or site, not in the app). */
    private final List<Map<String, Object>> children = new ArrayList<>(List.of(
        Shop.obj("id", "1", "name", "Маша", "sex_code", "F", "birth_date", "2019-05-12")));
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, Object> checkout = new LinkedHashMap<>();
    /** code_challenge -> {authorization code, phone} once signed in at the SSO page */
    private final Map<String, String[]> ssoCodes = new LinkedHashMap<>();
    /** Card orders by order id: return_link, paid, and once the cryptogram came, pan and save. */
    private final Map<String, Map<String, Object>> cardOrders = new LinkedHashMap<>();
    private final List<Map<String, Object>> bankCards = new ArrayList<>();
    private final KeyPair gatewayKeys = rsaKeys();
    private int nextId = 1;

    Account(Shop shop) {
        this.shop = shop;
        message("Добро пожаловать!", "Собирайте бонусы за каждую покупку.", "news");
    }

    private static Map<String, Object> appealCategory(String[] c) {
        List<Object> themes = new ArrayList<>();
        for (int i = 2; i < c.length; i += 2) {
            themes.add(Shop.obj("theme_id", Integer.parseInt(c[i]), "appeal_theme", c[i + 1]));
        }
        return Shop.obj("category_id", Integer.parseInt(c[0]), "appeal_category", c[1], "appeal_theme", themes);
    }

    private static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private void message(String title, String text, String category) {
        messages.add(0, Shop.obj("id", String.valueOf(nextId++), "title", title, "text", text, "time", now(), "date", now(),
            "is_read", false, "category", category));
    }

    /** An unsigned JWT whose claims the app reads: sub (user uuid), is_registered, customer_data_filled. */
    private String token() {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        boolean filled = !String.valueOf(user.get("first_name")).isEmpty();
        String claims = ShopBackend.JSON.toJson(Shop.obj("sub", uuid, "phone_number", phone, "is_registered", filled,
            "given_name", user.get("first_name"), "customer_data_filled", filled));
        return enc.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + enc.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    void register(ShopBackend b) {
        // Sign-in
        b.on("POST", "v1/oauth/sms:send-code-secure", c -> {
            String ticket = UUID.randomUUID().toString();
            String code = String.format(Locale.ROOT, "%04d", ThreadLocalRandom.current().nextInt(10000));
            tickets.put(ticket, new String[] {Catalog.str(c.json(), "phone"), code});
            ShopBackend.log("SMS code for " + Catalog.str(c.json(), "phone") + ": " + code);
            return shop.ok(Shop.obj("otp_ticket", ticket));
        });
        b.on("POST", "v1/oauth/sms:login", c -> {
            String[] sent = tickets.get(Catalog.str(c.json(), "otp_ticket"));
            if (sent == null || !sent[0].equals(Catalog.str(c.json(), "phone")) || !sent[1].equals(Catalog.str(c.json(), "otp_code"))) {
                return new Reply(422, Shop.error("confirmation_code_is_incorrect", "Неверный код"));
            }
            tickets.remove(Catalog.str(c.json(), "otp_ticket"));
            phone = sent[0];
            String token = token();
            return Shop.obj("data", Shop.obj("id_token", token), "id_token", token, "context_hash", shop.contextHash());
        });
        // Sign-in through the SSO provider's page (a plain stand-in): the app gets the page with a code challenge;
        // signing in there with a phone gives the app's callback link with an authorization code, which the app
        // exchanges, with the same challenge, for the user's token
        b.on("POST", "v1/oauth/sso:get-url", c -> {
            String challenge = UUID.randomUUID().toString();
            ssoCodes.put(challenge, null);
            return shop.ok(Shop.obj("url", b.baseUrl() + "sso/authorize?code_challenge=" + challenge, "code_challenge", challenge));
        });
        b.on("GET", "sso/authorize", c -> {
            String challenge = c.query.get("code_challenge");
            String signInPhone = c.query.get("phone");
            if (!ssoCodes.containsKey(challenge) || signInPhone == null || signInPhone.isBlank()) {
                return "<html><body><form><input name=\"phone\"></form></body></html>";
            }
            String code = UUID.randomUUID().toString();
            ssoCodes.put(challenge, new String[] {code, signInPhone});
            return redirectPage(SSO_CALLBACK + "?code=" + code);
        });
        b.on("POST", "v1/oauth/sso:login", c -> {
            String[] signedIn = ssoCodes.get(Catalog.str(c.json(), "code_challenge"));
            if (signedIn == null || !signedIn[0].equals(Catalog.str(c.json(), "authorization_code"))) {
                return new Reply(422, Shop.error("authorization_code_invalid", "Не удалось войти"));
            }
            ssoCodes.remove(Catalog.str(c.json(), "code_challenge"));
            phone = signedIn[1];
            String token = token();
            return Shop.obj("data", Shop.obj("id_token", token), "id_token", token, "context_hash", shop.contextHash());
        });
        b.on("POST", "v1/lk/profile:register", c -> {
            Map<String, Object> req = c.json();
            if (badEmail(req)) {
                return new Reply(422, Shop.error("email_validation", "Некорректный email"));
            }
            phone = Catalog.str(req, "phone");
            user.put("first_name", req.getOrDefault("firstname", ""));
            user.put("last_name", req.get("lastname"));
            user.put("email", req.get("email"));
            user.put("birth_date", req.getOrDefault("birthdate", ""));
            user.put("sex_code", req.getOrDefault("sex", ""));
            // A registered user gets a virtual loyalty card (an EAN-13 number: the card screen shows its barcode)
            if (cards.isEmpty()) {
                addCard("2990000000019", "ZVIRT", "Виртуальная карта");
            }
            return Shop.obj("id_token", token());
        });
        // Each contact the registration's email step sends, judged as the profile judges an email: {result, message}
        b.on("POST", "v1/lk/contact:validate", c -> shop.ok(Shop.obj("results", ((List<?>) c.json().getOrDefault("contacts", List.of()))
            .stream().map(contact -> badEmail(Shop.cast(contact)) ? Shop.obj("result", false, "message", "Некорректный email")
                : Shop.obj("result", true, "message", null)).collect(Collectors.toList()))));
        b.on("POST", "v1/oauth/logout", c -> {
            phone = null;
            return "";
        });
        b.on("POST", "v1/oauth/logout:all-devices", c -> {
            phone = null;
            return "";
        });
        b.on("POST", "v1/security/event:112", c -> "");
        // Push: the device's token, and the marks (delivered, opened) of the pushes it got; both in the log
        b.on("POST", "v1/devices:add", c -> {
            ShopBackend.log("push token of " + Catalog.str(c.json(), "platform") + " device: " + Catalog.str(c.json(), "token"));
            return "";
        });
        b.on("POST", "v1/notifications:mark-event", c -> {
            ShopBackend.log("push " + Catalog.str(c.json(), "notification_id") + " marked " + Catalog.str(c.json(), "type")
                + " by token " + Catalog.str(c.json(), "token"));
            return "";
        });
        b.on("DELETE", "v1/devices", c -> "");

        // Profile
        b.on("GET", "v1/lk/profile", c -> {
            String include = c.query.get("include");
            if (include == null) {
                return shop.ok(Shop.obj("uuid", uuid, "user", userResponse(), "replacements", Shop.obj("replacements", replacementTypes())));
            }
            Map<String, Object> profile = Shop.obj("uuid", uuid);
            for (String part : include.split(",")) {
                switch (part) {
                    case "user" -> profile.put("user", newUser());
                    case "replacements" -> profile.put("replacements", replacementApplied());
                    case "addresses" -> profile.put("addresses", addresses);
                    case "recipients" -> profile.put("recipients", recipients);
                    case "children" -> profile.put("children", children);
                    default -> { }
                }
            }
            return shop.ok(profile);
        });
        b.on("PATCH", "v1/lk/profile-user", c -> {
            Map<String, Object> req = c.json();
            if (badEmail(req)) {
                return new Reply(422, Shop.error("email_validation", "Некорректный email"));
            }
            for (String key : List.of("first_name", "last_name", "email", "birth_date", "sex_code", "communicationperm_im",
                "communicationperm_pll", "refuse_printslip", "personaldata_permission")) {
                if (req.get(key) != null) {
                    user.put(key, req.get(key));
                }
            }
            if (Boolean.TRUE.equals(req.get("delete_last_name"))) {
                user.put("last_name", null);
            }
            if (Boolean.TRUE.equals(req.get("delete_birthdate"))) {
                user.put("birth_date", "");
            }
            return Shop.obj("id", uuid, "need_phone_confirmation", false, "need_email_confirmation", req.get("email") != null);
        });
        b.on("GET", "v1/lk/replacement-types", c -> shop.ok(Shop.obj("replacementTypes", replacementTypes())));
        b.on("PATCH", "v1/lk/profile-replacements", c -> {
            replacement = Catalog.str(c.json(), "code");
            return "";
        });
        b.on("GET", "v1/lk/profile-limits", c -> shop.ok(Shop.obj("limits", List.of(
            Shop.obj("code", "max_addresses", "value_int", 10), Shop.obj("code", "max_recipients", "value_int", 10)))));
        b.on("POST", "v1/lk/profile-addresses", c -> {
            Map<String, Object> address = address(String.valueOf(nextId++), c.json());
            addresses.add(address);
            return shop.ok(Shop.obj("id", address.get("id")));
        });
        b.on("PATCH", "v1/lk/profile-addresses/{}", c -> {
            int index = indexOf(addresses, c.param(0));
            if (index < 0) {
                return new Reply(404, Shop.error("address_not_found", "Адрес не найден"));
            }
            addresses.set(index, address(c.param(0), c.json()));
            return shop.ok(Shop.obj("id", c.param(0)));
        });
        b.on("DELETE", "v1/lk/profile-addresses/{}", c -> {
            addresses.removeIf(a -> a.get("id").equals(c.param(0)));
            return "";
        });
        b.on("POST", "v1/lk/profile-recipients", c -> {
            Map<String, Object> r = recipient(String.valueOf(nextId++), c.json());
            recipients.add(r);
            return shop.ok(Shop.obj("id", r.get("id")));
        });
        b.on("PATCH", "v1/lk/profile-recipients/{}", c -> {
            int index = indexOf(recipients, c.param(0));
            if (index < 0) {
                return new Reply(404, Shop.error("recipient_not_found", "Получатель не найден"));
            }
            recipients.set(index, recipient(c.param(0), c.json()));
            return shop.ok(Shop.obj("id", c.param(0)));
        });
        b.on("DELETE", "v1/lk/profile-recipients/{}", c -> {
            recipients.removeIf(r -> r.get("id").equals(c.param(0)));
            return "";
        });

        // Loyalty cards
        b.on("GET", "v1/lk/user-cards", c -> shop.ok(Shop.obj("cards", cards)));
        b.on("POST", "v1/lk/user-cards", c -> {
            // A card the shop issued (catalog.json "loyalty_cards"), with its code
            String number = Catalog.str(c.json(), "number");
            Map<String, Object> issued = shop.catalog.list("loyalty_cards").stream()
                .filter(card -> card.get("number").equals(number)).findFirst().orElse(null);
            if (issued == null) {
                return new Reply(422, Shop.obj("card_number", List.of(Shop.obj("code", "not_registered", "message", "Карта не найдена"))));
            }
            if (!issued.get("cvv").equals(Catalog.str(c.json(), "cvv"))) {
                return new Reply(422, Shop.obj("card_number", List.of(Shop.obj("code", "invalid", "message", "Неверный код карты"))));
            }
            addCard(number, "ZPLAS", "Бонусная карта");
            return "";
        });

        // Messages
        b.on("POST", "v2/lk/messages", c -> {
            String category = Catalog.str(Shop.cast(c.json().get("filter")), "category");
            List<Map<String, Object>> found = messages.stream()
                .filter(m -> category == null || category.equals(m.get("category"))).collect(Collectors.toList());
            Map<String, Object> page = Shop.cast(c.json().get("pagination"));
            int perPage = page.get("per_page") == null ? 10 : Catalog.num(page, "per_page").intValue();
            int number = page.get("page") == null ? 1 : Math.max(1, Catalog.num(page, "page").intValue());
            int from = Math.min(found.size(), (number - 1) * perPage);
            return shop.ok(Shop.obj("messages", Shop.obj("items", found.subList(from, Math.min(found.size(), from + perPage)),
                "pagination", Shop.obj("per_page", perPage, "page", number, "total", found.size(),
                    "total_page", Math.max(1, (found.size() + perPage - 1) / perPage))),
                "tags", List.of(Shop.obj("category", "news", "title", "Новости"), Shop.obj("category", "orders", "title", "Заказы"))));
        });
        b.on("GET", "v1/lk/messages:unread-count", c -> shop.ok(Shop.obj("message_count",
            messages.stream().filter(m -> Boolean.FALSE.equals(m.get("is_read"))).count())));
        b.on("POST", "v1/lk/messages:delete", c -> {
            List<String> ids = Shop.strings(c.json().get("ids"));
            messages.removeIf(m -> ids.contains(m.get("id")));
            return shop.ok(Shop.obj("messages", ids.stream().map(id -> Shop.obj("id", id, "is_deleted", true)).collect(Collectors.toList())));
        });
        b.on("POST", "v2/lk/messages:set-read", c -> {
            List<String> ids = Shop.strings(c.json().get("ids"));
            messages.stream().filter(m -> ids.contains(m.get("id"))).forEach(m -> m.put("is_read", true));
            return shop.ok(Shop.obj("messages", ids.stream().map(id -> Shop.obj("id", id, "is_read", true)).collect(Collectors.toList())));
        });

        // Feedback form: contact data of the signed-in user, stores, appeal types and categories
        b.on("GET", "v1/feedback/feedback-get", c -> Shop.obj("data", Shop.obj("blocks", List.of(Shop.obj(
            "contact_information", phone == null ? null : Shop.obj("name", user.get("first_name"), "surname", user.get("last_name"),
                "phone", phone, "email", user.get("email")),
            "stores", shop.catalog.stores.values().stream().map(s -> Shop.obj("store_id", s.id(), "name", s.name()))
                .collect(Collectors.toList()),
            "appeal_type", Arrays.stream(APPEAL_TYPES).map(t -> Shop.obj("type_id", Integer.parseInt(t[0]), "appeal_name", t[1]))
                .collect(Collectors.toList()),
            "appeal_category", Arrays.stream(APPEAL_CATEGORIES).map(Account::appealCategory).collect(Collectors.toList()),
            "info_notifications", List.of())))));
        b.on("POST", "v1/feedback/messages", c -> {
            Map<String, Object> req = c.json();
            if (!shop.catalog.stores.containsKey(Catalog.num(req, "store_id").longValue())
                || String.valueOf(req.get("theme_message")).isBlank()) {
                return new Reply(422, Shop.error("validation_error", "Заполните обращение"));
            }
            ShopBackend.log("Feedback from " + req.get("phone") + " to store " + Catalog.num(req, "store_id").longValue()
                + ": " + req.get("theme_message"));
            return "";
        });

        // Checkout and orders
        b.on("GET", "v3/checkout", c -> shop.ok(checkoutJson()));
        b.on("PUT", "v3/checkout", c -> {
            Map<String, Object> req = c.json();
            for (String key : List.of("recipient", "timeslot", "replacement", "payment")) {
                if (req.get(key) != null) {
                    checkout.put(key, req.get(key));
                }
            }
            if (req.get("bonuses") != null) {
                double wanted = Catalog.num(Shop.cast(req.get("bonuses")), "bonuses_consume").doubleValue();
                checkout.put("bonuses", Math.max(0, Math.min(wanted, maxBonuses())));
            }
            return shop.ok(checkoutJson());
        });
        b.on("GET", "v2/checkout:timeslots", c -> shop.ok(Shop.obj("timeslots", timeslots(checkout))));
        b.on("GET", "v2/checkout:payment-methods", c -> shop.ok(Shop.obj("available_methods", paymentMethods(checkout),
            "sber_payment_system_id", CARD_SYSTEM_ID, "sberpay_payment_system_id", SBERPAY_SYSTEM_ID, "sberpay_button_name", "Привязать SberPay")));
        // Bank cards: an order for the card, the gateway's key, the cryptogram, the bank's 3-D Secure page (the
        // user's confirmation there is what pays the order), then binding and unbinding
        b.on("POST", "v1/lk/payment-cards:pre-create", c -> {
            int system = Catalog.num(c.json(), "payment_system_id").intValue();
            if (system != CARD_SYSTEM_ID && system != SBERPAY_SYSTEM_ID) {
                return new Reply(422, Shop.error("payment_system_invalid", "Способ оплаты недоступен"));
            }
            String id = UUID.randomUUID().toString();
            cardOrders.put(id, Shop.obj("return_link", Catalog.str(c.json(), "return_link"), "paid", false));
            // A SberPay binding is paid in the SberPay app: its invoice, the merchant and the SDK key (a byte list, as the app reads it)
            return shop.ok(system == CARD_SYSTEM_ID ? Shop.obj("order_id", id) : Shop.obj("order_id", id, "sbol_invoice_id", "invoice-" + id,
                "merchant_login", "shop", "sberpay_sdk_apikey", "1, 2, 3, 4"));
        });
        b.on("GET", "payment/se/keys.do", c -> Shop.obj("keys", List.of(Shop.obj("keyValue",
            Base64.getEncoder().encodeToString(gatewayKeys.getPublic().getEncoded()), "protocolVersion", "RSA"))));
        b.on("POST", "v1/lk/payment-cards:payment", c -> {
            Map<String, Object> order = cardOrders.get(Catalog.str(c.json(), "order_id"));
            if (order == null) {
                return new Reply(422, Shop.error("order_not_found", "Заказ не найден"));
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, gatewayKeys.getPrivate());
            String[] fields = new String(cipher.doFinal(Base64.getDecoder().decode(Catalog.str(c.json(), "cryptogram"))),
                StandardCharsets.UTF_8).split(";", -1);
            order.put("pan", fields[2]);
            order.put("save", Boolean.TRUE.equals(c.json().get("save_card_data")));
            return shop.ok(Shop.obj("acs_url", b.baseUrl() + "acs/" + c.json().get("order_id")));
        });
        b.on("GET", "acs/{}", c -> {
            Map<String, Object> order = cardOrders.get(c.param(0));
            if (order == null || order.get("pan") == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            order.put("paid", true);
            return redirectPage(String.valueOf(order.get("return_link")));
        });
        // Binding on the bank's own page (SberPay without its app): an order for the payment system, the page, and
        // the user's confirmation there, which pays the order and sends them back by the app's success link
        b.on("POST", "v1/lk/payment-cards:bank-card-data", c -> {
            int system = Catalog.num(c.json(), "payment_system_id").intValue();
            if (system != CARD_SYSTEM_ID && system != SBERPAY_SYSTEM_ID) {
                return new Reply(422, Shop.error("payment_system_invalid", "Способ оплаты недоступен"));
            }
            String id = UUID.randomUUID().toString();
            cardOrders.put(id, Shop.obj("return_link", Catalog.str(c.json(), "return_success_link"), "system", system,
                "save", Boolean.TRUE.equals(c.json().get("save_card_data")), "paid", false));
            return shop.ok(Shop.obj("bank_url", b.baseUrl() + "bank/" + id, "order_id", id));
        });
        b.on("GET", "bank/{}", c -> cardOrders.containsKey(c.param(0))
            ? "<html><body><a href=\"" + b.baseUrl() + "bank/" + c.param(0) + ":confirm\">Подтвердить</a></body></html>"
            : new Reply(404, Shop.error("order_not_found", "Заказ не найден")));
        b.on("GET", "bank/{}:confirm", c -> {
            Map<String, Object> order = cardOrders.get(c.param(0));
            if (order == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            order.put("paid", true);
            return redirectPage(String.valueOf(order.get("return_link")));
        });
        b.on("POST", "v1/lk/payment-cards:bank-card", c -> {
            Map<String, Object> order = cardOrders.remove(Catalog.str(c.json(), "order_id"));
            boolean paid = order != null && Boolean.TRUE.equals(order.get("paid"));
            // SberPay is bound by its own button; a card is kept when the user asked to save it
            if (paid && Integer.valueOf(SBERPAY_SYSTEM_ID).equals(order.get("system"))) {
                bankCards.add(Shop.obj("payment_system_id", SBERPAY_SYSTEM_ID, "payment_system", "sberpay", "name", "SberPay",
                    "link_id", "binding-" + nextId++, "disable", false));
            } else if (paid && Boolean.TRUE.equals(order.get("save")) && order.get("pan") != null) {
                String pan = (String) order.get("pan");
                bankCards.add(Shop.obj("payment_system_id", CARD_SYSTEM_ID, "payment_system", "card", "name", "Карта",
                    "payment_provider", switch (pan.charAt(0)) { case '2' -> "MIR"; case '4' -> "VISA"; case '5' -> "MASTERCARD"; default -> null; },
                    "link_id", "binding-" + nextId++, "card_number_end", pan.substring(pan.length() - 4), "disable", false));
            }
            return shop.ok(Shop.obj("success", paid));
        });
        b.on("POST", "v1/lk/payment-cards:unbind", c -> shop.ok(Shop.obj("status",
            bankCards.removeIf(card -> card.get("link_id").equals(Catalog.str(c.json(), "binding_id"))))));
        b.on("GET", "v1/checkout:recipients", c -> shop.ok(Shop.obj("recipients", recipientsJson(checkout))));
        b.on("POST", "v1/checkout", c -> createOrder());
        b.on("GET", "v2/basket:active-orders", c -> shop.ok(orders.stream().filter(o -> "active".equals(o.get("status")))
            .map(o -> Shop.obj("id", o.get("id"), "delivery_method", o.get("delivery_method"),
                "description", "Заказ №" + o.get("number") + " на " + o.get("total_text"), "is_disable", false))
            .collect(Collectors.toList())));
        // Purchase history: the user's orders (category 1) and in-store receipts (category 2), newest first, one
        // group per month; category_code, start_date and end_date narrow it
        b.on("GET", "v1/operation-history/operation-list", c -> {
            String category = c.query.get("category_code");
            List<Map<String, Object>> operations = new ArrayList<>();
            if (category == null || category.equals("1")) {
                operations.addAll(orders);
            }
            if (category == null || category.equals("2")) {
                operations.addAll(shop.catalog.list("receipts"));
            }
            operations.sort((a, b2) -> OffsetDateTime.parse(operationDate(b2)).compareTo(OffsetDateTime.parse(operationDate(a))));
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> o : operations) {
                OffsetDateTime created = OffsetDateTime.parse(operationDate(o));
                String from = c.query.get("start_date"), to = c.query.get("end_date");
                if (from != null && created.toLocalDate().isBefore(LocalDate.parse(from))
                    || to != null && created.toLocalDate().isAfter(LocalDate.parse(to))) {
                    continue;
                }
                String month = created.getMonth().getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, new Locale("ru"))
                    + " " + created.getYear();
                Map<String, Object> group = months.computeIfAbsent(month, m -> Shop.obj("month_name", m, "position", months.size(),
                    "order_data", new ArrayList<>(), "gm_data", new ArrayList<>(), "nocheck_data", List.of()));
                int position = ((List<?>) group.get("order_data")).size() + ((List<?>) group.get("gm_data")).size();
                if (o.containsKey("store")) {
                    Catalog.Store store = shop.catalog.stores.get(Catalog.num(o, "store").longValue());
                    long total = receiptTotal(o);
                    ((List<Object>) group.get("gm_data")).add(Shop.obj("flag", false, "number", o.get("id"), "id", o.get("id"),
                        "sum", total, "operation_type", "Покупка", "date", o.get("date"), "benefit", 0,
                        "bonuses_redeem", 0.0, "bonuses_receive", Math.floor(total / 100.0 / 100), "gm_name", store.name(),
                        "gm_address", store.address(), "position", position));
                    continue;
                }
                boolean active = "active".equals(o.get("status"));
                long total = ((Number) o.get("total")).longValue();
                ((List<Object>) group.get("order_data")).add(Shop.obj("buy_method_code", String.valueOf(o.get("delivery_method")),
                    "flag", false, "number", o.get("number"), "status", active ? "Оформлен" : "Отменён", "status_code", active ? 1 : 7,
                    "sum", (double) total, "bonuses_redeem", o.get("bonuses_spent"), "bonuses_receive", Math.floor(total / 100.0 / 100),
                    "change_date", null, "chips_give", null, "order_date", created.format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")),
                    "filter_date", String.valueOf(created.toEpochSecond()), "address_short", null, "gm_name", "Гипермаркет",
                    "product_list", Shop.cast(o.get("products")).keySet().stream()
                        .map(id -> Shop.obj("id", id, "url", null)).collect(Collectors.toList()),
                    "position", position, "text", null));
            }
            return shop.ok(Shop.obj("grouping_data", new ArrayList<>(months.values()), "filter_data", Shop.obj(
                "operation_category", List.of(Shop.obj("code", "1", "name", "Онлайн-заказы"), Shop.obj("code", "2", "name", "Покупки в гипермаркете")),
                "buy_method", List.of(), "operation_type", List.of(), "order_status", List.of(), "gm", List.of(), "load_more", false)));
        });
        // An online order's detail: status (1 created, 7 cancelled), cancellable until changes_time, and its products
        b.on("GET", "v7/operation-history/details-online/{}", c -> {
            Map<String, Object> order = order(c.param(0));
            return order == null ? new Reply(404, Shop.error("order_not_found", "Заказ не найден")) : shop.ok(orderDetailJson(order));
        });
        // An in-store purchase: the receipt of the user's card at a hypermarket's till (catalog.json "receipts")
        b.on("GET", "v1/operation-history/details-offline/{}", c -> {
            Map<String, Object> receipt = receipt(c.param(0));
            return receipt == null ? new Reply(404, Shop.error("receipt_not_found", "Чек не найден")) : shop.ok(receiptJson(receipt));
        });
        // The receipt sheet of an in-store purchase (type offline), and the receipt as a PDF file to share
        b.on("GET", "v2/operation-history/receipt/{}", c -> {
            Map<String, Object> receipt = "offline".equals(c.query.get("type")) ? receipt(c.param(0)) : null;
            return receipt == null ? new Reply(404, Shop.error("receipt_not_found", "Чек не найден")) : shop.ok(receiptJson(receipt));
        });
        b.on("POST", "v1/operation-history/receipt:share", c -> {
            Map<String, Object> receipt = "offline".equals(Catalog.str(c.json(), "operation_type"))
                ? receipt(Catalog.str(c.json(), "receipt_number")) : null;
            return receipt == null ? new Reply(404, Shop.error("receipt_not_found", "Чек не найден"))
                : shop.ok(Shop.obj("file", Base64.getEncoder().encodeToString(receiptPdf(receipt)), "file_format", "pdf"));
        });
        b.on("POST", "v1/lk/orders/{}:cancel", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null || !"active".equals(order.get("status"))) {
                return new Reply(422, Shop.error("order_not_cancellable", "Заказ нельзя отменить"));
            }
            order.put("status", "cancelled");
            shop.bonusBalance += ((Number) order.get("bonuses_spent")).doubleValue();
            message("Заказ №" + order.get("number") + " отменён", "Списанные бонусы возвращены на карту.", "orders");
            return "";
        });
        // An order's parameters for its change screen, with the request's changes applied (as the screen previews
        // them); a PUT keeps the recipient, time slot, payment or promo codes while the order is active
        b.on("POST", "v4/lk/orders/{}:parameters", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            Map<String, Object> preview = new LinkedHashMap<>(order);
            preview.put("params", new LinkedHashMap<>(Shop.cast(order.get("params"))));
            changeParameters(preview, c.json());
            return shop.ok(orderParametersJson(preview));
        });
        b.on("PUT", "v4/lk/orders/{}:parameters", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null || !"active".equals(order.get("status"))) {
                return new Reply(422, Shop.error("order_not_changeable", "Заказ нельзя изменить"));
            }
            Map<String, Object> params = changeParameters(order, c.json());
            return shop.ok(Shop.obj("result", true, "promo_codes", params.getOrDefault("promo_codes", List.of())));
        });
        // The change screen's promo-code forms: the shop's codes (those the order holds applied), and of the codes to
        // check those the order's sum reaches
        b.on("POST", "v1/lk/orders/{}:available-promo-codes", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            List<String> applied = Shop.strings(Shop.cast(order.get("params")).get("promo_codes"));
            return shop.ok(Shop.obj("promo_codes_available", shop.catalog.list("promo_codes").stream()
                .map(p -> Shop.obj("promo_code_name", p.get("code"), "is_applied", applied.contains(Catalog.str(p, "code"))))
                .collect(Collectors.toList()), "max_count", 1));
        });
        b.on("POST", "v1/lk/orders/{}:check-promo-code", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            long total = ((Number) order.get("total")).longValue();
            return shop.ok(Shop.obj("result", true, "promo_codes", Shop.strings(c.json().get("promo_codes_for_check")).stream()
                .filter(code -> shop.promo(code) != null && total >= Catalog.num(shop.promo(code), "min_total").longValue())
                .collect(Collectors.toList())));
        });
        // The order's products for its non-replaceability settings, each marked as the request sets it
        b.on("POST", "v1/lk/orders/{}:products-preview", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            List<String> nonReplaceable = ((List<?>) c.json().getOrDefault("non_replaceability_settings", List.of())).stream()
                .map(Shop::cast).filter(m -> Boolean.TRUE.equals(m.get("is_non_replaceable")))
                .map(m -> Catalog.str(m, "product_id")).collect(Collectors.toList());
            return shop.ok(Shop.obj("products", Shop.cast(order.get("products")).keySet().stream()
                .map(id -> Shop.obj("id", id, "name", shop.catalog.products.get(id).name(), "active", true,
                    "is_non_replaceable", nonReplaceable.contains(id)))
                .collect(Collectors.toList())));
        });
        // An active order's products, and adding the cart's products to it (the app sends the full list)
        // The change screen shows the order's products with the request's changes applied, and a confirmed change
        // keeps them (a product sent with quantity 0 leaves the order; the app sends the changed products)
        b.on("POST", "v6/lk/orders/{}:products", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null) {
                return new Reply(404, Shop.error("order_not_found", "Заказ не найден"));
            }
            Map<String, Object> preview = new LinkedHashMap<>(order);
            preview.put("products", changedProducts(order, c.json()));
            // the total follows the products' price; delivery, fees and bonuses stay as ordered
            preview.put("total", ((Number) order.get("total")).longValue() - productsPrice(order) + productsPrice(preview));
            return shop.ok(orderProductsJson(preview));
        });
        b.on("POST", "v3/lk/orders/{}:update-products-quantity", c -> {
            Map<String, Object> order = order(c.param(0));
            if (order == null || !"active".equals(order.get("status"))) {
                return new Reply(422, Shop.error("order_not_changeable", "Заказ нельзя изменить"));
            }
            Map<String, Object> products = Shop.cast(order.get("products"));
            Map<String, Object> next = changedProducts(order, c.json());
            long store = shop.storeId();
            long total = 0;
            for (Product p : shop.catalog.products.values()) {
                double was = ((Number) products.getOrDefault(p.id(), 0.0)).doubleValue();
                double qty = ((Number) next.getOrDefault(p.id(), 0.0)).doubleValue();
                p.stock().put(store, shop.stock(p, store) - (qty - was));
                total += Math.round(p.price() * qty);
            }
            total += ((Number) order.get("total")).longValue() - productsPrice(order); // delivery, fees and bonuses stay
            order.put("products", next);
            order.put("total", total);
            changeParameters(order, c.json());
            order.put("total_text", String.format(Locale.ROOT, "%.2f ₽", total / 100.0));
            return shop.ok(Shop.obj("products", List.of(), "promo_codes", List.of()));
        });
    }

    private Map<String, Object> orderProductsJson(Map<String, Object> order) {
        List<Object> products = new ArrayList<>();
        long cost = 0;
        for (Map.Entry<String, Object> e : Shop.cast(order.get("products")).entrySet()) {
            Map<String, Object> json = shop.product(shop.catalog.products.get(e.getKey()), false);
            json.put("quantity", e.getValue());
            json.put("name_optional", json.get("name")); // the order's product rows are titled by it
            json.put("price_total", Math.round(((Number) json.get("price")).longValue() * ((Number) e.getValue()).doubleValue()));
            json.put("cost_total", Math.round(((Number) json.get("cost")).longValue() * ((Number) e.getValue()).doubleValue()));
            cost += (long) json.get("cost_total");
            products.add(json);
        }
        // A delivery order keeps the delivery's minimum: below it the change is not saved (allow_save_sum is what is missing)
        long price = productsPrice(order);
        boolean delivery = ((Number) order.get("delivery_method")).intValue() == Shop.DELIVERY;
        Map<String, Object> d = Shop.cast(shop.catalog.data.get("delivery"));
        long minOrder = delivery ? Catalog.num(d, "min_order").longValue() : 0;
        return Shop.obj("number", order.get("number"), "purchase_method", order.get("delivery_method"),
            "product_groups", List.of(Shop.obj("products", products, "group_name", "Товары", "group_disclaimer", "", "group_infotext", "")),
            "summary", Shop.obj("basket_weight", 0.0, "quantity", (double) products.size(), "quantity_text", Shop.count(products.size()),
                "basket_cost", cost, "basket_price", price, "discount", cost - price, "total", order.get("total"), "current_order_price", price,
                "min_order_price", (double) minOrder, "store_free_delivery", delivery ? Catalog.num(d, "free_from").doubleValue() : 0.0,
                "allow_save_sum", Math.max(0L, minOrder - price)),
            "chips", List.of(), "promo_codes_applied", List.of(), "non_replaceability", Shop.obj("count", 0));
    }

    private Map<String, Object> orderDetailJson(Map<String, Object> order) {
        boolean active = "active".equals(order.get("status"));
        long total = ((Number) order.get("total")).longValue();
        List<Object> products = new ArrayList<>();
        Shop.cast(order.get("products")).forEach((id, qty) -> {
            Product p = shop.catalog.products.get(id);
            double q = ((Number) qty).doubleValue();
            products.add(Shop.obj("id", p.id(), "name_cut", p.name(), "name_uncut", "", "price_per", "₽/" + p.unit(),
                "product_quantity", quantityText(q, p.unit()), "total_product_quantity", quantityText(q, p.unit()), "total_product_quantity_number", q, "payment_amount_discount",
                (int) Math.round(p.price() * q), "discount_flag", p.discounted(), "product_uom", p.unit(), "product_price", (int) p.price(),
                "price_representation", Shop.obj("style", p.discounted() ? "SPECIAL_REGULAR_CROSSED" : "REGULAR", "main_value", p.price(),
                    "additional_value", p.discounted() ? p.cost() : null, "special_color", p.discounted() ? "red" : null),
                "available_quantity", shop.stock(p, shop.storeId()), "active", 1, "pickup_only", false, "basket_flag", false,
                "is_adult", p.adult()));
        });
        return Shop.obj("map_data", Shop.obj("scales", List.of()), "receipt_button", Shop.obj("show_flag", false),
            "order_data", Shop.obj("operation_type", "Заказ №" + order.get("number"), "order_date", order.get("created"),
                "status", active ? "Оформлен" : "Отменён", "status_code", active ? 1 : 7, "status_list", List.of(),
                "status_text", active ? "Изменить или отменить заказ можно в течение" : "Заказ отменён",
                "changes_time", active ? OffsetDateTime.parse((String) order.get("created")).plusHours(2)
                    .atZoneSameInstant(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+00:00'")) : null,
                "buy_method", String.valueOf(order.get("delivery_method")), "oms_order_id", order.get("id")),
            "order_parameters", Shop.obj("product_quantity", Shop.count(products.size()), "bonuses_redeem", order.get("bonuses_spent"),
                "cost_after_discount", (int) total),
            "product_departments", Shop.obj("groups", List.of(Shop.obj("name", "Товары", "products", products)), "products_modified", List.of()),
            "promo", List.of(), "replacements_data", Shop.obj("method", replacement), "buy_data", Shop.obj("name", "Картой или наличными при получении"));
    }

    private Map<String, Object> receiptJson(Map<String, Object> receipt) {
        Catalog.Store store = shop.catalog.stores.get(Catalog.num(receipt, "store").longValue());
        List<Object> products = new ArrayList<>();
        long total = 0;
        for (Map.Entry<String, Object> e : Shop.cast(receipt.get("products")).entrySet()) {
            Product p = shop.catalog.products.get(e.getKey());
            double q = ((Number) e.getValue()).doubleValue();
            long sum = Math.round(p.price() * q);
            total += sum;
            products.add(Shop.obj("id", p.id(), "name_cut", p.name(), "name_receipt", p.name(), "product_quantity", quantityText(q, p.unit()),
                "product_quantity_number", q, "payment_amount", (int) sum, "payment_amount_discount", (int) sum, "discount_flag", p.discounted(),
                "favorite_flag", shop.favorites.contains(p.id()), "index_number", products.size() + 1, "is_adult", p.adult()));
        }
        // purchase_date is shown as sent (the app formats no date of the receipt); the history reads the same moment
        // and shows it in the phone's zone, so it is written in that zone too
        return Shop.obj("purchase_data", Shop.obj("gm_name", store.name(), "gm_address", store.address(), "purchase_date",
                OffsetDateTime.parse((String) receipt.get("date")).atZoneSameInstant(java.time.ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")),
                "refund_flag", false, "receipt_number", receipt.get("id"), "receipt_date", receipt.get("date"), "operation_type", "Покупка",
                "receipt_method", "Оплата картой", "card_number", cards.isEmpty() ? null : cards.get(0).get("display_number"),
                "url", "t=" + OffsetDateTime.parse((String) receipt.get("date")).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"))
                    + "&s=" + String.format(Locale.ROOT, "%.2f", total / 100.0) + "&i=" + receipt.get("id")),
            "payment_parameters", Shop.obj("product_quantity", Shop.count(products.size()), "cost_after_discount", (int) total),
            "product_departments", List.of(Shop.obj("name", "Товары", "product_list", products)));
    }

    private Map<String, Object> receipt(String id) {
        return shop.catalog.list("receipts").stream().filter(r -> Catalog.str(r, "id").equals(id)).findFirst().orElse(null);
    }

    /** The receipt as a one-page PDF: its number, date, lines (product id, quantity, sum) and total. */
    private byte[] receiptPdf(Map<String, Object> receipt) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL (Receipt " + receipt.get("id") + ") Tj T* (" + receipt.get("date") + ") Tj T*");
        for (Map.Entry<String, Object> e : Shop.cast(receipt.get("products")).entrySet()) {
            double q = ((Number) e.getValue()).doubleValue();
            text.append(String.format(Locale.ROOT, " (%s x %s  %.2f) Tj T*", e.getKey(), q,
                shop.catalog.products.get(e.getKey()).price() * q / 100.0));
        }
        text.append(String.format(Locale.ROOT, " (Total %.2f RUB) Tj ET", receiptTotal(receipt) / 100.0));
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private void addCard(String number, String type, String description) {
        cards.add(Shop.obj("number", number, "display_number", number,
            "type", Shop.obj("code", type, "description", description), "status", Shop.obj("code", "active")));
    }

    /** "2 шт", "0.5 кг" */
    private static String quantityText(double quantity, String unit) {
        return (quantity == Math.rint(quantity) ? String.valueOf((long) quantity) : String.valueOf(quantity)) + " " + unit;
    }

    /** When an order was placed or a receipt printed. */
    private static String operationDate(Map<String, Object> operation) {
        return String.valueOf(operation.containsKey("store") ? operation.get("date") : operation.get("created"));
    }

    private long receiptTotal(Map<String, Object> receipt) {
        long total = 0;
        for (Map.Entry<String, Object> e : Shop.cast(receipt.get("products")).entrySet()) {
            total += Math.round(shop.catalog.products.get(e.getKey()).price() * ((Number) e.getValue()).doubleValue());
        }
        return total;
    }

    boolean hasActiveOrders() {
        return orders.stream().anyMatch(o -> "active".equals(o.get("status")));
    }

    private static int indexOf(List<Map<String, Object>> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private Map<String, Object> userResponse() {
        return Shop.obj("first_name", user.get("first_name"), "last_name", user.get("last_name"), "email", user.get("email"),
            "phone", phone, "birthdate", user.get("birth_date"), "sex_code", user.get("sex_code"),
            "personaldata_permission", user.get("personaldata_permission"), "rules_agreement", true,
            "membership", cards.isEmpty() ? null : Shop.obj("card_number", cards.get(0).get("number"),
                "display_card_number", cards.get(0).get("display_number"), "membership_status", "active"));
    }

    private Map<String, Object> newUser() {
        Map<String, Object> json = new LinkedHashMap<>(user);
        json.put("phone", phone == null ? "" : phone);
        json.put("addresses_count", addresses.size());
        json.put("recipients_count", recipients.size());
        return json;
    }

    private List<Object> replacementTypes() {
        List<Object> list = new ArrayList<>();
        for (String[] type : REPLACEMENT_TYPES) {
            list.add(Shop.obj("code", type[0], "value", type[1], "applied", type[0].equals(replacement)));
        }
        return list;
    }

    private Map<String, Object> replacementApplied() {
        for (String[] type : REPLACEMENT_TYPES) {
            if (type[0].equals(replacement)) {
                return Shop.obj("code", type[0], "value", type[1], "applied", true);
            }
        }
        return null;
    }

    private static boolean badEmail(Map<String, Object> req) {
        return req.get("email") instanceof String email && !email.isEmpty() && !email.matches("[^@\\s.]+(\\.[^@\\s.]+)*@[^@\\s]+\\.[^@\\s]+");
    }

    private Map<String, Object> address(String id, Map<String, Object> req) {
        Map<String, Object> geo = Shop.cast(req.get("geo_address"));
        Map<String, Object> a = Shop.obj("id", id, "name", req.getOrDefault("name", ""), "default", Boolean.TRUE.equals(req.get("is_default")));
        for (String key : List.of("full_addr", "location", "geo_lat", "geo_long", "street", "house", "building", "apartment",
            "floor", "porch", "intercom", "comment")) {
            a.put(key, geo.get(key) == null ? "" : Catalog.str(geo, key));
        }
        if (Boolean.TRUE.equals(a.get("default"))) {
            addresses.forEach(other -> other.put("default", false));
        }
        return a;
    }

    private static Map<String, Object> recipient(String id, Map<String, Object> req) {
        return Shop.obj("id", id, "name", req.getOrDefault("name", ""), "phone", req.getOrDefault("phone", ""),
            "email", req.getOrDefault("email", ""));
    }

    private List<Object> recipientsJson(Map<String, Object> state) {
        String applied = Catalog.str(Shop.cast(state.get("recipient")), "id");
        List<Object> list = new ArrayList<>();
        list.add(Shop.obj("id", "profile", "name", user.get("first_name"), "phone", phone, "email", user.get("email"),
            "from_profile", true, "applied", applied == null || "profile".equals(applied)));
        for (Map<String, Object> r : recipients) {
            list.add(Shop.obj("id", r.get("id"), "name", r.get("name"), "phone", r.get("phone"), "email", r.get("email"),
                "from_profile", false, "applied", Objects.equals(applied, r.get("id"))));
        }
        return list;
    }

    /** A provider's page that sends the browser on to the app's link, as the payment and SSO pages end. */
    private static String redirectPage(String link) {
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + link + "\"></head><body><a href=\"" + link
            + "\">OK</a></body></html>";
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Object> paymentMethods(Map<String, Object> state) {
        String applied = Catalog.str(Shop.cast(state.get("payment")), "payment_system_id");
        // a bound card or SberPay is chosen by its binding's link_id, the plain methods by their system
        String link = Catalog.str(Shop.cast(state.get("payment")), "link_id");
        boolean bound = bankCards.stream().anyMatch(card -> card.get("link_id").equals(link));
        List<Object> list = new ArrayList<>();
        for (String[] m : PAYMENT_METHODS) {
            list.add(Shop.obj("payment_system_id", Integer.parseInt(m[0]), "payment_system", m[1], "name", m[2],
                "applied", applied == null ? m[0].equals("1") : !bound && m[0].equals(applied), "disable", false));
        }
        for (Map<String, Object> card : bankCards) {
            Map<String, Object> shown = new LinkedHashMap<>(card);
            shown.put("applied", card.get("link_id").equals(link));
            list.add(shown);
        }
        return list;
    }

    /** Three days of slots from tomorrow; a slot id is yyyyMMdd * 10 + slot number. */
    private List<Object> timeslots(Map<String, Object> state) {
        Map<String, Object> chosen = Shop.cast(state.get("timeslot"));
        Long fee = shop.deliveryPrice(false);
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= 3; d++) {
            LocalDate date = LocalDate.now().plusDays(d);
            List<Object> slots = new ArrayList<>();
            String[][] hours = {{"10:00", "14:00"}, {"14:00", "18:00"}, {"18:00", "22:00"}};
            for (int s = 0; s < hours.length; s++) {
                int id = Integer.parseInt(date.format(DateTimeFormatter.BASIC_ISO_DATE)) * 10 + s;
                slots.add(Shop.obj("id", id, "timeslot_from", hours[s][0], "timeslot_to", hours[s][1],
                    "delivery_cost", fee == null ? 0 : fee.intValue(), "applied", Objects.equals(Catalog.str(chosen, "id"), String.valueOf(id))));
            }
            days.add(Shop.obj("delivery_date", date.toString(), "delivery_date_text",
                date.format(DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"))),
                "weekday_text", date.format(DateTimeFormatter.ofPattern("EEEE", new Locale("ru"))),
                "applied", date.toString().equals(chosen.get("delivery_date")), "timeslots", slots));
        }
        return days;
    }

    private double maxBonuses() {
        long total = (long) Shop.cast(shop.cartJson().get("summary")).get("total");
        return Math.min(shop.bonusBalance, Math.floor(total / 100.0 / 2));
    }

    private Map<String, Object> checkoutJson() {
        Map<String, Object> summary = Shop.cast(shop.cartJson().get("summary"));
        double bonuses = ((Number) checkout.getOrDefault("bonuses", 0.0)).doubleValue();
        summary.put("bonuses_consume", bonuses);
        summary.put("total", (long) summary.get("total") - Math.round(bonuses * 100));
        return Shop.obj("recipient", applied(recipientsJson(checkout)), "timeslot", chosenSlot(checkout), "replacement", replacementApplied(),
            "payment", applied(paymentMethods(checkout)),
            "summary", summary, "chip_information", List.of(),
            "bonuses_consume", Shop.obj("availability", 1, "balance", shop.bonusBalance, "max_quantity", maxBonuses(),
                "submitted_quantity", bonuses),
            "non_replaceability", Shop.obj("count", shop.nonReplaceable.size()));
    }

    /** The order's products with a change request's quantities applied, each at most what the store has. */
    private Map<String, Object> changedProducts(Map<String, Object> order, Map<String, Object> request) {
        Map<String, Object> products = new LinkedHashMap<>(Shop.cast(order.get("products")));
        for (Object item : (List<?>) request.getOrDefault("products", List.of())) {
            Map<String, Object> m = Shop.cast(item);
            Product p = shop.catalog.products.get(Catalog.str(m, "product_id"));
            double was = ((Number) products.getOrDefault(p.id(), 0.0)).doubleValue();
            double qty = Math.min(Catalog.num(m, "quantity").doubleValue(), was + shop.stock(p, shop.storeId()));
            if (qty > 0) {
                products.put(p.id(), qty);
            } else {
                products.remove(p.id());
            }
        }
        return products;
    }

    /** The recipient, time slot, payment and promo codes a change request carries, kept as the order's. */
    private static Map<String, Object> changeParameters(Map<String, Object> order, Map<String, Object> request) {
        Map<String, Object> params = Shop.cast(order.get("params"));
        for (String key : List.of("recipient", "timeslot", "payment", "promo_codes")) {
            if (request.get(key) != null) {
                params.put(key, request.get(key));
            }
        }
        order.put("params", params);
        return params;
    }

    /** The price of an order's products (kopecks). */
    private long productsPrice(Map<String, Object> order) {
        return Shop.cast(order.get("products")).entrySet().stream()
            .mapToLong(e -> Math.round(shop.catalog.products.get(e.getKey()).price() * ((Number) e.getValue()).doubleValue())).sum();
    }

    /**
     * The main page's orders block: the user's active orders, newest first, each with the count of them (the app shows
     * the first), editable for two hours after it was placed (the app reads the time with its zone); with none, the block's
     * empty state from catalog.json.
     */
    List<Object> mainPageOrders(Map<String, Object> block) {
        List<Map<String, Object>> active = orders.stream().filter(o -> "active".equals(o.get("status"))).collect(Collectors.toList());
        if (active.isEmpty()) {
            return List.of(Shop.obj("empty_title", block.get("empty_title"), "empty_description", block.get("empty_description")));
        }
        List<Object> content = new ArrayList<>();
        for (int i = active.size() - 1; i >= 0; i--) {
            Map<String, Object> o = active.get(i);
            Map<String, Object> slot = chosenSlot(Shop.cast(o.get("params")));
            content.add(Shop.obj("id", String.valueOf(o.get("id")), "number", o.get("number"), "price", o.get("total"),
                "delivery_type", o.get("delivery_method"), "status", "Оформлен", "status_code", 1,
                "description", "Изменить или отменить заказ можно в течение", "counter", active.size(),
                "delivery_day", slot == null ? "" : slot.get("delivery_date_text"),
                "timeslot_from", slot == null ? null : slot.get("timeslot_from"), "timeslot_to", slot == null ? null : slot.get("timeslot_to"),
                "end_of_edit_time", OffsetDateTime.parse((String) o.get("created")).plusHours(2).atZoneSameInstant(java.time.ZoneOffset.UTC)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+00:00'"))));
        }
        return content;
    }

    /** An order by its id, or by the number the purchase history lists it under (A-1001). */
    private Map<String, Object> order(String id) {
        return orders.stream().filter(o -> String.valueOf(o.get("id")).equals(id) || id.equals(o.get("number"))).findFirst().orElse(null);
    }

    private static Object applied(List<Object> options) {
        return options.stream().filter(o -> Boolean.TRUE.equals(Shop.cast(o).get("applied"))).findFirst().orElse(null);
    }

    /** The time slot the state holds, as the slot lists give it; null when none is chosen. */
    private static Map<String, Object> chosenSlot(Map<String, Object> state) {
        Map<String, Object> slot = Shop.cast(state.get("timeslot"));
        if (slot.get("id") == null) {
            return null;
        }
        String id = Catalog.str(slot, "id");
        String[] hours = {"10:00", "14:00", "18:00", "22:00"};
        int s = id.charAt(id.length() - 1) - '0';
        return Shop.obj("id", Integer.parseInt(id), "delivery_date", slot.get("delivery_date"),
            "delivery_date_text", LocalDate.parse(Catalog.str(slot, "delivery_date")).format(DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"))),
            "timeslot_from", hours[s], "timeslot_to", hours[s + 1]);
    }

    /** An order's parameters as its change screen reads them: the chosen ones and the choices. */
    private Map<String, Object> orderParametersJson(Map<String, Object> order) {
        Map<String, Object> params = Shop.cast(order.get("params"));
        long total = ((Number) order.get("total")).longValue();
        return Shop.obj("number", order.get("number"), "purchase_method", order.get("delivery_method"), "total_price", total / 100.0,
            "summary", Shop.cast(orderProductsJson(order).get("summary")), "chips", List.of(),
            "recipient", applied(recipientsJson(params)), "timeslot", chosenSlot(params), "replacement", replacementApplied(),
            "payment", applied(paymentMethods(params)), "promo_codes", params.getOrDefault("promo_codes", List.of()),
            "replacements", replacementTypes(), "timeslots", timeslots(params), "change_restricted", false,
            "payments", Shop.obj("available_methods", paymentMethods(params), "sber_payment_system_id", CARD_SYSTEM_ID,
                "sberpay_payment_system_id", SBERPAY_SYSTEM_ID, "sberpay_button_name", "Привязать SberPay"),
            "recipients", recipientsJson(params), "non_replaceability", Shop.obj("count", 0));
    }

    private Object createOrder() {
        Map<String, Object> cart = shop.cartJson();
        Map<String, Object> summary = Shop.cast(cart.get("summary"));
        if (((Number) summary.get("quantity")).doubleValue() == 0) {
            return new Reply(422, Shop.error("basket_empty", "Корзина пуста"));
        }
        if (shop.purchaseMethod() == Shop.DELIVERY && (long) summary.get("allow_checkout_sum") > 0) {
            return new Reply(422, Shop.error("min_order_price", "Сумма заказа меньше минимальной"));
        }
        if (shop.purchaseMethod() != Shop.HYPERMARKET && checkout.get("timeslot") == null) {
            return new Reply(422, Shop.error("timeslot_required", "Выберите время получения"));
        }
        double bonuses = ((Number) checkout.getOrDefault("bonuses", 0.0)).doubleValue();
        long total = (long) summary.get("total") - Math.round(bonuses * 100);
        int id = 1000 + orders.size() + 1;
        Map<String, Object> products = new LinkedHashMap<>();
        long store = shop.storeId();
        for (Map.Entry<String, Double> e : shop.cart.entrySet()) {
            Product p = shop.catalog.products.get(e.getKey());
            if (shop.stock(p, store) > 0) {
                products.put(p.id(), e.getValue());
                p.stock().put(store, shop.stock(p, store) - e.getValue());
                shop.bought.add(p.id());
            }
        }
        Map<String, Object> order = Shop.obj("id", id, "number", "A-" + id, "status", "active", "products", products,
            "delivery_method", shop.purchaseMethod(), "total", total, "total_text", String.format(Locale.ROOT, "%.2f ₽", total / 100.0),
            "bonuses_spent", bonuses, "created", now(), "params", new LinkedHashMap<>(checkout));
        orders.add(order);
        shop.bonusBalance += -bonuses + Math.floor(total / 100.0 / 100);
        shop.cart.clear();
        shop.promoCodes.clear();
        shop.nonReplaceable.clear();
        checkout.remove("bonuses");
        message("Заказ №" + order.get("number") + " оформлен", "Сумма заказа " + order.get("total_text") + ".", "orders");
        return shop.ok(Shop.obj("order_id", String.valueOf(id), "order_number", order.get("number"),
            "changeable_to", OffsetDateTime.now().plusHours(2).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)));
    }
}
