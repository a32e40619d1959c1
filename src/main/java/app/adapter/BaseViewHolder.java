/*
 * Row holder that finds child views by id, caches them per holder, and offers chained setters for
 * visibility, images, rating, text and text color. Child click ids are recorded and wired to the
 * owning adapter's item-child listener, which receives the row position with header rows
 * subtracted.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ids passed to addOnClickListener, in insertion order; adding the same id twice keeps one
     * entry.
     */
    public final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();

    /**
     * Must be assigned before a registered child view is clicked, since the click handler reads
     * its listener and header count.
     */
    public BaseQuickAdapter adapter;

    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
        new LinkedHashSet<>();
        new HashSet<>();
    }

    public BaseViewHolder addOnClickListener(final int viewId) {
        childClickIds.add(viewId);
        View view = findView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            // The handler reports the layout position minus the header count, or 0 for a row among
            // the headers; with one header, position 3 reports 2 and position 0 reports 0.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, view,
                                getLayoutPosition() >= adapter.getHeaderLayoutCount()
                                        ? getLayoutPosition() - adapter.getHeaderLayoutCount() : 0);
                    }
                }

            });
        }

        return this;
    }



    /**
     * Returns the cached view or searches itemView and caches the result; a missing id stores
     * null, so later calls search again. The unchecked cast means a wrong view type fails with
     * ClassCastException in the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);

        }
        return (T) view;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setInvisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }



    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setRating( float rating) {
        RatingBar view = findView(R.id.ratingBar);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }
}
