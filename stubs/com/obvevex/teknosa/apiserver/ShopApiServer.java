/*
 * Stand-in for the shop's middleware API server, which cannot be had. A small HTTP server on
 * loopback (the JDK's com.sun.net.httpserver): it takes the JSON body of a model/api request by POST
 * (any path), dispatches on its "command" exactly as the app writes it, and computes the answer from
 * the users, session and reset tokens, carts and products it keeps in memory. It knows only the
 * commands of the native screens. Answers carry status "SUCCESS", or "FAILURE" with one error.
 * Run by hand: java -cp <classes>:<gson jar> com.obvevex.teknosa.apiserver.ShopApiServer [port]
 */
package com.obvevex.teknosa.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class ShopApiServer {

    private static final class User {
        String email, password, firstName, lastName, phone, customerId;
        Cart cart;
    }

    private static final class Product {
        String code, name;
        BigDecimal price;
    }

    private static final class Entry {
        Product product;
        int quantity;
    }

    private static final class Cart {
        String code, guid, owner;
        final List<Entry> entries = new ArrayList<>();
    }

    /** A request the shop turns down: answered as status FAILURE with this reason. */
    private static final class Refused extends RuntimeException {
        Refused(String reason) { super(reason); }
    }

    private static final int[] INSTALLMENT_COUNTS = {1, 3, 6, 9};

    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>();        // e-mail -> user
    private final Map<String, String> sessions = new HashMap<>();   // session token -> e-mail
    private final Map<String, String> resetTokens = new HashMap<>(); // reset token -> e-mail
    private final Map<String, String> smsCodes = new HashMap<>();   // e-mail -> code sent for registering
    private final Map<String, Cart> carts = new HashMap<>();        // cart code and guid -> cart
    private final Map<String, Product> products = new HashMap<>();  // product code -> product
    private final String insecurePhoneAgreementId = UUID.randomUUID().toString();
    private final Random random = new Random();
    private int nextNumber = 1000;

    public ShopApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public void start() { http.start(); }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** Puts a product on sale; carts can then hold it. */
    public synchronized void addProduct(String code, String name, String price) {
        Product p = new Product();
        p.code = code;
        p.name = name;
        p.price = new BigDecimal(price);
        products.put(code, p);
    }

    /** Registers a customer, as "login.registerUser" does after its SMS check. */
    public synchronized void addUser(String email, String password, String firstName, String lastName) {
        if (users.containsKey(email)) throw new Refused("This e-mail address is already registered");
        User u = new User();
        u.email = email;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.customerId = String.valueOf(nextNumber++);
        users.put(email, u);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = failure("Only POST is served");
            } else {
                JsonObject request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (this) {
                    answer = answer(request);
                }
                if (answer == null) {
                    code = 404;
                    answer = failure("Unknown command: " + str(request, "command"));
                }
            }
        } catch (Refused r) {
            answer = failure(r.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            answer = failure("Bad request: " + e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one request, or null for a command this stand-in does not know. */
    private JsonObject answer(JsonObject req) {
        JsonObject data = obj(req, "data");
        JsonObject res = new JsonObject();
        switch (str(req, "command")) {
            case "contents.getInsecurePhoneAgreement":
                res.addProperty("id", insecurePhoneAgreementId);
                res.addProperty("agreement", "Using the app on a rooted device is at the user's own risk.");
                return success(res);
            case "carts.createCart": {
                Cart cart;
                if (str(req, "id").isEmpty()) {
                    cart = newCart(null);
                } else {
                    User u = userOf(str(req, "id"));
                    if (u.cart == null) u.cart = newCart(u.email);
                    cart = u.cart;
                }
                res.addProperty("type", "cartWsDTO");
                res.addProperty("code", cart.code);
                res.addProperty("guid", cart.guid);
                return success(res);
            }
            case "login.lgU&pvv": {
                User u = users.get(str(req, "un"));
                if (u == null || !u.password.equals(str(req, "up"))) throw new Refused("E-mail address or password is wrong");
                return login(u);
            }
            case "login.lgOut":
                if (sessions.remove(str(req, "id")) == null) throw new Refused("No such session");
                return success(res);
            case "contents.getRegisterAgreements":
                for (String name : new String[]{"membership", "privacyPolicy", "disclosureForm", "explicitConsentStipulated",
                        "communicationAgreement", "loyaltyAgreement", "commercialMessageDisclosureForm", "signUpDisclosureForm",
                        "guestCheckoutDisclosureForm", "profileDisclosureForm"}) {
                    res.addProperty(name, "<p>" + name + " text of the shop</p>");
                }
                return success(res);
            case "login.initRegisterUser": {
                String email = str(data, "email");
                if (users.containsKey(email)) throw new Refused("This e-mail address is already registered");
                String sms = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(email, sms);
                System.out.println("SMS to " + str(data, "phoneNumber") + " for " + email + ": " + sms);
                return success(res);
            }
            case "login.registerUser": {
                String email = str(data, "email");
                if (email.isEmpty() || str(data, "pwd").isEmpty()) throw new Refused("E-mail address and password are needed");
                if (!str(data, "smsValidationCode").equals(smsCodes.get(email))) throw new Refused("The SMS code is wrong");
                addUser(email, str(data, "pwd"), str(data, "firstName"), str(data, "lastName"));
                users.get(email).phone = str(data, "mobileNumber");
                smsCodes.remove(email);
                return login(users.get(email));
            }
            case "login.forgottonPasswords": {
                String email = str(req, "email");
                if (!users.containsKey(email)) throw new Refused("No customer has this e-mail address");
                String token = UUID.randomUUID().toString();
                resetTokens.put(token, email);
                System.out.println("Password reset mail to " + email + ", token: " + token);
                return success(res);
            }
            case "login.forgottonPasswords.validateToken": {
                boolean valid = resetTokens.containsKey(str(req, "token"));
                res.addProperty("valid", valid);
                res.addProperty("errorMessage", valid ? "" : "This password reset link is not valid");
                return success(res);
            }
            case "login.forgottonPasswords.setPassword": {
                String email = resetTokens.get(str(req, "token"));
                if (email == null) throw new Refused("This password reset link is not valid");
                if (str(req, "password").isEmpty()) throw new Refused("A new password is needed");
                users.get(email).password = str(req, "password");
                resetTokens.remove(str(req, "token"));
                return success(res);
            }
            case "carts.getCart":
                return success(cartJson(cartOf(req)));
            case "carts.addCartEntry": {
                Cart cart = cartOf(req);
                Product p = products.get(str(obj(data, "product"), "code"));
                if (p == null) throw new Refused("No such product");
                int quantity = data.has("quantity") ? data.get("quantity").getAsInt() : 1;
                Entry entry = cart.entries.stream().filter(e -> e.product == p).findFirst().orElse(null);
                if (entry == null) {
                    entry = new Entry();
                    entry.product = p;
                    cart.entries.add(entry);
                }
                entry.quantity += quantity;
                res.add("entry", entryJson(cart, entry));
                res.addProperty("quantity", entry.quantity);
                res.addProperty("quantityAdded", quantity);
                res.addProperty("statusCode", "success");
                res.add("cartTotal", price(total(cart)));
                return success(res);
            }
            case "carts.setCartEntry": {
                Cart cart = cartOf(req);
                Entry entry = entryOf(cart, req);
                int quantity = data.get("quantity").getAsInt();
                res.addProperty("quantityAdded", quantity - entry.quantity);
                entry.quantity = quantity;
                res.add("entry", entryJson(cart, entry));
                if (quantity <= 0) cart.entries.remove(entry);
                res.addProperty("quantity", Math.max(quantity, 0));
                res.addProperty("statusCode", "success");
                return success(res);
            }
            case "carts.removeCartEntry": {
                Cart cart = cartOf(req);
                cart.entries.remove(entryOf(cart, req));
                return success(cartJson(cart));
            }
            case "orders.findAllInstallments": {
                String bin = str(req, "binNumber");
                if (!bin.matches("\\d{6,8}")) throw new Refused("The card number is not valid");
                String type = bin.startsWith("4") ? "VISA" : bin.startsWith("5") ? "MASTERCARD" : bin.startsWith("9") ? "TROY" : null;
                if (type == null) throw new Refused("This card is not accepted");
                BigDecimal total = total(cartOf(req));
                if (total.signum() == 0) throw new Refused("The cart is empty");
                JsonArray items = new JsonArray();
                for (int count : INSTALLMENT_COUNTS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("amount", total.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP));
                    item.addProperty("countForProvider", count);
                    item.addProperty("originalCount", count);
                    item.addProperty("additionalCount", 0);
                    items.add(item);
                }
                res.addProperty("cardType", type);
                res.add("installmentItems", items);
                res.addProperty("totalAmount", total);
                return success(res);
            }
            case "orders.postTransfer": {
                Cart cart = cartOf(req);
                if (cart.owner == null) {
                    // A guest's cart ordered under a session becomes that customer's, as at a guest's login.
                    if (str(req, "id").isEmpty()) throw new Refused("Please log in to place the order");
                    cart.owner = userOf(str(req, "id")).email;
                }
                if (!data.has("termsCheck") || !data.get("termsCheck").getAsBoolean()) throw new Refused("The terms of sale must be accepted");
                if (cart.entries.isEmpty()) throw new Refused("The cart is empty");
                res = cartJson(cart);
                res.addProperty("type", "orderWsDTO");
                res.addProperty("code", String.valueOf(nextNumber++));
                res.addProperty("status", "CREATED");
                res.addProperty("created", Instant.now().toString());
                res.addProperty("redirectTo", "");
                carts.remove(cart.code);
                carts.remove(cart.guid);
                User owner = users.get(cart.owner);
                if (owner.cart == cart) owner.cart = null;
                return success(res);
            }
            default:
                return null;
        }
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.email);
        JsonObject info = new JsonObject();
        info.addProperty("type", "customerWsDTO");
        info.addProperty("uid", u.email);
        info.addProperty("displayUid", u.email);
        info.addProperty("name", u.firstName + " " + u.lastName);
        info.addProperty("firstName", u.firstName);
        info.addProperty("lastName", u.lastName);
        info.addProperty("phoneNumber", u.phone);
        info.addProperty("customerId", u.customerId);
        JsonObject answer = success(info);
        answer.addProperty("id", token);
        answer.addProperty("rid", UUID.randomUUID().toString());
        return answer;
    }

    private User userOf(String token) {
        String email = sessions.get(token);
        if (email == null) throw new Refused("The session has ended, please log in again");
        return users.get(email);
    }

    /** The cart named by the request's "cartId" (code or guid), or the user's own cart if it names none. */
    private Cart cartOf(JsonObject req) {
        String token = str(req, "id");
        String owner = token.isEmpty() ? null : userOf(token).email;
        Cart cart = str(req, "cartId").isEmpty() && owner != null ? users.get(owner).cart : carts.get(str(req, "cartId"));
        if (cart == null || (cart.owner != null && !cart.owner.equals(owner))) throw new Refused("No such cart");
        return cart;
    }

    private static Entry entryOf(Cart cart, JsonObject req) {
        int number = req.get("entryNo").getAsInt();
        if (number < 0 || number >= cart.entries.size()) throw new Refused("No such cart entry");
        return cart.entries.get(number);
    }

    private Cart newCart(String owner) {
        Cart cart = new Cart();
        cart.code = String.valueOf(nextNumber++);
        cart.guid = UUID.randomUUID().toString();
        cart.owner = owner;
        carts.put(cart.code, cart);
        carts.put(cart.guid, cart);
        return cart;
    }

    private static BigDecimal total(Cart cart) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : cart.entries) total = total.add(e.product.price.multiply(BigDecimal.valueOf(e.quantity)));
        return total;
    }

    private static JsonObject cartJson(Cart cart) {
        JsonObject res = new JsonObject();
        JsonArray entries = new JsonArray();
        for (Entry e : cart.entries) entries.add(entryJson(cart, e));
        res.addProperty("type", "cartWsDTO");
        res.addProperty("code", cart.code);
        res.addProperty("guid", cart.guid);
        res.add("entries", entries);
        res.addProperty("totalItems", cart.entries.size());
        BigDecimal total = total(cart);
        res.add("subTotal", price(total));
        res.add("totalPrice", price(total));
        res.add("totalPriceWithTax", price(total));
        res.add("totalDiscounts", price(BigDecimal.ZERO));
        res.add("deliveryCost", price(BigDecimal.ZERO));
        return res;
    }

    private static JsonObject entryJson(Cart cart, Entry e) {
        JsonObject product = new JsonObject();
        product.addProperty("code", e.product.code);
        product.addProperty("name", e.product.name);
        product.addProperty("purchasable", true);
        JsonObject entry = new JsonObject();
        entry.addProperty("entryNumber", cart.entries.indexOf(e));
        entry.add("product", product);
        entry.addProperty("quantity", e.quantity);
        entry.add("basePrice", price(e.product.price));
        entry.add("totalPrice", price(e.product.price.multiply(BigDecimal.valueOf(e.quantity))));
        entry.addProperty("updateable", true);
        return entry;
    }

    private static JsonObject price(BigDecimal value) {
        JsonObject p = new JsonObject();
        p.addProperty("currencyIso", "TRY");
        p.addProperty("priceType", "BUY");
        p.addProperty("value", value);
        p.addProperty("formattedValue", String.format(Locale.ROOT, "%.2f TL", value));
        return p;
    }

    private static JsonObject success(JsonObject response) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        answer.add("response", response);
        return answer;
    }

    private static JsonObject failure(String reason) {
        JsonObject error = new JsonObject();
        error.addProperty("message", reason);
        error.addProperty("reason", reason);
        error.addProperty("type", "ShopError");
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "FAILURE");
        answer.add("errors", errors);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Starts the server on 127.0.0.1 (port from the first argument, 8080 if none) with a few products on sale. */
    public static void main(String[] args) throws IOException {
        ShopApiServer server = new ShopApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.addProduct("1000001", "Headphones", "499.90");
        server.addProduct("1000002", "Phone charger", "149.50");
        server.addProduct("1000003", "Laptop bag", "799.00");
        server.start();
        System.out.println("Shop API stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }
}
