// Stand-in for In-App Messaging's analytics events manager (not served): keeps the last campaign
// fetch it was handed (none arrive without a server).
package com.google.firebase.inappmessaging.internal;

public class AnalyticsEventsManager {
    public volatile Object lastCampaignFetch;

    public void updateContextualTriggers(Object campaignFetchResponse) {
        lastCampaignFetch = campaignFetchResponse;
    }
}
