package com.lanrivik.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表适配器：每组依次是可选的组头、若干子项、可选的组尾。
 * 子类给出组数、每组子项数、各部分布局，并绑定各部分的数据。
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Section types are negative so they never clash with child view types, which must be zero or
     * more.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected final Context mContext;
    protected final boolean useBinding;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;

    /** 每个列表位置对应的 {组, 部分类型, 组内子项下标} */
    private final List<int[]> positions = new ArrayList<>();
    /** 组头、组尾用到的布局；它们的视图类型是 -1 - 下标 */
    private final List<Integer> sectionLayouts = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        this(context, false);
    }

    /**
     * @param useBinding 布局是否为 data binding 布局（这里的布局都按普通 View 填充）
     */
    public GroupedRecyclerViewAdapter(Context context, boolean useBinding) {
        this.mContext = context;
        this.useBinding = useBinding;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** 子项的视图类型，须为非负数；默认都相同 */
    public int getChildViewType(int groupPosition, int childPosition) {
        return 0;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /** 数据变化后重排各组并刷新整个列表 */
    public void notifyDataChanged() {
        // Emptying the cache makes the next structure() call rebuild it from the subclass counts.
        positions.clear();
        notifyDataSetChanged();
    }

    /**
     * Flattens the groups into one row per list position, built only when the cache is empty.
     * Example: group 0 with a header and 2 children, then group 1 with 1 child and a footer, gives
     * {0,-1,-1}, {0,0,0}, {0,0,1}, {1,0,0}, {1,-2,-1}.
     */
    private List<int[]> structure() {
        if (positions.isEmpty()) {
            for (int g = 0; g < getGroupCount(); g++) {
                if (hasHeader(g)) positions.add(new int[]{g, TYPE_HEADER, -1});
                for (int c = 0; c < getChildrenCount(g); c++) positions.add(new int[]{g, 0, c});
                if (hasFooter(g)) positions.add(new int[]{g, TYPE_FOOTER, -1});
            }
        }
        return positions;
    }

    @Override
    public int getItemCount() {
        // Rebuilds on every count query, so the count and the rows read after it follow the
        // current data even without notifyDataChanged.
        positions.clear();
        return structure().size();
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = structure().get(position);
        if (p[1] != 0) {
            // 组头、组尾的类型对应其布局，不同组可以用不同布局
            int layout = p[1] == TYPE_HEADER ? getHeaderLayout(p[0]) : getFooterLayout(p[0]);
            // sectionLayouts only grows, so each distinct header or footer layout keeps its first
            // index for the adapter's life: the first one seen is type -1, the next -2, and so on.
            if (!sectionLayouts.contains(layout)) sectionLayouts.add(layout);
            return -1 - sectionLayouts.indexOf(layout);
        }
        return getChildViewType(p[0], p[2]);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType < 0) {
            // getItemViewType has already added this layout to sectionLayouts before a holder of
            // its type is created.
            layout = sectionLayouts.get(-1 - viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        final int[] p = structure().get(position);
        if (p[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, p[0]);
            // The listener field is read at click time, so a listener set after binding still gets
            // the click; p holds this bind's group and child.
            holder.itemView.setOnClickListener(v -> {
                if (onHeaderClickListener != null) onHeaderClickListener.onHeaderClick(this, holder, p[0]);
            });
        } else if (p[1] == TYPE_FOOTER) {
            // Footers get no click listener.
            onBindFooterViewHolder(holder, p[0]);
        } else {
            onBindChildViewHolder(holder, p[0], p[2]);
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) onChildClickListener.onChildClick(this, holder, p[0], p[2]);
            });
        }
    }
}
