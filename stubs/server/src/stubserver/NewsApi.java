// Stand-in for the app's backend (not available): a user's system messages, paged, each read once it has been listed.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class NewsApi {
    static final int PAGE = 10;

    private NewsApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // {id, user_id, content, time (epoch seconds), status 0 unread / 1 read}, newest first
        List<JSONObject> news = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Object o : st.load("news.json")) {
            JSONObject n = (JSONObject) o;
            n.put("id", String.valueOf(news.size() + 1));
            n.put("time", now - n.getLongValue("hours_ago") * 3600);
            n.putIfAbsent("status", 0);
            news.add(n);
        }
        news.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));

        // page p (from 1) of my messages as they were before this look; those listed are read from now on
        s.route("/api/user/userNews", r -> {
            String me = st.me(r).getString("user_id");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject n : news) if (n.getString("user_id").equals(me)) mine.add(n);
            int from = Math.max(0, (r.i("p", 1) - 1) * PAGE);
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE, mine.size()))) {
                JSONObject v = new JSONObject(true);
                v.put("id", n.getString("id"));
                v.put("content", n.getString("content"));
                v.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.getLongValue("time") * 1000)));
                v.put("status", n.getIntValue("status"));
                page.add(v);
                n.put("status", 1);
            }
            return page;
        });

        // the messages tab's summary: how many messages I have and how many are unread
        s.route("/Api/UserCenterApi/userNews", r -> {
            String me = st.me(r).getString("user_id");
            int count = 0, unread = 0;
            for (JSONObject n : news) {
                if (!n.getString("user_id").equals(me)) continue;
                count++;
                if (n.getIntValue("status") == 0) unread++;
            }
            return new JSONObject(true).fluentPut("count", count).fluentPut("unread", unread);
        });
    }
}
