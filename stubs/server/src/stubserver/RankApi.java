// Stand-in for the app's backend (not available): rankings (wealth, charm, rooms, week star), summed from the gifts given.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RankApi {
    static final long DAY = 86400;

    private RankApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // type 1, 2, 3: the last day, week or month; room_id (or id) keeps to one room
        s.route("/api/ranking/rich", r -> userRanking(st, r, "from", "user_id"));
        s.route("/api/ranking/charm", r -> userRanking(st, r, "to", "gift_user", "put_user"));

        s.route("/api/ranking/room", r -> {
            long now = now();
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : rank(st, now - 7 * DAY, now, "", null, "room_id", true)) {
                JSONObject room = st.rooms.get(e.getKey());
                if (room == null) continue;
                JSONObject v = new JSONObject(true);
                v.put("room_id", room.getString("room_id"));
                v.put("room_name", room.getString("room_name"));
                v.put("cover_picture", r.fileUrl(room.getString("cover_picture")));
                v.put("number", String.valueOf(e.getValue()));
                v.put("ranking", String.valueOf(out.size() + 1));
                out.add(v);
            }
            return out;
        });

        // the two week-star gifts: who gave (rich) and got (charm) most of each this week, and last week's firsts
        s.route("/api/ranking/star", r -> {
            List<JSONObject> star = new ArrayList<>();
            for (JSONObject g : st.gifts) if (g.getIntValue("week_star") == 1) star.add(g);
            if (star.size() < 2) throw new Fail("暂无周星礼物");
            JSONObject info = new JSONObject(true);
            for (int i = 1; i <= 2; i++) {
                info.put("gift_id_" + i, star.get(i - 1).getString("id"));
                info.put("gift_name_" + i, star.get(i - 1).getString("name"));
                info.put("gift_picture_" + i, r.fileUrl(star.get(i - 1).getString("picture")));
            }
            long now = now();
            JSONObject me = st.optMe(r);
            JSONObject out = new JSONObject(true);
            JSONObject last = new JSONObject(true);
            out.put("gift_info", info);
            last.put("gift_info", info);
            for (int i = 1; i <= 2; i++) {
                String gift = star.get(i - 1).getString("id");
                out.put("gift_" + i + "_rich", giftRanking(st, rank(st, now - 7 * DAY, now, "", gift, "from", false), me, r));
                out.put("gift_" + i + "_charm", giftRanking(st, rank(st, now - 7 * DAY, now, "", gift, "to", false), me, r));
                last.put("rich_" + i, first(st, rank(st, now - 14 * DAY, now - 7 * DAY, "", gift, "from", false), r));
                last.put("charm_" + i, first(st, rank(st, now - 14 * DAY, now - 7 * DAY, "", gift, "to", false), r));
            }
            out.put("last", last);
            return out;
        });
    }

    /** Just past now, so that a gift given this second counts. */
    static long now() {
        return System.currentTimeMillis() / 1000 + 1;
    }

    /**
     * key (from, to or room_id) -> the gifts given in [since, until), in coins (price × number) or
     * in count, biggest first; room and gift ("" / null for any) narrow them.
     */
    static List<Map.Entry<String, Long>> rank(Store st, long since, long until, String room, String gift, String key, boolean coins) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JSONObject g : st.giftLog) {
            long t = g.getLongValue("time");
            if (t < since || t >= until || !room.isEmpty() && !room.equals(g.getString("room_id"))) continue;
            if (gift != null && !gift.equals(g.getString("gift_id"))) continue;
            long price = 1;
            for (JSONObject each : st.gifts) if (coins && each.getString("id").equals(g.getString("gift_id"))) price = each.getLongValue("price");
            sums.merge(g.getString(key), g.getLongValue("number") * price, Long::sum);
        }
        List<Map.Entry<String, Long>> out = new ArrayList<>(sums.entrySet());
        out.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return out;
    }

    static JSONObject person(JSONObject u, Req r) {
        JSONObject v = new JSONObject(true);
        v.put("user_id", u.getString("user_id"));
        v.put("head_picture", r.fileUrl(u.getString("head_picture")));
        v.put("nickname", u.getString("nickname"));
        return v;
    }

    /** {my, list}: each listed user under every one of idKeys, with number, ranking, age and sex. */
    static JSONObject userRanking(Store st, Req r, String side, String... idKeys) {
        int type = r.i("type", 0);
        if (type < 1 || type > 3) throw new Fail("参数错误");
        long now = now();
        String room = r.p("room_id").isEmpty() ? r.p("id") : r.p("room_id");
        JSONObject me = st.optMe(r);
        JSONObject out = new JSONObject(true);
        List<JSONObject> list = new ArrayList<>();
        String mine = "未上榜";
        for (Map.Entry<String, Long> e : rank(st, now - new long[]{1, 7, 30}[type - 1] * DAY, now, room, null, side, true)) {
            JSONObject u = st.user(e.getKey());
            if (u == null) continue;
            JSONObject v = person(u, r);
            for (String k : idKeys) v.put(k, u.getString("user_id"));
            v.put("number", String.valueOf(e.getValue()));
            v.put("ranking", String.valueOf(list.size() + 1));
            v.put("age", u.getIntValue("age"));
            v.put("sex", u.getIntValue("sex"));
            list.add(v);
            if (u == me) mine = v.getString("ranking");
        }
        if (me != null) {
            JSONObject my = person(me, r);
            my.put("ranking", mine);
            out.put("my", my);
        }
        out.put("list", list);
        return out;
    }

    /** {lists, my}: my ranking, count and how many I am behind the one above me. */
    static JSONObject giftRanking(Store st, List<Map.Entry<String, Long>> ranked, JSONObject me, Req r) {
        JSONObject out = new JSONObject(true);
        List<JSONObject> lists = new ArrayList<>();
        long above = 0;
        for (Map.Entry<String, Long> e : ranked) {
            JSONObject u = st.user(e.getKey());
            if (u == null) continue;
            JSONObject v = person(u, r);
            v.put("number", String.valueOf(e.getValue()));
            v.put("ranking", String.valueOf(lists.size() + 1));
            if (me != null && u != me && out.get("my") == null) above = e.getValue();
            if (u == me) {
                JSONObject my = person(me, r);
                my.put("ranking", v.getString("ranking"));
                my.put("number", v.getString("number"));
                my.put("disparity", String.valueOf(lists.isEmpty() ? 0 : above - e.getValue()));
                out.put("my", my);
            }
            lists.add(v);
        }
        if (me != null && out.get("my") == null) {
            JSONObject my = person(me, r);
            my.put("ranking", "未上榜");
            my.put("number", "0");
            my.put("disparity", String.valueOf(above + 1));
            out.put("my", my);
        }
        out.put("lists", lists);
        return out;
    }

    /** The first of a ranking as {user_id, number, head_picture, nickname}, or null. */
    static JSONObject first(Store st, List<Map.Entry<String, Long>> ranked, Req r) {
        JSONObject u = ranked.isEmpty() ? null : st.user(ranked.get(0).getKey());
        if (u == null) return null;
        JSONObject v = person(u, r);
        v.put("number", String.valueOf(ranked.get(0).getValue()));
        return v;
    }
}
