/*
 * Shows one error or success banner at a time through a single static DropDownBanner. Each call
 * hides the current banner, builds a new one inside the given view, which must be a ViewGroup, and
 * shows it.
 */
package com.prinonia.ims.ekyc.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class ErrorView {

    private static final int ANIMATION_DURATION = 300;
    /**
     * Holds the last banner built. It is null until the first show call, so hideError() does
     * nothing before then.
     */
    private static DropDownBanner dropDownBanner;

    public static void showError(View view, String errorMessage) {
        // When the old and new banners share a parent, the new banner's constructor removes the
        // old one by its tag.
        hideError();
        buildDropdownBanner(view, errorMessage, false);
        dropDownBanner.show();
    }

    public static void showSuccess(View view, String errorMessage) {
        hideError();
        buildDropdownBanner(view, errorMessage, true);
        dropDownBanner.show();
    }

    private static void buildDropdownBanner(View view, String errorMessage, boolean success) {
        dropDownBanner = new DropDownBanner.Builder(view.getContext(), (ViewGroup) view)
                .interpolatorIn(new LinearInterpolator())
                .interpolatorOut(new AccelerateInterpolator())
                .animationLength(ANIMATION_DURATION)
                .message(errorMessage)
                .success(success)
                .build();
    }

    public static void hideError() {
        if (dropDownBanner == null) return;
        dropDownBanner.hide();
    }
}
