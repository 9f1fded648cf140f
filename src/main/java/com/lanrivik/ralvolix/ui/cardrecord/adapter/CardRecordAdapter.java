/*
 * Feeds a grouped RecyclerView with one group per PhoneScopeListBean. Every group has a header and
 * no footer, and it has children only while its Expand flag is true, one child per detail row.
 * expandGroup and collapseGroup change that flag on the bean itself and then call
 * notifyDataChanged, so counts and bindings are taken again from the beans list. The first child
 * of a group uses a different layout from the rest. The beans list is held, not copied, so the
 * caller and this adapter see the same items.
 */
package com.lanrivik.ralvolix.ui.cardrecord.adapter;

import android.content.Context;

import com.lanrivik.base.adapter.BaseViewHolder;
import com.lanrivik.base.adapter.GroupedRecyclerViewAdapter;
import com.lanrivik.ralvolix.R;
import com.lanrivik.ralvolix.entity.StatisticsDetailEntity;
import com.lanrivik.ralvolix.entity.StatisticsEntity;

import java.util.List;

public class CardRecordAdapter  extends GroupedRecyclerViewAdapter {
    public Context context;
    public List<StatisticsEntity.PhoneScopeListBean> beans;
    /**
     * View type ids for children: getChildViewType picks one and getChildLayout maps it to a
     * layout.
     */
    public final int typeFirstChild = 1;
    public final int typeOtherChild = 2;
    public CardRecordAdapter(Context context, List<StatisticsEntity.PhoneScopeListBean> beans) {
        super(context, false);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children. This is how collapsing hides the detail rows
        // without removing them from the bean.
        if (isGroupExpanded(groupPosition)) {
            List<StatisticsDetailEntity> satisticsDetail = beans.get(groupPosition).getStatisticsDetail();
            return satisticsDetail == null ? 0 : satisticsDetail.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    public void expandGroup(int groupPosition, boolean animate) {
        beans.get(groupPosition).setExpand(true);
        notifyDataChanged();
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        beans.get(groupPosition).setExpand(false);
        notifyDataChanged();
    }



    /**
     * 返回ture为展开状态
     *
     * @param groupPosition 组位置
     * @return boolean 折叠状态
     */
    public boolean isGroupExpanded(int groupPosition) {
        // beans.get throws for a position outside the list; a null entry counts as collapsed.
        StatisticsEntity.PhoneScopeListBean groupItem = beans.get(groupPosition);
        if (groupItem != null)
            return groupItem.getExpand().booleanValue();
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.header_item;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Example: an expanded group with 3 detail rows yields types 1, 2, 2, so only the top row
        // uses child_item1.
        return childPosition == 0 ? typeFirstChild : typeOtherChild;
    }

    @Override
    public int getChildLayout(int viewType) {
        if (viewType == typeFirstChild) {
            return R.layout.child_item1;
        } else {
            return R.layout.child_item;
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        StatisticsEntity.PhoneScopeListBean phoneScopeListBean = beans.get(groupPosition);
        holder.setText(R.id.hao_duan,phoneScopeListBean.getPHONE_SCOPE());
        // Counts are turned into text with +"", so a zero count shows as "0".
        holder.setText(R.id.open_user,phoneScopeListBean.getOPENTOTAL()+"");
        holder.setText(R.id.open_good_card,phoneScopeListBean.getOPENEDLIANGTOTAL()+"");
        holder.setText(R.id.account_sum,phoneScopeListBean.getTIMEDATA());
        // The arrow image follows the same flag that getChildrenCount uses: card_up when expanded
        // and card_down when collapsed.
        if (phoneScopeListBean.getExpand())
            holder.setImageResource(R.id.img,R.mipmap.card_up);
        else
            holder.setImageResource(R.id.img,R.mipmap.card_down);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition is expected to be below the size getChildrenCount reported from this same
        // list; otherwise get throws.
        StatisticsDetailEntity statisticsDetailEntity = beans.get(groupPosition).getStatisticsDetail().get(childPosition);
        holder.setText(R.id.province,statisticsDetailEntity.getPROVINCE());
        holder.setText(R.id.area,statisticsDetailEntity.getCITY());
        holder.setText(R.id.account_time,statisticsDetailEntity.getAmount());
        holder.setText(R.id.card_type,statisticsDetailEntity.getNETWORK_TYPE());
        holder.setText(R.id.surplus_card,statisticsDetailEntity.getSURPLUSTOTAL()+"");
        holder.setText(R.id.surplus_good_card,statisticsDetailEntity.getSURPLUSLIANGTOTAL()+"");
        holder.setText(R.id.arrearage_user,statisticsDetailEntity.getARREARSTOTAL()+"");
    }
}
