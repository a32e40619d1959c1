/*
 * Records a third-party user id in two places: on the shared AccountStore instance, and through
 * FeatureSwitch under the key user_third_party_id.
 */
package com.dranoto.smartlife.sdk;

import com.dranoto.smartlife.sdk.data.store.AccountStore;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;

public class UserAPI {

    public static void setThirdPartyId(String third_party_id) {
        AccountStore.getInstance().thirdPartyId = third_party_id;
        FeatureSwitch.getInstance();
        FeatureSwitch.put("user_third_party_id", third_party_id);
    }
}
