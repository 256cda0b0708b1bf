/*
 * Lets the agent choose between two languages on the last agent onboarding step. A tap saves "bn"
 * or "en" through LanguageUtil, starts CustomerOnBoardingActivity and finishes the current
 * activity. Back navigation is blocked while the screen is shown, and the host must be
 * AgentOnBoardingActivity.
 */
package com.prinonia.ims.ekyc.ui.agentOnBoarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.ui.base.BaseActivity;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerOnBoardingActivity;
import com.prinonia.ims.ekyc.util.LanguageUtil;

public class LanguageSelectionFragment extends BaseFragment {

  public LanguageSelectionFragment() {
    // Required empty public constructor
  }

  public static LanguageSelectionFragment newInstance() {
    LanguageSelectionFragment fragment = new LanguageSelectionFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Blocks back navigation so the agent cannot return to the OTP screen from here.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
    ((BaseActivity)getActivity()).setAllowBack(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_selection, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    ImageView nextButtonBangla = view.findViewById(R.id.fragment_language_selection_next_button_bangla);
    ImageView nextButtonEnglish = view.findViewById(R.id.fragment_language_selection_next_button_english);
    // The codes are stored as given. BaseFragment.errorMessage treats only "en" as English.
    nextButtonBangla.setOnClickListener(view1 -> startCustomerOnBoardingActivity("bn"));
    nextButtonEnglish.setOnClickListener(view1 -> startCustomerOnBoardingActivity("en"));
    View parent = (View) nextButtonBangla.getParent();
    // Each button's touch area is widened after layout, using its own parent.
    parent.post(() -> increaseHitArea( parent,  nextButtonBangla, 50 ) );
    View parent2 = (View) nextButtonEnglish.getParent();
    parent2.post(() -> increaseHitArea( parent2,  nextButtonEnglish, 50 ) );
  }

  /**
   * Saves the code with the application context and starts the customer flow. It then finishes the
   * agent onboarding activity, so back from the customer flow does not return to these screens.
   */
  private void startCustomerOnBoardingActivity(String languageCode){
    AgentOnBoardingActivity activity = ((AgentOnBoardingActivity)getActivity());
    LanguageUtil.saveLanguageToPref(activity.getApplicationContext(), languageCode);
    Intent intent = new Intent(activity, CustomerOnBoardingActivity.class);
    startActivity(intent);
    getActivity().finish();
  }
}
