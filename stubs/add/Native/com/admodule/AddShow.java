// Stand-in for the ad module's server client: the app's server is unreachable, so this does its work in-process (accounts, sessions, wallet, withdrawals) on JSON records kept in its own preferences file.
package add.Native.com.admodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AddShow {
    private static final List<Integer> SESSION_CODES = Arrays.asList(10003, 10004, 10005, 10006, 10007, 10014);
    private SharedPreferences store;
    private JSONArray users;

    public void handleCall(Context ctx, int code, Map<String, String> params, ErrorListner listener) {
        store = ctx.getSharedPreferences("admodule_server", Context.MODE_PRIVATE);
        Handler main = new Handler(Looper.getMainLooper());
        try {
            users = load("users");
            String reply = answer(ctx, code, params);
            main.post(() -> {
                if (reply == null) {
                    listener.onFailed("Unknown request");
                } else {
                    listener.onLoaded(reply);
                }
            });
        } catch (JSONException e) {
            main.post(() -> listener.onFailed(e.getMessage()));
        }
    }

    private String answer(Context ctx, int code, Map<String, String> p) throws JSONException {
        if (code == 10001) {
            if (arg(p, "email").isEmpty() || arg(p, "password").isEmpty()) {
                return reply("0", "Please enter email and password", null);
            }
            JSONObject user = find("email", arg(p, "email"));
            if (user == null || !user.optString("password").equals(arg(p, "password"))) {
                return reply("0", "Invalid email or password", null);
            }
            return login(user, "Login successful");
        }
        if (code == 10002) {
            for (String key : new String[] {"name", "email", "phone", "password"}) {
                if (arg(p, key).isEmpty()) {
                    return reply("0", "Please enter your " + key, null);
                }
            }
            if (find("email", arg(p, "email")) != null) {
                return reply("0", "Email already registered", null);
            }
            String referral = arg(p, "referral_code");
            if (!referral.isEmpty() && find("id", referral) == null) {
                return reply("0", "Invalid referral code", null);
            }
            JSONObject user = newUser(arg(p, "name"), arg(p, "email"));
            user.put("phone", arg(p, "phone")).put("password", arg(p, "password")).put("referred_by", referral);
            return login(user, "Registration successful");
        }
        if (code == 100015) {
            String social = "social_" + arg(p, "type");
            JSONObject user = find(social, arg(p, "social_id"));
            if (user == null) {
                user = find("email", arg(p, "email"));
            }
            if (user == null) {
                user = newUser(arg(p, "name"), arg(p, "email"));
            }
            user.put(social, arg(p, "social_id"));
            return login(user, "Login successful");
        }
        if (!SESSION_CODES.contains(code)) {
            return null;
        }
        String appPrefs = ctx.getPackageName().replace('.', '_').toLowerCase(Locale.ROOT);
        JSONObject user = find("token", ctx.getSharedPreferences(appPrefs, Context.MODE_PRIVATE).getString("token", ""));
        if (user == null) {
            return reply("0", "Session expired, please login again", null);
        }
        String id = user.getString("id");
        switch (code) {
            case 10003: {
                BigDecimal amount = amount(arg(p, "amount"));
                if (amount == null) {
                    return reply("0", "Invalid amount", null);
                }
                JSONObject entry = new JSONObject().put("user_id", id).put("title", arg(p, "title")).put("amount", plain(amount));
                return reply("1", "Coins added to your wallet", add("wallet", entry));
            }
            case 10004:
                return reply("1", "Balance", new JSONObject().put("current_balance", plain(current(id)))
                        .put("impression_balance", plain(walletSum(id, "Impression")))
                        .put("referral_income", plain(walletSum(id, "Referral")))
                        .put("click_income", plain(walletSum(id, "Click"))));
            case 10005:
                return reply("1", "Transactions", new JSONArray("0".equals(arg(p, "type")) ? records("wallet", id) : new ArrayList<>()));
            case 10006: {
                if (arg(p, "method").isEmpty()) {
                    return reply("0", "Please choose a payment method", null);
                }
                if (arg(p, "number").isEmpty()) {
                    return reply("0", "Please enter your number", null);
                }
                BigDecimal amount = amount(arg(p, "amount"));
                if (amount == null) {
                    return reply("0", "Invalid amount", null);
                }
                if (amount.compareTo(current(id)) > 0) {
                    return reply("0", "Insufficient balance", null);
                }
                JSONObject request = new JSONObject().put("user_id", id).put("method", arg(p, "method"))
                        .put("number", arg(p, "number")).put("amount", plain(amount)).put("status", "0").put("image", "");
                return reply("1", "Withdrawal request submitted", add("withdrawals", request));
            }
            case 10007:
                return reply("1", "Withdrawal history", new JSONArray(records("withdrawals", id)));
            default:
                if (!user.optString("password").equals(arg(p, "old_password"))) {
                    return reply("0", "Old password is incorrect", null);
                }
                if (arg(p, "new_password").isEmpty()) {
                    return reply("0", "Please enter a new password", null);
                }
                user.put("password", arg(p, "new_password"));
                save("users", users);
                return reply("1", "Password changed successfully", null);
        }
    }

    private String login(JSONObject user, String msg) throws JSONException {
        user.put("token", UUID.randomUUID().toString());
        save("users", users);
        JSONObject data = new JSONObject().put("token", user.getString("token")).put("user_id", user.getString("id"))
                .put("name", user.getString("name")).put("email", user.getString("email")).put("phone", user.getString("phone"));
        return reply("1", msg, data);
    }

    private JSONObject newUser(String name, String email) throws JSONException {
        JSONObject user = new JSONObject().put("id", nextId("users", 1001)).put("name", name).put("email", email).put("phone", "");
        users.put(user);
        return user;
    }

    // Email matches ignoring case; an empty value matches nobody.
    private JSONObject find(String field, String value) throws JSONException {
        for (int i = 0; i < users.length() && !value.isEmpty(); i++) {
            String stored = users.getJSONObject(i).optString(field);
            if (field.equals("email") ? stored.equalsIgnoreCase(value) : stored.equals(value)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    // The user's records of one list, newest first.
    private List<JSONObject> records(String key, String userId) throws JSONException {
        JSONArray all = load(key);
        List<JSONObject> mine = new ArrayList<>();
        for (int i = all.length() - 1; i >= 0; i--) {
            if (all.getJSONObject(i).getString("user_id").equals(userId)) {
                mine.add(all.getJSONObject(i));
            }
        }
        return mine;
    }

    private BigDecimal walletSum(String userId, String titlePrefix) throws JSONException {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject entry : records("wallet", userId)) {
            if (entry.getString("title").startsWith(titlePrefix)) {
                sum = sum.add(new BigDecimal(entry.getString("amount")));
            }
        }
        return sum;
    }

    // Wallet total minus the withdrawals that are pending ("0") or paid ("1").
    private BigDecimal current(String userId) throws JSONException {
        BigDecimal balance = walletSum(userId, "");
        for (JSONObject request : records("withdrawals", userId)) {
            if (request.getString("status").equals("0") || request.getString("status").equals("1")) {
                balance = balance.subtract(new BigDecimal(request.getString("amount")));
            }
        }
        return balance;
    }

    private JSONObject add(String key, JSONObject record) throws JSONException {
        record.put("id", nextId(key, 1)).put("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        save(key, load(key).put(record));
        return record;
    }

    private String nextId(String key, int first) {
        int id = store.getInt("next_" + key, first);
        store.edit().putInt("next_" + key, id + 1).apply();
        return String.valueOf(id);
    }

    private JSONArray load(String key) throws JSONException {
        return new JSONArray(store.getString(key, "[]"));
    }

    private void save(String key, JSONArray records) {
        store.edit().putString(key, records.toString()).apply();
    }

    private static String arg(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    // A number greater than zero, else null.
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal number) {
        return number.signum() == 0 ? "0" : number.stripTrailingZeros().toPlainString();
    }

    private static String reply(String status, String msg, Object data) throws JSONException {
        JSONObject reply = new JSONObject().put("status", status).put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply.toString();
    }
}
