/*
 * Wraps a remote binder as a NativeCustomTemplateAd, so that binder can be passed on, as in a
 * custom click.
 */
package ads.client;

import android.os.IBinder;

/**
 * Client-side proxy for a remote NativeCustomTemplateAd.
 */
public final class NativeCustomTemplateAdProxy extends BinderProxyBase implements NativeCustomTemplateAd {
    NativeCustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }
}
