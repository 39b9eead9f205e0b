package ads.client;

/**
 * Binder type that this fragment only passes on.
 */
public interface VideoController extends AdsMarkerInterface {
}
