package com.dorvolia.haiqixin.contact.request;

import java.io.Serializable;

/**
 * Input of the current-organisation task; getCurrentOrg sends nothing from it.
 */
public class OrgRequest implements Serializable {
}
