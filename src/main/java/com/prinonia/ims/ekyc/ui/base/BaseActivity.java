/*
 * Shared base for the onboarding activities. attachBaseContext wraps the context in the saved
 * language before resources load. replaceFragment, addFragmentInActivityStack and
 * navigateToFragment swap screens; the last two name back stack entries by fragment class so they
 * can be popped by name. mAllowBack gates onBackPressed. DisposingObserver registers itself in
 * mDisposables on subscribe, and onDestroy disposes them all together with the activity.
 */
package com.prinonia.ims.ekyc.ui.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prinonia.ims.ekyc.util.LanguageUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

/**
 * Base of the onboarding activities: applies the saved language, switches the fragments in the
 * activity's placeholder and can block Back while a step must not be left.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every DisposingObserver of this activity joins here. Once this container is disposed,
     * CompositeDisposable disposes anything added later right away.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private boolean mAllowBack = true;

    /**
     * The binding of the activity's layout; BaseFragment shows its error banner on this binding's
     * root view.
     */
    public abstract ViewDataBinding getBinding();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs once per activity instance, so a language saved later applies only to activities
        // created afterwards.
        Locale locale = new Locale(LanguageUtil.getLanguageFromPref(newBase));
        super.attachBaseContext(LanguageUtil.changeLanguage(newBase, locale));
    }

    /**
     * Shows the fragment in place of the current one, without a back stack entry. A screen that
     * is shown once a response arrives may come after the state was saved, so that loss can be
     * allowed.
     */
    public void replaceFragment(int containerId, Fragment fragment, boolean allowStateLoss) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Shows the fragment and records the step, so Back returns to the screen before it. Back is
     * allowed again; a step that blocks it does so when it is created.
     */
    public void addFragmentInActivityStack(int containerId, Fragment fragment) {
        mAllowBack = true;
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Like addFragmentInActivityStack, but when a screen of the same class is already in the back
     * stack, the steps from it on are dropped first, so Back does not pass through them again.
     */
    public void navigateToFragment(int containerId, Fragment fragment) {
        // For example, with A, B, C on the stack, navigating to a new B pops C and B and then adds
        // the new B, leaving A, B. With no entry of that class, nothing is popped. The pop and the
        // add are queued in that order, so the pop runs first.
        getSupportFragmentManager().popBackStack(fragment.getClass().getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        addFragmentInActivityStack(containerId, fragment);
    }

    public void setAllowBack(boolean allowBack) {
        mAllowBack = allowBack;
    }

    @Override
    public void onBackPressed() {
        // While a step blocks Back, the press is dropped entirely and never reaches super.
        if (mAllowBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here cancels any subscriptions still running, so no observer callback reaches
        // a destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }

    /**
     * Observer of a request made by the activity; it is disposed with the activity. Calling
     * onComplete by hand does nothing, so the request it observes goes on.
     */
    public class DisposingObserver<T> extends DisposableObserver<T> {

        @Override
        protected void onStart() {
            mDisposables.add(this);
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
