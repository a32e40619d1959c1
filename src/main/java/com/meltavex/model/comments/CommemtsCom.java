/*
 * Declares the comment calls: sending a Comments to the server, an "awesome" call for a target
 * number, and fetching EvaluateComments for a target. Each call may throw CsqException.
 */
package com.meltavex.model.comments;

import com.meltavex.exception.CsqException;

import java.util.ArrayList;

public interface CommemtsCom {
	void sendCommemt2Server(String type,String userId,Comments comment) throws CsqException;
	void awesome(String type, String targetInfoNo) throws CsqException;
	ArrayList<EvaluateComments> getCommentsById(String targetInfoNo) throws CsqException;
}
