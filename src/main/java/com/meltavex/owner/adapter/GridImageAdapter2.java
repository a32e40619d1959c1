/*
 * Shows a grid of picked images plus add and take-photo tiles, setting each tile's height from the
 * grid width so that tiles scale with the column size. Image tiles load their path or URL through
 * Glide into an ImageTarget that writes into the holder. Each tile type reports clicks on its own
 * child views.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.adapter.ExpandableAdapter;
import app.location.system.DeviceHelper;
import app.ui.expandable.MultiItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.GirdImageBean;

import java.util.List;

public final class GridImageAdapter2 extends ExpandableAdapter {
    /**
     * Passed straight to setVisible for the second child view of each image tile.
     */
    public boolean sizeInitialized = true;
    /**
     * Cached grid width; zero means it has not been read yet.
     */
    public int itemWidth = 0;
    public GridLayoutManager layoutManager;

    public GridImageAdapter2(List<MultiItem> list, GridLayoutManager layoutManager) {
        super(list);
        this.layoutManager = layoutManager;

        setLayoutId(100, R.layout.item_grid_images);
        setLayoutId(101, R.layout.item_grid_images_add);
        setLayoutId(102, R.layout.item_grid_images_take_photo);
    }

    @Override
    public final void convert(final BaseViewHolder holder, Object obj) {

        MultiItem multiItem = (MultiItem) obj;
        switch (multiItem.getItemType()) {
            case 100:

                GirdImageBean girdImageBean = ((GirdImageBean) multiItem);
                if (!TextUtils.isEmpty(girdImageBean.getPathOrUrl())) {
                    final String path = girdImageBean.getPathOrUrl();
                    ImageTarget imageTarget = new ImageTarget(holder);
                    // Disk caching is off, so each bind reloads the source. The centre crop runs
                    // before the 8 dp rounded corners.
                    Glide.with(App.instance).load(path)
                            .transform(new CenterCrop(), new RoundedCorners(DeviceHelper.dpToPx(App.instance, 8.0F)))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageTarget);
                }
                holder.setVisible(R.id.item_grid_images_2, sizeInitialized);

                holder.addOnClickListener(R.id.viewImage);
                holder.addOnClickListener(R.id.item_grid_images_2);
                break;
            case 101:
                holder.addOnClickListener(R.id.addImage);
                break;
            case 102:
                holder.addOnClickListener(R.id.takeImage);
                break;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes the framework's generic bind into the typed overload below, so the height
        // adjustment runs before the base binding.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        // If the layout manager has not been laid out yet, its width is 0 and the lookup repeats
        // on the next bind until a real width is cached.
        if (itemWidth == 0) {
            itemWidth = layoutManager.getWidth();
        }

        // Example: a width of 1080 with 4 spans gives 270; minus a paddingLeft of 10 and twice a
        // leftMargin of 5, the height is 250. The cast requires margin layout params on the item
        // view.
        lp.height = (itemWidth / layoutManager.getSpanCount() - holder.itemView.getPaddingLeft())
                - ((ViewGroup.MarginLayoutParams) lp).leftMargin * 2;
        holder.itemView.setLayoutParams(lp);
        super.onBindViewHolder(holder, position);
    }
}
