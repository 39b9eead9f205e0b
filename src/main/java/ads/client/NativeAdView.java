package ads.client;

/**
 * Binder type that this fragment only passes on.
 */
public interface NativeAdView extends AdsMarkerInterface {
}
