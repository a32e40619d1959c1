/*
 * Class with no fields or methods beyond the default constructor.
 */
package com.meltavex.model.door;

public class DoorRecoder {
}
