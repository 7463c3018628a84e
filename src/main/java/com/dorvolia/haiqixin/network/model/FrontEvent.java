/*
 * Empty serializable type with no fields or methods.
 */
package com.dorvolia.haiqixin.network.model;

import java.io.Serializable;

public class FrontEvent implements Serializable {
}
