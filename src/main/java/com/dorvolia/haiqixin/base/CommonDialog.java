/*
 * Shows a two-button confirm dialog from a data-bound layout, with optional texts and listeners
 * set before display. onCreateView copies any non-null texts into the views. It wires each button
 * to dismiss the dialog and then notify its listener, which is read through the static accessors
 * at click time. onResume fixes the window to 270 by 139 dp. showAnyway adds the fragment with a
 * commit that tolerates state loss, so it can be shown after the host saved its state.
 */
package com.dorvolia.haiqixin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import unnamed.AppUtils2;
import unnamed.CommonDialogBinding;
import androidx.databinding.DataBindingUtil;

public class CommonDialog extends DialogFragment {

    public TextView confirmButton;
    public TextView cancelButton;
    public TextView contentView;
    /**
     * These are read only in onCreateView, so changes after the view exists are not shown. A null
     * keeps the layout's own text.
     */
    public String confirmText;
    public String cancelText;
    public String contentText;
    public CommonDialog.CertainListener certainListener;
    public CommonDialog.CancelListener cancelListener;

    /**
     * The no-title style and theme resource are set in the constructor, before any dialog is
     * created.
     */
    public CommonDialog() {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 2131755743);
    }

    public CommonDialog cancelable(boolean flag) {
        this.setCancelable(flag);
        return this;
    }

    public CommonDialog setCertainListener(CommonDialog.CertainListener listener) {
        this.certainListener = listener;
        return this;
    }

    /**
     * Sets DialogFragment's private fields the way show() does, then commits with
     * commitAllowingStateLoss. Unlike show(), that commit does not throw when the fragment
     * manager's state is already saved.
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
            // If either field is missing or inaccessible, this falls back to the regular show(),
            // which can throw after state is saved.
            this.show(fragmentManager, tag);
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup parent, Bundle savedInstanceState) {
        CommonDialogBinding binding = (CommonDialogBinding) DataBindingUtil.bind(inflate.inflate(2131427420, parent));
        confirmButton = binding.confirmButton;
        cancelButton = binding.cancelButton;
        contentView = binding.contentView;

        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
        if (contentText != null) {
            contentView.setText(contentText);
        }

        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the listener is called, so a click with a
                    // null listener still closes it.
                    CommonDialog.this.dismissAllowingStateLoss();
                    if (getCertainListener(CommonDialog.this) != null) {
                        getCertainListener(CommonDialog.this).onCertainButtonClick();
                    }
                }
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialog.this.dismissAllowingStateLoss();
                    if (getCancelListener(CommonDialog.this) != null) {
                        getCancelListener(CommonDialog.this).onCancelButtonClick();
                    }
                }
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes are converted from dp against the application instance, so
        // HkApplication.getInstance() must already be set.
        getDialog().getWindow().setLayout(AppUtils2.dpToPx(HkApplication.getInstance(), 270f),
                AppUtils2.dpToPx(HkApplication.getInstance(), 139f));
    }

    public static CommonDialog.CancelListener getCancelListener(CommonDialog dialog) {
        return dialog.cancelListener;
    }

    public static CommonDialog.CertainListener getCertainListener(CommonDialog dialog) {
        return dialog.certainListener;
    }

    public interface CertainListener {

        void onCertainButtonClick();
    }

    public interface CancelListener {

        void onCancelButtonClick();
    }
}
