/*
 * Names three resize modes; DrawSavedState stores the chosen one with writeSerializable.
 */
package com.meltavex.owner.widget.drawview;

public enum ResizeBehaviour {
    CLEAR, FIT_XY, CROP
}
