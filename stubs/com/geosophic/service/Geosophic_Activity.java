// Stand-in for the Geosophic SDK (a game's leaderboard server): its activity class, used only as a name.
package com.geosophic.service;

import android.app.Activity;

public class Geosophic_Activity extends Activity {
}
