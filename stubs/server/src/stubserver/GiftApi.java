// Stand-in for the app's backend (not available): the gift shop, backpacks, the balance, the golden egg and kitty fishing (price, smashes or casts, wins, pool, ranking).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftApi {
    static final int PAGE = 10;

    private GiftApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("/Api/UserCenterApi/giftWall", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.gifts) out.add(gift(g, r).fluentPut("id", g.getString("id")));
            return out;
        });

        s.route("/Api/UserRoomApi/userBackPack", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : st.bag(st.me(r).getString("user_id")).entrySet()) {
                JSONObject g = find(st, e.getKey());
                if (g != null && e.getValue() > 0) out.add(gift(g, r).fluentPut("gift_id", e.getKey()).fluentPut("number", String.valueOf(e.getValue())));
            }
            return out;
        });

        s.route("/Api/GoldenApi/goldenPrice", r -> st.goldenPrice);

        // number smashes (or fishing casts) at the golden price each; every one draws a gift, the cheaper the likelier, into the backpack
        Handler smash = r -> {
            JSONObject me = st.me(r);
            int number = r.i("number", 0);
            if (number != 1 && number != 10 && number != 100) throw new Fail("请选择次数");
            BigDecimal money = new BigDecimal(me.getString("money"));
            BigDecimal cost = BigDecimal.valueOf((long) st.goldenPrice * number);
            if (money.compareTo(cost) < 0) throw new Fail("余额不足");
            me.put("money", money.subtract(cost).setScale(2).toPlainString());
            double total = 0;
            for (JSONObject g : st.gifts) total += 1.0 / g.getIntValue("price");
            Map<String, Integer> won = new LinkedHashMap<>();
            for (int i = 0; i < number; i++) {
                double x = st.random.nextDouble() * total;
                JSONObject pick = st.gifts.get(st.gifts.size() - 1);
                for (JSONObject g : st.gifts) {
                    x -= 1.0 / g.getIntValue("price");
                    if (x < 0) {
                        pick = g;
                        break;
                    }
                }
                won.merge(pick.getString("id"), 1, Integer::sum);
            }
            List<JSONObject> out = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (Map.Entry<String, Integer> e : won.entrySet()) {
                st.bag(me.getString("user_id")).merge(e.getKey(), e.getValue(), Integer::sum);
                st.wins.add(new JSONObject(true).fluentPut("user_id", me.getString("user_id")).fluentPut("gift_id", e.getKey())
                        .fluentPut("number", e.getValue()).fluentPut("time", now));
                JSONObject g = find(st, e.getKey());
                out.add(new JSONObject(true).fluentPut("prize_title", g.getString("name")).fluentPut("picture", r.fileUrl(g.getString("picture")))
                        .fluentPut("price", g.getString("price")).fluentPut("number", String.valueOf(e.getValue())));
            }
            return out;
        };
        s.route("/Api/GoldenApi/smashGolden", smash);
        s.route("/api/fish/fishing", smash);
        s.route("/api/account/balance", r -> st.me(r).getString("money"));

        // my wins, newest first
        s.route("/Api/GoldenApi/winLog", r -> {
            String me = st.me(r).getString("user_id");
            List<JSONObject> out = new ArrayList<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = st.wins.size() - 1; i >= 0; i--) {
                JSONObject w = st.wins.get(i);
                if (!w.getString("user_id").equals(me)) continue;
                out.add(gift(find(st, w.getString("gift_id")), r).fluentPut("name", find(st, w.getString("gift_id")).getString("name") + " x" + w.getIntValue("number"))
                        .fluentPut("add_time", f.format(new Date(w.getLongValue("time") * 1000))));
            }
            return page(out, r);
        });

        s.route("/Api/GoldenApi/goldenHelp", r -> new JSONObject(true).fluentPut("content",
                "<p>每次砸蛋花费" + st.goldenPrice + "金币，随机获得一件礼物，放入背包。</p><p>礼物越贵，砸中的几率越小。</p>"));

        s.route("/Api/GoldenApi/WinJackpot", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.gifts) out.add(gift(g, r));
            return page(out, r);
        });

        // users by the worth of all they won
        s.route("/Api/GoldenApi/winRanking", r -> {
            Map<String, Long> worth = new LinkedHashMap<>();
            for (JSONObject w : st.wins) worth.merge(w.getString("user_id"), (long) find(st, w.getString("gift_id")).getIntValue("price") * w.getIntValue("number"), Long::sum);
            List<JSONObject> out = new ArrayList<>();
            worth.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
                JSONObject u = st.user(e.getKey());
                out.add(new JSONObject(true).fluentPut("nickname", u.getString("nickname")).fluentPut("head_picture", r.fileUrl(u.getString("head_picture")))
                        .fluentPut("number", String.valueOf(e.getValue())));
            });
            return page(out, r);
        });
    }

    static JSONObject find(Store st, String id) {
        for (JSONObject g : st.gifts) if (g.getString("id").equals(id)) return g;
        return null;
    }

    static JSONObject gift(JSONObject g, Req r) {
        return new JSONObject(true).fluentPut("name", g.getString("name")).fluentPut("picture", r.fileUrl(g.getString("picture")))
                .fluentPut("price", g.getString("price")).fluentPut("special", g.getString("special") == null ? "" : g.getString("special"));
    }

    /** A gift message as the room shows it: the gift's name, picture and effect, who gave (from_user) and who got it (to_user). */
    static void describe(Store st, JSONObject message, String from, Req r) {
        JSONObject g = find(st, message.getString("gift_id"));
        if (g != null) message.putAll(gift(g, r));
        List<JSONObject> to = new ArrayList<>();
        for (String id : message.getString("user_id") == null ? new String[0] : message.getString("user_id").split(",")) if (st.user(id) != null) to.add(RankApi.person(st.user(id), r));
        message.put("to_user", to);
        message.put("from_user", st.user(from) == null ? new ArrayList<>() : java.util.Collections.singletonList(RankApi.person(st.user(from), r)));
    }

    /** Takes count of gift_id from the user's backpack, or Fail. */
    static void take(Store st, JSONObject u, String giftId, int count) {
        Map<String, Integer> bag = st.bag(u.getString("user_id"));
        if (bag.getOrDefault(giftId, 0) < count) throw new Fail("背包礼物不足");
        bag.merge(giftId, -count, Integer::sum);
    }

    /** Page p (from 1) of PAGE rows. */
    static List<JSONObject> page(List<JSONObject> all, Req r) {
        int p = Math.max(1, r.i("p", 1));
        return all.subList(Math.min(all.size(), (p - 1) * PAGE), Math.min(all.size(), p * PAGE));
    }
}
