// Stand-in for the maker's framework (com.torvato.sdk.m), which can't be had:
// the keys under which the game puts its role and order data.
package com.torvato.sdk.m.model.constant;

public class MsdkConstant {

    public static final String SUBMIT_ROLE_ID = "roleId";
    public static final String SUBMIT_ROLE_NAME = "roleName";
    public static final String SUBMIT_ROLE_LEVEL = "roleLevel";
    public static final String SUBMIT_ROLE_VIP = "roleVip";
    public static final String SUBMIT_ROLE_BALANCE = "roleBalance";
    public static final String SUBMIT_ROLE_PARTYNAME = "rolePartyName";
    public static final String SUBMIT_ROLE_FIGHTVALUE = "roleFightValue";
    public static final String SUBMIT_SERVER_ID = "serverId";
    public static final String SUBMIT_SERVER_NAME = "serverName";
    public static final String SUBMIT_TIME_CREATE = "timeCreate";
    public static final String SUBMIT_TIME_LEVELUP = "timeLevelUp";
    public static final String SUBMIT_EXTRA = "extra";

    public static final String PAY_MONEY = "payMoney";
    public static final String PAY_ORDER_NAME = "payOrderName";
    public static final String PAY_ORDER_EXTRA = "payOrderExtra";
    public static final String PAY_ORDER_NO_M = "payOrderNoM";
    public static final String PAY_ORDER_CCH_DATA = "payOrderCchData";
    public static final String PAY_ROLE_ID = "payRoleId";
    public static final String PAY_ROLE_NAME = "payRoleName";
    public static final String PAY_ROLE_LEVEL = "payRoleLevel";
    public static final String PAY_SERVER_ID = "payServerId";
    public static final String PAY_SERVER_NAME = "payServerName";
}
