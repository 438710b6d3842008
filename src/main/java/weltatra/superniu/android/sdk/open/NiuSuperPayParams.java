/*
 * Carries one purchase from the game to NiuSuperVoucherActivity as a Serializable intent extra.
 * Most fields only have setters here. The voucher screen reads just the description, the amount
 * and the CP order id, so only those three reach the screen and BillingServer.
 */
package weltatra.superniu.android.sdk.open;

import java.io.Serializable;

/**
 * One order, handed to the voucher screen as a Serializable extra.
 */
public class NiuSuperPayParams implements Serializable {

    /**
     * Every field travels with the order when it is serialized. Because the class is Serializable,
     * each field type must stay serializable or the extra cannot be written.
     */
    private String userId;
    private String gameName;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private int roleLevel;
    private int restCoinNum;
    private String currencyName;
    private String goodCode;
    /**
     * An int that is shown as it is on the voucher screen and passed unchanged to
     * BillingServer.pay; no unit or scaling is applied here.
     */
    private int payAmount;
    private int goodCount;
    /**
     * The game's own order id; it is shown as the order number and passed to BillingServer.pay
     * together with the amount.
     */
    private String payCPOrder;
    private String orderDesc;
    private String payExpandData;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRestCoinNum(int restCoinNum) {
        this.restCoinNum = restCoinNum;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public String getPayCPOrder() {
        return payCPOrder;
    }

    public void setPayCPOrder(String payCPOrder) {
        this.payCPOrder = payCPOrder;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setPayExpandData(String payExpandData) {
        this.payExpandData = payExpandData;
    }
}
