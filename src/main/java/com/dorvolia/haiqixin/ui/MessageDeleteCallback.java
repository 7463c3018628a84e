/*
 * Forwards whatever option is chosen in the menu's option dialog to MessageActivity.removeMessage,
 * for the message the menu was opened for.
 */
package com.dorvolia.haiqixin.ui;

import unnamed.OptionListener;

public class MessageDeleteCallback implements OptionListener {
    public final MessageMenuListener menuListener;

    public MessageDeleteCallback(MessageMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onOptionSelected(int pos) {
        // The chosen position is passed along, but removeMessage finds the row from the message
        // itself.
        menuListener.activity.removeMessage(pos, menuListener.msg);
    }
}
