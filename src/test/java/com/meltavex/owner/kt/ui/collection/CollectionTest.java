/*
 * Holds two tests, each run after KtScreens has logged the owner in. The first picks a row in each
 * of the signing screen's two lists, then taps the sign button before and after ticking the
 * agreements, reading the toast each time. The second cancels a signing through the bottom confirm
 * dialog, backing out once before confirming.
 */
package com.meltavex.owner.kt.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.databinding.ActivityCollectionBinding;
import com.meltavex.owner.databinding.ActivitySigningListBinding;
import com.meltavex.owner.kt.KtScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Direct-debit signing: a house and a plan chosen, the agreements ticked first; the signings list and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends KtScreens {

    /**
     * Measures the list and lays it out at 1080 by 4000 so the RecyclerView creates its view
     * holders; without a layout pass, findViewHolderForAdapterPosition returns null and reading
     * itemView would throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signingNeedsTheAgreementsTicked() {
        CollectionActivity screen = open(CollectionActivity.class);
        ActivityCollectionBinding binding = screen.getBinding();
        // The row is looked up again after the click rather than kept, and its select image must
        // then report selected.
        click(row(binding.topList, 2).findViewById(R.id.selectImg));
        assertTrue(row(binding.topList, 2).findViewById(R.id.selectImg).isSelected());
        click(row(binding.bottomList, 1).findViewById(R.id.selectPlanImg));
        assertTrue(row(binding.bottomList, 1).findViewById(R.id.selectPlanImg).isSelected());

        // The first tap comes before listContainer is clicked and must be refused with a toast.
        // Clicking the container ticks the agreements, and the same tap then shows the redirect
        // toast instead.
        click(binding.roundButton);
        assertEquals("请先阅读同意相关协议", toast());
        click(binding.listContainer);
        click(binding.roundButton);
        assertEquals("正在跳转微信……", toast());

        // The header's right text opens the signings list, which is checked through the next
        // started intent.
        click(binding.headerInclude.rightText);
        follow(screen, SigningListActivity.class);
    }

    @Test
    public void aSigningIsCancelledOnlyOnceConfirmed() {
        SigningListActivity screen = open(SigningListActivity.class);
        ActivitySigningListBinding binding = screen.getBinding();
        RecyclerView list = binding.getListOne();
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.cancel_signing_tv));
        // The dialog is found by its fragment tag, and withText searches that fragment's view tree
        // for the button with the given label.
        click(withText(screen.getSupportFragmentManager().findFragmentByTag("CommonBottomConfirmDialog").getView(), "暂不取消"));
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.cancel_signing_tv));
        click(withText(screen.getSupportFragmentManager().findFragmentByTag("CommonBottomConfirmDialog").getView(), "确认取消"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
