/*
 * Creates the view holders for a data-bound list by inflating each view type's layout and
 * attaching one click listener and one long-click listener per holder. Each listener reads the
 * holder's current adapter position when the event fires, so a recycled holder reports the row it
 * shows now. Any exception from the item lookup or the listener is logged and swallowed.
 */
package com.kunminx.architecture.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * 为每个列表项绑定点击与长按监听的 DataBinding 适配器
 */
public abstract class RefreshDataBindingAdapter<M, B extends ViewDataBinding>
        extends SimpleDataBindingAdapter<M, B> {

    public RefreshDataBindingAdapter(Context context, @LayoutRes int layoutResId, DiffUtil.ItemCallback<M> itemCallback) {
        super(context, layoutResId, itemCallback);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);

        BaseBindingViewHolder holder = new BaseBindingViewHolder(viewDataBinding.getRoot());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Read at event time rather than captured at creation, because the same holder is
                // rebound to other rows; if it is NO_POSITION (-1), whatever getItem does with it
                // is caught below.
                int position = holder.getBindingAdapterPosition();
                try {
                    // The id passed is the root item view's id, not the id of any child that was
                    // touched.
                    mOnItemClickListener.onItemClick(holder.itemView.getId(), getItem(position), position);
                } catch (Exception e) {
                    Log.e("[RefreshAdapter]", "onCreateViewHolder: " + e);
                }
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                int position = holder.getBindingAdapterPosition();
                // Guarded as the click is: NO_POSITION while the item is being removed.
                try {
                    mOnItemLongClickListener.onItemLongClick(holder.itemView.getId(), getItem(position), position);
                } catch (Exception e) {
                    Log.e("[RefreshAdapter]", "onCreateViewHolder: " + e);
                }
                // Returns true even when the listener threw, so the long press counts as consumed;
                // with no listener it returns false and leaves the event unconsumed.
                return true;
            }
            return false;
        });
        return holder;
    }

    /**
     * Keeps only the root view; the binding is not stored on the holder.
     */
    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {

        public BaseBindingViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
