package ads.client;

/**
 * Binder type that this fragment only passes on.
 */
public interface OfflineUtils extends AdsMarkerInterface {
}
