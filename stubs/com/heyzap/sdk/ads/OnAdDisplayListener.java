// Stand-in for the HeyZap SDK (ads and game service): no ads are shown, so these are never called.
package com.heyzap.sdk.ads;

public interface OnAdDisplayListener {

	void onShow();

	void onHide();

	void onClick();

	void onFailedToShow();

	void onFailedToFetch();

	void onAvailable();
}
