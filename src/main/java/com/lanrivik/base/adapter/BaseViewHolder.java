package com.lanrivik.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表的 ViewHolder：按 id 缓存子控件，提供常用的设值方法。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * One cache per holder, so each id is looked up only once while the holder is recycled.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id caches null, so that lookup repeats on every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked; a wrong type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        // An id absent from the layout gives null here, and setText then throws
        // NullPointerException.
        TextView textView = get(id);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int resId) {
        ImageView imageView = get(id);
        imageView.setImageResource(resId);
        return this;
    }
}
