/*
 * Shows one paged list of published supply or buy posts for a single tree name, and reloads it on
 * pull-to-refresh, on load-more and on bus events. getData builds a HomeListParam from the
 * fragment's type, tree, page and region fields and passes it to mPresenter. The result comes back
 * to onSuccess or onError, which settle the SmartRefreshLayout state. pageIndex links each request
 * to its response: every reload resets it to 1, and each successful response advances it, so
 * load-more asks for the next page. Item taps require a login and then open a detail screen chosen
 * by the post's type.
 */
package com.braviza.mmke.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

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
import com.braviza.mmke.entity.req.HomeListParam;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.interfaces.contract.HomePublishListContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.HomePublishListPresenter;
import com.braviza.mmke.ui.account.VerifyLoginActivity;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.home.adapter.HomeListAdapter;
import com.braviza.mmke.util.DensityUtils;
import com.braviza.mmke.widget.SpaceItemDecoration;

public class HomeListFragment extends BaseMvpFragment<HomePublishListContract.Presenter> implements HomePublishListContract.View, OnRefreshLoadMoreListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;

    private String tree; //树种名称
    private String type; //供求类型：0供 1求

    private HomeListAdapter mAdapter;

    private int pageIndex = 1;//当前页数
    private String pageSize = "20";//每页 条数
    /**
     * Filled from each response and compared against pageIndex to decide whether load-more can
     * continue.
     */
    private int totalPage; //总页数

    /**
     * The region filter is set only from code 4 events and is sent only for supply lists; it stays
     * null until such an event carries data.
     */
    private String provinceId;
    private String cityId;

    /**
     * Stores type and tree under the argument keys "type" and "tree", which initView reads back.
     */
    public static HomeListFragment newInstance(String type, String tree) {
        HomeListFragment homeListFragment = new HomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tree", tree);
        bundle.putString("type", type);
        homeListFragment.setArguments(bundle);
        return homeListFragment;
    }


    private boolean isGetData = false;

    /**
     * 进入fragment时标记已加载，离开时重置
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering sets the flag only when it was false; every other call, including an enter
        // while it is already true, clears it.
        if (enter && !isGetData) {
            isGetData = true;
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * 从其他页面回到fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isGetData) {
            isGetData = true;
        }
    }

    /**
     * 离开fragment页面到其他页面
     */
    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bundle is the fragment's arguments (BaseFragment passes getArguments()), where
        // newInstance put tree and type.
        if (savedInstanceState != null) {
            tree = savedInstanceState.getString("tree");
            type = savedInstanceState.getString("type");
        }
        mAdapter = new HomeListAdapter();
        rvHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomeList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(5), 0, 0, 0));
        rvHomeList.setAdapter(mAdapter);
        // Only these two child views report taps to onItemChildClick; taps elsewhere in a row go
        // to onItemClick.
        mAdapter.addChildClickViewIds(R.id.tv_online_chat, R.id.tv_commit_price);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        // autoRefresh starts the pull-to-refresh that calls onRefresh, which loads page 1; this is
        // the list's first load, since initData and onLazyLoad are empty.
        srfLayout.autoRefresh();
        srfLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Codes 2, 3 and 5 reload page 1 with the current filters. Code 4 also reloads, but only
        // in supply lists (type "0"), and it first takes the region from its HomeListParam payload
        // when one is attached; a null payload keeps the previous region.
        if (4 == event.getCode()) {
            if (!"0".equals(type)) return;
            HomeListParam data = (HomeListParam) event.getData();
            if (data != null) {
                provinceId = data.getProvinceId();
                cityId = data.getCityId();
            }
            pageIndex = 1;
            getData();
        }
        if (2 == event.getCode()) {
            pageIndex = 1;
            getData();
        }
        if (5 == event.getCode()) {
            pageIndex = 1;
            getData();
        }
        if (3 == event.getCode()) {
            pageIndex = 1;
            getData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Builds the request from the current fields; pageIndex is not changed here but in onSuccess.
     */
    private void getData() {
        HomeListParam param = new HomeListParam();
        param.setPageSize(pageSize);
        param.setPageIndex(String.valueOf(pageIndex));
        param.setStatus("2");
        param.setType(type);
        // The region is sent only for supply lists; buy lists ignore provinceId and cityId even
        // when they are set.
        if ("0".equals(type)) {
            param.setProvinceId(provinceId);
            param.setCityId(cityId);
        }
        // The "全部" tab sends no name, so its list has no tree filter; any other tab filters by its
        // own tree name.
        if (!"全部".equals(tree)) {
            param.setmName(tree);
        }
        mPresenter.getHomeList(param);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset here: the last successful response already advanced pageIndex, so this requests
        // the next page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public HomePublishListContract.Presenter initPresenter() {
        return new HomePublishListPresenter(this);
    }

    @Override
    public <T> void onSuccess(T data, int requestCode) {
        PublishListData wrapper = (PublishListData) data;
        // A null result counts as a failure for both the refresh and the load-more indicators.
        if (wrapper != null) {
            totalPage = wrapper.getTotalPage();
            // The first page replaces the list and clears any earlier no-more-data state; later
            // pages are appended, and a null page list is skipped.
            if (pageIndex == 1) {
                srfLayout.finishRefresh();
                srfLayout.resetNoMoreData();
                mAdapter.setList(wrapper.getPublishList());
            } else {
                if (wrapper.getPublishList() != null)
                    mAdapter.addData(wrapper.getPublishList());
            }
            // For example, with totalPage 3, load-more stays enabled after pages 1 and 2; when
            // page 3 arrives, pageIndex equals totalPage and the footer switches to no more data.
            // A totalPage of 0 ends paging after page 1.
            if (pageIndex < totalPage) {
                srfLayout.finishLoadMore();
            } else {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
            // Advanced after every successful response, so the next onLoadMore asks for the page
            // after the one just shown.
            pageIndex++;
        } else {
            srfLayout.finishLoadMore(false);
            srfLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String msg, int requestCode) {
        // Both indicators are stopped as failed because this one callback serves both refresh and
        // load-more; pageIndex is unchanged, so a retry repeats the same page.
        srfLayout.finishLoadMore(false);
        srfLayout.finishRefresh(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Logged-out users are sent to login instead of acting on the row.
        if (!AccountManager.getInstance().isLogin()) {
            launch(VerifyLoginActivity.class);
            return;
        }
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_online_chat:
                break;
            case R.id.tv_commit_price:
                // The quote button opens the buy detail only for posts of type "1"; for other
                // types it does nothing.
                if ("1".equals(bean.getType())) {
                    Intent intent = new Intent(getActivity(), PublishBuyDetailActivity.class);
                    intent.putExtra("supplyId", bean.getSupplyId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!AccountManager.getInstance().isLogin()) {
            launch(VerifyLoginActivity.class);
            return;
        }
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        // Type "0" opens the supply detail and type "1" the buy detail, each keyed by supplyId;
        // any other type does nothing.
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
