/*
 * Lists the platform services the shared game code can ask for, such as ads, store links, sharing,
 * analytics, leaderboards, achievements and score posting, so the game never calls Android APIs
 * directly.
 */
package com.zalvevo.chopperdrift;

import java.util.ArrayList;

public interface ActionResolver {

	public void showAds(boolean show);

	public void openUri();
	
	public void openUriRate();

	public void loadFullAds();

	public void showFullAds();

	public void flurry(String tag);

	/**
	 * pos picks where the banner goes; the Android side reads it before showing.
	 */
	public void adjustAddsRight(boolean show, int pos);

	public void showGeosophic();

	public void submitGeosophic(int score, String name);


	public void facebookPost();

	public void facebookPostScore(String score);

	public void score() ;

	public void sendFeedBack();

	public void share();

	public void showStartappAds();
	
	public void showMobileCoreAdd();
	
	public void showLeaderBoard();
	
	public void showAchivment();
	
	public void showCheckin();
	
	public void submitScore(int score);
	
	public void UnlockAchievements(ArrayList<String> AchievementId);
	
	public void heyZapInterstialAdd(boolean showAd ,boolean click);
}
