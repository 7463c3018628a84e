/*
 * Passes the option picked in the delete dialog, together with the menu's message, to the
 * activity's removeMessage.
 */
package com.dorvolia.haiqixin.sms;

import unnamed.OptionListener;

public class PositionCallback implements OptionListener {
    public final MessageMenuListener listener;

    public PositionCallback(MessageMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionSelected(int i) {
        listener.activity.removeMessage(i, listener.chatMsg);
    }
}
