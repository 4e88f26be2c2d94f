/*
 * Reads and writes an Actor's position, rotation, alpha or scale as float arrays so the tween
 * engine can interpolate them. getValues fills the start values and returns how many slots it
 * used. setValues writes the interpolated values back in the same slot order for the same tween
 * type.
 */
package com.sytalin.sliderule;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Class used to handle tween updates of Actor objects
 * (and some of the Actor subclasses)
 *
 * Tween types: 1 = x, 2 = y, 3 = x/y, 4 = x/y/rotation, 5 = alpha, 6 = scale x/y
 */
public class ActorAccessor implements TweenAccessor {

	/**
	 * The count returned tells the engine how many values to interpolate; for example, type 4
	 * fills x, y and rotation and returns 3.
	 */
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues)
	{
		int returnSize = 0;
		Actor actor = (Actor) target;
		switch (tweenType) {
		case 1: 
			{
				returnValues[0] = actor.getX();
				returnSize = 1;
			}
			break;
		case 2: 
			{
				returnValues[0] = actor.getY();
				returnSize = 1;
			}
			break;
		case 3: 
			{
				returnValues[0] = actor.getX();
				returnValues[1] = actor.getY();
				returnSize = 2;
			}
			break;
		case 4: 
			{
				returnValues[0] = actor.getX();
				returnValues[1] = actor.getY();
				returnValues[2] = actor.getRotation();
				returnSize = 3;
			}
			break;
		case 5: 
			{
				returnValues[0] = actor.getColor().a;
				returnSize = 1;
			}
			break;
		case 6: 
			{
				returnValues[0] = actor.getScaleX();
				returnValues[1] = actor.getScaleY();
				returnSize = 2;
			}
			break;
		// An unknown type returns -1; the assert fires only when assertions are enabled.
		default: assert false; returnSize = -1; break;
		}
		return returnSize;
	}

	/**
	 * The newValues layout must match what getValues() returned for the same tween type.
	 */
	@Override
	public final void setValues(Object target, int tweenType, float[] newValues)
	{
		Actor actor = (Actor) target;
		switch (tweenType) {
		// Positions are cut to whole numbers, so a tweened x of 12.7 lands at 12; rotation, alpha
		// and scale keep their fractions.
		case 1: actor.setX((int)newValues[0]); break; 
		case 2: actor.setY((int)newValues[0]); break;
		case 3: 
            actor.setX((int)newValues[0]); 
            actor.setY((int)newValues[1]); 
            break;
		case 4: 
            actor.setX((int)newValues[0]); 
            actor.setY((int)newValues[1]);
            actor.setRotation(newValues[2]); 
            break;
		// Alpha is written straight into the actor's color object, not through a setter.
		case 5: actor.getColor().a = newValues[0]; break; 
		case 6: actor.setScaleX(newValues[0]); actor.setScaleY(newValues[1]); break;
		default: assert false; break;
		}
	}
}
