/*
 * Grid adapter for the extra city list in the city dialog; each row shows the city's name in the
 * other_item_city layout.
 */
package com.braviza.mmke.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.CityEntity;

public class OtherCityAdapter  extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    public OtherCityAdapter() {
        super(R.layout.other_item_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {

        helper.setText(R.id.tv_name,item.getName());

    }
}
