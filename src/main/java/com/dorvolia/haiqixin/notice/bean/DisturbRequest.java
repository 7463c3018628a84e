/*
 * Serializable record of one conversation's do-not-disturb setting: a conversation id, a flag, a
 * type and a user id. Every field is a public String with a matching getter and setter.
 */
package com.dorvolia.haiqixin.notice.bean;

import java.io.Serializable;

public class DisturbRequest implements Serializable {

  public String conversationId;
  /**
   * Held as text rather than a boolean, so its value is whatever string the caller or server
   * supplies.
   */
  public String notDisturbFlag;
  public String type;

  public String userId;
  public String getConversationId() {
    return conversationId;
  }

  public String getNotDisturbFlag() {
    return notDisturbFlag;
  }

  public String getType() {
    return type;
  }

  public String getUserId() {
    return userId;
  }

  public void setConversationId(String conversationId) {
    this.conversationId = conversationId;
  }

  public void setNotDisturbFlag(String notDisturbFlag) {
    this.notDisturbFlag = notDisturbFlag;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
