/*
 * Collects the customer number on the first on-boarding screen and hands it on to operator
 * selection. When the view is created it first consumes a pending status stored in EkycPreference,
 * showing a confirmed or cancelled dialog once. The next button stays hidden and unclickable until
 * the input holds exactly 11 characters. Tapping it saves the text to EkycPreference and adds
 * OperatorSelectionFragment to the activity's placeholder. A delayed synthetic tap on the input
 * focuses the field without user action.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.ActivityCustomerOnBoardingBinding;
import com.prinonia.ims.ekyc.databinding.FragmentCustomerNumberBinding;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.EkycResponseStatus;
import com.prinonia.ims.ekyc.util.Util;

public class CustomerNumberFragment extends BaseFragment {

    public CustomerNumberFragment() {
    }

    /**
     * Attaches an empty arguments bundle; nothing is read from it in this class.
     */
    public static CustomerNumberFragment newInstance() {
        CustomerNumberFragment fragment = new CustomerNumberFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        getArguments ();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCustomerNumberBinding binding =
                DataBindingUtil.inflate (inflater, R.layout.fragment_customer_number, container, false);

        return binding.getRoot ();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // An empty stored status means nothing is pending, so no dialog is shown.
        String status = EkycPreference.getInstance ().getDrabelioStatus ();
        if (!status.equals (""))
        {
            // The status is cleared before the dialog is shown, so it acts as a one-shot message
            // and a later onViewCreated finds it empty.
            EkycPreference.getInstance ().saveDrabelioStatus ("");
            // Only an exact match with CONFIRMED's text gives the success dialog; every other
            // non-empty value falls through to the cancelled dialog.
            if(status.equals (EkycResponseStatus.CONFIRMED.toString()))

            {
                DialogFragment newFragment = EkycStatusDialogFragment.newInstance (EkycResponseStatus.CONFIRMED);
                newFragment.show (getActivity ().getSupportFragmentManager (), "CONFIRMED");
            }

            else
            {
                DialogFragment newFragment = EkycStatusDialogFragment.newInstance (EkycResponseStatus.CANCELLED);
                newFragment.show (getActivity ().getSupportFragmentManager (), "CANCELLED");
            }
        }
        // The button starts hidden and unclickable; only the text watcher below reveals it.
        final ImageView next = view.findViewById (R.id.fragment_customer_number_next_button);
        next.setOnClickListener (v -> moveToOperatorSelectionFragment (view));
        next.setVisibility (View.INVISIBLE);
        next.setClickable (false);
        View parent = (View) next.getParent ();
        // Posting to the parent delays the call until after layout, when the button's bounds are
        // known; increaseHitArea from BaseFragment then widens its touch region by 50.
        parent.post (() -> {
            final int imageTouchAreaIncrease = 50;
            increaseHitArea (parent, next, imageTouchAreaIncrease);
        });

        //for proper keyboard opening
        EditText editText = view.findViewById (R.id.fragment_customer_number_input);
        Handler handler = new Handler ();
        // After one second, a down/up touch pair at the field's origin is dispatched to the input,
        // as a real tap would be; each event takes the current uptime as both down time and event
        // time.
        handler.postDelayed (() -> {
            MotionEvent motionEventDown = MotionEvent.obtain (SystemClock.uptimeMillis (),
                    SystemClock.uptimeMillis (),
                    MotionEvent.ACTION_DOWN,
                    0, 0, 0);

            editText.dispatchTouchEvent (motionEventDown);

            MotionEvent motionEventUp = MotionEvent.obtain (SystemClock.uptimeMillis (),
                    SystemClock.uptimeMillis (),
                    MotionEvent.ACTION_UP,
                    0, 0, 0);


            editText.dispatchTouchEvent (motionEventUp);
        }, 1000);

        editText.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Util.numberInputFilter is applied to the text first, and the length test then
                // runs on s as it stands after that call.
                Util.numberInputFilter (s);
                // Only a length of exactly 11 enables the button; 10 or 12 characters both hide it
                // again.
                if (s.length () == 11) {
                    next.setVisibility (View.VISIBLE);
                    next.setClickable (true);
                } else {
                    next.setVisibility (View.INVISIBLE);
                    next.setClickable (false);
                }
            }
        });

        // With the cursor hidden, each click on the field moves the selection to the end, so
        // typing always appends.
        editText.setCursorVisible (false);
        editText.setOnClickListener (v -> editText.setSelection (editText.getText ().length ()));

        TextView mTextView = view.findViewById (R.id.fragment_customer_number_version_number);
        // The version label is a fixed string set in code, not read from resources.
        mTextView.setText ("1.0.17");

    }

    /**
     * Reads the number straight from the input view and saves it to EkycPreference, where the OTP
     * screen reads it back through getCustomerNumber. It then adds OperatorSelectionFragment into
     * the activity's placeholder. The cast requires this fragment to be hosted by
     * CustomerOnBoardingActivity.
     */
    private void moveToOperatorSelectionFragment(View view) {
        hideKeyboard (view);
        CustomerOnBoardingActivity customerOnBoardingActivity = (CustomerOnBoardingActivity) getActivity ();
        ActivityCustomerOnBoardingBinding activityBinding =
                (ActivityCustomerOnBoardingBinding) customerOnBoardingActivity.getBinding ();

        EditText mCustomerNumberEditText = view.findViewById (R.id.fragment_customer_number_input);
        String mCustomerPhoneNumber = mCustomerNumberEditText.getText ().toString ();
        EkycPreference.getInstance ().saveCustomerNumber (mCustomerPhoneNumber);
        customerOnBoardingActivity.addFragmentInActivityStack (
                activityBinding.layoutPlaceholder.getId (),
                OperatorSelectionFragment.newInstance ());
    }

}
