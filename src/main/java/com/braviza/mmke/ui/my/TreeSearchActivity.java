/*
 * Searches tree entries by name, pages through the results and returns one to the caller as an
 * activity result. A tap on tv_search stores the name, resets to page 1 and calls getTreeList,
 * which sends the name, page and page size to the presenter. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page until totalPage. onSuccess replaces the list for page 1 or
 * appends later pages, and tells the refresh layout whether more pages exist. Picking a row, or
 * the add link in the empty view, finishes with RESULT_OK and a TreeInfoBean under "treeInfoBean".
 */
package com.braviza.mmke.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.resp.TreeInfoBean;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.interfaces.contract.TreeStockContract;
import com.braviza.mmke.presenter.TreeStockPresenter;
import com.braviza.mmke.ui.my.adapter.TreeSearchAdapter;
import com.braviza.mmke.util.ToastUtils;

public class TreeSearchActivity extends BaseMvpActivity<TreeStockContract.Presenter> implements TreeStockContract.View,
        OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_tree)
    RecyclerView rvTree;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;

    /**
     * Page last requested, counting from 1. It is raised before a load-more request and lowered
     * again by onError, so it names the page the next response belongs to.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    private View emptyView;
    /**
     * Page count from the latest response. It is zero until a response arrives, so a load-more
     * before any search only reports that no more data exists.
     */
    private int totalPage;
    /**
     * Name last searched. Refresh and load-more reuse it, so they page through the same query, and
     * it is null before the first search.
     */
    private String treeName;


    private TreeSearchAdapter treeSearchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tree_search;
    }

    @Override
    public void initView() {

        treeSearchAdapter = new TreeSearchAdapter();
        rvTree.setLayoutManager(new LinearLayoutManager(this));
        rvTree.setAdapter(treeSearchAdapter);
        rvTree.setHasFixedSize(true);
        // Inflated with the list as parent but not attached, so its layout params suit the list.
        // The adapter shows it only after onSuccess hands it over.
        emptyView = getLayoutInflater().inflate(R.layout.empty_tree_search_view, rvTree, false);
        TextView tvAddTree = emptyView.findViewById(R.id.tv_add_tree);
        tvAddTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns a new bean whose only field is the text currently in the search box.
                // That text can differ from treeName if it was edited after the search.
                TreeInfoBean treeInfoBean = new TreeInfoBean();
                treeInfoBean.setName(etSearch.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("treeInfoBean", treeInfoBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds the request from shared state, so callers must set pageIndex and treeName before
     * calling. The page size is sent as the string "20".
     */
    private void getTreeList() {
        TreeInfoParam infoParam = new TreeInfoParam();
        infoParam.setPageIndex(String.valueOf(pageIndex));
        infoParam.setName(treeName);
        infoParam.setPageSize(pageSize);
        mPresenter.getProductList(infoParam);
    }


    @Override
    public void initListener() {
        srfLayout.setOnRefreshLoadMoreListener(this);
        treeSearchAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public TreeStockContract.Presenter initPresenter() {
        return new TreeStockPresenter(this);
    }

    @Override
    public <T> void onSuccess(T data, int mark) {
        // The empty view is handed to the adapter only on the first response, so no placeholder
        // shows before a search has returned.
        treeSearchAdapter.setEmptyView(emptyView);
        TreeInfoData treeInfoData = (TreeInfoData) data;
        if (treeInfoData != null) {
            totalPage = treeInfoData.getTotalPage();
            // Page 1 replaces the list and clears the no-more-data state left by an earlier query.
            // Later pages are appended, and a null product list is skipped.
            if (pageIndex == 1) {
                srfLayout.finishRefresh();
                srfLayout.resetNoMoreData();
                treeSearchAdapter.setList(treeInfoData.getProductList());
            } else {
                if (treeInfoData.getProductList() != null) {
                    treeSearchAdapter.addData(treeInfoData.getProductList());
                }
            }
            // Example: with totalPage 3, pages 1 and 2 end the load normally, and page 3 marks no
            // more data, which stops further load-more calls.
            if (pageIndex < totalPage) {
                srfLayout.finishLoadMore();
            } else {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String errorMsg, int mark) {
        // Both are ended as failed because the error does not say which one was running. A failed
        // next page is rolled back, so the next pull asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        srfLayout.finishLoadMore(false);
        srfLayout.finishRefresh(false);
    }


    @OnClick({R.id.ibtn_left, R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_clear:
                break;
            case R.id.tv_search:
                // An empty search leaves the last search's name and paging as they were.
                String name = etSearch.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入苗木名称");
                    return;
                }
                // A new search restarts at page 1, so onSuccess replaces the list instead of
                // appending to it.
                pageIndex = 1;
                treeName = name;
                getTreeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The guard keeps pageIndex from passing totalPage. For example, at page 3 of 3 no request
        // is sent.
        if (pageIndex < totalPage) {
            pageIndex++;
            getTreeList();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging but keeps treeName, so the same query reloads from its first page.
        pageIndex = 1;
        getTreeList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast expects every adapter item to be a TreeInfoBean, which the caller receives
        // under the same "treeInfoBean" key as the empty-view path uses.
        TreeInfoBean treeInfoBean = (TreeInfoBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("treeInfoBean", treeInfoBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
