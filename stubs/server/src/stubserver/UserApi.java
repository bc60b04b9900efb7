// Stand-in for the app's backend (not available): a user's profile page (profile, follow, blacklist, gift wall).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserApi {
    private UserApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // by user_id or emchat_username
        s.route("/api/user/info", r -> {
            JSONObject u = st.user(r.p("user_id"));
            for (JSONObject each : st.users.values()) if (u == null && each.getString("emchat_username").equals(r.p("emchat_username"))) u = each;
            if (u == null) throw new Fail("用户不存在");
            JSONObject me = st.optMe(r);
            JSONObject v = RankApi.person(u, r);
            for (String k : new String[]{"user_code", "emchat_username", "sex", "signature"}) v.put(k, u.get(k));
            v.put("age", u.getIntValue("age"));
            v.put("on_line", st.tokens.containsValue(u.getString("user_id")) ? 1 : 0);
            v.put("fans_count", String.valueOf(count(st, "follow", null, u)));
            v.put("is_follow", me == null ? 0 : count(st, "follow", me, u));
            JSONObject room = RoomApi.ownRoom(st, u);
            if (room != null) {
                v.put("room_id", room.getString("room_id"));
                v.put("own_room_id", room.getString("room_id"));
                v.put("room_name", room.getString("room_name"));
                v.put("cover_picture", r.fileUrl(room.getString("cover_picture")));
                v.put("own_room_password", room.getIntValue("is_password"));
            }
            MeApi.visit(st, me, u, r, v);
            return v;
        });

        // type 1 follows, 2 stops following
        s.route("/api/user/follow", r -> relate(st, r, "follow", r.p("user_id"), "关注成功", "取消关注成功"));
        s.route("/api/user/addBlack", r -> relate(st, r, "black", r.p("black_id"), "拉黑成功", "取消拉黑成功"));

        // the gifts the user was given, one row per gift
        s.route("/Api/UserCenterApi/userGift", r -> {
            Map<String, Long> counts = new LinkedHashMap<>();
            for (JSONObject g : st.giftLog) if (g.getString("to").equals(r.p("user_id"))) counts.merge(g.getString("gift_id"), g.getLongValue("number"), Long::sum);
            List<JSONObject> list = new ArrayList<>();
            long total = 0;
            for (JSONObject gift : st.gifts) {
                Long n = counts.get(gift.getString("id"));
                if (n == null) continue;
                JSONObject v = new JSONObject(true);
                v.put("name", gift.getString("name"));
                v.put("picture", r.fileUrl(gift.getString("picture")));
                v.put("number", String.valueOf(n));
                list.add(v);
                total += n;
            }
            JSONObject out = new JSONObject(true);
            out.put("count", String.valueOf(total));
            out.put("list", list);
            return out;
        });
    }

    /** How many of kind from user (any, if null) to user to. */
    static int count(Store st, String kind, JSONObject from, JSONObject to) {
        int n = 0;
        for (JSONObject rel : st.relations) {
            if (rel.getString("kind").equals(kind) && rel.getString("to").equals(to.getString("user_id"))
                    && (from == null || rel.getString("user_id").equals(from.getString("user_id")))) n++;
        }
        return n;
    }

    static Object relate(Store st, Req r, String kind, String other, String on, String off) {
        JSONObject me = st.me(r);
        JSONObject to = st.user(other);
        if (to == null) throw new Fail("用户不存在");
        if (to == me) throw new Fail("不能对自己操作");
        st.relations.removeIf(rel -> rel.getString("kind").equals(kind) && rel.getString("user_id").equals(me.getString("user_id"))
                && rel.getString("to").equals(other));
        if (r.i("type", 0) == 1) {
            JSONObject rel = new JSONObject(true);
            rel.put("kind", kind);
            rel.put("user_id", me.getString("user_id"));
            rel.put("to", other);
            st.relations.add(rel);
        }
        r.info = r.i("type", 0) == 1 ? on : off;
        return "";
    }
}
