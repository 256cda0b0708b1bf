/*
 * Shows the first onboarding screen. A tap anywhere on its bottom bar adds AgentNumberFragment
 * into the host activity's layoutPlaceholder container. Unlike the later screens, it leaves back
 * navigation unchanged.
 */
package com.prinonia.ims.ekyc.ui.agentOnBoarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.ActivityAgentOnBoardingBinding;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;

public class WelcomeFragment extends BaseFragment {

  public WelcomeFragment() {
    // Required empty public constructor
  }

  public static WelcomeFragment newInstance() {
    WelcomeFragment fragment = new WelcomeFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The whole bottom bar acts as the tap target, not a single button inside it.
    view.findViewById(R.id.fragment_welcome_bottom_bar).setOnClickListener((v) -> {
      moveToAgentNumberFragment();
    });
  }

  /**
   * Casts the host to AgentOnBoardingActivity and uses addFragmentInActivityStack with the
   * layoutPlaceholder id from its data binding. It must therefore only run while the fragment is
   * attached to that activity.
   */
  private void moveToAgentNumberFragment() {
    AgentOnBoardingActivity activity = ((AgentOnBoardingActivity)getActivity());
    activity.addFragmentInActivityStack(
        ((ActivityAgentOnBoardingBinding) activity.getBinding()).layoutPlaceholder.getId(),
            AgentNumberFragment.newInstance());
  }
}
