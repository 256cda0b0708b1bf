/*
 * Supplies grid cells for five operator logos. Each cell is inflated from operator_selection_item
 * with the logo, a hidden success overlay and a right margin view. getCount follows the logo
 * array, while getItem returns null and getItemId returns 0 for every position. On screens with
 * density below 2, the margin's percentage width is doubled when a cell is first inflated.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinonia.ims.ekyc.R;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Array order fixes which logo each grid position shows, and the array's length is the item
     * count.
     */
    public Integer[] mLogos = {
            R.drawable.operator_grameenphone,
            R.drawable.operator_robi,
            R.drawable.operator_airtel,
            R.drawable.operator_banglalink,
            R.drawable.operator_teletalk
    };

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return mLogos.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new operator item view for each logo referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        ConstraintLayout logo;

        // Images, overlay and margin are set when a cell is inflated. A recycled view may have
        // shown another position: it gets this position's logo and a hidden overlay.
        if (convertView == null) { // if it's not recycled, initialize some attributes

            // The two-argument inflate with a non-null root attaches the item to that root and
            // returns the root, so logo is the new wrapping ConstraintLayout and the lookups below
            // search inside it.
            logo = (ConstraintLayout) inflater.inflate (R.layout.operator_selection_item,
                    new ConstraintLayout (mContext));

            ImageView mainImage = logo.findViewById (R.id.operator_selection_item_main);
            mainImage.setImageResource (mLogos[position]);
            mainImage.setScaleType (ImageView.ScaleType.FIT_CENTER);

            ImageView transparentImage = logo.findViewById (R.id.operator_selection_item_success);
            transparentImage.setImageResource (R.drawable.grid_view_success);
            transparentImage.setScaleType (ImageView.ScaleType.FIT_CENTER);
            transparentImage.setVisibility(View.INVISIBLE);

            // At a density of 1.5, for example, the margin's matchConstraintPercentWidth is
            // multiplied by 2, so 0.05 would become 0.1. At 2 or higher, the layout's value is
            // kept.
            final int densityWhereMarginIsNeeded = 2;
            if (mContext.getResources ().getDisplayMetrics ().density < densityWhereMarginIsNeeded) {
                View marginView = logo.findViewById (R.id.operator_selection_item_right_margin);

                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) marginView.getLayoutParams ();
                final int doubleRelativeMarginWidth = 2;
                layoutParams.matchConstraintPercentWidth *= doubleRelativeMarginWidth;
                marginView.setLayoutParams (layoutParams);
            }

        } else {
            // The margin change is not repeated here because it was applied when this view was
            // first inflated.
            logo =  (ConstraintLayout) convertView;
            ((ImageView) logo.findViewById (R.id.operator_selection_item_main)).setImageResource (mLogos[position]);
            logo.findViewById (R.id.operator_selection_item_success).setVisibility(View.INVISIBLE);
        }

        return logo;
    }
}
