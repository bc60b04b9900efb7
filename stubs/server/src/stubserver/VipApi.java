// Stand-in for the app's backend (not available): VIP level and experience, nobility titles (buy, renew, paid from the balance), dress-up frames.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Experience is the coins a user has spent (gifts given, titles bought); every 1000 is a VIP level, up to 50.
 * A title lasts 30 days; renewing the held one extends it. Frames: type 1 belong to users of at least VIP need,
 * type 2 to holders of title need or a higher one. The user keeps nobility_id, nobility_end (epoch seconds),
 * vip_spent (coins spent on titles) and dress_id (the frame in use).
 */
final class VipApi {
    private static final int LEVEL = 1000;
    private static final long DAYS = 30;

    private VipApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        List<JSONObject> titles = list(st, "nobility.json");
        List<JSONObject> dresses = list(st, "dresses.json");
        List<JSONObject> orders = new ArrayList<>(); // {id, user_id, nobility_id, money, paid}

        s.route("/Api/PublicApi/member", r -> page("VIP等级说明", "赠送礼物、购买爵位每消费1金币得1点经验，每" + LEVEL + "点经验升一级，最高VIP50。"));
        s.route("/Api/PublicApi/nobility", r -> {
            StringBuilder b = new StringBuilder("爵位有效期" + DAYS + "天，续费同一爵位享续费价。");
            for (JSONObject t : titles) b.append("<br>").append(t.getString("name")).append("：").append(t.getString("price")).append("金币，续费").append(t.getString("renew")).append("金币");
            return page("爵位说明", b.toString());
        });

        s.route("/api/user/nobility", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : titles) out.add(new JSONObject(true).fluentPut("id", t.getString("id")).fluentPut("name", t.getString("name"))
                    .fluentPut("price", t.getString("price")).fluentPut("renew", t.getString("renew")));
            return out;
        });
        // an unpaid order for the title at the server's price: renew for the title held, else its price
        s.route("/api/user/buyNobility", r -> {
            JSONObject me = st.me(r);
            JSONObject t = find(titles, "id", r.p("nobility_id"));
            if (t == null) throw new Fail("请选择爵位");
            String price = t.getString(t.getString("id").equals(held(me)) ? "renew" : "price");
            JSONObject o = new JSONObject(true).fluentPut("id", String.valueOf(orders.size() + 1)).fluentPut("user_id", me.getString("user_id"))
                    .fluentPut("nobility_id", t.getString("id")).fluentPut("money", price).fluentPut("paid", false);
            orders.add(o);
            return o.getString("id");
        });
        s.route("/Api/UserCenterApi/balancePayment", r -> {
            JSONObject me = st.me(r);
            JSONObject o = find(orders, "id", r.p("id"));
            if (o == null || !o.getString("user_id").equals(me.getString("user_id"))) throw new Fail("订单不存在");
            if (o.getBooleanValue("paid")) throw new Fail("订单已支付");
            BigDecimal money = new BigDecimal(o.getString("money")), balance = new BigDecimal(me.getString("money"));
            if (balance.compareTo(money) < 0) throw new Fail("余额不足，请先充值");
            JSONObject t = find(titles, "id", o.getString("nobility_id"));
            me.put("money", balance.subtract(money).setScale(2).toPlainString());
            st.moneyLog.add(new JSONObject(true).fluentPut("user_id", me.getString("user_id")).fluentPut("content", "购买爵位" + t.getString("name"))
                    .fluentPut("change_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).fluentPut("change_type", 2)
                    .fluentPut("user_money", money.setScale(2).toPlainString()));
            long now = System.currentTimeMillis() / 1000;
            long from = t.getString("id").equals(held(me)) ? me.getLongValue("nobility_end") : now;
            me.put("nobility_id", t.getString("id"));
            me.put("nobility_end", from + DAYS * 86400);
            me.put("vip_spent", me.getIntValue("vip_spent") + money.intValue());
            o.put("paid", true);
            r.info = "购买成功";
            return "";
        });

        s.route("/Api/UserCenterApi/allDressPicture", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : dresses) out.add(dress(d, r));
            return out;
        });
        s.route("/Api/UserCenterApi/userDress", r -> {
            JSONObject me = st.me(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : dresses) {
                if (owns(st, me, d)) out.add(dress(d, r).fluentPut("name", d.getString("grade"))
                        .fluentPut("status", d.getString("dress_id").equals(me.getString("dress_id")) ? 1 : 0));
            }
            return out;
        });
        // operate 1 applies a frame of mine, 2 stops using the one in use
        s.route("/Api/UserCenterApi/dressPicture", r -> {
            JSONObject me = st.me(r);
            JSONObject d = find(dresses, "dress_id", r.p("dress_id"));
            if (d == null) throw new Fail("装扮不存在");
            int operate = r.i("operate", 0);
            if (operate == 1) {
                if (!owns(st, me, d)) throw new Fail("未拥有该装扮");
                me.put("dress_id", d.getString("dress_id"));
                r.info = "装扮成功";
            } else if (operate == 2) {
                if (!d.getString("dress_id").equals(me.getString("dress_id"))) throw new Fail("未使用该装扮");
                me.remove("dress_id");
                r.info = "已取消使用";
            } else {
                throw new Fail("操作有误");
            }
            return "";
        });
    }

    /** The VIP and nobility fields of a user view (my info). */
    static void fill(Store st, JSONObject u, JSONObject v) {
        int gold = experience(st, u), rank = Integer.parseInt(rank(st, u));
        JSONObject t = find(list(st, "nobility.json"), "id", held(u));
        v.put("rank_id", String.valueOf(rank));
        v.put("gold", String.valueOf(gold));
        v.put("next_experience", String.valueOf(Math.min(50, rank + 1) * LEVEL));
        v.put("nobility_name", t == null ? "" : t.getString("name"));
        v.put("expiration_time", t == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(u.getLongValue("nobility_end") * 1000)));
        v.put("rank_info", new JSONObject(true).fluentPut("rank_id", String.valueOf(rank)).fluentPut("rank_name", "VIP" + rank)
                .fluentPut("nobility_id", t == null ? "0" : t.getString("id")).fluentPut("nobility_name", v.getString("nobility_name")).fluentPut("picture", ""));
    }

    /** The user's VIP level, as every view of the user shows it. */
    static String rank(Store st, JSONObject u) {
        return String.valueOf(Math.min(50, experience(st, u) / LEVEL));
    }

    /** Coins spent: gifts given and titles bought. */
    private static int experience(Store st, JSONObject u) {
        int gold = u.getIntValue("vip_spent");
        for (JSONObject g : st.giftLog) {
            if (!g.getString("from").equals(u.getString("user_id"))) continue;
            JSONObject gift = find(st.gifts, "id", g.getString("gift_id"));
            if (gift != null) gold += gift.getIntValue("price") * g.getIntValue("number");
        }
        return gold;
    }

    /** The id of the user's title while it lasts, else null. */
    private static String held(JSONObject u) {
        return u.getLongValue("nobility_end") > System.currentTimeMillis() / 1000 ? u.getString("nobility_id") : null;
    }

    private static boolean owns(Store st, JSONObject u, JSONObject d) {
        if (d.getIntValue("type") == 1) return experience(st, u) / LEVEL >= d.getIntValue("need");
        String title = held(u);
        return title != null && Integer.parseInt(title) >= d.getIntValue("need");
    }

    private static JSONObject dress(JSONObject d, Req r) {
        return new JSONObject(true).fluentPut("dress_id", d.getString("dress_id")).fluentPut("grade", d.getString("grade"))
                .fluentPut("type", d.getIntValue("type")).fluentPut("head_picture", r.fileUrl(d.getString("head_picture")));
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) if (o.getString(key).equals(value)) return o;
        return null;
    }

    private static List<JSONObject> list(Store st, String file) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.load(file)) out.add((JSONObject) o);
        return out;
    }

    private static StubServer.Html page(String title, String body) {
        return new StubServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>");
    }
}
