package ads.client;

import android.os.IInterface;

/**
 * Binder contract told when an asset of a custom template ad is clicked.
 */
public interface OnCustomClickListener extends IInterface {
    /**
     * nativeCustomTemplateAd may be null; it then travels as a null binder.
     */
    void onCustomClick(NativeCustomTemplateAd nativeCustomTemplateAd, String assetName);
}
