// Stand-in for the app's backend (not available): settings (password reset, mobile bind and verify, real name,
// message and invisible settings, feedback, blacklist, join guild), FAQ articles and the latest app version.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class SettingApi {
    private static final int PAGE = 10;
    /** The switches a user may set (1 on, 0 off) and their values until set. */
    private static final String[] SWITCHES = {"message_remind", "voice_remind", "invisible"};
    private static final int[] DEFAULTS = {1, 1, 0};

    private SettingApi() {
    }

    /** The settings fields of a user view: real-name ID number, login password set or not, invite code. */
    static void fill(JSONObject u, JSONObject v) {
        v.put("identity_number", u.getString("identity_number") == null ? "" : u.getString("identity_number"));
        v.put("is_password", u.getString("password").isEmpty() ? 0 : 1);
        v.put("user_no", u.getString("user_code"));
    }

    static void register(StubServer s) {
        Store st = s.store;
        JSONArray guilds = st.load("guilds.json");
        JSONArray faq = st.load("faq.json");
        JSONObject version = st.load("version.json").getJSONObject(0);

        s.route("/Api/PublicApi/resetPassword", r -> {
            JSONObject u = st.userByMobile(r.need("mobile", "请输入手机号"));
            if (u == null) throw new Fail("用户不存在");
            String password = r.need("password", "请输入密码");
            if (password.length() < 6) throw new Fail("密码至少6位");
            if (!st.useCode(u.getString("mobile"), r.p("code"))) throw new Fail("验证码错误");
            u.put("password", password);
            r.info = "密码重置成功，请重新登录";
            return "";
        });
        s.route("/Api/UserCenterApi/bindMobile", r -> {
            JSONObject me = st.me(r);
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
            JSONObject other = st.userByMobile(mobile);
            if (other != null && other != me) throw new Fail("该手机号已被绑定");
            if (!st.useCode(mobile, r.p("code"))) throw new Fail("验证码错误");
            me.put("mobile", mobile);
            r.info = "绑定成功";
            return "";
        });
        s.route("/Api/UserCenterApi/verifyMobile", r -> {
            JSONObject me = st.me(r);
            if (me.getString("mobile").isEmpty() || !me.getString("mobile").equals(r.p("mobile"))) throw new Fail("请先绑定手机号");
            if (!st.useCode(me.getString("mobile"), r.p("code"))) throw new Fail("验证码错误");
            me.put("mobile_verified", 1);
            r.info = "验证成功";
            return "";
        });
        s.route("/Api/UserCenterApi/realName", r -> {
            JSONObject me = st.me(r);
            String name = r.need("real_name", "请输入真实姓名");
            String id = r.need("identity_number", "请输入身份证号").toUpperCase();
            if (!id.matches("\\d{17}[\\dX]")) throw new Fail("身份证号格式错误");
            me.put("real_name", name);
            me.put("identity_number", id);
            r.info = "认证成功";
            return "";
        });
        s.route("/Api/UserCenterApi/userSetting", r -> {
            JSONObject me = st.me(r);
            JSONObject v = new JSONObject(true);
            for (int i = 0; i < SWITCHES.length; i++) v.put(SWITCHES[i], me.containsKey(SWITCHES[i]) ? me.getIntValue(SWITCHES[i]) : DEFAULTS[i]);
            return v;
        });
        // any of the switches, each 0 or 1
        s.route("/Api/UserCenterApi/setUserSetting", r -> {
            JSONObject me = st.me(r);
            int n = 0;
            for (String k : SWITCHES) {
                if (r.p(k).isEmpty()) continue;
                if (!r.p(k).equals("0") && !r.p(k).equals("1")) throw new Fail("参数错误");
                me.put(k, r.i(k, 0));
                n++;
            }
            if (n == 0) throw new Fail("参数错误");
            r.info = "设置成功";
            return "";
        });
        s.route("/Api/UserCenterApi/feedback", r -> {
            JSONObject me = st.me(r);
            JSONObject f = new JSONObject(true);
            f.put("user_id", me.getString("user_id"));
            f.put("content", r.need("content", "请输入反馈内容"));
            f.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            st.feedbacks.add(f);
            r.info = "提交成功，感谢您的反馈";
            return "";
        });
        // the users I blacklisted, newest first; paged by p
        s.route("/Api/UserCenterApi/userBlackList", r -> {
            JSONObject me = st.me(r);
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject rel : st.relations) {
                if (!rel.getString("kind").equals("black") || !rel.getString("user_id").equals(me.getString("user_id"))) continue;
                JSONObject u = st.user(rel.getString("to"));
                JSONObject v = RankApi.person(u, r);
                v.put("black_id", u.getString("user_id"));
                for (String k : new String[]{"emchat_username", "signature", "sex"}) v.put(k, u.get(k));
                v.put("age", u.getIntValue("age"));
                all.add(0, v);
            }
            int p = Math.max(1, r.i("p", 1));
            return new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * PAGE), Math.min(all.size(), p * PAGE)));
        });
        // society: the guild's code
        s.route("/Api/UserCenterApi/joinGuild", r -> {
            JSONObject me = st.me(r);
            String code = r.need("society", "请输入公会ID");
            JSONObject guild = null;
            for (Object o : guilds) if (((JSONObject) o).getString("society").equals(code)) guild = (JSONObject) o;
            if (guild == null) throw new Fail("公会不存在");
            if (me.containsKey("society")) throw new Fail("您已加入公会");
            me.put("society", code);
            r.info = "已加入" + guild.getString("name");
            return "";
        });
        s.route("/api/article/categories", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : faq) {
                JSONObject c = (JSONObject) o;
                out.add(new JSONObject(true).fluentPut("article_cat_id", c.getString("article_cat_id")).fluentPut("cat_name", c.getString("cat_name")));
            }
            return out;
        });
        s.route("/api/article/list", r -> {
            for (Object o : faq) {
                JSONObject c = (JSONObject) o;
                if (c.getString("article_cat_id").equals(r.p("article_cat_id"))) return c.getJSONArray("articles");
            }
            throw new Fail("分类不存在");
        });
        s.route("/Api/PublicApi/appVersion", r -> {
            JSONObject v = new JSONObject(true);
            v.putAll(version);
            v.put("url", r.fileUrl(version.getString("url")));
            return v;
        });
    }
}
