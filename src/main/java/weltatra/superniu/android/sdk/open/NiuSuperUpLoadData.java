/*
 * Holds the role snapshot that the game passes to WeltatraSuper.submitExtendData, which hands it
 * to SdkHelper.uploadRoleData. Getters exist only for role id, name and level and for server id
 * and name, the same five role fields that SdkConfig keeps in its session. The game sets the other
 * fields, which have setters only.
 */
package weltatra.superniu.android.sdk.open;

/**
 * The role data that the game submits.
 */
public class NiuSuperUpLoadData {

    private int vipLevel;
    private String roleId;
    private String roleName;
    /**
     * An int here, while SdkConfig keeps roleLevel as a String, so copying it across needs a
     * conversion.
     */
    private int roleLevel;
    private String roleCTime;
    private String roleLevelMTime;
    private int power;
    /**
     * Spelled serverID, unlike serverId in SdkConfig and NiuSuperPayParams; the getter follows
     * this spelling.
     */
    private String serverID;
    private String serverName;
    private String guildId;
    private String guildName;
    private int guildLevel;
    private String guildLeader;
    /**
     * NiuSuperPayParams has a field of the same name, set separately for each order.
     */
    private int restCoinNum;
    private String attach;
    /**
     * An int tag the game sets for each upload; this class places no range on it.
     */
    private int uploadType;

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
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

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public void setGuildLevel(int guildLevel) {
        this.guildLevel = guildLevel;
    }

    public void setGuildLeader(String guildLeader) {
        this.guildLeader = guildLeader;
    }

    public void setRestCoinNum(int restCoinNum) {
        this.restCoinNum = restCoinNum;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}
