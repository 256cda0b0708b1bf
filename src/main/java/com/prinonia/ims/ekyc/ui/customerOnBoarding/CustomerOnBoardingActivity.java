/*
 * Hosts the on-boarding flow. It inflates its layout with data binding and exposes that binding
 * through getBinding, so fragments can find the placeholder container. It opens by placing
 * CustomerNumberFragment in that placeholder.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.ActivityCustomerOnBoardingBinding;
import com.prinonia.ims.ekyc.ui.base.BaseActivity;

/**
 * Activity hosting the customer on-boarding screens, starting with the customer phone number.
 */
public class CustomerOnBoardingActivity extends BaseActivity {

    private ActivityCustomerOnBoardingBinding binding;

    public CustomerOnBoardingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The binding has to be assigned before displayLandingScreen, which reads
        // layoutPlaceholder from it.
        binding = DataBindingUtil.setContentView (this, R.layout.activity_customer_on_boarding);
        setTitle (R.string.title_activity_on_boarding);
        displayLandingScreen ();
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    private void displayLandingScreen() {
        // Runs on every onCreate without checking savedInstanceState, so a recreated activity also
        // places a fresh CustomerNumberFragment.
        replaceFragment (binding.layoutPlaceholder.getId (), CustomerNumberFragment.newInstance (), true);
    }
}
