// Stand-in for a renamed Play-services FIDO value (a transport info and two strings); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package keys;

public class ChallengeInfo {
    public final TransportInfo transportInfo;
    public final String firstString;
    public final String secondString;

    public ChallengeInfo(TransportInfo transportInfo, String firstString, String secondString) {
        this.transportInfo = transportInfo;
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
