package com.zalvevo.chopperdrift;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Colliding shows only the latest event. With two contacts touching, the first endContact clears
 * it while the other still touches.
 */
public class CollisionDetection implements ContactListener {

	World world;
	public boolean Colliding = false;
	Filter filter = new Filter();

	Fixture fixtureA;
	Fixture fixtureB;
	

	protected CollisionDetection(World world,long addr) {
		this.world = world;
		
	}

	/** Called when two fixtures begin to touch */
	@Override
	public void beginContact(Contact contact) {

		fixtureA = contact.getFixtureA();
		fixtureB = contact.getFixtureB();
		Colliding = true;

		System.out.println(" hey colliding begin" + Colliding);

		// A body may carry no user data, so the literal is compared with it. The results are not
		// used.
		"chopper".equals(fixtureA.getBody().getUserData());
		"chopper".equals(fixtureB.getBody().getUserData());

	}

	/** Called when two fixtures cease to touch */
	@Override
	public void endContact(Contact contact) {

		fixtureA = contact.getFixtureA();
		fixtureB = contact.getFixtureB();
		Colliding = false;

		System.out.println(" Not Colliding");

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		// Box2D disables a contact for the current step only, so the contact is active again next
		// step.
		contact.setEnabled(false);
		

	}

}
