/*
 * Shows a full-width message banner that slides down into a parent ViewGroup and slides back up
 * when dismissed. The Builder collects the context, parent, message, animation length,
 * interpolators and a success flag, and build() passes them to the constructor. The constructor
 * inflates the layout, colours it green for success, wires the cancel icon to hide() and prepares
 * both animations. It then replaces any banner already in the parent and adds itself. show() and
 * hide() run their animation only when the root's visibility actually has to change.
 */
package com.prinonia.ims.ekyc.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.ErrorBannerBasicBinding;

public class DropDownBanner extends LinearLayout {

    private static final String ERROR_BANNER_TAG = "Error Banner";

    private ErrorBannerBasicBinding binding;
    private Animation fadeIn, fadeOut;
    private Interpolator interpolatorIn, interpolatorOut;
    private int heightPixel, animationLengthMills;
    private boolean success;

    /**
     * Attaching happens inside the constructor, so building a banner puts it into the parent at
     * once, before show() is called.
     */
    public DropDownBanner(DropDownBanner.Builder builder) {
        super(builder.context);

        heightPixel = builder.heightPixel;
        interpolatorIn = builder.interpolatorIn;
        interpolatorOut = builder.interpolatorOut;
        animationLengthMills = builder.animationLengthMills;
        success = builder.success;

        final LayoutInflater inflater = (LayoutInflater) builder.parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the parent supplies only layout parameters; the inflated root
        // is added to this banner as the last step.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.error_banner_basic, builder.parent, false);

        if (success) {
            binding.getRoot().setBackgroundColor(getResources().getColor(R.color.success_green));
        }
        binding.tvErrorMessage.setText(builder.warningMessage);
        setupAction();
        initializeAnimation();
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps at most one banner per parent. An earlier banner, found by the shared tag, is
        // removed before this one is tagged and added, so repeated calls don't stack banners.
        View toBeRemoved = builder.parent.findViewWithTag(ERROR_BANNER_TAG);
        if (toBeRemoved != null) builder.parent.removeView(toBeRemoved);
        setTag(ERROR_BANNER_TAG);
        builder.parent.addView(this);
        addView(binding.getRoot());
    }

    private void initializeAnimation() {
        // Slides in from heightPixel above its place. The Builder has no height setter, so this is
        // always 80 pixels, giving a move from -80 to 0.
        fadeIn = new TranslateAnimation(0, 0, -heightPixel, 0);
        fadeIn.setDuration(animationLengthMills);

        // Slides out twice as far as it came in: from 0 to -160 pixels with the 80-pixel height.
        fadeOut = new TranslateAnimation(0, 0, 0, -heightPixel * 2);
        fadeOut.setDuration(animationLengthMills);

        // A null interpolator leaves the animation's own default interpolator in place.
        if (interpolatorIn != null) fadeIn.setInterpolator(interpolatorIn);
        if (interpolatorOut != null) fadeOut.setInterpolator(interpolatorOut);
    }

    public void show() {
        // A root that is already visible means there is nothing to do, so repeated show() calls
        // don't restart the slide-in.
        if (binding.getRoot().getVisibility() == View.VISIBLE) return;
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.getRoot().startAnimation(fadeIn);
    }

    public void hide() {
        if (binding.getRoot().getVisibility() != View.VISIBLE) return;

        // The root is set to GONE only once the slide-out ends. The listener is set again on each
        // hide(), replacing the earlier one.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.getRoot().setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.getRoot().startAnimation(fadeOut);

    }

    private void setupAction() {
        binding.ivErrorCancel.setOnClickListener(view -> hide());
    }

    /**
     * The Builder constructor is public, but its setters and build() are package-private, so only
     * classes in this package can customise and build a banner.
     */
    public static class Builder {
        private Context context;
        private ViewGroup parent;
        private String warningMessage;
        private int heightPixel, animationLengthMills;
        private Interpolator interpolatorIn, interpolatorOut;
        private boolean success;

        public Builder(Context context, ViewGroup parent) {
            this.context = context;
            this.parent = parent;
            // Defaults: a generic try-again message, an 80-pixel height, 500 ms, linear in and
            // out, and error colouring.
            this.warningMessage = context.getString(R.string.error_tryAgain_upper);
            this.heightPixel = 80;
            this.animationLengthMills = 500;
            this.interpolatorIn = new LinearInterpolator();
            this.interpolatorOut = new LinearInterpolator();
            this.success = false;
        }

        Builder interpolatorIn(Interpolator interpolator) {
            this.interpolatorIn = interpolator;
            return this;
        }

        Builder interpolatorOut(Interpolator interpolator) {
            this.interpolatorOut = interpolator;
            return this;
        }

        Builder animationLength(int milliS) {
            this.animationLengthMills = milliS;
            return this;
        }

        Builder message(String message) {
            this.warningMessage = message;
            return this;
        }

        Builder success(boolean success) {
            this.success = success;
            return this;
        }

        DropDownBanner build() {
            return new DropDownBanner(this);
        }
    }
}
