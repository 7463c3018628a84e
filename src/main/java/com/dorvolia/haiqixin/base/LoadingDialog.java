/*
 * Dialog fragment that shows a fixed loading layout with no title.
 */
package com.dorvolia.haiqixin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class LoadingDialog extends DialogFragment {

    /**
     * Read once in onCreateView, so set it before the view is created; later changes do not reach
     * the dialog.
     */
    public boolean canceledOnTouchOutside = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755242);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        return inflater.inflate(2131427479, container);
    }
}
