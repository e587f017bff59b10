/*
 * Saves the resolver in a static field, so each new Resolver replaces the one stored before.
 */
package com.zalvevo.chopperdrift;

/**
 * The game as the platform starts it: keeps the platform's ActionResolver where every screen
 * reads it.
 */
public class Resolver extends ChopperGame {

	public static ActionResolver myActionResolver;

	public Resolver(ActionResolver actionResolver) {
		myActionResolver = actionResolver;
	}
}
