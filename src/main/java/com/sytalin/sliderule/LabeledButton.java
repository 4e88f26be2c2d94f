/*
 * Builds a skin-styled button holding one centered, wrapping label, with separate tints for the
 * button and the label.
 */
package com.sytalin.sliderule;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

/**
 * Just a convenient call to build a button with a label inside
 *
 */
public final class LabeledButton extends Button {
	public LabeledButton(final String buttonName, final Color labelColor, final Color buttonColor) {
		super(Assets.skin, "glossybutton");

		defaults().padBottom(0);
		// Touch is disabled, so the button itself handles no input.
		this.setTouchable(Touchable.disabled);
		final Label label = new Label(buttonName, Assets.skin);
		setColor(buttonColor);

		// Filling and expanding the cell horizontally gives the label a width to wrap within.
		add(label).fill().expandX().padBottom(5);
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setColor(labelColor);					
	}
}
