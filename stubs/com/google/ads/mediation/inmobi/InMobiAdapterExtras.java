// Stand-in for the AdMob SDK's InMobi mediation extras (ad service): calls are logged.
package com.google.ads.mediation.inmobi;

import android.util.Log;

public class InMobiAdapterExtras {

	public void setIncome(int income) {
		Log.i("AdMob", "would tell InMobi the income is " + income);
	}
}
