/*
 * Wraps an on-screen joystick built from the Assets drawables so game code can add it to a stage
 * and read the knob offsets.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ActionInput{

Touchpad touchpad;
Assets assets = new Assets();
Drawable background = assets.getJoystickBackround();
Drawable knob = assets.getJoystickKnob();


public ActionInput() {
	
	Touchpad.TouchpadStyle style = new Touchpad.TouchpadStyle(background,knob);
	
	touchpad = new Touchpad(10f,style);
	touchpad.setBounds(30f, 20f , 177f ,177f );
	
}
public Touchpad getJoystick() {
	
	return touchpad;
}
public float getJoystickX(){
	
	// Knob offset from the centre, from -1 to 1; it reads zero inside the 10-unit dead zone.
	return touchpad.getKnobPercentX();
	
}


public float getJoystickY(){
	
	return touchpad.getKnobPercentY();
}


}
