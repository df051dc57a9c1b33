// Stand-in for XPopup's AttachPopupView in its list form (not served by any registry): a
// PopupWindow opened under the Builder's atView, showing the given layout whose RecyclerView lists
// the texts with their icons; a tap dismisses it and tells the OnSelectListener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachPopupView {

    private final View atView;
    private final boolean isCenterHorizontal;
    private final View contentView;
    private final PopupWindow popupWindow;

    public AttachPopupView(Context context, View atView, boolean isCenterHorizontal, boolean dismissOnTouchOutside,
                           String[] data, int[] iconIds, OnSelectListener selectListener, int bindLayoutId) {
        this.atView = atView;
        this.isCenterHorizontal = isCenterHorizontal;
        // The layout id is inflated as it is given, so an id of 0 makes inflate throw
        // Resources.NotFoundException here, while the library uses its own list layout for 0.
        contentView = LayoutInflater.from(context).inflate(bindLayoutId, new FrameLayout(context), false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(dismissOnTouchOutside);
        RecyclerView recyclerView = findRecyclerView(contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        parent.getResources().getDisplayMetrics());
                textView.setPadding(padding, padding, padding, padding);
                textView.setCompoundDrawablePadding(padding);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView;
                textView.setText(data[position]);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        iconIds != null ? iconIds[position] : 0, 0, 0, 0);
                textView.setOnClickListener(v -> {
                    popupWindow.dismiss();
                    selectListener.onSelect(position, data[position]);
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }

    /**
     * Takes the first RecyclerView found depth-first in the layout, whatever its id, whereas the
     * library looks the list up by its own recyclerView id.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void show() {
        int xOff = 0;
        if (isCenterHorizontal) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            xOff = (atView.getWidth() - contentView.getMeasuredWidth()) / 2;
        }
        popupWindow.showAsDropDown(atView, xOff, 0);
    }
}
