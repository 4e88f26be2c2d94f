/*
 * Pairs a TutorialScreen with an int index; only the index can be reassigned after construction.
 */
package com.sytalin.sliderule.screens;

final class IndexedOwner {

    final TutorialScreen owner;

    int index;

    public IndexedOwner(final TutorialScreen owner, final int index) {
        this.owner = owner;
        this.index = index;
    }
}
