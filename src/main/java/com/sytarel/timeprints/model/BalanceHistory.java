package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * One wallet movement. tranType 1..4 picks the sign shown before amount (1 and 4 are debits,
 * 2 and 3 credits, see MyAccountDetailAdapter).
 */
public class BalanceHistory implements Serializable {
    private int tranType;
    private String amount;
    private String summary;
    private String tranTime;

    public int getTranType() {
        return tranType;
    }

    public String getAmount() {
        return amount;
    }

    public String getSummary() {
        return summary;
    }

    public String getTranTime() {
        return tranTime;
    }
}
