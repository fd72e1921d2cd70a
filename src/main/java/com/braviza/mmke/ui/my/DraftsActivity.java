/*
 * Shows the user's drafts as a paged list with pull-to-refresh and load-more. Each fetch builds a
 * UserPublishParam from pageIndex and pageSize and hands it to the presenter. The answer arrives
 * later in onSuccess or onError, which end the refresh or load-more animation. pageIndex is the
 * shared cursor: a refresh or an OK result from an editor resets it to 1, and each non-null
 * response moves it on by one. Tapping an entry opens the supply or purchase editor for it.
 */
package com.braviza.mmke.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.UserPublishParam;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.interfaces.contract.UserPublishContract;
import com.braviza.mmke.presenter.UserPublishPresenter;
import com.braviza.mmke.ui.my.adapter.DraftsAdapter;
import com.braviza.mmke.ui.publish.PublishBuyActivity;
import com.braviza.mmke.ui.publish.PublishSupplyActivity;

public class DraftsActivity extends BaseMvpActivity<UserPublishContract.Presenter> implements UserPublishContract.View,
        OnRefreshLoadMoreListener, OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_drafts)
    RecyclerView rvDrafts;

    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;

    /**
     * Next page to ask for, counting from 1; it only moves on after a non-null response, so a
     * failed load asks for the same page again.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    /**
     * Page count from the latest response, compared with pageIndex before pageIndex is advanced.
     */
    private int totalPage;

    private DraftsAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("草稿箱");

        // The adapter must exist before initListener attaches the item click listener to it.
        mAdapter = new DraftsAdapter();
        rvDrafts.setLayoutManager(new LinearLayoutManager(this));
        rvDrafts.setAdapter(mAdapter);
        rvDrafts.setHasFixedSize(true);
    }

    private void getData() {
        UserPublishParam param = new UserPublishParam();
        param.setPageSize(pageSize);
        param.setPageIndex(String.valueOf(pageIndex));
        // These status and type filters are the same on every request; only the two page fields
        // change.
        param.setStatus("0");
        param.setType("0");
        mPresenter.userPublish(param);
    }


    @Override
    public void initListener() {
        // Starts the layout's refresh, which reaches onRefresh and so loads page 1.
        srfLayout.autoRefresh();
        srfLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ibtn_left})
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }


    @Override
    public UserPublishContract.Presenter initPresenter() {
        return new UserPublishPresenter(this);
    }

    @Override
    public <T> void onSuccess(T result, int tag) {
        PublishListData resp = (PublishListData) result;
        if (resp != null) {
            totalPage = resp.getTotalPage();
            // Page 1 replaces the list and later pages append to it. For example, with totalPage
            // 3, pages 1, 2 and 3 are fetched in turn; after page 3, pageIndex (3) is not below 3,
            // so load-more is closed with no more data and pageIndex ends at 4.
            if (pageIndex == 1) {
                mAdapter.setList(resp.getPublishList());
                srfLayout.finishRefresh();
            } else {
                if (resp.getPublishList() != null) {
                    mAdapter.addData(resp.getPublishList());
                }
            }
            if (pageIndex < totalPage) {
                srfLayout.finishLoadMore();
            } else {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
            pageIndex++;
        } else {
            // A null result ends both indicators as failed and leaves pageIndex where it was.
            srfLayout.finishLoadMore(false);
            srfLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String error, int tag) {
        // Both indicators are ended as failed, whichever one was running; pageIndex is not
        // touched, so the next pull retries the same page.
        srfLayout.finishLoadMore(false);
        srfLayout.finishRefresh(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before fetching so that the response takes the replace path in onSuccess.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both editors get the entry's supplyId under the same extra key; an entry whose type is
        // neither "0" nor "1" opens nothing.
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        //修改
        if ("0".equals(bean.getType())) {
            // 供应
            Intent intent = new Intent(this, PublishSupplyActivity.class);
            intent.putExtra("supplyId", bean.getSupplyId());
            // onActivityResult matches request code 2000 to recognise the editor's return.
            startActivityForResult(intent, 2000);
        } else if ("1".equals(bean.getType())) {
            // 采购
            Intent intent = new Intent(this, PublishBuyActivity.class);
            intent.putExtra("supplyId", bean.getSupplyId());
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads from page 1; a cancelled edit leaves the list and pageIndex as
        // they were.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            getData();
        }
    }


}
