package com.sytalin.sliderule;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * Class used to handle updates of ScrollPane objects
 *
 * Tween types: 1 = scroll y, 2 = scroll percent y
 */
public class ScrollPaneAccessor implements TweenAccessor
{	
	
	/**
	 * An unknown type returns 0 without asserting, unlike setValues().
	 */
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues)
	{
		int returnSize = 0;
		ScrollPane scrollPane = (ScrollPane) target;
		switch (tweenType) {
		case 1: 
			{
				returnValues[0] = scrollPane.getScrollY();
				returnSize = 1;
			}
			break;
		case 2: 
			{
				returnValues[0] = scrollPane.getScrollPercentY();
				returnSize = 1;
			}
			break;
		default: break;
		}
		return returnSize;
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues)
	{
		ScrollPane scrollPane = (ScrollPane) target;
		switch (tweenType) {
		case 1: {
			// Values above getMaxY are clamped to it; values below zero pass through unchanged.
			if (newValues[0] < scrollPane.getMaxY()) scrollPane.setScrollY(newValues[0]);
			else scrollPane.setScrollY(scrollPane.getMaxY());
		}
		break;
		case 2:
			// The percentage is not clamped here.
			scrollPane.setScrollPercentY(newValues[0]);
			break;
		default: assert false; break;
		}
	}
}
