/*
 * Takes text from a libGDX text-input dialog and stores it as the user name; cancelling stores
 * nothing.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Input;

public class UserTextInputListener implements Input.TextInputListener {

	private PrefrencesLevel settingCls;

	@Override
	public void input(String text) {
		settingCls = new PrefrencesLevel();
		settingCls.setUserName(text);
		System.out.println("this is coming");
		
	}

	@Override
	public void canceled() {
		
	}

}
