/*
 * Shows a non-cancelable dialog with a title, content, a confirm button and an optional cancel
 * button, configured through chained setters before display. onCreateView applies the stored texts
 * and the cancel flag and wires the buttons. Only cancel dismisses the dialog itself; confirm just
 * notifies its listener, so the dialog stays open unless that listener closes it. showAnyway adds
 * the fragment with a commit that tolerates state loss, and onResume clears the window background.
 */
package com.dorvolia.haiqixin.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;


public class UpgradeDialog extends DialogFragment {

    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView contentView;
    public String titleText;
    public String contentText;
    /**
     * Only the exact string "0" hides the cancel button; null or any other value leaves it
     * visible.
     */
    public String cancelFlag;
    public UpgradeDialog.CertainListener certainListener;
    public UpgradeDialog.CancelListener cancelListener;

    public static UpgradeDialog.CertainListener getCertainListener(UpgradeDialog dialog) {
        return dialog.certainListener;
    }

    public static UpgradeDialog.CancelListener getCancelListener(UpgradeDialog dialog) {
        return dialog.cancelListener;
    }

    /**
     * The setters store values that onCreateView reads once, so they take effect only if called
     * before the view is created.
     */
    public UpgradeDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public UpgradeDialog setCertainListener(UpgradeDialog.CertainListener listener) {
        this.certainListener = listener;
        return this;
    }

    public UpgradeDialog setCancelListener(UpgradeDialog.CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public UpgradeDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public UpgradeDialog setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
        return this;
    }

    /**
     * Sets DialogFragment's private dismissed and shown flags as show() would, then adds the
     * fragment with commitAllowingStateLoss so it does not throw after the host saved state. If
     * reflection fails it falls back to show(), which can throw.
     */
    public void showAnyway(FragmentManager fragmentManager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (Exception e) {
            this.show(fragmentManager, tag);
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755242);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //设置不可取消
        setCancelable(false);
        // Along with setCancelable(false), this stops a back press or an outside touch from
        // closing the dialog; it closes only through the cancel button or code.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(2131427427, container);
        confirmButton = view.findViewById(2131230883);
        cancelButton = view.findViewById(2131230842);
        contentView = view.findViewById(2131231512);
        titleView = view.findViewById(2131231511);

        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (contentText != null) {
            contentView.setText(contentText);
        }
        if (TextUtils.equals("0", cancelFlag)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike cancel, confirm does not dismiss; with a null listener a confirm
                    // click does nothing.
                    if (getCertainListener(UpgradeDialog.this) != null) {
                        getCertainListener(UpgradeDialog.this).onCertainButtonClick();
                    }
                }
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel dismisses first and then notifies, in the same order as CommonDialog.
                    UpgradeDialog.this.dismissAllowingStateLoss();
                    if (getCancelListener(UpgradeDialog.this) != null) {
                        getCancelListener(UpgradeDialog.this).onCancelButtonClick();
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Replaces the default window background with a transparent one, so only the inflated
            // layout's own drawing is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public interface CertainListener {

        void onCertainButtonClick();
    }

    public interface CancelListener {

        void onCancelButtonClick();
    }
}
