package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Banners and news of the backend stand-in: banners by TYPE (1 home, 2 course, 3 community); news
 * by TYPE (1 notices, 2 articles, 3 a user's messages, which name their USERID).
 */
final class Content {

    private Content() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        switch (r.path) {
            case "/appuser/getBannerList":
                return list(s, "banners", r.get("TYPE"), null);
            case "/appuser/getNewsList":
                return list(s, "news", r.get("TYPE"), "3".equals(r.get("TYPE")) ? r.get("USERID") : null);
            default:
                return null;
        }
    }

    private static JsonObject list(BackendServer s, String table, String type, String userId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.rows(table, "TYPE", type)) {
            if (userId == null || userId.equals(BackendServer.str(e.getAsJsonObject(), "USERID"))) {
                data.add(e);
            }
        }
        return BackendServer.data(data);
    }
}
