package de;

/**
 * Stand-in for a library interface under its shrunk name (not identified, not served); LocationUtils implements it
 * and nothing calls it through this type.
 */
public interface c_2 {
}
