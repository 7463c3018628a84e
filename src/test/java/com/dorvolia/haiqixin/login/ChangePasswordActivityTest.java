/*
 * Changes the signed-in user's password with an SMS code and checks that the session ends: the
 * login screen opens with back navigation forbidden, this screen finishes and the stored login is
 * cleared.
 */
package com.dorvolia.haiqixin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends SignedIn {

    private static final String PHONE = "13800000001";

    @Test
    public void changedPasswordEndsTheSession() {
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, null);
        // The shown text need only contain the phone, not equal it.
        assertTrue(change.binding.phoneText.getText().toString().contains(PHONE));
        change.binding.sendSmsButton.performClick();
        // The button stops being clickable once a code was sent, so both the server's record and
        // the button state are awaited.
        waitFor(() -> server.smsCodeSentTo(PHONE) != null && !change.binding.sendSmsButton.isClickable());
        change.binding.codeEdit.setText(server.smsCodeSentTo(PHONE));
        change.binding.passwordEdit.setText("alice-new1");
        change.binding.confirmButton.performClick();

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("forbid_back", false));
        assertTrue(change.isFinishing());
        assertTrue(TextUtils.isEmpty(SPUtils.getInstance().getString("LOGIN_INFO_KEY")));
    }
}
