/*
 * Root of the config parsed from ARG_CONFIG: modules drives paging in BaseDocFragment, and ratio
 * sizes DocMaskView's frame.
 */
package com.drabelio.android.phone.zdoc.module;

import java.util.List;

/**
 * The scan's configuration, given as JSON: one module per document page, and the document's
 * width-to-height ratio.
 */
public class ZdocRemoteConfig {
    private List<DocModule> modules;
    /**
     * 0, the value when the field is absent, makes DocMaskView use its own default ratio.
     */
    private float ratio;

    public List<DocModule> getModules() {
        return modules;
    }

    public void setModules(List<DocModule> modules) {
        this.modules = modules;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
