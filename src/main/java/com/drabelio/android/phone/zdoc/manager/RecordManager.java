/*
 * Writes scan milestones to BioLog as single "zdoc record" lines as they happen; the only state
 * kept is the failed-check list, dumped by endScan, and a counter that numbers retries.
 */
package com.drabelio.android.phone.zdoc.manager;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records what happens in a scan, in order, to the log.
 */
public class RecordManager {

    /**
     * Never cleared, so every check noted since construction, repeats included, appears in
     * endScan.
     */
    private final List<String> mBasicChecks = new ArrayList<>();
    private int mRetries;

    private void record(String record) {
        BioLog.i("zdoc record " + record);
    }

    public void recordStartScan() {
        record("startScan");
    }

    public void recordEndScan(boolean success) {
        record("endScan " + success + " checks " + mBasicChecks);
    }

    public void recordOverTime() {
        record("overTime");
    }

    public void retry() {
        mRetries++;
        // Counts from 1: the first call logs "retry 1".
        record("retry " + mRetries);
    }

    public void recordAlertAppear(String alert) {
        record("alertAppear " + alert);
    }

    public void recordAlertChoose(String alert, String choice) {
        record("alertChoose " + alert + " " + choice);
    }

    public void recordCompressResult(Map<String, Object> result) {
        record("compressResult " + result);
    }

    /** Notes a quality check the frame failed. */
    public void appendBasicCheck(String check) {
        mBasicChecks.add(check);
    }

    /**
     * Records a change of prompt and returns the prompt now shown: next.
     */
    public int recordActionPrompt(String action, int current, int next) {
        // Logs only changes: current 2 and next 2 logs nothing but still returns 2.
        if (current != next) {
            record("actionPrompt " + action);
        }
        return next;
    }
}
