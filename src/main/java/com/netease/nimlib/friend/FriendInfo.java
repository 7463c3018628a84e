/*
 * Holds one friend record, built either from a decoded AttributeReader or from just an account
 * with default values. The raw extension JSON and its parsed map are kept together by
 * setExtensionJson, and the source byte is turned into a FriendSource only when asked for.
 */
package com.netease.nimlib.friend;

import com.netease.nimlib.sdk.friend.constant.FriendSource;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.Map;

import unnamed.AttributeReader;
import unnamed.JsonHelper;

/**
 * Desc: 好友详情
 */
public class FriendInfo implements Friend {

    public String account;
    public Integer relation;
    public Integer type;
    public String alias;
    public Byte source;
    public Long createTime;
    public Long updateTime;
    public Long modifyTime;
    public String extensionJson;
    public Map<String, Object> extension;
    public String serverExtension;

    /**
     * Reads every tag without checking presence, so missing tags come back as whatever the reader
     * returns for them. The source tag is narrowed from int to byte, keeping only the low eight
     * bits, so 300 would become 44.
     */
    public static final FriendInfo fromReader(AttributeReader reader) {
        FriendInfo friendInfo = new FriendInfo();

        friendInfo.setAccount(reader.getString(4));
        friendInfo.setType(reader.getInt(5));
        friendInfo.setRelation(reader.getInt(6));
        friendInfo.setSource((byte) reader.getInt(7));
        friendInfo.setAlias(reader.getString(8));
        friendInfo.setUpdateTime(reader.getLong(9));
        friendInfo.setExtensionJson(reader.getString(10));
        friendInfo.setModifyTime(reader.getLong(11));
        friendInfo.setCreateTime(reader.getLong(12));
        friendInfo.setServerExtension(reader.getString(13));
        return friendInfo;
    }

    /**
     * Sets type and relation to 1 and source to 0; alias, the three times and both extensions stay
     * null.
     */
    public static final FriendInfo createWithAccount(String account) {
        FriendInfo friendInfo = new FriendInfo();
        friendInfo.setAccount(account);
        friendInfo.setType(1);
        friendInfo.setRelation(1);
        friendInfo.setSource((byte) 0);
        return friendInfo;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    public Integer getType() {
        return type;
    }

    public Integer getRelation() {
        return relation;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public String getServerExtension() {
        return serverExtension;
    }

    public FriendSource getFriendSource() {
        // Unboxes source, so it throws NullPointerException on an instance whose source was never
        // set; both factory methods set it.
        return FriendSource.fromValue(source.byteValue());
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSource(Byte source) {
        this.source = source;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getExtensionJson() {
        return extensionJson;
    }

    /**
     * Setting the JSON through this method also rebuilds the parsed map, so the two stay
     * consistent; assigning the public extensionJson field directly leaves extension as it was.
     */
    public void setExtensionJson(String extensionJson) {
        this.extensionJson = extensionJson;
        this.extension = JsonHelper.toMap(extensionJson);
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }
}
