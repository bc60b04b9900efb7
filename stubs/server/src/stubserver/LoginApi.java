// Stand-in for the app's backend (not available): sign-in endpoints (sms code, login, third party, sex, labels).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class LoginApi {
    static final int LABELS_PER_PAGE = 6;

    private LoginApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("/Api/PublicApi/smsCode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            System.out.println("SMS code for " + mobile + ": " + st.newCode(mobile));
            r.info = "验证码已发送";
            return "";
        });

        s.route("/Api/PublicApi/login", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            JSONObject u = st.userByMobile(mobile);
            if (r.i("type", 0) == 1) {
                if (u == null) throw new Fail("用户不存在");
                if (!r.p("password").equals(u.getString("password"))) throw new Fail("密码错误");
            } else if (r.i("type", 0) == 2) {
                if (!st.useCode(mobile, r.p("code"))) throw new Fail("验证码错误");
                if (u == null) {
                    u = new JSONObject();
                    u.put("mobile", mobile);
                    u.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                    u = st.addUser(u);
                }
            } else {
                throw new Fail("登录方式错误");
            }
            st.newToken(u);
            r.info = "登录成功";
            return st.view(u, r);
        });

        s.route("/Api/PublicApi/thirdPartyLogin", r -> {
            String openid = r.need("openid", "授权失败");
            int party = r.i("three_party", 0);
            if (party != 1 && party != 2) throw new Fail("登录方式错误");
            String key = party + ":" + openid;
            JSONObject u = st.user(st.bindings.get(key));
            if (u == null) {
                u = new JSONObject();
                if (!r.p("nickname").isEmpty()) u.put("nickname", r.p("nickname"));
                if (!r.p("head_pic").isEmpty()) u.put("head_picture", r.p("head_pic"));
                u = st.addUser(u);
                st.bindings.put(key, u.getString("user_id"));
            }
            st.newToken(u);
            r.info = "登录成功";
            return st.view(u, r);
        });

        s.route("/Api/PublicApi/setUserSex", r -> {
            JSONObject u = st.user(r.p("user_id"));
            if (u == null) throw new Fail("用户不存在");
            int sex = r.i("sex", 0);
            if (sex != 1 && sex != 2) throw new Fail("请选择性别");
            u.put("sex", sex);
            return "";
        });

        s.route("/api/index/label", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject l : st.labels) if (l.getString("category_id").equals(r.p("category_id"))) all.add(l);
            int pages = Math.max(1, (all.size() + LABELS_PER_PAGE - 1) / LABELS_PER_PAGE);
            int p = r.i("p", 1);
            if (p < 1 || p > pages) p = 1; // past the end: round again from the first page
            int from = (p - 1) * LABELS_PER_PAGE;
            return all.subList(from, Math.min(all.size(), from + LABELS_PER_PAGE));
        });

        s.route("/api/user/addLabel", r -> {
            JSONObject u = st.me(r);
            Set<String> ids = new LinkedHashSet<>();
            for (String id : r.p("ids").split(",")) if (st.label(id.trim()) != null) ids.add(id.trim());
            if (ids.isEmpty()) throw new Fail("请选择标签");
            u.put("label_ids", String.join(",", ids));
            u.put("label_count", ids.size());
            return "";
        });

        s.route("/Api/PublicApi/protocol", r -> new StubServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>用户协议</title></head><body><h3>用户协议</h3><p>欢迎使用本应用。请文明聊天，遵守法律法规，"
                + "不得发布违法、低俗或侵犯他人权益的内容。本服务为测试用替身服务器，数据仅保存在内存中。</p></body></html>"));
    }
}
