/*
 * Keeps two kinds of process-wide state in one lazily created instance. The settings are app name,
 * channel and the debug and log switches. The session is the signed-in user and the chosen role,
 * which EventReporter, LogUtil and NiuSuperUserInfo read. clear resets only the session fields, so
 * signing out leaves the settings in place.
 */
package weltatra.superniu.android.sdk.config;

/**
 * The SDK's settings and the signed-in session, one instance for the process.
 */
public class SdkConfig {

    /**
     * Made on the first getInstance call and kept for the life of the process; the tests call
     * clear to reset it between cases.
     */
    private static SdkConfig instance;

    private int debugInfo;
    private String appName;
    private String channel;
    private boolean enabled;
    /**
     * Boxed, so they start false only through these initialisers; passing null to a setter stores
     * null.
     */
    private Boolean debugMode = false;
    private Boolean logEnabled = false;

    /**
     * Session fields start here. clear resets each of them, so a new session field must be added
     * there too, or it would outlive sign-out.
     */
    private String username;
    private String loginToken;
    private String nickname;
    private boolean urs;
    private int loginType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized SdkConfig getInstance() {
        if (instance == null)
            instance = new SdkConfig();
        return instance;
    }

    /**
     * Drops the session: the signed-in user and the role. The settings stay.
     */
    public static synchronized void clear() {
        // Because clear goes through getInstance, calling it before anything else still creates
        // the instance, so it never meets null.
        SdkConfig config = getInstance();
        config.username = null;
        config.loginToken = null;
        config.nickname = null;
        // urs and loginType return to false and 0, the same values a fresh instance holds.
        config.urs = false;
        config.loginType = 0;
        config.roleId = null;
        config.roleName = null;
        config.roleLevel = null;
        config.serverId = null;
        config.serverName = null;
    }

    public void setDebugInfo(int debugInfo) {
        this.debugInfo = debugInfo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    public Boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(Boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUrs(boolean urs) {
        this.urs = urs;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
