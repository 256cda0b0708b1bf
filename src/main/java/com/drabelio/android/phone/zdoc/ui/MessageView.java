/*
 * A centred white line of text that maps a prompt index to one of five string resources; it is the
 * one view BaseDocFragment updates during capture.
 */
package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.drabelio.android.phone.zdoc.R;

/**
 * The prompt over the scan.
 */
public class MessageView extends TextView {

    /** By index: 0 incomplete, 1 no document, 2 blur, 3 reflection, 4 copy. */
    private static final int[] PROMPTS = {
            R.string.doc_prompt_incomplete,
            R.string.doc_prompt_no_document,
            R.string.doc_prompt_blur,
            R.string.doc_prompt_reflection,
            R.string.doc_prompt_copy
    };

    public MessageView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // 18 in scaled pixels, the unit setTextSize(float) uses.
        setTextSize(18);
    }

    /**
     * Shows the prompt of that index; any other index shows none.
     */
    public void updateMessage(int index) {
        // Out-of-range indices clear the text instead of throwing, e.g. -1 from handleCapture, or
        // 5.
        setText(index >= 0 && index < PROMPTS.length ? getContext().getString(PROMPTS[index]) : "");
    }
}
