/*
 * Copies the time, avatar, content, failure icon and progress bar views for a
 * ChatAdapter.SendTextViewHolder out of its row view, and nulls them on unbind. ChatAdapter reads
 * pb and ivMsgSendFail to show whether a sent text is pending, delivered or failed.
 */
package com.braviza.mmke.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class ChatAdapter$SendTextViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.SendTextViewHolder target;

  public ChatAdapter$SendTextViewHolder_ViewBinding(ChatAdapter.SendTextViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The failure icon comes from chat_item_fail in this layout, not the iv_msg_send_fail id used
    // by the sent-image row.
    target.ivMsgSendFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'ivMsgSendFail'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.SendTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.ivMsgSendFail = null;
    target.pb = null;
  }
}
