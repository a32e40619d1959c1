/*
 * Maps one data string to an object of type T; implementers may throw CsqException.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;

public interface String2Object<T> {

	public T string2Object(String data) throws CsqException;
}
