/*
 * Serializable class whose only member is a private id field, without accessors.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;

public class OrgTree implements Serializable {

    private String id;//组织id
}
