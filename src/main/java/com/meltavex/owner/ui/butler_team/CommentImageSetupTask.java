/*
 * A Runnable, posted by ButlerCommentAdapter, that fills one comment's image RecyclerView after
 * layout. It turns the comment's image list into grid items with KtExt.translateToGrid. It then
 * builds a three-column GridImageAdapter2 using the view's measured width and sends child clicks
 * to CallbackDispatcher type 5 along with the comment.
 */
package com.meltavex.owner.ui.butler_team;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.adapter.CallbackDispatcher;
import com.meltavex.owner.adapter.GridImageAdapter2;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.utils.KtExt;

import java.util.ArrayList;

public final class CommentImageSetupTask implements Runnable {

    public final ButlerCommentAdapter adapter;
    public final RecyclerView recyclerView;
    public final ButlerCommentResp comment;


    @Override
    public final void run() {
        // This is read when the task runs, after layout, so it reflects the grid's laid-out width.
        // The whole value is then given to the adapter as itemWidth.
        int width = recyclerView.getMeasuredWidth();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        ArrayList imageData = new ArrayList<>();
        imageData.addAll(KtExt.translateToGrid(comment.getImagelist()));
        // Each run builds a new adapter and layout manager, so a recycled row never keeps the
        // previous comment's images.
        GridImageAdapter2 imageAdapter = new GridImageAdapter2(imageData, gridLayoutManager);
        imageAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, comment,5));
        imageAdapter.itemWidth = width;
        imageAdapter.sizeInitialized = false;
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public CommentImageSetupTask(ButlerCommentAdapter adapter, RecyclerView recyclerView, ButlerCommentResp comment) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.comment = comment;
    }
}
