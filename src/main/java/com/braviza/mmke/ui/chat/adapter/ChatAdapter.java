/*
 * Shows a chat conversation from the inherited mDataList of Message objects in a RecyclerView.
 * getItemViewType maps each message's msgType and sendType to one of eight row kinds,
 * onCreateViewHolder builds a holder for that kind, and onBindViewHolder fills it according to the
 * holder's class. sendText and sendImg append an outgoing message with status 0 and schedule a
 * callback on App's handler. After 1000 ms that callback marks the message sent and refreshes its
 * row, which it finds by msgId. addData puts a batch of messages at the top of the list.
 */
package com.braviza.mmke.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseRecyclerViewAdapter;
import com.braviza.mmke.base.BaseViewHolder;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.Message;
import com.braviza.mmke.util.AppUtils;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.widget.BubbleImageView;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseRecyclerViewAdapter<Message> {
    /**
     * View type ids pair up by msgType, with odd ids for this user's messages and even ids for
     * received ones, so msgType n becomes 2n-1 when sent and 2n when received.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_MOBILE = 5;
    private static final int TYPE_RECEIVE_MOBILE = 6;
    private static final int TYPE_SEND_WECHAT = 7;
    private static final int TYPE_RECEIVE_WECHAT= 8;

    public static final int TIME_DIFF = 5 * 60;

    /**
     * The stored context is used for every inflate, bare View and image load in this adapter.
     */
    public ChatAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The four text and image view types get their layouts. Mobile, wechat and unknown types
        // have none yet, so they get an empty row rather than a null holder, which RecyclerView
        // rejects.
        if(viewType == TYPE_SEND_TEXT)
            return new SendTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_send, parent, false));
        else if(viewType == TYPE_RECEIVE_TEXT)
            return new ReceiveTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_receive, parent, false));
        else if(viewType == TYPE_SEND_IMAGE)
            return new SendImgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_send, parent, false));
        else if(viewType == TYPE_RECEIVE_IMAGE)
            return new ReceiveImgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_receive, parent, false));
        else if(viewType == TYPE_SEND_MOBILE)
            return new SendMobileViewHolder(new View(mContext));
        else if(viewType == TYPE_RECEIVE_MOBILE)
            return new ReceiveMobileViewHolder(new View(mContext));
        else if(viewType == TYPE_SEND_WECHAT)
            return new SendWechatViewHolder(new View(mContext));
        else if(viewType == TYPE_RECEIVE_WECHAT)
            return new ReceiveWechatViewHolder(new View(mContext));
        // A plain BaseViewHolder matches none of the instanceof branches in onBindViewHolder, so
        // this row is never filled.
        return new BaseViewHolder(new View(mContext));
    }

    @Override
    public int getItemViewType(int position) {
        // Types 3 and 4 still get their own view type ids, so adding layouts for them only changes
        // their branches in onCreateViewHolder.
        Message message = mDataList.get(position);
        // Example: msgType 2 with sendType 1 gives TYPE_SEND_IMAGE (3). The same message with
        // sendType 0 or any other value than 1 gives TYPE_RECEIVE_IMAGE (4).
        int msgType = message.getMsgType();
        int sendType = message.getSendType();

        // msgType: 1 text, 2 image, 3 mobile, 4 wechat; sendType 1 means sent by this user
        switch (msgType){
            case 1:{
                return sendType == 1 ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
            }
            case 2:{
                return sendType == 1 ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
            }
            case 3:{
                return sendType == 1 ? TYPE_SEND_MOBILE : TYPE_RECEIVE_MOBILE;
            }
            case 4:{
                return sendType == 1 ? TYPE_SEND_WECHAT : TYPE_RECEIVE_WECHAT;
            }
            default:{
                // Unknown msgType maps to 0, which gets an empty row.
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused across positions, so every branch must set each view it owns again
        // from this message, or the row keeps values from an earlier message.
        Message message = mDataList.get(position);
        int sendType = message.getSendType();
        int sendStatus = message.getSendStatus();

        // The branch is chosen by the holder's class rather than by position. Each view type
        // created above reaches at most one branch, since none of these holder classes extends
        // another.
        if(holder instanceof SendTextViewHolder){
            SendTextViewHolder sendTextViewHolder = ((SendTextViewHolder) holder);
            // Both pb and ivMsgSendFail are set in each status case. A sendStatus outside 0 to 2
            // changes neither, so the row keeps whatever visibility it had from its previous
            // message.
            if(sendStatus == 0){//发送中
                sendTextViewHolder.pb.setVisibility(View.VISIBLE);
                sendTextViewHolder.ivMsgSendFail.setVisibility(View.INVISIBLE);
            } else if(sendStatus == 1){//发送成功
                sendTextViewHolder.pb.setVisibility(View.INVISIBLE);
                sendTextViewHolder.ivMsgSendFail.setVisibility(View.INVISIBLE);
            } else if(sendStatus == 2){//发送失败
                sendTextViewHolder.pb.setVisibility(View.INVISIBLE);
                sendTextViewHolder.ivMsgSendFail.setVisibility(View.VISIBLE);
            }

            // This sets the text and avatar. tvTime is not written in any branch.
            sendTextViewHolder.tvContent.setText(message.getMsgText());
            ImageLoadUtils.loadRoundImage(mContext, message.getAvatar(), sendTextViewHolder.ivAvatar, R.mipmap.ic_launcher);
        }
        else if(holder instanceof ReceiveTextViewHolder){
            ReceiveTextViewHolder receiveTextViewHolder = (ReceiveTextViewHolder) holder;
            receiveTextViewHolder.tvContent.setText(message.getMsgText());
            ImageLoadUtils.loadRoundImage(mContext, message.getAvatar(), receiveTextViewHolder.ivAvatar, R.mipmap.ic_launcher);
        }
        else if(holder instanceof SendImgViewHolder){
            SendImgViewHolder sendImgViewHolder = ((SendImgViewHolder) holder);
            // Same status handling as for sent text: 0 shows the progress bar, 1 hides both views,
            // and 2 shows only the failure icon.
            if(sendStatus == 0){
                sendImgViewHolder.pb.setVisibility(View.VISIBLE);
                sendImgViewHolder.ivMsgSendFail.setVisibility(View.INVISIBLE);
            } else if(sendStatus == 1){
                sendImgViewHolder.pb.setVisibility(View.INVISIBLE);
                sendImgViewHolder.ivMsgSendFail.setVisibility(View.INVISIBLE);
            } else if(sendStatus == 2){
                sendImgViewHolder.pb.setVisibility(View.INVISIBLE);
                sendImgViewHolder.ivMsgSendFail.setVisibility(View.VISIBLE);
            }

            ImageLoadUtils.loadRoundImage(mContext, message.getAvatar(), sendImgViewHolder.ivAvatar, R.mipmap.ic_launcher);
            // For images added by sendImg, msgImg holds the path passed to that method.
            ImageLoadUtils.loadChatImage(mContext, message.getMsgImg(), sendImgViewHolder.bivPic);
        }
        else if(holder instanceof ReceiveImgViewHolder){
            ReceiveImgViewHolder receiveImgViewHolder = (ReceiveImgViewHolder) holder;
            ImageLoadUtils.loadRoundImage(mContext, message.getAvatar(), receiveImgViewHolder.ivAvatar, R.mipmap.ic_launcher);
            ImageLoadUtils.loadChatImage(mContext, message.getMsgImg(), receiveImgViewHolder.bivPic);
        }
        else if(holder instanceof SendMobileViewHolder){
        }
        else if(holder instanceof ReceiveMobileViewHolder){
        }
        else if(holder instanceof SendWechatViewHolder){
        }
        else if(holder instanceof ReceiveWechatViewHolder){
        }
   }


    /**
     * Builds an outgoing text message with sendType 1 and msgType 1, which getItemViewType maps to
     * TYPE_SEND_TEXT. Its sendStatus is 0, so the row shows the progress bar. The method only
     * updates the list. The status later moves to 1 through a timed callback, not through any
     * reply. The returned instance is the same object stored in the list.
     */
    public Message sendText(String text) {
        Message message = new Message();
        message.setAvatar("");
        message.setSendType(1);
        message.setMsgId(AppUtils.getUUID());
        message.setSendStatus(0);
        message.setRead(false);
        message.setSentTime(new Date().getTime());
        message.setMsgType(1);
        message.setMsgText(text);

        // Appending at the end and notifying size - 1 targets the new row. Example: with 4 items
        // the message lands at index 4, the size becomes 5, and item 4 is reported inserted.
        mDataList.add(mDataList.size(), message);
        notifyItemInserted(mDataList.size() - 1);

        // The lambda holds this same Message object, so setting its status one second later
        // changes the item in the list without looking it up.
        App.getHandler().postDelayed(() -> updateSendSuccess(message), 1000);

        return message;
    }

    /**
     * Same flow as sendText, but with msgType 2 and the image path in msgImg, so the row becomes
     * TYPE_SEND_IMAGE.
     */
    public Message sendImg(String path) {
        Message message = new Message();
        message.setAvatar("");
        message.setMsgId(AppUtils.getUUID());
        message.setSendType(1);
        message.setSendStatus(0);
        message.setRead(false);
        message.setSentTime(new Date().getTime());
        message.setMsgType(2);
        message.setMsgImg(path);

        mDataList.add(mDataList.size(), message);
        notifyItemInserted(mDataList.size() - 1);
        // After 1000 ms on App's handler, updateSendSuccess switches this row from the progress
        // bar to the sent state.
        App.getHandler().postDelayed(() -> updateSendSuccess(message), 1000);

        return message;
    }


    /**
     * 消息发送成功
     */
    private void updateSendSuccess(Message message) {
        // The status is set on the object first, so the rebind triggered below already reads 1.
        // The position is then found again by msgId, because rows may have shifted since sending,
        // for example after addData prepends items.
        message.setSendStatus(1);
        for (int i = 0; i < mDataList.size(); i++) {
            Message item = mDataList.get(i);
            // equals is called on the given message's msgId, so that id must be non-null. List
            // items whose id is null simply don't match. Every matching position is refreshed, and
            // if the message is no longer in the list, nothing is notified.
            if(message.getMsgId().equals(item.getMsgId())){
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 消息发送失败
     */
    private void updateSendFail(Message message) {
        // Status 2 makes onBindViewHolder show the failure icon.
        message.setSendStatus(2);
        // Same msgId scan as in updateSendSuccess, refreshing every position whose id matches.
        for (int i = 0; i < mDataList.size(); i++) {
            Message item = mDataList.get(i);
            if(message.getMsgId().equals(item.getMsgId())){
                notifyItemChanged(i);
            }
        }
    }


    /**
     * 消息已读
     */
    private void updateRead(Message message) {
        // Sets the read flag on the object and then rebinds every row with the same msgId, found
        // by the same scan used by the two status updates.
        message.setRead(true);
        for (int i = 0; i < mDataList.size(); i++) {
            Message item = mDataList.get(i);
            if(message.getMsgId().equals(item.getMsgId())){
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Inserts the batch at index 0 in its given order, ahead of the existing messages. Example: 3
     * messages added to a list of 10 take positions 0 to 2, and the old items move to 3 to 12.
     */
    public void addData(List<Message> list) {
        // addAll returns false for an empty batch, so no insert notification is sent then.
        if(mDataList.addAll(0, list)){
            notifyItemRangeInserted(0, list.size());
        }
    }


    /**
     * These fields are package-private because ChatAdapter$SendTextViewHolder_ViewBinding, in the
     * same package, assigns them directly using the ids in the annotations.
     */
    static class SendTextViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.chat_item_fail)
        ImageView ivMsgSendFail;
        @BindView(R.id.pb)
        ProgressBar pb;

        public SendTextViewHolder(View view) {
            super(view);
        }
    }


     /**
      * Has no pb or ivMsgSendFail, because received text rows show no send status.
      */
     static class ReceiveTextViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ReceiveTextViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Its fields are assigned by ChatAdapter$SendImgViewHolder_ViewBinding. bivPic receives the
     * picture through ImageLoadUtils.loadChatImage.
     */
    static class SendImgViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.biv_pic)
        BubbleImageView bivPic;
        @BindView(R.id.iv_msg_send_fail)
        ImageView ivMsgSendFail;
        @BindView(R.id.pb)
        ProgressBar pb;

        public SendImgViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Same as SendImgViewHolder, minus the send-status views, since received images have no
     * pending or failed state.
     */
    static class ReceiveImgViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.biv_pic)
        BubbleImageView bivPic;

        public ReceiveImgViewHolder(View view) {
            super(view);
        }
    }


     /**
      * Placeholder holders with no bound views: the mobile and wechat rows are empty until they
      * get layouts.
      */
     static class SendMobileViewHolder extends BaseViewHolder {
        public SendMobileViewHolder(View view) {
            super(view);
        }
    }

    static class ReceiveMobileViewHolder extends BaseViewHolder {
        public ReceiveMobileViewHolder(View view) {
            super(view);
        }
    }

    static class SendWechatViewHolder extends BaseViewHolder {
        public SendWechatViewHolder(View view) {
            super(view);
        }
    }

    static class ReceiveWechatViewHolder extends BaseViewHolder {
        public ReceiveWechatViewHolder(View view) {
            super(view);
        }
    }
}
