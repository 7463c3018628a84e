/*
 * Serializable holder for a single room id, exposed as a public field.
 */
package com.dorvolia.haiqixin.notice.event;

import java.io.Serializable;

public class ConversationEvent implements Serializable {
    public String roomId;
}
