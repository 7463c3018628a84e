/*
 * Serializable marker with no fields, so only its type conveys meaning.
 */
package com.dorvolia.haiqixin.notice.event;

import java.io.Serializable;

public class MemberEvent implements Serializable {
}
