/*
 * Shows the title and text that the caller sets, with Cancel and Go-to-settings buttons. The
 * confirm button calls the caller's ConfirmListener. The texts and listener live only in fields,
 * so they must be set before the dialog is shown. They are not kept when the activity is
 * recreated, which is why onCreate closes a restored copy.
 */
package com.dorvolia.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorvolia.base.R;

/**
 * 权限被拒绝时的提示：确认后由调用方引导到设置页
 */
public class PermissionDialog extends DialogFragment {

    /**
     * Plain fields are not written to the saved state, so all three are null in an instance
     * restored after recreation.
     */
    public String titleText;
    public String contentText;
    public ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onCertainButtonClick();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the activity is recreated: the caller's texts and listener are not kept,
        // so the dialog closes instead of showing blank with a confirm button that does nothing.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons dismiss the dialog. With no listener set, confirming simply closes it.
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleText)
                .setMessage(contentText)
                .setNegativeButton(R.string.picker_cancel, null)
                .setPositiveButton(R.string.picker_go_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmListener != null) {
                            confirmListener.onCertainButtonClick();
                        }
                    }
                })
                .create();
    }

    /**
     * 状态已保存（页面在后台）时不再显示，避免 IllegalStateException
     */
    public void showSafely(FragmentManager manager, String tag) {
        // After state is saved, show would commit a fragment transaction and throw, so the dialog
        // is skipped silently instead.
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }
}
