package com.dorvolia.haiqixin.bean;

import java.io.Serializable;

/**
 * Serializable department record that OrganizationInfo pairs with a person.
 */
public class DepartInfo implements Serializable {
}
