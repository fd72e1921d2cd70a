/*
 * Shows one tab of a user's shop: a pull-to-refresh, paged list of that user's posts of one type,
 * where type "0" is supply and "1" is buy. newInstance stores the user id and type in the
 * arguments, initView reads them back and wires the list adapter, and initListener starts an
 * automatic refresh. Refresh restarts at page 1 and load-more asks for the next page; both go
 * through getData to the presenter, and onSuccess or onError then closes the refresh or load-more
 * state. Tapping an item opens the supply or buy detail page by the post's type.
 */
package com.braviza.mmke.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.base.BaseMvpFragment;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.interfaces.contract.ShopContract;
import com.braviza.mmke.presenter.ShopPresenter;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.home.adapter.HomeListAdapter;
import com.braviza.mmke.util.DensityUtils;
import com.braviza.mmke.widget.SpaceItemDecoration;

/**
 * 主页-公共fragment
 */
public class ShopFragment extends BaseMvpFragment<ShopContract.Presenter> implements ShopContract.View, OnRefreshLoadMoreListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;

    private HomeListAdapter mAdapter;
    //分页
    private int pageIndex = 1;
    /**
     * Total page count from the latest response, compared with pageIndex to decide whether
     * load-more stays open.
     */
    private int totalPage;
    /**
     * Kept as a string because ShopParam takes paging values as strings, as the String.valueOf in
     * getData shows.
     */
    private String pageSize = "20";

    private String type;//0-供应 1-求购
    private String userId;

    public static ShopFragment newInstance(String type, String userId) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bundle is the fragment's arguments (BaseFragment passes getArguments()), where
        // newInstance put userId and type.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            type = savedInstanceState.getString("type");
        }
        mAdapter = new HomeListAdapter();
        rvHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomeList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(5f), 0, 0, 0));
        rvHomeList.setAdapter(mAdapter);
        // Registers the chat and price buttons so taps on them reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.tv_online_chat, R.id.tv_commit_price);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //第一次进入触发自动刷新
        srfLayout.autoRefresh();
        srfLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Sends the current pageIndex, which onRefresh resets and onSuccess advances.
     */
    private void getData() {
        ShopParam param = new ShopParam();
        param.setUserId(userId);
        param.setType(type);
        param.setPageIndex(String.valueOf(pageIndex));
        param.setPageSize(pageSize);
        mPresenter.getUserShopList(param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes onSuccess replace the list rather than append to it.
        pageIndex = 1;
        getData();
    }

    @Override
    public ShopContract.Presenter initPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public <T> void onSuccess(T data, int flag) {
        PublishListData publishListData = (PublishListData) data;
        if (publishListData != null) {
            totalPage = publishListData.getTotalPage();
            // Page 1 replaces the list and clears an earlier no-more-data state so load-more works
            // again; later pages append and skip a null list.
            if (pageIndex == 1) {
                srfLayout.finishRefresh();
                srfLayout.resetNoMoreData();
                mAdapter.setList(publishListData.getSupplyList());
            } else {
                if (publishListData.getSupplyList() != null) {
                    mAdapter.addData(publishListData.getSupplyList());
                }
            }

            //如果当前页数等于总页数，说明是最后一页
            if (pageIndex < totalPage) {
                srfLayout.finishLoadMore();
            } else {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
            // Moved only after a page is applied; onError leaves it, so the next load-more asks
            // for the same page again.
            pageIndex++;
        } else {
            // Both states are closed as failed because the code does not track whether a refresh
            // or a load-more was running.
            srfLayout.finishLoadMore(false);
            srfLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String msg, int flag) {
        srfLayout.finishLoadMore(false);
        srfLayout.finishRefresh(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        // The price button opens the buy detail only for type "1" posts, passing the post's
        // supplyId.
        if (view.getId() == R.id.tv_commit_price) {
            if ("1".equals(bean.getType())) {
                Intent intent = new Intent(getActivity(), PublishBuyDetailActivity.class);
                intent.putExtra("supplyId", bean.getSupplyId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        // Type "0" opens the supply detail and "1" the buy detail, both with the post's supplyId;
        // any other type is ignored.
        if ("0".equals(bean.getType())) {
            Intent intent = new Intent(getActivity(), PublishSupplyDetailActivity.class);
            intent.putExtra("supplyId", bean.getSupplyId());
            startActivity(intent);
        } else if ("1".equals(bean.getType())) {
            Intent intent = new Intent(getActivity(), PublishBuyDetailActivity.class);
            intent.putExtra("supplyId", bean.getSupplyId());
            startActivity(intent);
        }
    }
}
