/*
 * Persists player settings, scores, currency, unlocks and per-level stars in a libGDX Preferences
 * store named "Prefrences". Each setter puts one value and flushes right away, so the change is
 * written at once and later instances read it. Each getter returns a fixed default while its key
 * has never been written. Instances can be created freely, but only once the application is
 * running.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrencesLevel{
	static int counter=0;
	int firstScore,secondScore,thirdScore;
	static boolean gethelpbool;
	Preferences pref;
	
	/**
	 * Gdx.app is null until the libGDX application starts, so constructing this object earlier
	 * throws a NullPointerException.
	 */
	PrefrencesLevel(){
		pref=Gdx.app.getPreferences("Prefrences");
	}
	
	/**
	 * The first score uses key "HighScore", the second "HighScore1" and the third "HighScore2".
	 * Renaming a key string orphans any value already saved under it. This setter also prints a
	 * line to standard output on every call.
	 */
	public void setFirstHighscore1(int Highscore){
		pref.putInteger("HighScore", Highscore);
		System.out.println("setFirstHighscore1 is being called");
		pref.flush();		
	}
	public int getFirstHighscore1(){
		return pref.getInteger("HighScore",0);
	}
	
	public void setSecondHighscore(int Highscore){
		pref.putInteger("HighScore1", Highscore);
		pref.flush();
	}
	public int getSecondHighscore(){
		return pref.getInteger("HighScore1", 0);
	}
	
	
	public void setThirdHighscore(int Highscore){
		pref.putInteger("HighScore2", Highscore);
		pref.flush();
	}
	
	public int getThirdHighscore(){
		return pref.getInteger("HighScore2", 0);
	}
	
	public void setUserName(String userName){
		pref.putString("UserName", userName);
		pref.flush();
	}
	/**
	 * Returns the placeholder text until a name is saved, so callers cannot tell that default
	 * apart from a user who saved the same text.
	 */
	public String getUserName(){
		return pref.getString("UserName", "Enter Your Name");
	}
	
	public void setTheme(int theme){
		pref.putInteger("Theme",theme);
		pref.flush();
	}
	public int getTheme(){
		return pref.getInteger("Theme",1);
	}
	
	/**
	 * The selected, unlocked and upgrade-selected chopper all default to 1, so a new player starts
	 * with the first chopper in each slot.
	 */
	public void setSelectedChopper(int chopper){
		pref.putInteger("Chopper", chopper);
		pref.flush();
	}
	public int getSelectedChopper(){
		return pref.getInteger("Chopper",1);
	}
	
	public void setUnlockedChopper(int UnlockedChopper){
		pref.putInteger("UnlockedChopper",UnlockedChopper);
		pref.flush();	
	}
	
	public int getUnlockedChopper(){
		return pref.getInteger("UnlockedChopper",1);
	}
	
	public void setUpgradeChopperSelected(int UpgradeChopperSelected){
		pref.putInteger("UpgradeChopperSelected",UpgradeChopperSelected);
		pref.flush();
	}
	public int getUpgradeChopperSelected(){
		return pref.getInteger("UpgradeChopperSelected",1);
	}
	
	/**
	 * Coin, LastCoin and TotalCoin are three independent keys. Nothing here keeps them consistent,
	 * so callers must update each one themselves.
	 */
	public void setCoins(int Coin){
		pref.putInteger("Coin",Coin);
		pref.flush();
	}
	
	public int getCoin(){
		return pref.getInteger("Coin",0);
	}

	
	public void setLastCoins(int LastCoin){
		pref.putInteger("LastCoin",LastCoin);
		pref.flush();
	}
	
	public int getLastCoin(){
		return pref.getInteger("LastCoin",0);
	}
	
	
	public void setLastScore(int LastScore){
		pref.putInteger("LastScore",LastScore);
		pref.flush();
	}
	
	public int getLastScore(){
		return pref.getInteger("LastScore",0);
	}
	
	/**
	 * GlobalHighScore is separate from the three ranked HighScore keys above and defaults to 0.
	 */
	public void setHighScore(int HighScore){
		pref.putInteger("GlobalHighScore",HighScore);
		pref.flush();
	}
	
	public int getHighScore(){
		return pref.getInteger("GlobalHighScore",0);
	}
	
	public void setTotalCoins(int TotalCoin){
		pref.putInteger("TotalCoin",TotalCoin);
		pref.flush();
	}
	
	public int getTotalCoin(){
		return pref.getInteger("TotalCoin",0);
	}
	
	
	/**
	 * Stage and CurrentStage are different keys, both defaulting to 1; PowerUps reads CurrentStage
	 * to pick the art for types 8 and 9.
	 */
	public void setStage(int Stage){
		pref.putInteger("Stage",Stage);
		pref.flush();
	}
	
	public int getStage(){
		return pref.getInteger("Stage",1);
	}
	
	public void setCurrentStage(int CurrentStage){
		pref.putInteger("CurrentStage",CurrentStage);
		pref.flush();
	}
	
	public int getCurrentStage(){
		return pref.getInteger("CurrentStage",1);
	}
	
	/**
	 * Music and SFX default to on, and the joystick defaults to not inverted.
	 */
	public void setMusic(boolean Music){
		pref.putBoolean("Music", Music);
		pref.flush();
	}
	
	public boolean getMusic(){
		return pref.getBoolean("Music",true);
	}
	
	public void setSFX(boolean SFX){
		pref.putBoolean("SFX",SFX);
		pref.flush();
	}
	
	public boolean getSFX(){
		return pref.getBoolean("SFX",true);
	}
	
	public void setInvertJoystick(boolean InvertJoystick){
		pref.putBoolean("InvertJoystick", InvertJoystick);
		pref.flush();
	}
	
	public boolean getInvertJoystick(){
		return pref.getBoolean("InvertJoystick",false);
	}
	
	/**
	 * Bounce time, speed and strength default to 400, 70 and 8. They are stored as ints, so
	 * fractional values cannot be kept.
	 */
	public void setBounceTime(int BounceTime){
		pref.putInteger("BounceTime", BounceTime);
		pref.flush();
	}
	
	public int getBounceTime(){
		return pref.getInteger("BounceTime",400);
	}
	
	public void setChopperSpeed(int ChopperSpeed){
		pref.putInteger("ChopperSpeed", ChopperSpeed);
		pref.flush();
	}
	
	public int getChopperSpeed(){
		return pref.getInteger("ChopperSpeed",70);
	}
	
	public void setChopperStrength(int ChopperStrength){
		pref.putInteger("ChopperStrength", ChopperStrength);
		pref.flush();
	}
	
	public int getChopperStrength(){
		return pref.getInteger("ChopperStrength",8);
	}
	//Stars earned per level
	public void setLevel1Star(int Level1Star){
		pref.putInteger("Level1Star", Level1Star);
		pref.flush();
	}
	
	public int getLevel1Star(){
		return pref.getInteger("Level1Star", 0);
	}
	
	public void setLevel2Star(int Level2Star){
		pref.putInteger("Level2Star", Level2Star);
		pref.flush();
	}
	
	public int getLevel2Star(){
		return pref.getInteger("Level2Star", 0);
	}
	
	
	public void setLevel3Star(int Level3Star){
		pref.putInteger("Level3Star", Level3Star);
		pref.flush();
	}
	
	public int getLevel3Star(){
		return pref.getInteger("Level3Star", 0);
	}
	

	/**
	 * Level 4 defaults to 1 star, while levels 1 to 3 default to 0.
	 */
	public void setLevel4Star(int Level4Star){
		pref.putInteger("Level4Star", Level4Star);
		pref.flush();
	}
	
	public int getLevel4Star(){
		return pref.getInteger("Level4Star", 1);
	}
	
	/**
	 * Stored as a float, unlike the int tuning values above, with a default of 0.7.
	 */
	public void setStopChopperSpeed(float StopChopperSpeed){
		pref.putFloat("StopChopperSpeed", StopChopperSpeed);
		pref.flush();
	}
	
	public float getStopChopperSpeed(){
		return pref.getFloat("StopChopperSpeed",0.7f);
	}
	
	public void setheyZap(boolean heyZap){
		pref.putBoolean("heyZap", heyZap);
		pref.flush();
	}
	
	public boolean getheyZap(){
		return pref.getBoolean("heyZap", true);
	}
	
	//Help Screen
		public void setShowHelpFirst(boolean ShowHelpFirst){
			pref.putBoolean("ShowHelpFirst", ShowHelpFirst);
			pref.flush();
		}
		
		/**
		 * Defaults to true, so help shows on first run until a caller stores false.
		 */
		public boolean getShowHelpFirst(){
			return pref.getBoolean("ShowHelpFirst", true);
		}
		
		public void setLoadChopper(boolean LoadChopper){
			pref.putBoolean("LoadChopper", LoadChopper);
			pref.flush();
		}
		
		/**
		 * Defaults to false until a caller stores true.
		 */
		public boolean getLoadChopper(){
			return pref.getBoolean("LoadChopper", false);
		}

	
}
