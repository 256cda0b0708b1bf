/*
 * One element of ZdocRemoteConfig's modules; BaseDocFragment picks it by the current page index
 * and reads coll, so coll must be set.
 */
package com.drabelio.android.phone.zdoc.module;

/**
 * The configuration of one document page: how it is collected and how the algorithm checks it.
 */
public class DocModule {
    private CollModule coll;
    private AlgorithmModule algorithm;

    public CollModule getColl() {
        return coll;
    }

    public void setColl(CollModule coll) {
        this.coll = coll;
    }

    public AlgorithmModule getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(AlgorithmModule algorithm) {
        this.algorithm = algorithm;
    }
}
