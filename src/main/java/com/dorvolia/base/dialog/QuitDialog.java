/*
 * A non-cancelable notice built on CommonDialog: its text comes from the quit_group_tip string and
 * its cancel button is hidden, leaving only confirm. setListener adapts a QuitListener to the base
 * class's confirm callback.
 */
package com.dorvolia.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dorvolia.base.R;
import com.dorvolia.haiqixin.base.CommonDialog;

/**
 * Tells the user that they are no longer in the group; its only button confirms.
 */
public class QuitDialog extends CommonDialog {

    public QuitDialog() {
        cancelable(false);
    }

    public void setListener(final QuitListener listener) {
        setCertainListener(new CertainListener() {
            @Override
            public void onCertainButtonClick() {
                // The listener is not checked for null, so setListener must be given a non-null
                // listener.
                listener.onCertainButtonClick();
            }
        });
    }

    public void showSafely(FragmentManager fragmentManager, String tag) {
        showAnyway(fragmentManager, tag);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The text is set here so it is in place before onCreateView builds the content.
        contentText = context.getString(R.string.quit_group_tip);
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflate, parent, savedInstanceState);
        // cancelButton is only reachable after super.onCreateView has built the view, so it is
        // hidden after that call.
        cancelButton.setVisibility(View.GONE);
        return view;
    }

    public interface QuitListener {

        void onCertainButtonClick();
    }
}
