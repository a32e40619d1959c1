/*
 * Declares loading a HomePage, which may throw CsqException, and reading or saving it in a cache.
 */
package com.meltavex.model.homepage;

import com.meltavex.exception.CsqException;

public interface HomePageCom {

    public HomePage getHomePage(String userId, String communityId) throws CsqException;

    /**
     * Community comes first here, the reverse of the order in getHomePage.
     */
    public HomePage getHomePageFromCache(String communityId,String userId);

    public void saveHomePage2Cache(String communityId, String userId, HomePage homePage);

}
