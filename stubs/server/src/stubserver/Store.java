// Stand-in for the app's backend (not available): the server's state in memory, seeded from the data folder.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Handlers run one at a time under the Store's lock, so nothing here needs its own locking. */
public final class Store {
    public static final String DEFAULT_AVATAR = "avatar.png";

    public final File dir;
    public final File files;
    /** user_id -> user; the user keeps its password and label ids, which views leave out. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();   // token -> user_id
    public final Map<String, String> codes = new HashMap<>();    // mobile -> last sms code
    public final Map<String, String> bindings = new HashMap<>(); // "three_party:openid" -> user_id
    public final List<JSONObject> labels = new ArrayList<>();
    public final Map<String, JSONObject> rooms = new LinkedHashMap<>(); // room_id -> room
    public final List<JSONObject> roomTypes = new ArrayList<>();
    public final List<JSONObject> banners = new ArrayList<>();
    /** Horn broadcasts {user_id, room_id, content}, oldest first. */
    public final List<JSONObject> trumpets = new ArrayList<>();
    /** user_id -> search history {id, keyword, type}, newest first. */
    public final Map<String, List<JSONObject>> history = new HashMap<>();
    private int historyId;
    /** Gifts on offer {id, name, picture, price, week_star}. */
    public final List<JSONObject> gifts = new ArrayList<>();
    /** Gifts given {from, to, room_id, gift_id, number, time (epoch seconds)}, oldest first. */
    public final List<JSONObject> giftLog = new ArrayList<>();
    public final List<JSONObject> roomLabels = new ArrayList<>();
    /** {user_id, room_id}: the user keeps the room as a favourite, newest first. */
    public final List<JSONObject> favorites = new ArrayList<>();
    /** {room_id, user_id}: the user is an admin of the room. */
    public final List<JSONObject> admins = new ArrayList<>();
    /** {user_id, to}: the user follows (kind follow) or has blacklisted (kind black) user to. */
    public final List<JSONObject> relations = new ArrayList<>();
    /** Voice rooms as they are now (seats, who is in, the mic queue, bans), by room_id; see VoiceRoomApi. */
    public final Map<String, VoiceRoomApi.Live> live = new HashMap<>();
    /** Reports {user_id, to (a user) or room_id, content}; notices to a user's fans {user_id, from, room_id, content}. */
    public final List<JSONObject> reports = new ArrayList<>();
    public final List<JSONObject> notices = new ArrayList<>();
    public final Random random = new SecureRandom();
    /** Wallet (WalletApi): coins per yuan; recharge orders {id, user_id, number, type, paid, add_time};
     *  balance changes {user_id, content, change_time, change_type, user_money}; withdrawal accounts {id, user_id, bank_type, ...}. */
    public int goldRatio = 10;
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> moneyLog = new ArrayList<>();
    public final List<JSONObject> banks = new ArrayList<>();
    /** Gifts held in backpacks, user_id -> gift_id -> count; golden-egg wins {user_id, gift_id, number, time}; coins per smash (GiftApi). */
    public final Map<String, Map<String, Integer>> bags = new HashMap<>();
    public final List<JSONObject> wins = new ArrayList<>();
    public int goldenPrice = 20;
    /** Files uploaded through the OSS stand-in (MeApi), by the name /files/ serves them under. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Feedback sent from the settings (SettingApi): {user_id, content, add_time}, oldest first. */
    public final List<JSONObject> feedbacks = new ArrayList<>();

    Store(File dir) {
        this.dir = dir;
        this.files = new File(dir, "files");
        for (Object o : load("users.json")) addUser((JSONObject) o);
        for (Object o : load("labels.json")) labels.add((JSONObject) o);
        for (Object o : load("rooms.json")) rooms.put(((JSONObject) o).getString("room_id"), (JSONObject) o);
        for (Object o : load("room_types.json")) roomTypes.add((JSONObject) o);
        for (Object o : load("banners.json")) banners.add((JSONObject) o);
        for (Object o : load("trumpets.json")) trumpets.add((JSONObject) o);
        for (Object o : load("gifts.json")) gifts.add((JSONObject) o);
        long now = System.currentTimeMillis() / 1000;
        for (Object o : load("gift_log.json")) {
            JSONObject g = (JSONObject) o;
            g.put("time", now - g.getLongValue("days_ago") * 86400);
            giftLog.add(g);
        }
        for (Object o : load("room_labels.json")) roomLabels.add((JSONObject) o);
        for (Object o : load("favorites.json")) favorites.add((JSONObject) o);
        for (Object o : load("room_admins.json")) admins.add((JSONObject) o);
        for (Object o : load("backpacks.json")) bag(((JSONObject) o).getString("user_id")).merge(((JSONObject) o).getString("gift_id"), ((JSONObject) o).getIntValue("number"), Integer::sum);
    }

    /** A seed file as a JSON array; an absent file is an empty array. */
    public JSONArray load(String name) {
        File f = new File(dir, name);
        if (!f.exists()) return new JSONArray();
        try {
            return (JSONArray) JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- users

    /** Adds a user, filling the fields a seed or a new user may leave out. */
    public JSONObject addUser(JSONObject u) {
        String id = u.getString("user_id");
        if (id == null) {
            int max = 0;
            for (String k : users.keySet()) max = Math.max(max, Integer.parseInt(k));
            id = String.valueOf(max + 1);
            u.put("user_id", id);
        }
        u.putIfAbsent("user_code", String.valueOf(100000 + Integer.parseInt(id)));
        u.putIfAbsent("nickname", "用户" + u.getString("user_code"));
        u.putIfAbsent("head_picture", DEFAULT_AVATAR);
        u.putIfAbsent("sex", 0);
        u.putIfAbsent("label_ids", "");
        u.put("label_count", count(u.getString("label_ids")));
        u.putIfAbsent("mobile", "");
        u.putIfAbsent("password", "");
        u.putIfAbsent("token", "");
        u.putIfAbsent("emchat_username", id);
        u.putIfAbsent("emchat_password", "pw" + id);
        u.putIfAbsent("signature", "");
        u.putIfAbsent("money", "0.00");
        u.putIfAbsent("earnings", "0.00");
        users.put(id, u);
        return u;
    }

    public JSONObject user(String id) {
        return id == null ? null : users.get(id);
    }

    public JSONObject userByMobile(String mobile) {
        for (JSONObject u : users.values()) if (mobile.equals(u.getString("mobile"))) return u;
        return null;
    }

    /** The user the token belongs to, or Fail "请先登录". */
    public JSONObject me(Req req) {
        JSONObject u = optMe(req);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    /** The user the token belongs to, or null. */
    public JSONObject optMe(Req req) {
        return req.token == null ? null : user(tokens.get(req.token));
    }

    /** Issues a new token for the user (its old one stops working). */
    public String newToken(JSONObject u) {
        tokens.remove(u.getString("token"));
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.getString("user_id"));
        u.put("token", t);
        return t;
    }

    /** The user as the app sees it (no password). */
    public JSONObject view(JSONObject u, Req req) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"user_id", "user_code", "nickname", "head_picture", "sex", "label_count",
                "token", "mobile", "emchat_username", "emchat_password", "signature", "money", "earnings"}) {
            v.put(k, u.get(k));
        }
        v.put("head_picture", req.fileUrl(u.getString("head_picture")));
        v.put("withdraw_earnings", u.get("earnings")); // all earnings can be withdrawn
        v.put("second_password", u.containsKey("asset_password") ? 1 : 0);
        MeApi.fill(this, u, v, req);
        SettingApi.fill(u, v);
        return v;
    }

    public Map<String, Integer> bag(String userId) {
        return bags.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    // ---- rooms

    /** The room as the app sees it, with its owner's nickname, head picture and sex. */
    public JSONObject roomView(JSONObject room, Req req) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"room_id", "room_name", "cover_picture", "user_id", "type_id", "label_name",
                "popularity", "is_password", "on_line"}) {
            v.put(k, room.get(k));
        }
        v.put("cover_picture", req.fileUrl(room.getString("cover_picture")));
        JSONObject owner = user(room.getString("user_id"));
        v.put("nickname", owner == null ? "" : owner.getString("nickname"));
        v.put("head_picture", req.fileUrl(owner == null ? DEFAULT_AVATAR : owner.getString("head_picture")));
        v.put("sex", owner == null ? 0 : owner.getIntValue("sex"));
        return v;
    }

    // ---- search history (type 1 rooms, 2 users)

    public List<JSONObject> history(JSONObject u) {
        return history.computeIfAbsent(u.getString("user_id"), k -> new ArrayList<>());
    }

    /** Puts keyword first in the user's history of that type (an earlier same entry goes). */
    public void remember(JSONObject u, String keyword, int type) {
        List<JSONObject> h = history(u);
        h.removeIf(e -> e.getIntValue("type") == type && e.getString("keyword").equals(keyword));
        JSONObject e = new JSONObject(true);
        e.put("id", String.valueOf(++historyId));
        e.put("keyword", keyword);
        e.put("type", type);
        h.add(0, e);
    }

    // ---- sms codes

    public String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    public String lastCode(String mobile) {
        synchronized (this) {
            return codes.get(mobile);
        }
    }

    /** True if code is the last one sent to mobile; a right code is used up. */
    public boolean useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    // ---- labels

    public JSONObject label(String id) {
        for (JSONObject l : labels) if (l.getString("id").equals(id)) return l;
        return null;
    }

    static int count(String csv) {
        return csv == null || csv.isEmpty() ? 0 : csv.split(",").length;
    }
}
