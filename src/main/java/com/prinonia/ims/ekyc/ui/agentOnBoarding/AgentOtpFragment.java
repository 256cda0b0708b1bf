/*
 * Runs the agent OTP screen. The code field is disabled and the resend link stays inactive for a
 * two-minute countdown before it becomes clickable. A resend asks EkycNetwork for a new OTP for
 * the agent number held in EkycPreference, and restarts the SMS retriever on the hosting
 * AgentOnBoardingActivity. A received code arrives through verifyAgentOTP, which fills the field
 * and sends it for verification. A reply carrying an API key is stored and leads to
 * LanguageSelectionFragment; a failed verification replaces this screen with AgentNumberFragment,
 * passing the error text. The host must be AgentOnBoardingActivity, because every navigation step
 * casts getActivity() to it.
 */
package com.prinonia.ims.ekyc.ui.agentOnBoarding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthOtpVerifyResponse;
import com.prinonia.ims.ekyc.databinding.ActivityAgentOnBoardingBinding;
import com.prinonia.ims.ekyc.ui.base.BaseActivity;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.ErrorView;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.HttpException;
import retrofit2.Response;

public class AgentOtpFragment extends BaseFragment {
  /**
   * Resend delay in milliseconds: 2 * 60 * 1000 = 120000, which is two minutes; it is passed to
   * CountDownTimer as the total duration.
   */
  static final int otpResendTime = 2 * 60 * 1000;

  /**
   * Static, so one timer slot is shared by every instance and stopTimer cancels whichever timer
   * was started last; it stays null until startTimer has run once.
   */
  private static CountDownTimer countDownTimer;

  public AgentOtpFragment() {
    // Required empty public constructor
  }

  public static AgentOtpFragment newInstance() {
    AgentOtpFragment fragment = new AgentOtpFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Blocks back navigation through BaseActivity.setAllowBack while the OTP screen is active.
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
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_otp, container, false);
    return binding.getRoot();
  }
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    ImageView nextButton = view.findViewById(R.id.fragment_agent_otp_next_button);
    View parent = (View) nextButton.getParent();
    // Deferred with post so the hit-area change runs after the button and its parent have been
    // laid out; the same is done for the resend link below.
    parent.post(() -> increaseHitArea( parent,  nextButton, 50 ) );
    EditText inputOTP = view.findViewById(R.id.fragment_agent_otp_input);
    // The code is never typed by the agent; verifyAgentOTP fills this field programmatically.
    inputOTP.setEnabled(false);
    TextView resendOtpButton = view.findViewById(R.id.fragment_agent_otp_resend_otp);
    View parent2 = (View) resendOtpButton.getParent();
    parent2.post(() -> increaseHitArea( parent2,  resendOtpButton, 50 ) );
    resendOtpButton.setOnClickListener(this::requestAgentOtp);
    // The listener is attached now but only fires once the countdown's onFinish makes the link
    // clickable again.
    resendOtpButton.setClickable(false);
    startTimer(resendOtpButton, otpResendTime);
  }

  /**
   * The view argument is the clicked resend link itself, so findViewById on it returns that same
   * view. The SMS retriever is started before the request so an incoming code can be caught. A 200
   * reply restarts the two-minute countdown; any other code stops the retriever and is passed to
   * onError as an HttpException.
   */
  private void requestAgentOtp(final View view) {
    String agentNumber = EkycPreference.getInstance().getAgentNumber();
    ((AgentOnBoardingActivity)getActivity()).startSmsRetriever();
    // Network work runs on the io scheduler and results arrive on the main thread, so onNext can
    // touch views; the BaseFragment hooks run at subscription and at termination.
    EkycNetwork.requestAgentOtp(agentNumber)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(onLoadingDialogSubscribe)
        .doOnTerminate(onLoadingDialogTerminate)
        .subscribeWith(new DisposingObserver<Response<Void>>() {

          @Override
          public void onNext(Response<Void> value) {
            super.onNext(value);

            if (value.code() == 200) {
              TextView resendOtpButton = view.findViewById(R.id.fragment_agent_otp_resend_otp);
              resendOtpButton.setTextColor(getResources().getColor(R.color.faded_text));
              resendOtpButton.setClickable(false);
              startTimer(resendOtpButton, otpResendTime);
            } else {
              ((AgentOnBoardingActivity)getActivity()).stopSmsRetriever();
              onError(new HttpException(value));
            }
          }
        })
        .onComplete();
  }

  /** Starts the resend countdown, keeping the resend button disabled until it finishes
   * @param resendOtpButton Button for resend
   * @param millis How long the timer will last
   */
  private void startTimer(@NonNull final TextView resendOtpButton, int millis) {
    resendOtpButton.setTextColor(getResources().getColor(R.color.faded_text));
    resendOtpButton.setClickable(false);
    // Ticks once per 1000 ms; each tick shows whole seconds left by truncation, e.g. 59999 ms
    // remaining shows 59.
    countDownTimer = new CountDownTimer(millis, 1000)  {
      public void onTick(long millisUntilFinished) {
        // The timer outlives the fragment's attachment, so both callbacks check getActivity()
        // before calling getString or casting the host.
        if(getActivity() != null) {
          resendOtpButton.setText(getString(R.string.agent_resend_otp_faded, String.format(Locale.getDefault(), "%d", (int) (millisUntilFinished / 1000))));
        }
      }
      // When the count ends, the retriever is stopped and the link returns to its active text,
      // magenta colour and clickable state.
      public void onFinish() {
        if(getActivity() != null) {
          ((AgentOnBoardingActivity)getActivity()).stopSmsRetriever();
          resendOtpButton.setText(getString(R.string.agent_resend_otp));
          resendOtpButton.setTextColor(getResources().getColor(R.color.magenta));
          resendOtpButton.setClickable(true);
        }
      }
    }.start();
  }
  /**
   * Call only after startTimer has run, since the shared field is null before that.
   */
  public void stopTimer(){
    countDownTimer.cancel();
  }
  /**
   * Looks the input field up through the activity rather than this fragment's view, so the OTP
   * layout must be attached to the host when this is called.
   */
  public void verifyAgentOTP(String OTP) {
    EditText inputOTP = getActivity().findViewById(R.id.fragment_agent_otp_input);
    inputOTP.setText(OTP, TextView.BufferType.NORMAL);

    String agentNumber = EkycPreference.getInstance().getAgentNumber();
    // A non-200 reply and a stream error both end in moveToAgentNumberFragment. onError is
    // overridden without calling super, so the inherited error handling is replaced here.
    class VerifyOtpObserver extends DisposingObserver<Response<AgentAuthOtpVerifyResponse>> {
      @Override
      public void onNext(Response<AgentAuthOtpVerifyResponse> value) {
        super.onNext(value);

        if (value.code() == 200) {
          onAgentOtpVerifyResponseReceived(value.body());
        } else {
          moveToAgentNumberFragment(new HttpException(value));
        }
      }

      @Override
      public void onError(Throwable e) {
        moveToAgentNumberFragment(e);
      }
    }
    EkycNetwork.verifyAgentOtp(agentNumber, OTP)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(onLoadingDialogSubscribe)
        .doOnTerminate(onLoadingDialogTerminate)
        .subscribeWith(new VerifyOtpObserver())
        .onComplete();
  }
  /**
   * Builds the text with BaseFragment.errorMessage and passes it under the key "agentOtpError" to
   * a fresh AgentNumberFragment, which replaces this screen in the activity's layoutPlaceholder
   * container.
   */
  protected void moveToAgentNumberFragment(Throwable e) {
    String errorMessage = errorMessage(e);
    Bundle args = new Bundle();
    args.putString("agentOtpError", errorMessage );

    AgentNumberFragment agentNumberFragment = AgentNumberFragment.newInstance();
    agentNumberFragment.setArguments(args);
    ((AgentOnBoardingActivity)getActivity()).navigateToFragment(((ActivityAgentOnBoardingBinding) ((AgentOnBoardingActivity)getActivity()).getBinding()).layoutPlaceholder.getId(), agentNumberFragment);
  }

  /**
   * Only a reply with a non-null API key counts as success. That reply is serialized with the
   * shared Moshi adapter and saved through saveApiInfo, the resend text is reset, and the language
   * screen is added. Without a key, a general error is shown on the activity root and the agent
   * stays on this screen.
   */
  protected void onAgentOtpVerifyResponseReceived(AgentAuthOtpVerifyResponse agentResponse) {
    if (agentResponse.getApiKey()!= null) {
      JsonAdapter<AgentAuthOtpVerifyResponse> agentAdapter = EkycNetwork.getMoshi().adapter(AgentAuthOtpVerifyResponse.class);
      String agent = agentAdapter.toJson(agentResponse);
      EkycPreference.getInstance().saveApiInfo(agent);
      TextView resendOtpButton = getActivity().findViewById(R.id.fragment_agent_otp_resend_otp);
      resendOtpButton.setText(getString(R.string.agent_resend_otp));
      moveToLanguageSelectionFragment();
    }else{
      View view = ((BaseActivity) getActivity()).getBinding().getRoot();
      ErrorView.showError(view, getString(R.string.error_general));
    }
  }

  private void moveToLanguageSelectionFragment() {
    ((AgentOnBoardingActivity)getActivity()).addFragmentInActivityStack(((ActivityAgentOnBoardingBinding) ((AgentOnBoardingActivity)getActivity()).getBinding()).layoutPlaceholder.getId(), LanguageSelectionFragment.newInstance());
  }
}
