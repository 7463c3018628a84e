/*
 * Storage object for one user's identifiers, head image, name and flags, set through one of two
 * constructors or through setters. The five-argument constructor leaves userId and type null,
 * while the seven-argument one sets all seven fields. No accessor transforms or validates its
 * value.
 */
package com.dorvolia.haiqixin.dao.entitiy;

/**
 * Description：用户信息存储对象
 */

public class UserInfo {
    /**
     * Boxed Long, so it stays null when the no-argument constructor is used; it is separate from
     * both uId and userId.
     */
    private Long id;
    //用户id
    private String uId;
    //用户头像
    private String head;
    //用户名字
    private String name;
    private String isExtra;
    /**
     * Distinct from uId and set only by the seven-argument constructor or setUserId; neither
     * identifier setter touches the other.
     */
    private String userId;
    private String type;

    public UserInfo(Long id, String uId, String head, String name, String isExtra) {
        this.id = id;
        this.uId = uId;
        this.head = head;
        this.name = name;
        this.isExtra = isExtra;
    }
    public UserInfo(Long id, String uId, String head, String name, String isExtra,String userId,String type) {
        this.id = id;
        this.uId = uId;
        this.head = head;
        this.name = name;
        this.isExtra = isExtra;
        this.userId = userId;
        this.type = type;
    }

    public UserInfo() {
    }

    public String getHead() {
        return head;
    }

    public Long getId() {
        return id;
    }

    public String getIsExtra() {
        return isExtra;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUId() {
        return uId;
    }

    public String getUserId() {
        return userId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsExtra(String isExtra) {
        this.isExtra = isExtra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessors are named UId, so getUId and setUId map to the uId field, not to userId.
     */
    public void setUId(String uid) {
        uId = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
