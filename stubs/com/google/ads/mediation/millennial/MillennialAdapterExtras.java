// Stand-in for the AdMob SDK's Millennial mediation extras (ad service): calls are logged.
package com.google.ads.mediation.millennial;

import android.util.Log;

public class MillennialAdapterExtras {

	public void setIncomeInUsDollars(int income) {
		Log.i("AdMob", "would tell Millennial the income is " + income + " USD");
	}
}
