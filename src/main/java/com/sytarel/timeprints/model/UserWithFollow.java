/*
 * Adds an isFollow flag to User and redefines equality for this type.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.User;

import java.io.Serializable;

public class UserWithFollow extends User implements Serializable {
    private boolean isFollow;

    public boolean isFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean follow) {
        isFollow = follow;
    }

    // 两个 UserWithFollow 按 userId 判断相等
    @Override
    public boolean equals(Object o) {
        // A null argument is never equal.
        if (o == null) {
            return false;
        } else if (o instanceof UserWithFollow) {
            UserWithFollow uwf = (UserWithFollow) o;
            // Only the user id takes part in the comparison, so two objects with the same id but
            // different follow flags are equal.
            return getUserId() == uwf.getUserId();
        }
        // For any other non-null type, the decision falls back to User's equals.
        return super.equals(o);
    }
}
