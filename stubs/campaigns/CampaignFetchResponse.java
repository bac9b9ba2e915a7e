// Stand-in for In-App Messaging's fetched-campaigns response (not served): the value its campaign
// fetch hands to AnalyticsEventsManager and TestDeviceHelper. With no server none is ever made.
package campaigns;

public final class CampaignFetchResponse {
}
