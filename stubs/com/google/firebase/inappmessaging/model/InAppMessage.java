// Stand-in for an In-App Messaging message (not served): its campaign id.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    public final String campaignId;

    public InAppMessage(String campaignId) {
        this.campaignId = campaignId;
    }
}
