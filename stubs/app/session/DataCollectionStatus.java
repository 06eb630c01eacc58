// Stand-in for Firebase Sessions' DataCollectionStatus (only carried by SessionInfo).
package app.session;

public class DataCollectionStatus {
}
