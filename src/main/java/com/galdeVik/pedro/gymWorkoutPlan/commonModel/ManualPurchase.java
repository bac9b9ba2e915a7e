/*
 * Serializable holder of an email string and two long values, expiresDate and timestamp, with a
 * full constructor, getters and setters.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

import java.io.Serializable;

public class ManualPurchase implements Serializable {

    private String email;
    private long expiresDate;
    private long timestamp;

    public ManualPurchase(String email, long expiresDate, long timestamp) {
        this.email = email;
        this.expiresDate = expiresDate;
        this.timestamp = timestamp;
    }

    /**
     * The empty constructor leaves email null and both longs at 0, so the fields must be filled
     * through the setters afterwards.
     */
    public ManualPurchase() {

    }

    public String getEmail() {
        return email;
    }

    public long getExpiresDate() {
        return expiresDate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiresDate(long expiresDate) {
        this.expiresDate = expiresDate;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
