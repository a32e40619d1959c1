/*
 * Handles clicks on the authority manager screen, with the behaviour picked by the code given at
 * construction. Code 0 publishes TRUE as RxBus event 20 and then closes the activity. Every other
 * code stores a tab index of 1, 2 or 3 and then calls updateTabState and trackTab; trackTab is
 * also what the refresh gesture calls.
 */
package app.evdelor;

import android.app.Activity;
import android.view.View;

import com.meltavex.owner.ui.mine_house.AuthorityManagerActivity;
import com.meltavex.owner.utils.RxBus;

public final class AuthorityClickListener implements View.OnClickListener {
    public final int type;
    public final AuthorityManagerActivity activity;

    public AuthorityClickListener(AuthorityManagerActivity authorityManagerActivity, int tab) {
        this.type = tab;
        this.activity = authorityManagerActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                Activity current = this.activity;
                RxBus.publish(20, Boolean.TRUE);
                current.finish();
                return;
            }
            case 1:
                // tabIndex is set before updateTabState and trackTab because the data observer picks
                // the adapter by tabIndex when the list arrives.
                this.activity.tabIndex = 1;
                this.activity.updateTabState();
                this.activity.trackTab();
                return;
            case 2:
                this.activity.tabIndex = 2;
                this.activity.updateTabState();
                this.activity.trackTab();
                return;
            default:
                // Any code other than 0, 1 and 2 falls here and selects tab 3.
                this.activity.tabIndex = 3;
                this.activity.updateTabState();
                this.activity.trackTab();
                return;
        }
    }
}
