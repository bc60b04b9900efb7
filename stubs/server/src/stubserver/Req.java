// Stand-in for the app's backend (not available): one request as the handlers see it (params, token, base URL).
package stubserver;

import java.util.Map;

public final class Req {
    public final Map<String, String> params;
    public final String token;
    /** "http://host:port" as the client addressed us; file URLs are built on it. */
    public final String base;
    /** The envelope's info on success; a handler may change it. */
    public String info = "请求成功";

    Req(Map<String, String> params, String token, String base) {
        this.params = params;
        this.token = token;
        this.base = base;
    }

    /** The param, trimmed; "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The param, or Fail(info) when it is empty. */
    public String need(String name, String info) {
        String v = p(name);
        if (v.isEmpty()) throw new Fail(info);
        return v;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** URL of a file the data names (a bare name under data/files) or an absolute URL as it is. */
    public String fileUrl(String name) {
        if (name == null || name.isEmpty() || name.contains("://")) return name == null ? "" : name;
        return base + "/files/" + name;
    }
}
