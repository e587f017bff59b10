// Stand-in for the Geosophic SDK (a game's leaderboard server): the answer to a nickname update.
package com.geosophic.service;

public class Geosophic_NicknameResponse {

	private final boolean available;
	private final String suggestedNickname;

	Geosophic_NicknameResponse(boolean available, String suggestedNickname) {
		this.available = available;
		this.suggestedNickname = suggestedNickname;
	}

	public boolean isNicknameAvailable() {
		return available;
	}

	public String getSuggestedNickname() {
		return suggestedNickname;
	}
}
