package com.netease.nimlib.client;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.AttributeReader;

/**
 * 客户端在线状态信息
 */
public class ClientInfo implements Serializable {

    /**
     * 客户端类型
     */
    public int clientType;

    /**
     * 系统名称
     */
    public String os;

    /**
     * 登录时间
     */
    public long loginTime;

    /**
     * 客户端 IP
     */
    public String clientIp;

    /**
     * 用户Account
     */
    public String account;


    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String customTag;

    /**
     * Reads each field from a fixed attribute tag. Tag 102 is read, but setReserved stores
     * nothing.
     */
    public
    static ClientInfo fromReader(AttributeReader attributeReader) {
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setClientType(attributeReader.getInt(3));
        clientInfo.setOs(attributeReader.getString(4));
        clientInfo.setLoginTime(attributeReader.getLong(109));
        clientInfo.setClientIp(attributeReader.getString(103));
        clientInfo.setReserved(attributeReader.getString(102));
        clientInfo.setAccount(attributeReader.getString(13));
        clientInfo.setCustomTag(attributeReader.getString(38));

        return clientInfo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String tag) {
        this.account = tag;
    }

    /**
     * @param reserved 保留字段，未使用
     */
    public void setReserved(String reserved) {
    }

    /**
     * @param clientType 客户端类型
     */
    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * @param os 系统名称
     */
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * @param loginTime 登录时间
     */
    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * @param clientIp 客户端 IP
     */
    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * @return 客户端 IP
     */
    public String getClientIp() {
        return this.clientIp;
    }

    /**
     * The hash is derived from account alone, so two records for one account hash alike whatever
     * their client type, OS or IP. A null account hashes to zero.
     */
    @Override
    public int hashCode() {
        String account = this.account;
        if (account != null) {
            return account.hashCode();
        } else {
            return 0;
        }
    }

    /**
     * Equality looks only at account, so records from different devices of the same account
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || (!(o instanceof ClientInfo))) {
            return false;
        }

        ClientInfo that = (ClientInfo) o;

        return TextUtils.equals(this.account, that.account);
    }

    /**
     * @return 客户端类型
     */
    public int getClientType() {
        return this.clientType;
    }

    /**
     * @return 系统名称
     */
    public String getOs() {
        return this.os;
    }

    /**
     * @return 登录时间
     */
    public long getLoginTime() {
        return this.loginTime;
    }

    public void setCustomTag(String s) {
        customTag = s;
    }

    public String getCustomTag() {
        return customTag;
    }
}
