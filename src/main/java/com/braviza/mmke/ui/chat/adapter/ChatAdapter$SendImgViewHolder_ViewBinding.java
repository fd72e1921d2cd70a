/*
 * Copies five views for a ChatAdapter.SendImgViewHolder out of its row view and nulls all five on
 * unbind. The failure icon and progress bar are the extra views a received image row lacks.
 * ChatAdapter's onBindViewHolder toggles them to show the send status.
 */
package com.braviza.mmke.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;
import com.braviza.mmke.widget.BubbleImageView;

public class ChatAdapter$SendImgViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.SendImgViewHolder target;

  public ChatAdapter$SendImgViewHolder_ViewBinding(ChatAdapter.SendImgViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.bivPic = Utils.findRequiredViewAsType(source, R.id.biv_pic, "field 'bivPic'", BubbleImageView.class);
    // The failure icon is looked up as iv_msg_send_fail here, while the sent-text binding uses
    // chat_item_fail for the same field name, so each layout needs its own id.
    target.ivMsgSendFail = Utils.findRequiredViewAsType(source, R.id.iv_msg_send_fail, "field 'ivMsgSendFail'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.SendImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivAvatar = null;
    target.bivPic = null;
    target.ivMsgSendFail = null;
    target.pb = null;
  }
}
