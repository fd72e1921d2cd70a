/*
 * Shows picked pictures in a four-column grid that addData and the delete handler keep at four
 * tiles or fewer. While fewer than four pictures are held, a trailing item whose absolute path is
 * "addType" acts as the add tile. Tapping a picture reports its absolute path to the
 * OnViewClickListener. Tapping a delete icon removes that item and restores the add tile when the
 * grid was full. Dragging reorders pictures through MyDraggable, which keeps the add tile out of
 * every move. getData turns the pictures into a comma-separated string of relative paths.
 */
package com.braviza.mmke.ui.publish.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.util.ImageLoadUtils;

import java.util.Collections;
import java.util.List;

public class PictureSelectView extends LinearLayout {

    private Context mContext;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    /**
     * Holds the single list that addData, removeData and getData all read and change; the add tile
     * is an item in this same list.
     */
    private PicSelectAdapter picSelectAdapter;
    /**
     * Null until setOnItemClickListener is called; picture taps are dropped while it is null.
     */
    private OnViewClickListener onViewClickListener;


    public PictureSelectView(Context context) {
        super(context);
        initView(context);
    }

    public PictureSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PictureSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public void setOnItemClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.view_picture_select, this);
        ButterKnife.bind(this, view);
        rvPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        picSelectAdapter = new PicSelectAdapter();
        rvPic.setAdapter(picSelectAdapter);
        rvPic.setHasFixedSize(true);
        picSelectAdapter.getDraggableModule().setDragEnabled(true);
        //设置侧滑方向
        picSelectAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // Only these two views are registered, so only taps on them reach onItemChildClick.
        picSelectAdapter.addChildClickViewIds(R.id.iv_pic, R.id.iv_del);

        picSelectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UploadPicBean picBean = (UploadPicBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_pic://最后一个条目是添加项，除了它其余都是图片
                        if (onViewClickListener != null) {
                            // For the add tile this path is "addType", so the listener can tell an
                            // add request from a tap on a picture.
                            onViewClickListener.onItemClick(view, position, picBean.getAbsolutePath());
                        }
                        break;
                    case R.id.iv_del:
                        List<UploadPicBean> data = picSelectAdapter.getData();
                        // Example: with four pictures [a,b,c,d] and no add tile, deleting b gives
                        // [a,c,d], and the add tile is then appended to give [a,c,d,add]. With
                        // [a,b,add], deleting a just gives [b,add].
                        if (data.size() == 4 && !"addType".equals(data.get(3).getAbsolutePath())) {//已满4张且没有加号
                            removeData(position);
                            //add上addType
                            picSelectAdapter.addData(new UploadPicBean("addType"));
                        } else {
                            removeData(position);
                        }
                        break;
                }
            }
        });

    }


    /**
     * Replaces the whole list. When it holds fewer than four pictures, the list should end with
     * the "addType" tile, because addData inserts before the last item.
     */
    public void setNewInstance(List<UploadPicBean> mData) {
        picSelectAdapter.setList(mData);
    }

    /**
     * Adds a picture while keeping the add tile last and the total at four. Example: [a,add]
     * becomes [a,new,add], and [a,b,c,add] becomes [a,b,c,new], dropping the tile. A list of four
     * pictures ignores the call. When fewer than four items are held, the list must not be empty.
     */
    public void addData(UploadPicBean picBean) {
        List<UploadPicBean> data = picSelectAdapter.getData();
        if (data.size() == 4) {//长度为4时，get(3)是加号就替换，否则不再添加
            if ("addType".equals(data.get(3).getAbsolutePath())) {//替换掉加号的位置
                picSelectAdapter.setData(3, picBean);
            }
        } else {//加号图标在末尾，新数据插入到它的前一个位置
            picSelectAdapter.addData(data.size() - 1, picBean);
        }
    }

    public void removeData(int position) {
        picSelectAdapter.removeAt(position);
    }

    /**
     * Builds the upload value from relative paths and skips the add tile. Example: [p1,p2,add]
     * with relative paths "x" and "y" gives "x,y". An empty list, or one holding only the add
     * tile, gives an empty string.
     */
    public String getData() {
        if (picSelectAdapter.getData().size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (UploadPicBean picBean : picSelectAdapter.getData()) {//不传加号
            if (!"addType".equals(picBean.getAbsolutePath())) {
                stringBuilder.append(picBean.getRelativePath()).append(",");
            }
        }
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            return "";
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * Drag module that moves an item by adjacent swaps and refuses any move whose source or target
     * is the add tile.
     */
    static class MyDraggable extends BaseDraggableModule {
        private BaseQuickAdapter baseQuickAdapter;

        public MyDraggable(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            super(baseQuickAdapter);
            this.baseQuickAdapter = baseQuickAdapter;
        }


        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int from = getViewHolderPosition(source);
            int to = getViewHolderPosition(target);

            if (inRange(from) && inRange(to)) {
                // Adjacent swaps shift the dragged item while keeping the others in order.
                // Example: dragging from 0 to 2 on [a,b,c,add] swaps 0/1 then 1/2, giving
                // [b,c,a,add].
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        //交换两个数据
                        Collections.swap(baseQuickAdapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(baseQuickAdapter.getData(), i, i - 1);
                    }
                }
                baseQuickAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            }
            // The drag listener is told of each move, even when inRange blocked the change.
            if (getMOnItemDragListener() != null) {
                getMOnItemDragListener().onItemDragMoving(source, from, target, to);
            }
        }

        /**
         * Example: [a,b,add] allows only positions 0 and 1, so the add tile at 2 is never a source
         * or target. [a,b,c,d] allows 0 to 3.
         */
        private boolean inRange(int position) {
            //已满4张且没有加号时，所有条目都可拖动；否则末尾的加号不参与
            if (baseQuickAdapter.getData().size() == 4 && !"addType".equals(((UploadPicBean) baseQuickAdapter.getData().get(3)).getAbsolutePath())) {
                return position >= 0 && position < baseQuickAdapter.getData().size();
            }
            return position >= 0 && position < baseQuickAdapter.getData().size() - 1;
        }
    }

    /**
     * Implementing DraggableModule makes the library build its drag support from
     * addDraggableModule, so getDraggableModule yields MyDraggable.
     */
    static class PicSelectAdapter extends BaseQuickAdapter<UploadPicBean, BaseViewHolder> implements DraggableModule {

        public PicSelectAdapter() {
            super(R.layout.view_picture_select_item);
        }

        @NonNull
        @Override
        public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            return new MyDraggable(baseQuickAdapter);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, UploadPicBean upload) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
            if ("addType".equals(upload.getAbsolutePath())) {
                baseViewHolder.setImageResource(R.id.iv_pic, R.mipmap.publish_default_img);
            } else {
                ImageLoadUtils.loadImage(getContext(), upload.getAbsolutePath(), imageView);
            }
            // The delete icon is hidden on the add tile, so an iv_del tap never targets it.
            baseViewHolder.setGone(R.id.iv_del, "addType".equals(upload.getAbsolutePath()));
        }
    }

    /**
     * RecyclerView点击事件监听
     */
    public interface OnViewClickListener {

        /**
         * Item点击事件监听
         */
        void onItemClick(View v, int position, String absolutePath);
    }
}
