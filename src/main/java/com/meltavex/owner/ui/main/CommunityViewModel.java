/*
 * Community tab view model adding nothing to BaseViewModel over AppApiHolder.
 */
package com.meltavex.owner.ui.main;

import app.base.BaseViewModel;
import app.network.request.AppApiHolder;

public final class CommunityViewModel extends BaseViewModel<AppApiHolder> {
}
