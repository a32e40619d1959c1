/*
 * Updates the authority manager screen when a LiveData it watches changes, with the reaction
 * chosen by a type code. Code 0 treats the value as an error text: it shows the empty layout,
 * stops the refresh spinner and shows the text as a toast. Code 1 takes the fetched list, refills
 * the activity's shared items list and hands it to the adapter for the current tabIndex. Code 2
 * calls trackTab again, and any other code only shows the value as a toast String.
 */
package app.evdelor;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.mine_house.AuthorityManagerActivity;
import com.meltavex.owner.utils.ToastUtil;

import app.databinding.ToolbarContentBinding;

import java.util.List;

public final class AuthorityDataObserver implements Observer {
    public final int type;
    public final AuthorityManagerActivity activity;

    public AuthorityDataObserver(AuthorityManagerActivity authorityManagerActivity, int type) {
        this.type = type;
        this.activity = authorityManagerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0: {
                AuthorityManagerActivity current = this.activity;
                current.binding.rootLayout.setVisibility(View.VISIBLE);
                current.binding.recyclerView.setVisibility(View.INVISIBLE);
                current.binding.refreshLayout.setRefreshing(false);
                ToastUtil.showMessageAsync((String) o);
                return;
            }
            case 1:
                AuthorityManagerActivity activityManagerActivity = this.activity;
                List list = (List) o;
                ToolbarContentBinding activityDataBinding = activityManagerActivity.binding;
                activityDataBinding.refreshLayout.setRefreshing(false);
                // items is one list shared by all three adapters. It is cleared and refilled in
                // place, so whichever adapter takes it next holds only this response.
                activityManagerActivity.items.clear();
                // Null and empty lists are treated alike. The empty layout is shown and the list
                // is hidden with INVISIBLE, which keeps its space.
                if (list == null || list.size() <= 0) {
                    activityDataBinding.rootLayout.setVisibility(View.VISIBLE);
                    activityDataBinding.recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    activityManagerActivity.items.addAll(list);
                    activityDataBinding.rootLayout.setVisibility(View.GONE);
                    activityDataBinding.recyclerView.setVisibility(View.VISIBLE);
                }
                // The adapter is chosen when data arrives, not when the tab is clicked, so the tab
                // index at that moment decides. For example, tabIndex 2 with five items puts them
                // in recoveryAdapter and sets that adapter on the list. An index outside 1 to 3
                // leaves items filled but sets no adapter.
                switch (activityManagerActivity.tabIndex) {
                    case 1:
                        activityManagerActivity.authorityAdapter.setNewData(activityManagerActivity.items);
                        activityDataBinding.recyclerView.setAdapter(activityManagerActivity.authorityAdapter);
                        return;
                    case 2:
                        activityManagerActivity.recoveryAdapter.setNewData(activityManagerActivity.items);
                        activityDataBinding.recyclerView.setAdapter(activityManagerActivity.recoveryAdapter);
                        return;
                    case 3:
                        activityManagerActivity.takeBackAdapter.setNewData(activityManagerActivity.items);
                        activityDataBinding.recyclerView.setAdapter(activityManagerActivity.takeBackAdapter);
                        return;
                    default:
                        return;
                }
            case 2:
                this.activity.trackTab();
                return;
            default:
                ToastUtil.showMessageAsync((String) o);
                return;
        }
    }
}
