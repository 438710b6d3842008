/*
 * Every public method funnels into report. It builds one JSON object from the event name and
 * SdkConfig's current app, channel, user, role and server values, and hands the text to
 * EventServer.receive. Values are read at call time, so a logout event names the user only if it
 * is reported before SdkConfig.clear, as LoginTest checks for bob.
 */
package weltatra.superniu.android.sdk.report;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import weltatra.superniu.android.sdk.config.SdkConfig;
import weltatra.superniu.android.sdk.server.EventServer;
import weltatra.superniu.android.sdk.util.LogUtil;

/**
 * Sends the SDK's events, each with the app, user and role that SdkConfig holds, to the event
 * server.
 */
public class EventReporter {

    public static void init(Context context) {
        report("init");
    }

    public static void reportLogin() {
        report("login");
    }

    public static void reportLogout() {
        report("logout");
    }

    public static void reportRoleInfo() {
        report("role");
    }

    private static void report(String event) {
        SdkConfig config = SdkConfig.getInstance();
        try {
            // JSONObject.put removes a key whose value is null, so fields not yet set, such as the
            // role before any upload, are left out rather than sent as null.
            JSONObject data = new JSONObject()
                    .put("event", event)
                    .put("appName", config.getAppName())
                    .put("channel", config.getChannel())
                    .put("username", config.getUsername())
                    .put("roleId", config.getRoleId())
                    .put("roleName", config.getRoleName())
                    .put("roleLevel", config.getRoleLevel())
                    .put("serverId", config.getServerId())
                    .put("serverName", config.getServerName());
            EventServer.receive(data.toString());
        } catch (JSONException e) {
            LogUtil.info("EventReporter", "event " + event + " not sent: " + e);
        }
    }
}
