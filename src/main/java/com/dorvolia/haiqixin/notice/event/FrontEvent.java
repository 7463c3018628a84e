/*
 * Carries no data, so its type alone is the information it holds.
 */
package com.dorvolia.haiqixin.notice.event;

import java.io.Serializable;

public class FrontEvent implements Serializable {
}
