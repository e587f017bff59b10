// Stand-in for the AdMob SDK (ad service): no ads are fetched; calls are logged.
package com.google.ads;

public interface Ad {
}
