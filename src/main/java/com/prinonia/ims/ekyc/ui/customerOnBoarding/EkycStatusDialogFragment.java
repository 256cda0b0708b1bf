/*
 * Shows an alert that cannot be cancelled, reporting whether an application submission was
 * confirmed or cancelled. newInstance stores the status in the arguments bundle under
 * "ekycResponseStatus", and onCreateDialog reads it back to pick the message and icon. Both
 * outcomes offer one button that just dismisses the dialog.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.util.EkycResponseStatus;

public class EkycStatusDialogFragment extends DialogFragment {

    EkycResponseStatus ekycResponseStatus;


    public static EkycStatusDialogFragment newInstance(EkycResponseStatus Status) {
        EkycStatusDialogFragment dialogFragment = new EkycStatusDialogFragment();

        // Supply requested input as an argument.
        Bundle bundle = new Bundle();

        // Stored as a Serializable argument, so the status is still available when the fragment
        // recreates its dialog from its arguments.
        bundle.putSerializable("ekycResponseStatus",Status);

        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        super.onCreate (savedInstanceState);

        if (getArguments () != null) {
            ekycResponseStatus = (EkycResponseStatus) getArguments().getSerializable("ekycResponseStatus");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        // The DialogFragment's own flag is the one that governs back-press and outside-touch
        // cancellation of the dialog it shows, so it is set as well as the builder's flag.
        setCancelable(false);

        if (ekycResponseStatus == EkycResponseStatus.CONFIRMED) {

            builder.setPositiveButton(getString(R.string.error_dialog_action_okay), (dialog, which) -> dialog.dismiss());
            builder.setTitle(" ");
            builder.setMessage(getString (R.string.application_submission_successful));
            builder.setIcon(R.drawable.success);
        }

        else if (ekycResponseStatus == EkycResponseStatus.CANCELLED) {

            builder.setPositiveButton(getString(R.string.error_dialog_action_okay), (dialog, which) -> dialog.dismiss());
            builder.setTitle(" ");
            builder.setMessage(getString (R.string.application_submission_failed));
            builder.setIcon(R.drawable.failure);
        }

        return builder.create();

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }
    @Override
    public void onStop()
    {
        super.onStop();
    }
}
