/*
 * Shows a permission message in a plain dialog fragment with a single OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Tells the user of the camera screen which permission is missing.
 */
public class PermissionDialog extends DialogFragment {

    public static PermissionDialog newInstance(String message) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        // The message is kept in the arguments bundle so the fragment can rebuild its dialog after
        // the system recreates it through the no-argument constructor.
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
