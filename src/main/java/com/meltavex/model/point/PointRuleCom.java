/*
 * Declares two overloads that load a PointRule for a community; only the one without a userId
 * declares CsqException.
 */
package com.meltavex.model.point;

import com.meltavex.exception.CsqException;

public interface PointRuleCom {

    public PointRule getPointRule(String communityId) throws CsqException;

    public PointRule getPointRule(String communityId,String userId);
}
