package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The wallet: totalBalance can pay orders, commissionBalance (invite rewards) can be withdrawn.
 */
public class UserBalance implements Serializable {
    private BigDecimal totalBalance;
    private BigDecimal commissionBalance;

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public BigDecimal getCommissionBalance() {
        return commissionBalance;
    }
}
