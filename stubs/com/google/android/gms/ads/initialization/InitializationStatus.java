// Stand-in for the ads library's InitializationStatus: it reports nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
