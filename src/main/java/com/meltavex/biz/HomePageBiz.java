/*
 * Loads a user's home page for a community from the server and stores the latest copy in cache for
 * later reads through getHomePageInfoFromCache.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.homepage.HomePage;
import com.meltavex.model.homepage.HomePageCom;

public class HomePageBiz {

    private HomePageCom homePageCom = (HomePageCom) CsqManger.getInstance()
            .get(CsqManger.Type.HOMEPAGECOM);

    public HomePage getHomePageInfo(String userId, String communtityId) throws CsqException{
        HomePage homePageInfo = null;
        homePageInfo = homePageCom.getHomePage(userId, communtityId);
        // Written to cache even when the server returns null; a CsqException from the fetch skips
        // this write.
        homePageCom.saveHomePage2Cache(userId, communtityId, homePageInfo);
        return homePageInfo;
    }
    
    public HomePage getHomePageInfoFromCache(String userId, String communtityId) {
        return homePageCom.getHomePageFromCache(userId, communtityId);
    }
}
