/*
 * Builds a dialog from the login_dialog layout, fills its text with the privacy terms and routes
 * its two buttons to optional listeners. The listeners are read when a button is tapped, so they
 * may be set at any time before the tap.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;

/**
 * The consent asked for at the first start. Agree stores KEY_PRIVACY as "1", so the splash does
 * not ask again; either button closes the dialog before its listener runs.
 */
public class PrivacyDialog extends Dialog {

    public CertainListener certainListener;
    public CancelListener cancelListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        HeaderBinding2 binding = DataBindingUtil.bind(View.inflate(context, R.layout.login_dialog, null));
        setContentView(binding.getRoot());
        binding.contentText.setText(R.string.user_privacy);
        // The back key and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the dialog closes and before the listener runs, so a
                // listener that reads KEY_PRIVACY already sees "1".
                SPUtils.getInstance().put("KEY_PRIVACY", "1");
                dismiss();
                if (certainListener != null) {
                    certainListener.onCertainButtonClick();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes nothing, so KEY_PRIVACY keeps whatever value it had.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancelButtonClick();
                }
            }
        });
    }

    public void setCertainListener(CertainListener listener) {
        this.certainListener = listener;
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public interface CertainListener {

        void onCertainButtonClick();
    }

    public interface CancelListener {

        void onCancelButtonClick();
    }
}
