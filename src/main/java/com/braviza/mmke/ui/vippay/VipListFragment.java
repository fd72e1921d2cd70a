/*
 * One page of the membership screen, showing the benefits and price options of a single tier.
 * newInstance stores the tier id in the arguments. initView reads the id back from the bundle it
 * receives and sets up a horizontal price list, and initData sends that id to the presenter.
 * onSuccess fills the benefit fields and the price list. Tapping a price marks it as chosen in the
 * adapter and writes its amount into the pay button text.
 */
package com.braviza.mmke.ui.vippay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpFragment;
import com.braviza.mmke.entity.req.UserVipParam;
import com.braviza.mmke.entity.resp.VipListData;
import com.braviza.mmke.entity.resp.VipPriceBean;
import com.braviza.mmke.interfaces.contract.VipPriceContract;
import com.braviza.mmke.presenter.VipPricePresenter;
import com.braviza.mmke.ui.vippay.adapter.VipPriceAdapter;

public class VipListFragment extends BaseMvpFragment<VipPriceContract.Presenter> implements VipPriceContract.View, OnItemClickListener {
    @BindView(R.id.rv_vip_price)
    RecyclerView rvVipPrice;
    @BindView(R.id.tv_tree_num)
    TextView tvTreeNum;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Tier id read in initView and sent in initData's request; null if the bundle lacks it.
     */
    private String levelId;

    /**
     * Use this instead of the constructor, so the id travels in the arguments bundle.
     */
    public static VipListFragment newInstance(String levelId) {
        VipListFragment vipListFragment = new VipListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("levelId", levelId);
        vipListFragment.setArguments(bundle);
        return vipListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_list;
    }

    @Override
    protected void initView(Bundle bundle) {
        levelId = bundle.getString("levelId");
        vipPriceAdapter = new VipPriceAdapter();
        rvVipPrice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvVipPrice.setAdapter(vipPriceAdapter);
        // Tells RecyclerView that content changes do not alter its own size, letting it skip
        // relayout of the list view itself.
        rvVipPrice.setHasFixedSize(true);
        vipPriceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        UserVipParam userVipParam = new UserVipParam();
        userVipParam.setLevelId(levelId);
        // Relies on levelId having been read in initView first.
        mPresenter.getMemberDetail(userVipParam);
    }

    @Override
    public VipPriceContract.Presenter initPresenter() {
        return new VipPricePresenter(this);
    }

    @Override
    public void onError(String err, int from) {
    }

    @Override
    public <T> void onSuccess(T t, int from) {
        VipListData vipListData = (VipListData) t;
        if (vipListData != null) {
            // Count fields show "0" when their value is empty or null. Flag fields show 是 only for
            // "1" and 否 for anything else, including null.
            tvTreeNum.setText(TextUtils.isEmpty(vipListData.getTreeNumber()) ? "0" : vipListData.getTreeNumber());
            tvWatch.setText("1".equals(vipListData.getScan()) ? "是" : "否");
            tvMsgNum.setText(TextUtils.isEmpty(vipListData.getSms()) ? "0" : vipListData.getSms());
            tvShop.setText("1".equals(vipListData.getShop()) ? "是" : "否");
            tvCollect.setText(TextUtils.isEmpty(vipListData.getFavor()) ? "0" : vipListData.getFavor());
            tvRecommend.setText("1".equals(vipListData.getRecom()) ? "是" : "否");
            vipPriceAdapter.setList(vipListData.getSpecList());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tells the adapter which item is selected before reading its price. For example, tapping
        // the second option passes 1, and the button then shows that item's price.
        vipPriceAdapter.setmPosition(position);
        VipPriceBean item = vipPriceAdapter.getItem(position);
        tvPayMoney.setText("立即支付¥" + item.getPrice());
    }

    @OnClick(R.id.ll_pay)
    public void onViewClicked() {
    }
}
