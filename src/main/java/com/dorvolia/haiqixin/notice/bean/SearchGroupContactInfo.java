/*
 * Serializable wrapper around a list of OrgInfo records; the list is held by reference and is null
 * until setRecords is called.
 */
package com.dorvolia.haiqixin.notice.bean;

import com.dorvolia.haiqixin.contact.response.OrgInfo;

import java.io.Serializable;
import java.util.List;

public class SearchGroupContactInfo implements Serializable {

  private List<OrgInfo> records;


  public List<OrgInfo> getRecords() {
    return records;
  }

  public void setRecords(
      List<OrgInfo> records) {
    this.records = records;
  }
}
