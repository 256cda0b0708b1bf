/*
 * Lookup tables that let data binding turn an inflated layout into its generated binding class. A
 * static block registers each layout once, filling an id-to-name map and a tag-to-id map from the
 * same name. getDataBinder goes from layout id to name, checks the root view's tag against that
 * name, and then picks the binding class by name. getLayoutId runs the other way, from a root tag
 * to the id. A layout left out of the static block gets no binding, since both maps start empty.
 */
package com.prinonia.ims.ekyc;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.databinding.ActivityAgentOnBoardingBindingImpl;
import com.prinonia.ims.ekyc.databinding.ActivityCustomerOnBoardingBindingImpl;
import com.prinonia.ims.ekyc.databinding.DialogLoadingBindingImpl;
import com.prinonia.ims.ekyc.databinding.ErrorBannerBasicBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentAgentNumberBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentAgentOtpBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentCustomerNumberBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentCustomerOtpBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentLanguageSelectionBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentOperatorSelectionBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentTermsAndConditionsBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentUselessBindingImpl;
import com.prinonia.ims.ekyc.databinding.FragmentWelcomeBindingImpl;

import java.util.HashMap;

/**
 * Maps each bound layout to its binding class, and a root's "layout/<name>_0" tag back to the
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to its layout name; SparseArray avoids boxing the int keys.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    /**
     * Maps a root tag to its layout resource id, and is the only table getLayoutId consults.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        add(R.layout.activity_agent_on_boarding, "activity_agent_on_boarding");
        add(R.layout.activity_customer_on_boarding, "activity_customer_on_boarding");
        add(R.layout.dialog_loading, "dialog_loading");
        add(R.layout.error_banner_basic, "error_banner_basic");
        add(R.layout.fragment_agent_number, "fragment_agent_number");
        add(R.layout.fragment_agent_otp, "fragment_agent_otp");
        add(R.layout.fragment_customer_number, "fragment_customer_number");
        add(R.layout.fragment_customer_otp, "fragment_customer_otp");
        add(R.layout.fragment_language_selection, "fragment_language_selection");
        add(R.layout.fragment_operator_selection, "fragment_operator_selection");
        add(R.layout.fragment_terms_and_conditions, "fragment_terms_and_conditions");
        add(R.layout.fragment_useless, "fragment_useless");
        add(R.layout.fragment_welcome, "fragment_welcome");
    }

    /**
     * Keeps both maps in step from one name: add(R.layout.dialog_loading, "dialog_loading") stores
     * the id under "dialog_loading" and maps "layout/dialog_loading_0" to the same id. Registering
     * one id twice would overwrite its name but leave the older tag entry in place.
     */
    private static void add(int layoutId, String name) {
        LAYOUT_NAMES.put(layoutId, name);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUT_NAMES.get(layoutId);
        // An id not registered here is not a bound layout, so null is returned rather than an
        // exception.
        if (name == null) {
            return null;
        }
        // The root must carry the tag its layout declares, or the view is not that layout's.
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            // For example, a fragment_agent_otp root tagged "layout/fragment_agent_otp_1" fails
            // here even though the layout id matched.
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        // The name always comes from LAYOUT_NAMES, so default is reached only by
        // "fragment_welcome". A newly registered layout needs its own case, or it would be given
        // the welcome binding.
        switch (name) {
            case "activity_agent_on_boarding":
                return new ActivityAgentOnBoardingBindingImpl(component, view);
            case "activity_customer_on_boarding":
                return new ActivityCustomerOnBoardingBindingImpl(component, view);
            case "dialog_loading":
                return new DialogLoadingBindingImpl(component, view);
            case "error_banner_basic":
                return new ErrorBannerBasicBindingImpl(component, view);
            case "fragment_agent_number":
                return new FragmentAgentNumberBindingImpl(component, view);
            case "fragment_agent_otp":
                return new FragmentAgentOtpBindingImpl(component, view);
            case "fragment_customer_number":
                return new FragmentCustomerNumberBindingImpl(component, view);
            case "fragment_customer_otp":
                return new FragmentCustomerOtpBindingImpl(component, view);
            case "fragment_language_selection":
                return new FragmentLanguageSelectionBindingImpl(component, view);
            case "fragment_operator_selection":
                return new FragmentOperatorSelectionBindingImpl(component, view);
            case "fragment_terms_and_conditions":
                return new FragmentTermsAndConditionsBindingImpl(component, view);
            case "fragment_useless":
                return new FragmentUselessBindingImpl(component, view);
            default:
                return new FragmentWelcomeBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root, so none binds several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0. For example, "layout/fragment_useless_0" gives
        // R.layout.fragment_useless, while "layout/fragment_useless" gives 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables; 0 is the "_all" id.
        return localId == 0 ? "_all" : null;
    }
}
