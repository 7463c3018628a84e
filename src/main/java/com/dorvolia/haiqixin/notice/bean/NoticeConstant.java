/*
 * Shared keys and codes for the notice screens: intent extra names, server result codes kept as
 * strings, and small integer option values.
 */
package com.dorvolia.haiqixin.notice.bean;

public class NoticeConstant {

  public static final String EXTRA_GROUP = "extra_group";
  public static final String EXTRA_GROUP_INFO = "extra_group_info";
  public static final String EXTRA_KEY = "extra_key";
  public static final String EXTRA_GROUP_ADDRESS = "extra_group_address";

  public static final String EXTRA_NOTICE_DEPART_ID = "extra_notice_depart_id";
  public static final String EXTRA_NOTICE_DEPART_INFO = "extra_notice_depart_info";
  /**
   * Holds the same string as EXTRA_NOTICE_DEPART_INFO, so both constants read and write the same
   * extra.
   */
  public static final String GROUP_MEMBER_ = "extra_notice_depart_info";
  public static final String GROUP_OWNER = "owner";
  /**
   * The controllers compare response.code with these strings using TextUtils.equals; "200"
   * delivers the result and "401" calls AccountManager.setLoginExpired(true).
   */
  public static final String NET_OVER = "401";
  public static final String NET_OK = "200";
  public static final String NET_LEAVE = "402";



  public static final int NOTICE_LAUNCH_GROUP = 1;
  public static final int NOTICE_ADD_CONTACT = 2;

  public static final int NOTICE_TYPE_NO_TIME= 1;
  public static final int NOTICE_TYPE_TIME= 2;

}
