// Backend stand-in (stubs/server): the member forms: payment setting, withdraw, transfer, daily work, joining.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.StatementApi.copy;
import static backend.StatementApi.id;
import static backend.StatementApi.ok;
import static backend.StatementApi.str;

/**
 * Money moves only through the ledger (StatementApi.post): a withdrawal is a "withdraw" row with its
 * charge and status "Pending" on "income" (withdraw.php, agent_withdraw.php: from_member is the agent)
 * or on "hat" (agent_withdraw2.php, the Hat form); a transfer a transfer_out row (amount and charge)
 * and a transfer_in row on the type's account; a daily work a daily_bonus row; a joining a joining row
 * (the package's price) on the joining account of the member who joins the new one.
 * Store lists of this area:
 *   "payment_accounts"  {member_id, payment_id (a "payments" ID), account_name, bank, account_number}
 *   "withdraw_settings" {member_id ("0": every other member), minimum, charge (% of the request),
 *                        permission (1: withdraw turned off by the admin)}
 *   "transfer_settings" {type, name, account, minimum, charge (% of the amount, paid by the sender)}
 *   "ads" {id, title, bonus} and "ad_works" {member_id, work_id, date}: each ad pays once a day
 *   "join_products" {id, name, price}
 */
final class FormApi {

    static final String[] FIELDS = {"user", "email", "name", "mobile", "gender", "referral", "product", "placement",
            "hand", "password", "image"};
    /** What a joining of an existing member (type "1") takes from that member instead of the form. */
    static final List<String> PERSONAL = Arrays.asList("email", "name", "mobile", "gender", "password", "image",
            "address", "birth", "prof", "nid", "father_name", "mother_name");
    static final String[] MEMBER_KEYS = {"id", "user", "password", "category", "catagory_type", "name", "address",
            "mobile", "email", "institute_name", "image", "birth", "prof", "nid", "father_name", "mother_name", "gender",
            "join", "rank", "refer", "placement_id", "hand", "geo", "range"};

    private FormApi() {
    }

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("online_payment_submit.php", MemberApi.asMember(FormApi::savePaymentAccount));
        r.put("withdraw_info.php", MemberApi.asMember(FormApi::withdrawInfo));
        r.put("withdraw.php", MemberApi.asMember((f, s, m) -> withdraw(f, s, m, "income", false)));
        r.put("agent_withdraw.php", MemberApi.asMember((f, s, m) -> withdraw(f, s, m, "income", true)));
        r.put("agent_withdraw2.php", MemberApi.asMember((f, s, m) -> withdraw(f, s, m, "hat", true)));
        r.put("fund_transfer_method.php", FormApi::transferMethods);
        r.put("fund_transfer_info.php", MemberApi.asMember(FormApi::transferInfo));
        r.put("fund_transfer_info1.php", MemberApi.asMember(FormApi::receivers));
        r.put("fund_transfer.php", MemberApi.asMember(FormApi::transfer));
        r.put("adslist.php", MemberApi.asMember((f, s, m) -> openAds(s, m, BackendServer.reply(1, "No work left for today"))));
        r.put("worksubmit.php", MemberApi.asMember(FormApi::workSubmit));
        r.put("search.php", FormApi::search);
        r.put("join_form.php", FormApi::joinForm);
        r.put("check.php", FormApi::check);
        r.put("join.php", MemberApi.asMember(FormApi::join));
    }

    /** online_payment_submit.php (credentials, id = payment method, account_name, bank, account_number). */
    static JsonObject savePaymentAccount(Fields f, Store s, JsonObject m) {
        JsonObject method = s.find("payments", "ID", f.get("id"));
        if (method == null) {
            return BackendServer.reply(1, "Select a payment method");
        }
        if (f.get("account_name").trim().isEmpty() || f.get("account_number").trim().isEmpty()) {
            return BackendServer.reply(1, "Account name and account number are required");
        }
        JsonObject account = null;
        for (JsonElement e : s.list("payment_accounts")) {
            JsonObject a = e.getAsJsonObject();
            account = str(a, "member_id").equals(id(m)) && str(a, "payment_id").equals(f.get("id")) ? a : account;
        }
        if (account == null) {
            account = new JsonObject();
            account.addProperty("member_id", id(m));
            account.addProperty("payment_id", f.get("id"));
            s.list("payment_accounts").add(account);
        }
        for (String k : new String[]{"account_name", "bank", "account_number"}) {
            account.addProperty(k, f.get(k).trim());
        }
        return BackendServer.reply(0, str(method, "Method") + " account saved");
    }

    /** withdraw_info.php (member_id): the Income and Hat balances and the member's withdraw settings. */
    static JsonObject withdrawInfo(Fields f, Store s, JsonObject m) {
        JsonObject settings = withdrawSettings(s, m);
        JsonObject o = BackendServer.reply(0, "");
        o.addProperty("balance", StatementApi.money(StatementApi.balance(s, id(m), "income")));
        o.addProperty("hat_balance", StatementApi.money(StatementApi.balance(s, id(m), "hat")));
        o.add("permission", settings.get("permission"));
        o.add("minimum", settings.get("minimum"));
        o.add("charge", settings.get("charge"));
        return o;
    }

    /**
     * withdraw.php / agent_withdraw(2).php (credentials, payment_id, withdraw_charge, amount,
     * payment_charge[, agent]): the charge is the withdraw charge on the request plus the payment
     * method's charge on what is left, as the form's calculation shows; the rates are the store's.
     */
    static JsonObject withdraw(Fields f, Store s, JsonObject m, String account, boolean viaAgent) {
        JsonObject settings = withdrawSettings(s, m);
        JsonObject method = s.find("payments", "ID", f.get("payment_id"));
        JsonObject agent = s.find("members", "id", f.get("agent"));
        double amount = number(f.get("amount"));
        double balance = StatementApi.balance(s, id(m), account);
        if (settings.get("permission").getAsInt() == 1) {
            return BackendServer.reply(1, "Withdraw is turned off for you");
        }
        if (method == null) {
            return BackendServer.reply(1, "Select a payment method");
        }
        if (viaAgent && (agent == null || id(agent).equals(id(m)) || !str(agent, "category").equalsIgnoreCase("Agent"))) {
            return BackendServer.reply(1, "Select an agent");
        }
        if (!(amount >= settings.get("minimum").getAsDouble())) {
            return BackendServer.reply(1, "Minimum withdraw amount is " + settings.get("minimum").getAsString());
        }
        if (amount > balance) {
            return BackendServer.reply(1, "Your balance is " + StatementApi.money(balance));
        }
        double charge = amount * settings.get("charge").getAsDouble() / 100;
        charge = round(charge + (amount - charge) * method.get("Charge").getAsDouble() / 100);
        JsonObject row = row(m, account, "withdraw", -amount, viaAgent ? id(agent) : "",
                "Withdraw by " + str(method, "Method") + (viaAgent ? " through " + str(agent, "user") : ""));
        row.addProperty("charge", charge);
        row.addProperty("status", "Pending");
        StatementApi.post(s, row);
        return BackendServer.reply(0, "Withdraw request of " + StatementApi.money(amount) + " received");
    }

    /** fund_transfer_method.php: the transfer types {type, name}. */
    static JsonObject transferMethods(Fields f, Store s) {
        JsonArray methods = new JsonArray();
        for (JsonElement e : s.list("transfer_settings")) {
            JsonObject o = new JsonObject();
            o.add("type", e.getAsJsonObject().get("type"));
            o.add("name", e.getAsJsonObject().get("name"));
            methods.add(o);
        }
        return ok("methods", methods);
    }

    /** fund_transfer_info.php (member_id, type): the balance of the type's account, its minimum and charge. */
    static JsonObject transferInfo(Fields f, Store s, JsonObject m) {
        JsonObject type = s.find("transfer_settings", "type", f.get("type"));
        if (type == null) {
            return BackendServer.reply(1, "Select a transfer type");
        }
        JsonObject o = BackendServer.reply(0, "");
        o.addProperty("balance", StatementApi.money(StatementApi.balance(s, id(m), str(type, "account"))));
        o.add("minimum", type.get("minimum"));
        o.add("charge", type.get("charge"));
        return o;
    }

    /** fund_transfer_info1.php (member_id, type, receiver): the other members whose user or name holds receiver. */
    static JsonObject receivers(Fields f, Store s, JsonObject m) {
        String key = f.get("receiver").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject o : matching(s, key)) {
            if (!id(o).equals(id(m))) {
                found.add(copy(o, "id", "user", "name"));
            }
        }
        return found.size() == 0 ? BackendServer.reply(1, "No member found") : ok("search_result", found);
    }

    /** fund_transfer.php (credentials, type, receiver_id, amount, payment_charge, commend). */
    static JsonObject transfer(Fields f, Store s, JsonObject m) {
        JsonObject type = s.find("transfer_settings", "type", f.get("type"));
        JsonObject receiver = s.find("members", "id", f.get("receiver_id"));
        double amount = number(f.get("amount"));
        if (type == null) {
            return BackendServer.reply(1, "Select a transfer type");
        }
        if (receiver == null || id(receiver).equals(id(m))) {
            return BackendServer.reply(1, "Select the receiver");
        }
        String account = str(type, "account");
        double balance = StatementApi.balance(s, id(m), account);
        double charge = round(amount * type.get("charge").getAsDouble() / 100);
        if (!(amount >= type.get("minimum").getAsDouble())) {
            return BackendServer.reply(1, "Minimum transfer amount is " + type.get("minimum").getAsString());
        }
        if (amount + charge > balance) {
            return BackendServer.reply(1, "Your balance is " + StatementApi.money(balance));
        }
        String note = f.get("commend").trim().isEmpty() ? "" : ": " + f.get("commend").trim();
        JsonObject out = row(m, account, "transfer_out", -(amount + charge), id(receiver), "PVC transfer to " + str(receiver, "user") + note);
        out.addProperty("charge", charge);
        StatementApi.post(s, out);
        StatementApi.post(s, row(receiver, account, "transfer_in", amount, id(m), "PVC transfer from " + str(m, "user") + note));
        return BackendServer.reply(0, StatementApi.money(amount) + " sent to " + str(receiver, "user"));
    }

    /** worksubmit.php (user_id, work_id, money): credits an open ad's bonus; answers the ads still open. */
    static JsonObject workSubmit(Fields f, Store s, JsonObject m) {
        JsonObject ad = s.find("ads", "id", f.get("work_id"));
        if (ad == null || done(s, m, ad)) {
            return BackendServer.reply(1, "This work is not open today");
        }
        if (number(f.get("money")) != ad.get("bonus").getAsDouble()) {
            return BackendServer.reply(1, "Wrong bonus for this work");
        }
        JsonObject work = new JsonObject();
        work.addProperty("member_id", id(m));
        work.addProperty("work_id", id(ad));
        work.addProperty("date", LocalDate.now().toString());
        s.list("ad_works").add(work);
        StatementApi.post(s, row(m, "income", "daily_bonus", ad.get("bonus").getAsDouble(), "", "Daily work: " + str(ad, "title")));
        JsonObject o = openAds(s, m, ok("report", new JsonArray()));
        o.addProperty("error_report", "Bonus " + str(ad, "bonus") + " added");
        return o;
    }

    /** search.php (search, whom = the searching member's id): members whose user or name holds search. */
    static JsonObject search(Fields f, Store s) {
        if (s.find("members", "id", f.get("whom")) == null) {
            return BackendServer.reply(1, "Wrong member id");
        }
        JsonArray found = new JsonArray();
        for (JsonObject o : matching(s, f.get("search").trim().toLowerCase(Locale.ROOT))) {
            found.add(copy(o, "id", "user", "name", "rank", "image"));
        }
        return found.size() == 0 ? BackendServer.reply(1, "No member found") : ok("search_result", found);
    }

    /**
     * join_form.php (type, euser): "fields" = which parts of the form show ("0" hides: an existing
     * member's own details are not asked again) and the packages "products" {id, name}.
     */
    static JsonObject joinForm(Fields f, Store s) {
        boolean existing = f.get("type").equals("1");
        if (existing && s.find("members", "id", f.get("euser")) == null) {
            return BackendServer.reply(1, "No such member");
        }
        JsonObject fields = new JsonObject();
        for (String k : FIELDS) {
            fields.addProperty(k, existing && PERSONAL.contains(k) ? "0" : "1");
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : s.list("join_products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = copy(p, "id");
            o.addProperty("name", str(p, "name") + " (" + str(p, "price") + ")");
            products.add(o);
        }
        JsonObject o = ok("products", products);
        o.add("fields", fields);
        return o;
    }

    /**
     * check.php (user and one of user_check, refer_check, placement_hand): a free user name, the
     * referral's name, or the placement member's name and free "hands".
     */
    static JsonObject check(Fields f, Store s) {
        JsonObject m = s.find("members", "user", f.get("user").trim());
        if (f.has("user_check")) {
            return f.get("user").trim().isEmpty() || m != null ? BackendServer.reply(1, "User name is not available")
                    : BackendServer.reply(0, "User name is available");
        }
        if (m == null) {
            return BackendServer.reply(1, "No member " + f.get("user").trim());
        }
        if (f.has("refer_check")) {
            return BackendServer.reply(0, str(m, "name"));
        }
        JsonArray hands = freeHands(s, m);
        if (hands.size() == 0) {
            return BackendServer.reply(1, "No free hand under " + str(m, "name"));
        }
        JsonObject o = BackendServer.reply(0, str(m, "name"));
        o.add("hands", hands);
        return o;
    }

    /**
     * join.php (credentials, user, email, name, mobile, gender, referral_id, product, placement_id,
     * placement_hand, image (a file part or ""), first_password, re_password, type, euser): adds the
     * member; the package is paid from the caller's Joining PVC.
     */
    static JsonObject join(Fields f, Store s, JsonObject m) {
        boolean existing = f.get("type").equals("1");
        JsonObject base = s.find("members", "id", f.get("euser"));
        JsonObject referral = s.find("members", "user", f.get("referral_id").trim());
        JsonObject placement = s.find("members", "user", f.get("placement_id").trim());
        JsonObject product = s.find("join_products", "id", f.get("product"));
        String user = f.get("user").trim();
        if (existing && base == null) {
            return BackendServer.reply(1, "No such member");
        }
        if (user.isEmpty() || s.find("members", "user", user) != null) {
            return BackendServer.reply(1, "User name is not available");
        }
        if (!existing && (f.get("name").trim().isEmpty() || f.get("mobile").trim().isEmpty()
                || !Arrays.asList("Male", "Female").contains(f.get("gender")))) {
            return BackendServer.reply(1, "Name, mobile number and gender are required");
        }
        if (!existing && (f.get("first_password").length() < 6 || !f.get("first_password").equals(f.get("re_password")))) {
            return BackendServer.reply(1, "The password must have at least 6 characters and be typed the same twice");
        }
        if (referral == null) {
            return BackendServer.reply(1, "No member " + f.get("referral_id").trim());
        }
        if (placement == null || !freeHands(s, placement).contains(new JsonPrimitive(f.get("placement_hand")))) {
            return BackendServer.reply(1, "The placement hand is not free");
        }
        if (product == null) {
            return BackendServer.reply(1, "Select a product");
        }
        double balance = StatementApi.balance(s, id(m), "joining");
        if (product.get("price").getAsDouble() > balance) {
            return BackendServer.reply(1, "Your Joining PVC balance is " + StatementApi.money(balance));
        }
        JsonObject n = new JsonObject();
        for (String k : MEMBER_KEYS) {
            n.addProperty(k, existing && PERSONAL.contains(k) ? str(base, k) : "");
        }
        String id = s.nextId("members", "id");
        n.addProperty("id", id);
        n.addProperty("user", user);
        n.addProperty("category", "Member");
        n.addProperty("catagory_type", "1");
        n.add("institute_name", m.get("institute_name"));
        n.addProperty("join", LocalDate.now().toString());
        n.addProperty("rank", "Member");
        n.addProperty("refer", id(referral));
        n.addProperty("placement_id", id(placement));
        n.addProperty("hand", f.get("placement_hand"));
        if (!existing) {
            for (String k : new String[]{"name", "mobile", "email", "gender"}) {
                n.addProperty(k, f.get(k).trim());
            }
            n.addProperty("password", f.get("first_password"));
        }
        byte[] image = f.file("image");
        if (image != null && image.length > 0) {
            JsonObject stored = new JsonObject();
            stored.addProperty("path", "uploads/members/" + id + ".jpg");
            stored.addProperty("data", Base64.getEncoder().encodeToString(image));
            s.list("images").add(stored);
            n.add("image", stored.get("path"));
        }
        s.list("members").add(n);
        StatementApi.post(s, row(m, "joining", "joining", -product.get("price").getAsDouble(), id, "Joining of " + user));
        return BackendServer.reply(0, user + " joined successfully");
    }

    /** The ads the member has not done today under "report", into the given reply; the reply for none when there is none. */
    private static JsonObject openAds(Store s, JsonObject m, JsonObject none) {
        JsonArray report = new JsonArray();
        for (JsonElement e : s.list("ads")) {
            if (!done(s, m, e.getAsJsonObject())) {
                report.add(e.deepCopy());
            }
        }
        return report.size() == 0 ? none : ok("report", report);
    }

    private static boolean done(Store s, JsonObject m, JsonObject ad) {
        for (JsonElement e : s.list("ad_works")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "member_id").equals(id(m)) && str(w, "work_id").equals(id(ad))
                    && str(w, "date").equals(LocalDate.now().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The hands (StatementApi.HANDS) under the member where nobody is placed yet. */
    private static JsonArray freeHands(Store s, JsonObject m) {
        JsonArray hands = new JsonArray();
        for (String hand : StatementApi.HANDS) {
            boolean taken = false;
            for (JsonObject c : StatementApi.children(s, id(m), "placement_id")) {
                taken |= str(c, "hand").equals(hand);
            }
            if (!taken) {
                hands.add(hand);
            }
        }
        return hands;
    }

    private static List<JsonObject> matching(Store s, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("members")) {
            JsonObject o = e.getAsJsonObject();
            if (!key.isEmpty() && (str(o, "user").toLowerCase(Locale.ROOT).contains(key)
                    || str(o, "name").toLowerCase(Locale.ROOT).contains(key))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The member's withdraw settings: their own row, else the row for every member ("0"). */
    private static JsonObject withdrawSettings(Store s, JsonObject m) {
        JsonObject own = s.find("withdraw_settings", "member_id", id(m));
        return own != null ? own : s.find("withdraw_settings", "member_id", "0");
    }

    /** A ledger row for StatementApi.post. */
    private static JsonObject row(JsonObject m, String account, String type, double amount, String from, String particular) {
        JsonObject t = new JsonObject();
        t.addProperty("member_id", id(m));
        t.addProperty("account", account);
        t.addProperty("type", type);
        t.addProperty("amount", amount);
        t.addProperty("from_member", from);
        t.addProperty("particular", particular);
        return t;
    }

    /** The number sent, NaN when it is none (so every comparison with it fails). */
    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
