/*
 * Shows the terms and conditions in a WebView and, when the customer taps the bottom bar, starts
 * the eKYC session. invokeDrabelioSDK gathers device metadata together with the stored session
 * key, number and operator. initiateEkycMW posts these through EkycNetwork.initEkyc, and
 * onReceiveInitEkycResponse turns a successful reply into an EkycRequestWrapper. The wrapper then
 * travels as a Serializable argument to UselessFragment, which hands it to the SDK.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.ap.drabelio.hummer.api.EkycFacade;
import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.api.ekycinit.DeviceMetadata;
import com.prinonia.ims.ekyc.api.ekycinit.EkycInitResponse;
import com.prinonia.ims.ekyc.databinding.ActivityCustomerOnBoardingBinding;
import com.prinonia.ims.ekyc.databinding.FragmentTermsAndConditionsBinding;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.DeviceData;
import com.prinonia.ims.ekyc.util.EkycRequestWrapper;
import com.prinonia.ims.ekyc.util.LanguageUtil;
import com.prinonia.ims.ekyc.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.HttpException;
import retrofit2.Response;

public class TermsAndConditionsFragment extends BaseFragment {

    public static TermsAndConditionsFragment newInstance() {
        TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
        Bundle args = new Bundle();
        termsAndConditionsFragment.setArguments(args);
        return termsAndConditionsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTermsAndConditionsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_terms_and_conditions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ImageView backButton = view.findViewById(R.id.fragment_terms_and_conditions_back_button);
        backButton.setOnClickListener(v -> moveBackToCustomerOTPFragment());

        View bottomBar = view.findViewById(R.id.fragment_terms_and_conditions_bottom_bar);
        bottomBar.setOnClickListener(v -> invokeDrabelioSDK());

        View parent = (View) backButton.getParent();
        // Deferred with post so the button's bounds are known before its touch area is widened by
        // 100.
        parent.post(() -> increaseHitArea(parent, backButton, 100));

        WebView termsAndConditions = view.findViewById(R.id.fragment_terms_and_conditions_text);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        termsAndConditions.getSettings().setBuiltInZoomControls(true);
        termsAndConditions.getSettings().setDisplayZoomControls(false);

        String language = LanguageUtil.getLanguageFromPref(getActivity().getApplicationContext());
        // Only the exact code "en" selects the English document; every other stored language loads
        // the Bangla URI.
        if(language.equals("en")){
            String termsAndConditionsUri = EkycPreference.getInstance().getEnglishTermsAndConditionsUri();
            termsAndConditions.loadUrl(termsAndConditionsUri);
        } else{
            String termsAndConditionsUri = EkycPreference.getInstance().getBanglaTermsAndConditionsUri();
            termsAndConditions.loadUrl(termsAndConditionsUri);
        }
    }

    private void moveBackToCustomerOTPFragment() {
        getActivity().onBackPressed();
    }

    /**
     * Collects everything initEkyc needs. The operator read from EkycPreference is the grid
     * position string saved by OperatorSelectionFragment, not an operator id.
     */
    public void invokeDrabelioSDK(){
        DeviceMetadata deviceMetadata = new DeviceMetadata(DeviceData.getDeviceFingerprint(getActivity().getApplicationContext()),
                DeviceData.getDeviceModel(),
                DeviceData.getOsVersion(),
                DeviceData.getSdkVersion());
        initiateEkycMW(EkycPreference.getInstance().getSessionKey(),
                EkycPreference.getInstance().getCustomerNumber(),
                EkycPreference.getInstance().getOperator(),
                EkycFacade.getInstance().getMetaInfo(getActivity().getApplicationContext()),
                deviceMetadata);
    }

    public void initiateEkycMW(String sessionKey, String msisdn, String operatorId,
                               String metaInfo, DeviceMetadata deviceMetadata) {
        class EkycInitObserver extends DisposingObserver<Response<EkycInitResponse>> {
            @Override
            public void onNext(Response<EkycInitResponse> response) {
                super.onNext(response);
                // A non-200 reply is handed to onError as an HttpException, so a wrapper is only
                // built from a successful body.
                if (response.code() == 200) {
                    onReceiveInitEkycResponse(response.body());
                } else {
                    onError(new HttpException(response));
                }
            }
        }
        // Integer.parseInt turns the stored position back into a number before
        // Util.positionToOperator maps it. A non-numeric value would throw NumberFormatException
        // here, before any request is sent.
        EkycNetwork.initEkyc(sessionKey, msisdn, Util.positionToOperator(Integer.parseInt(operatorId)),
                metaInfo, deviceMetadata)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(onLoadingDialogSubscribe)
                .doOnTerminate(onLoadingDialogTerminate)
                .subscribeWith(new EkycInitObserver())
                .onComplete();
    }

    /**
     * Builds the SDK request. The current activity goes into bizConfig under "hummerContext" and
     * the server's eKYC id is copied across. clientCfg, a JSON string, is parsed by fastjson into
     * a map whose entries fill eKYCConfig.
     */
    public void onReceiveInitEkycResponse(EkycInitResponse ekycInitResponse) {

        EkycRequestWrapper wrapper = new EkycRequestWrapper();
        wrapper.bizConfig = new HashMap<>();
        wrapper.bizConfig.put("hummerContext", getActivity());
        wrapper.eKYCConfig = new HashMap<>();
        wrapper.eKYCId = ekycInitResponse.getEkycId();
        wrapper.eKYCConfig.putAll(JSON.parseObject(ekycInitResponse.getClientCfg(), HashMap.class));

        moveToUselessFragment(wrapper);
    }

    /**
     * The wrapper is stored under "ekycRequestWrapper", the key UselessFragment reads in onCreate.
     * The new fragment is then shown in the activity's layoutPlaceholder.
     */
    private void moveToUselessFragment(EkycRequestWrapper wrapper){
        Bundle bundle = new Bundle();
        bundle.putSerializable("ekycRequestWrapper", wrapper);
        UselessFragment uselessFragment = UselessFragment.newInstance();
        uselessFragment.setArguments(bundle);

        CustomerOnBoardingActivity activity = (CustomerOnBoardingActivity) getActivity();
        ActivityCustomerOnBoardingBinding binding = (ActivityCustomerOnBoardingBinding) activity.getBinding();

        activity.navigateToFragment(binding.layoutPlaceholder.getId(), uselessFragment);
    }
}
