/*
 * Shows a horizontal list of LifeData items above six fixed image views, and sends a tap on either
 * to one registered item listener. The constructor inflates the binding and gives the RecyclerView
 * a horizontal LinearLayoutManager and a MultiTypeAdapter that starts with an empty list. List
 * taps pass the adapter position to onImageClick. Each image view gets a MultiImagesClickListener
 * built with this view and an index from 0 to 5. onImageClick looks the position up in items,
 * which callers must assign, and forwards the entry to clickItemListener.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.bean.homeinfo.LifeData;

import java.util.ArrayList;
import java.util.List;

import app.databinding.GridBaseBinding;
import app.dialog.MultiImagesClickListener;

public class MultiImages extends FrameLayout {

    public static final int DEFAULT_POSITION = 0;

    public GridBaseBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * Read only by onImageClick, and nothing in this class assigns it, so taps do nothing until a
     * caller sets it.
     */
    public List<LifeData> items;

    public MultiImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GridBaseBinding.inflate(LayoutInflater.from(getContext()), this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter(new ArrayList(), 9);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onImageClick(position));
        binding.firstImage.setOnClickListener(new MultiImagesClickListener(this, 0));
        binding.secondImage.setOnClickListener(new MultiImagesClickListener(this, 1));
        binding.thirdImage.setOnClickListener(new MultiImagesClickListener(this, 2));
        binding.fourthImage.setOnClickListener(new MultiImagesClickListener(this, 3));
        binding.fifthImage.setOnClickListener(new MultiImagesClickListener(this, 4));
        binding.sixthImage.setOnClickListener(new MultiImagesClickListener(this, 5));
    }

    public final void onImageClick(int position) {
        // A null or empty list makes every tap a no-op.
        if (items == null || items.isEmpty()) {
            return;
        }
        LifeData item = items.get(position);
        // Null entries and a missing listener are both skipped without error.
        if (clickItemListener != null && item != null) {
            clickItemListener.onClickItem(item);
        }
    }

    public interface OnClickItemListener {
        void onClickItem(LifeData item);
    }

    public OnClickItemListener clickItemListener;

    public void setOnClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


}
