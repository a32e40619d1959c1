/*
 * Adds a MoveInfo to an Event, and that MoveInfo is null until setInfo is called.
 */
package com.meltavex.model.event;

import com.meltavex.model.apply.MoveInfo;

public class MoveEvent extends Event {
	private MoveInfo info;

	public MoveInfo getInfo() {
		return info;
	}

	public void setInfo(MoveInfo info) {
		this.info = info;
	}
}
