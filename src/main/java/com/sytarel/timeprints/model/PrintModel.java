/*
 * Serializable print option made of a paper name, a print id, install and optimistic strings and a
 * print name. It has only getters and setters.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;

public class PrintModel implements Serializable {

    private String paperName;
    /**
     * Only printId is numeric; the other four fields are strings stored as received.
     */
    private int printId;
    private String install;
    private String optimistic;
    private String printName;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getPrintId() {
        return printId;
    }

    public void setPrintId(int printId) {
        this.printId = printId;
    }

    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    public String getOptimistic() {
        return optimistic;
    }

    public void setOptimistic(String optimistic) {
        this.optimistic = optimistic;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }
}
