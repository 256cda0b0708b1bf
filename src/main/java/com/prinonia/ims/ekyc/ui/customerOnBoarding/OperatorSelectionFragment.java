/*
 * Lets the customer pick their mobile operator from a grid of images before an OTP is requested.
 * onViewCreated wires up the cancel button, the bottom bar and the grid. It then preselects the
 * cell that matches the stored customer number's prefix, once the grid has been laid out.
 * onClickItem toggles a single selection, kept in currentlySelectedPosition, and enables or fades
 * the bottom bar to match. Tapping the enabled bar sends the number and the chosen operator to
 * EkycNetwork.requestCustomerOTP; on a 200 reply the position is saved in EkycPreference and the
 * OTP fragment is shown.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.ActivityCustomerOnBoardingBinding;
import com.prinonia.ims.ekyc.databinding.FragmentOperatorSelectionBinding;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public class OperatorSelectionFragment extends BaseFragment{

    /**
     * Adapter position of the ticked cell, or NONE. requestCustomerOTP and
     * moveToCustomerOtpFragment both read it, and the bar only becomes clickable once it has been
     * set to a real position.
     */
    private int currentlySelectedPosition = -1;
    private static final int NONE = -1;

    public static OperatorSelectionFragment newInstance() {
        OperatorSelectionFragment operatorSelectionFragment = new OperatorSelectionFragment();
        Bundle args = new Bundle();
        operatorSelectionFragment.setArguments(args);
        return operatorSelectionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOperatorSelectionBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_operator_selection, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view,final Bundle savedInstanceState) {
        TextView cancelButton = view.findViewById(R.id.fragment_operator_selection_cancel);
        cancelButton.setOnClickListener(v -> moveBackToCustomerNumberFragment());
        View bottomBar = view.findViewById(R.id.fragment_operator_selection_bottom_bar);
        final GridView gridView = view.findViewById(R.id.fragment_operator_selection_grid_view);
        gridView.setAdapter(new ImageAdapter(getActivity()));

        bottomBar.setOnClickListener(v -> requestCustomerOTP());
        // Nothing is selected yet: like the faded bar, it takes no tap until an operator is.
        bottomBar.setClickable(false);
        gridView.setOnItemClickListener((parent, v, position, id) -> onClickItem(view, v, position, gridView));

        View parent = (View) cancelButton.getParent();
        // Deferred with post so the button and its parent have been laid out before the touch area
        // is widened by 50.
        parent.post(() -> increaseHitArea(parent, cancelButton, 50));

        // The prefix of the stored number picks the cell to preselect. 013 and 017 share position
        // 0, 014 and 019 share position 3, 015 maps to 4, and any other prefix preselects nothing.
        String customerNumber = EkycPreference.getInstance().getCustomerNumber();
        final int selectedPosition;
        if(customerNumber.startsWith("013") || customerNumber.startsWith("017")) {
            selectedPosition = 0;
        }else if(customerNumber.startsWith("018")) {
            selectedPosition = 1;
        }else if(customerNumber.startsWith("016")) {
            selectedPosition = 2;
        }else if(customerNumber.startsWith("015")) {
            selectedPosition = 4;
        }else if(customerNumber.startsWith("014") || customerNumber.startsWith("019")) {
            selectedPosition = 3;
        }else {
            selectedPosition = NONE;
        }

        if(selectedPosition != NONE) {
            // The grid has no children until its first layout, so the click is simulated then. The
            // listener removes itself because a second simulated click on the same ticked cell
            // would toggle the selection off again.
            gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View v = gridView.getChildAt(selectedPosition);
                    gridView.performItemClick(v, selectedPosition, 0);
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // On screens with a density below 2.0 the top spacer's percentage height is doubled, so a
        // spacer at 0.05 of the parent becomes 0.1 and the grid sits lower.
        float density = getResources().getDisplayMetrics().density;
        if(density<2.0f) {
            View topMargin = view.findViewById(R.id.fragment_operator_selection_grid_view_top_margin);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) topMargin.getLayoutParams();
            lp.matchConstraintPercentHeight *= 2.0f;
            topMargin.setLayoutParams(lp);
        }

    }

    /**
     * Keeps at most one cell ticked and keeps the bottom bar in step with it. Here view is the
     * fragment root, v is the tapped cell and position is its adapter position.
     */
    private void onClickItem(View view, View v, int position, GridView gridView) {
        // Clear the previous tick first. Otherwise two items would show as selected. Children
        // are the visible cells: a cell scrolled away has none, and is reset when it comes back.
        if(currentlySelectedPosition != NONE && currentlySelectedPosition != position) {
            // getChildAt takes an index among the visible children, so the first visible position
            // is subtracted. With the old selection at 4 and the first visible at 2, child 2 is
            // cleared.
            ConstraintLayout previousCell =
                    (ConstraintLayout) gridView.getChildAt(currentlySelectedPosition - gridView.getFirstVisiblePosition());
            if (previousCell != null)
                previousCell.findViewById(R.id.operator_selection_item_success).setVisibility(View.INVISIBLE);
        }

        View bottomBar = view.findViewById(R.id.fragment_operator_selection_bottom_bar);
        TextView confirmTV = view.findViewById(R.id.fragment_operator_selection_confirm);
        ImageView nextButton = view.findViewById(R.id.fragment_operator_selection_next_button);

        ImageView successImage = v.findViewById(R.id.operator_selection_item_success);

        // A visible tick means the tapped cell was already selected, so this tap deselects it and
        // fades and disables the bar. Otherwise the cell becomes the selection and the bar is
        // coloured and enabled.
        if(successImage.getVisibility() == View.VISIBLE) {
            currentlySelectedPosition = NONE;
            successImage.setVisibility(View.INVISIBLE);
            gridView.setSelection(NONE);

            bottomBar.setBackgroundColor(getResources().getColor(R.color.faded_gray));
            confirmTV.setTextColor(getResources().getColor(R.color.faded_text));
            nextButton.setImageResource(R.drawable.next_arrow_faded);
            nextButton.setBackgroundColor(getResources().getColor(R.color.faded_gray));
            bottomBar.setClickable(false);

        } else {
            currentlySelectedPosition = position;
            successImage.setVisibility(View.VISIBLE);
            gridView.setSelection(position);

            bottomBar.setBackgroundColor(getResources().getColor(R.color.magenta));
            confirmTV.setTextColor(getResources().getColor(R.color.white));
            nextButton.setImageResource(R.drawable.next_arrow);
            nextButton.setBackgroundColor(getResources().getColor(R.color.magenta));
            bottomBar.setClickable(true);
        }
    }

    private void moveBackToCustomerNumberFragment() {
        getActivity().onBackPressed();
    }

    /**
     * Requests an OTP for the stored number and the operator that Util.positionToOperator derives
     * from currentlySelectedPosition. The request runs on the io scheduler, its result is
     * delivered on the main thread, and the inherited loading-dialog hooks wrap the subscription.
     */
    private void requestCustomerOTP() {
        class OtpRequestObserver extends DisposingObserver<Response<Void>> {
            @Override
            public void onNext(Response<Void> response) {
                super.onNext(response);
                // Any non-200 reply is routed through the onError below as an HttpException, so it
                // also sends the user back.
                if(response.code() == 200){
                    moveToCustomerOtpFragment();
                } else{
                    onError(new HttpException(response));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A timeout leaves the user on this screen with the selection intact, so the bar
                // can be tapped again. Every other error returns to the number screen.
                if (!(e instanceof SocketTimeoutException))
                    moveBackToCustomerNumberFragment();
            }
        }

        String customerNumber = EkycPreference.getInstance().getCustomerNumber();
        EkycNetwork.requestCustomerOTP(customerNumber, Util.positionToOperator(currentlySelectedPosition))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(onLoadingDialogSubscribe)
                .doOnTerminate(onLoadingDialogTerminate)
                .subscribeWith(new OtpRequestObserver())
                .onComplete();
    }

    private void moveToCustomerOtpFragment() {
        CustomerOnBoardingActivity activity = (CustomerOnBoardingActivity) getActivity();
        ActivityCustomerOnBoardingBinding binding = (ActivityCustomerOnBoardingBinding) activity.getBinding();
        // The grid position, not an operator id, is stored as a string. TermsAndConditionsFragment
        // parses it back with Integer.parseInt and maps it with Util.positionToOperator. The bar
        // is only clickable while a cell is selected, so the stored value is not NONE.
        EkycPreference.getInstance().saveOperator(Integer.toString(currentlySelectedPosition));
        activity.navigateToFragment(binding.layoutPlaceholder.getId(), CustomerOtpFragment.newInstance());
    }
}
