/*
 * Builds a non-cancelable alert whose title, message and button come from the DialogType stored in
 * the arguments. In every case the button finishes the hosting activity. In the update case the
 * button first opens the stored download address with ACTION_VIEW. Instances must come from
 * newInstance, because the type and address are read back from the arguments.
 */
package com.prinonia.ims.ekyc.ui.agentOnBoarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prinonia.ims.ekyc.R;

public class ErrorDialogFragment extends DialogFragment {

  DialogType dialogType;

  public static ErrorDialogFragment newInstance(DialogType type){
    // Stores an empty string as the address; only the UPDATE_REQUIRED branch reads it.
    return newInstance(type, "");
  }

  public static ErrorDialogFragment newInstance(DialogType type, String url){
    ErrorDialogFragment fragment = new ErrorDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("dialogType", type);
    bundle.putString("downloadUri", url);
    fragment.setArguments(bundle);
    return fragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments dialogType stays null, and the final else branch shows the general
    // message.
    if (getArguments() != null) {
      dialogType = (DialogType) getArguments().getSerializable("dialogType");
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setCancelable(false);
    // The fragment-level flag is the one DialogFragment applies to the dialog it shows, so back
    // presses and outside taps cannot dismiss it.
    setCancelable(false);

    if (dialogType == DialogType.MAINTENANCE) {
      builder.setTitle(getString(R.string.error_dialog_maintenance_title));
      builder.setMessage(getString(R.string.error_dialog_maintenance_text));
      builder.setPositiveButton(getString(R.string.error_dialog_action_okay), (dialog, which) -> {
        getActivity().finish();
      });
    }
    else if ( dialogType == DialogType.UPDATE_REQUIRED ){
      builder.setTitle(getString(R.string.error_dialog_update_title));
      builder.setMessage(getString(R.string.error_dialog_update_text));
      builder.setPositiveButton(getString(R.string.error_dialog_update_action), (dialog, which) -> {
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse(getArguments().getString("downloadUri")));
        startActivity(intent);
        getActivity().finish();
      });
    }
    else if ( dialogType == DialogType.NO_INTERNET ){
      // This case sets no title, only the connection message.
      builder.setMessage(getString(R.string.error_network_connection));
      builder.setPositiveButton(getString(R.string.error_dialog_action_okay), (dialog, which) -> {
        getActivity().finish();
      });
    }
    else {
      builder.setMessage(getString(R.string.error_general));
      builder.setPositiveButton(getString(R.string.error_dialog_action_okay), (dialog, which) -> {
        getActivity().finish();
      });
    }
    return builder.create();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * SOMETHING_WRONG has no branch of its own and is handled by the general-message else branch.
   */
  public enum DialogType {
    SOMETHING_WRONG,
    MAINTENANCE,
    UPDATE_REQUIRED,
    NO_INTERNET
  }
}
