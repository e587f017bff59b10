// Stand-in for the Geosophic SDK (a game's leaderboard server): never thrown here.
package com.geosophic.error;

public class Geosophic_ResponseFormatingErrorException extends Exception {
}
