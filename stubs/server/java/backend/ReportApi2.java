// Backend stand-in (stubs/server): the reports menu, part 2: agent commission, agent withdraw report,
// member payment, the Hat statement and the games (base http://<domain>/api/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.StatementApi.id;
import static backend.StatementApi.money;
import static backend.StatementApi.str;

/**
 * The money reports read the ledger (StatementApi): a withdrawal through an agent is a "withdraw"
 * row whose from_member is the agent (FormApi: agent_withdraw.php on "income", agent_withdraw2.php
 * on "hat"); a withdrawal is paid to the member once its status is "Paid".
 * Store lists of this area: "games" {id, title, type, time (seconds to play), last_time (epoch
 * seconds it is open until), image} and "game_questions" {game_id, title, question_one..four,
 * video (a URL, "" for none), image (a path, "" for none)}, in the order they are asked.
 * Paged lists take limit "offset,count" and answer error 1 for an empty page.
 */
final class ReportApi2 {

    /** Share of a withdrawal made through an agent that the agent earns. */
    static final double AGENT_SHARE = 0.02;
    /** hat_balance.php's income keys, by position as HatBalanceFragment reads them, with the ledger type each sums (null: none). */
    static final String[][] INCOME = {{"Referral_Commission", "refer_bonus"}, {"Matching_Bonus", null},
            {"Generation_Bonus", "generation_bonus"}, {"Club_Bonus", "hat_income"}, {"Daily_Bonus", "daily_bonus"},
            {"Incentive_Commission", null}, {"Agent_Commission", null}, {"Purchase_Commission", null}};
    /** Its expense keys the same way; a debit counts without its charge, which is a service charge. */
    static final String[][] EXPENSE = {{"Withdrawal", "withdraw"}, {"Mobile_Recharge", null}, {"Product_Purchase", null},
            {"SMS_Consumption", null}, {"Internal_Transfer_(Out)", "transfer_out"}};

    private ReportApi2() {
    }

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("agent_commission.php", MemberApi.asMember(ReportApi2::agentCommission));
        r.put("agent_withdraw_report.php", MemberApi.asMember(ReportApi2::agentWithdrawReport));
        r.put("member_payment.php", MemberApi.asMember(ReportApi2::memberPayment));
        r.put("hat_balance.php", MemberApi.asMember(ReportApi2::hatBalance));
        r.put("game_selection.php", MemberApi.asMember(ReportApi2::games));
        r.put("game_list.php", ReportApi2::gameQuestions);
    }

    /** AGENT_SHARE of every withdrawal a member made through the caller: {Serial, Date, Title, From, Amount}. */
    static JsonObject agentCommission(Fields f, Store s, JsonObject m) {
        List<JsonObject> report = new ArrayList<>();
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "type").equals("withdraw") && str(t, "from_member").equals(id(m))) {
                double request = -t.get("amount").getAsDouble();
                JsonObject o = new JsonObject();
                o.addProperty("Serial", String.valueOf(report.size() + 1));
                o.add("Date", t.get("date"));
                o.addProperty("Title", "Withdraw of " + money(request));
                o.addProperty("From", StatementApi.user(s, str(t, "member_id")));
                o.addProperty("Amount", money(Math.round(request * AGENT_SHARE * 100) / 100.0));
                report.add(o);
            }
        }
        return StatementApi.page(report, f.get("limit"), "No more commissions");
    }

    /** The caller's withdrawals through an agent, as the withdraw report shows them. */
    static JsonObject agentWithdrawReport(Fields f, Store s, JsonObject m) {
        List<JsonObject> report = new ArrayList<>();
        for (JsonObject t : StatementApi.rows(s, id(m), "withdraw")) {
            if (!str(t, "from_member").isEmpty()) {
                report.add(StatementApi.withdrawRow(t));
            }
        }
        return StatementApi.page(report, f.get("limit"), "No more agent withdrawals");
    }

    /** What was paid to the caller: each withdrawal marked Paid, {Serial, Date, Amount paid out}. */
    static JsonObject memberPayment(Fields f, Store s, JsonObject m) {
        List<JsonObject> report = new ArrayList<>();
        for (JsonObject t : StatementApi.rows(s, id(m), "withdraw")) {
            if (str(t, "status").equals("Paid")) {
                JsonObject o = new JsonObject();
                o.addProperty("Serial", String.valueOf(report.size() + 1));
                o.add("Date", t.get("date"));
                o.add("Amount", StatementApi.withdrawRow(t).get("Withdraw"));
                report.add(o);
            }
        }
        return StatementApi.page(report, f.get("limit"), "No more payments");
    }

    /**
     * hat_balance.php (id): the Hat account's statement: its credits by type (INCOME, then the
     * total "Income"), the charges taken with its debits ("Service_Charge"; no ledger row pays a
     * "Charity_Fund"), its debits by type (EXPENSE, then "Expense") and the "Balance".
     */
    static JsonObject hatBalance(Fields f, Store s, JsonObject m) {
        double[] income = new double[INCOME.length];
        double[] expense = new double[EXPENSE.length];
        double charges = 0;
        for (JsonObject t : StatementApi.rows(s, id(m))) {
            double amount = t.get("amount").getAsDouble();
            double charge = t.has("charge") ? t.get("charge").getAsDouble() : 0;
            if (str(t, "account").equals("hat")) {
                charges += charge;
                add(amount > 0 ? income : expense, amount > 0 ? INCOME : EXPENSE, str(t, "type"), Math.abs(amount) - charge);
            }
        }
        JsonObject tax = new JsonObject();
        tax.addProperty("Service_Charge", money(charges));
        tax.addProperty("Charity_Fund", "0");
        JsonObject balance = new JsonObject();
        balance.addProperty("Balance", money(StatementApi.balance(s, id(m), "hat")));
        JsonObject o = BackendServer.reply(0, "");
        o.add("income", one(statement(INCOME, income, "Income")));
        o.add("tax", one(tax));
        o.add("expense", one(statement(EXPENSE, expense, "Expense")));
        o.add("balance", one(balance));
        return o;
    }

    /** game_selection.php (user_id, limit): the games, {ID, Serial, Image, Title, Type, Time, Last_Time}. */
    static JsonObject games(Fields f, Store s, JsonObject m) {
        List<JsonObject> report = new ArrayList<>();
        for (JsonElement e : s.list("games")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("ID", g.get("id"));
            o.addProperty("Serial", String.valueOf(report.size() + 1));
            o.add("Image", g.get("image"));
            o.add("Title", g.get("title"));
            o.add("Type", g.get("type"));
            o.add("Time", g.get("time"));
            o.add("Last_Time", g.get("last_time"));
            report.add(o);
        }
        return StatementApi.page(report, f.get("limit"), "No more games");
    }

    /** game_list.php (game_id): the game's questions; none for an unknown game or one not ready. */
    static JsonObject gameQuestions(Fields f, Store s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("game_questions")) {
            if (str(e.getAsJsonObject(), "game_id").equals(f.get("game_id"))) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("game_id");
                list.add(q);
            }
        }
        return StatementApi.ok("games_list", list);
    }

    /** Adds amount to the sum of the key whose ledger type this is. */
    private static void add(double[] sums, String[][] keys, String type, double amount) {
        for (int i = 0; i < keys.length; i++) {
            if (type.equals(keys[i][1])) {
                sums[i] += amount;
            }
        }
    }

    /** The keys with their sums, in order, and the total under totalKey. */
    private static JsonObject statement(String[][] keys, double[] sums, String totalKey) {
        JsonObject o = new JsonObject();
        double total = 0;
        for (int i = 0; i < keys.length; i++) {
            o.addProperty(keys[i][0], money(sums[i]));
            total += sums[i];
        }
        o.addProperty(totalKey, money(total));
        return o;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
