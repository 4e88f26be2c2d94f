/*
 * Exposes an OrthographicCamera's zoom and position to the tween engine. getValues copies zoom, x,
 * y or x/y into the array and returns the slot count, and setValues writes the interpolated values
 * back in the same order.
 */
package com.sytalin.sliderule;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Class used to handle tween updates of OrthographicCamera objects
 *
 * Tween types: 1 = zoom, 2 = x, 3 = y, 4 = x/y
 */
public class CameraAccessor implements TweenAccessor
{	
	
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues)
	{
		int returnSize = 0;
		OrthographicCamera camera = (OrthographicCamera) target;
		switch (tweenType) {
		case 1: 
			{
				returnValues[0] = camera.zoom;
				returnSize = 1;
			}
			break;
		case 2: 
			{
				returnValues[0] = camera.position.x;
				returnSize = 1;
			}
			break;
		case 3: 
		{
			returnValues[0] = camera.position.y;
			returnSize = 1;
		}
		break;
		case 4: 
		{
			returnValues[0] = camera.position.x;
			returnValues[1] = camera.position.y;
			returnSize = 2;
		}
		break;
		// An unknown type returns -1; the assert triggers only when assertions are enabled.
		default: assert false; returnSize = -1; break;
		}
		return returnSize;
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues)
	{
		OrthographicCamera camera = (OrthographicCamera) target;
		switch (tweenType) {
		// Only the fields change here, because camera.update() is not called. The projection
		// reflects the new values only after update runs.
		case 1: camera.zoom = newValues[0]; break;
		case 2: camera.position.x = newValues[0]; break;
		case 3: camera.position.y = newValues[0]; break;
		case 4: {
			camera.position.x = newValues[0];
			camera.position.y = newValues[1];
			break;
		}
		default: assert false; break;
		}
	}
}
