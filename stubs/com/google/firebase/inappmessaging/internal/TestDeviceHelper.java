// Stand-in for In-App Messaging's test-device helper (not served): counts campaign fetches.
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
    public volatile int fetchCount;

    public void processCampaignFetch(Object campaignFetchResponse) {
        fetchCount++;
    }
}
