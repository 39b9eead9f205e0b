package core;

/**
 * Binder type that this fragment only passes on.
 */
public interface SdkVersion extends ads.client.AdsMarkerInterface {
}
