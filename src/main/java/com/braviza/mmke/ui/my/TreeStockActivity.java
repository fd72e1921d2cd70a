/*
 * Keeps the user's list of stock tree entries in a three-column grid. It loads the list from the
 * presenter at start and adds an entry picked on a search screen after a confirm dialog. Each
 * item's delete icon removes that entry. The picked entry is held in treeInfoBean between the
 * search result, the add button and the dialog, and is cleared after a successful add. Every add
 * or delete is answered in onSuccess by reloading the whole list, so the grid shows the
 * presenter's latest list rather than a local edit. Edit mode only changes what the adapter shows,
 * through setType.
 */
package com.braviza.mmke.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.resp.TreeInfoBean;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.interfaces.contract.TreeStockContract;
import com.braviza.mmke.presenter.TreeStockPresenter;
import com.braviza.mmke.ui.my.adapter.TreeStockAdapter;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.widget.dialog.IDialog;
import com.braviza.mmke.widget.dialog.SYDialog;

public class TreeStockActivity extends BaseMvpActivity<TreeStockContract.Presenter> implements TreeStockContract.View,
        OnItemChildClickListener {

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tree_name)
    TextView tvTreeName;
    @BindView(R.id.rv_tree_stock)
    RecyclerView rvTreeStock;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Edit-mode flag toggled by tv_edit; it starts false, and its new value is pushed to the
     * adapter on every toggle.
     */
    private boolean isEdit;

    /**
     * Entry picked on the search screen; it is null until a result arrives and again after a
     * successful add, which is what the add button checks.
     */
    private TreeInfoBean treeInfoBean;
    private TreeStockAdapter treeStockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tree_stock;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the search launch in onViewClicked; a cancelled search or a
        // missing intent leaves the current pick untouched.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            treeInfoBean = (TreeInfoBean) data.getSerializableExtra("treeInfoBean");
            if (treeInfoBean != null) {
                tvTreeName.setText(treeInfoBean.getName());
                // Asks at once so a search pick can be added in one step; if the user dismisses,
                // the name stays shown and the add button can reopen the dialog.
                showAddTreeDialog(treeInfoBean.getName());
            }
        }
    }

    /**
     * The positive button reads the treeInfoBean field, not the tree argument, so both must name
     * the same entry; both callers pass treeInfoBean's own name.
     */
    private void showAddTreeDialog(String tree) {
        new SYDialog.Builder(this)
                .setContent("您是否添加" + tree + "?")
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setNegativeButton("再找找", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new IDialog.OnClickListener() {

                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        TreeInfoParam treeInfoParam = new TreeInfoParam();
                        // The id is sent only when non-empty, so an entry without one is sent by
                        // name alone.
                        if (!TextUtils.isEmpty(treeInfoBean.getId())) {
                            treeInfoParam.setId(treeInfoBean.getId());
                        }
                        treeInfoParam.setName(treeInfoBean.getName());
                        mPresenter.addUserStorage(treeInfoParam);
                    }
                }).show();
    }

    @Override
    public void initView() {
        tvTitle.setText("添加主营");
        treeStockAdapter = new TreeStockAdapter();
        // Three columns per row.
        rvTreeStock.setLayoutManager(new GridLayoutManager(this, 3));
        rvTreeStock.setAdapter(treeStockAdapter);
        rvTreeStock.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        // First load; the list comes back in onSuccess with type 0.
        mPresenter.getStorageList();
    }

    @Override
    public void initListener() {
        // Only the delete icon inside an item raises child clicks.
        treeStockAdapter.addChildClickViewIds(R.id.iv_del);
        treeStockAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ibtn_left, R.id.tv_add_tree, R.id.rl_go_search, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.rl_go_search:
                Intent intent = new Intent(this, TreeSearchActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_add_tree:
                // The add button works only after a search pick with a non-empty name; otherwise a
                // toast points the user to the search box.
                if (treeInfoBean == null || TextUtils.isEmpty(treeInfoBean.getName())) {
                    ToastUtils.showShort("请在输入框添加苗木");
                    return;
                }
                showAddTreeDialog(treeInfoBean.getName());
                break;
            case R.id.tv_edit:
                // Each tap flips the label and the flag together, so the label always names the
                // mode the next tap will enter.
                if (isEdit) {
                    tvEdit.setText("编辑");
                    isEdit = false;
                } else {
                    tvEdit.setText("完成");
                    isEdit = true;
                }
                treeStockAdapter.setEdit(isEdit);
                break;
        }
    }

    @Override
    public TreeStockContract.Presenter initPresenter() {
        return new TreeStockPresenter(this);
    }

    @Override
    public void onError(String error, int type) {

    }

    @Override
    public <T> void onSuccess(T data, int type) {
        switch (type) {
            // Type 0 carries the storage list; a null result leaves the grid as it was.
            case 0:
                TreeInfoData treeInfoData = (TreeInfoData) data;
                if (treeInfoData != null)
                    treeStockAdapter.setList(treeInfoData.getStorageList());
                break;
            // Type 1 follows a delete, so the list is fetched again to drop the removed item.
            case 1:
                ToastUtils.showShort("删除成功");
                mPresenter.getStorageList();
                break;
            // Type 2 follows an add: clearing the name and treeInfoBean makes the add button
            // refuse until a new search pick, then the list is reloaded to show the new entry.
            case 2:
                ToastUtils.showShort("添加成功");
                tvTreeName.setText("");
                treeInfoBean = null;
                mPresenter.getStorageList();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // This local variable shadows the field, so a delete never changes the pending pick.
        TreeInfoBean treeInfoBean = (TreeInfoBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_del:
                TreeInfoParam treeInfoParam = new TreeInfoParam();
                // The item's id goes out as storageId here, while an add sends it as id.
                treeInfoParam.setStorageId(treeInfoBean.getId());
                mPresenter.delUserStorage(treeInfoParam);
                break;
        }
    }
}
