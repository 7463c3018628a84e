/*
 * Serializable record that pairs a type string with a person record and a department record. The
 * fields are public and are also reachable through plain getters and setters, which do no
 * validation. Any field may be null.
 */
package com.dorvolia.haiqixin.bean;

import java.io.Serializable;

public class OrganizationInfo implements Serializable {

    public String type;
    public PersonInfo personInfo;
    public DepartInfo departInfo;

    public DepartInfo getDepartInfo() {
        return departInfo;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public String getType() {
        return type;
    }

    public void setDepartInfo(DepartInfo departInfo) {
        this.departInfo = departInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
