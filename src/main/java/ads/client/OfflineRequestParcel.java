package ads.client;

/**
 * Binder type that this fragment only passes on.
 */
public interface OfflineRequestParcel extends AdsMarkerInterface {
}
