/*
 * Interface that declares no methods, so an implementation has nothing to provide.
 */
package com.meltavex.model.door;

public interface DoorCom {
}
