/*
 * A plain JSON bean filled through setters; BaseDocFragment copies pageNo into mCurrentPageNumber
 * whenever it moves to this page.
 */
package com.drabelio.android.phone.zdoc.module;

/**
 * How a page is collected: the algorithm and document types, the page number and the scan's
 * timeout in seconds.
 */
public class CollModule {
    /**
     * Independent of AlgorithmModule's algoType; nothing here keeps the two in step.
     */
    private String algoType;
    private String docType;
    private int pageNo;
    /**
     * An absent JSON field leaves it, like pageNo, at 0.
     */
    private int scanTimeout;

    public String getAlgoType() {
        return algoType;
    }

    public void setAlgoType(String algoType) {
        this.algoType = algoType;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
    }
}
