/*
 * A plain bean that fastjson fills through its setter; algoType is its only property.
 */
package com.drabelio.android.phone.zdoc.module;

/**
 * The algorithm's configuration of a page, handed to it as JSON.
 */
public class AlgorithmModule {
    private String algoType;

    public String getAlgoType() {
        return algoType;
    }

    public void setAlgoType(String algoType) {
        this.algoType = algoType;
    }
}
