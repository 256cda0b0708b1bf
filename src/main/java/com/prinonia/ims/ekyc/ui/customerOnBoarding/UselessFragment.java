/*
 * Hosts the external eKYC flow and acts on its outcome. onCreate passes the wrapper from its
 * arguments to EkycFacade.startEkyc, and the SDK reports back through onEkycCompletion. That
 * method saves a CONFIRMED or CANCELLED status, notifies the server on confirmation and then
 * restarts CustomerOnBoardingActivity. If the fragment has no activity when the restart is due,
 * the activityRecreationFailed flag defers it to the next onViewCreated, and mutex guards the flag
 * in both places.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ap.drabelio.hummer.api.EkycFacade;
import com.ap.drabelio.hummer.api.EkycResponse;
import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.FragmentUselessBinding;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.EkycRequestWrapper;
import com.prinonia.ims.ekyc.util.EkycResponseStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class UselessFragment extends BaseFragment {

    /**
     * Lock shared by recreateActivity and onViewCreated, so that checking and setting the flag
     * happen as one step.
     */
    final Object mutex = new Object();

    boolean activityRecreationFailed = false;

    public static UselessFragment newInstance() {
        UselessFragment uselessFragment = new UselessFragment();
        Bundle args = new Bundle();
        uselessFragment.setArguments(args);
        return uselessFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            EkycRequestWrapper ekycRequestWrapper =
                    (EkycRequestWrapper) getArguments().getSerializable("ekycRequestWrapper");
            if (ekycRequestWrapper != null) {
                EkycFacade.getInstance().startEkyc(ekycRequestWrapper,
                        (EkycResponse response) -> onEkycCompletion(response,
                                ekycRequestWrapper.eKYCId));
            }
            // Removing the argument after the first start means a later onCreate with the same
            // arguments, such as after recreation, does not launch the SDK again.
            getArguments().remove("ekycRequestWrapper");
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        synchronized (mutex) {
            // Completes a restart that recreateActivity could not perform while detached. The flag
            // is cleared first so the restart happens only once.
            if (activityRecreationFailed) {
                activityRecreationFailed = false;
                Intent intent = new Intent(getActivity(), CustomerOnBoardingActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        FragmentUselessBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_useless, container, false);
        return binding.getRoot();
    }

    public void onEkycCompletion(EkycResponse ekycResponse, String ekycId) {
        // Falls back to the id from the init response when the SDK result carries none.
        if (ekycResponse.eKYCId == null) ekycResponse.eKYCId = ekycId;
        String eKYCId = ekycResponse.eKYCId;
        // Only codes 1000 and 3000 count as confirmed; every other code is saved as CANCELLED.
        EkycResponseStatus ekycResponseStatus =
                (ekycResponse.code == 1000 || ekycResponse.code == 3000) ? EkycResponseStatus.CONFIRMED
                        : EkycResponseStatus.CANCELLED;
        EkycPreference.getInstance().saveDrabelioStatus(ekycResponseStatus.toString());
        if (ekycResponseStatus == EkycResponseStatus.CONFIRMED) {
            class EkycNotifyObserver extends DisposingObserver<Response<Void>> {
                @Override
                public void onNext(Response<Void> response) {
                    super.onNext(response);
                    // The status was saved as CONFIRMED before the notify call, and a non-200
                    // reply or an error downgrades it to CANCELLED. Every path ends in
                    // recreateActivity.
                    if (response.code() != 200) {
                        EkycPreference.getInstance()
                                .saveDrabelioStatus(EkycResponseStatus.CANCELLED.toString());
                    }
                    recreateActivity();
                }

                @Override public void onError(Throwable e) {
                    EkycPreference.getInstance()
                            .saveDrabelioStatus(EkycResponseStatus.CANCELLED.toString());
                    recreateActivity();
                }
            }
            EkycNetwork.notifyEkyc(eKYCId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(onLoadingDialogSubscribe)
                    .doOnTerminate(onLoadingDialogTerminate)
                    .subscribeWith(new EkycNotifyObserver())
                    .onComplete();
        } else {
            recreateActivity();
        }
    }

    public void recreateActivity() {
        synchronized (mutex) {
            // getActivity returns null while the fragment is detached, for example if the SDK
            // callback arrives then. In that case the restart is left to onViewCreated through the
            // flag.
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), CustomerOnBoardingActivity.class);
                startActivity(intent);
                getActivity().finish();
            } else {
                activityRecreationFailed = true;
            }
        }
    }
}
