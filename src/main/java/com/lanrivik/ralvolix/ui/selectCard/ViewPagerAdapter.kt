/*
 * Supplies ViewPager2 with one CardFragment per TabBean, built from that bean's model, region
 * fields and NumberCol list, and reports the list size as the page count, treating an empty list
 * as zero pages.
 */
package com.lanrivik.ralvolix.ui.selectCard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrivik.ralvolix.entity.TabBean

class ViewPagerAdapter(
    val activity: FragmentActivity,
    var dataList: List<TabBean>
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val data = dataList[position]
        return CardFragment.newInstance(data.model,data.province,data.city,data.provinceCode,data.cityCode,data.numberColList)
    }

    override fun getItemCount(): Int {
        return if (dataList.isNullOrEmpty()) 0 else dataList.size
    }
}
