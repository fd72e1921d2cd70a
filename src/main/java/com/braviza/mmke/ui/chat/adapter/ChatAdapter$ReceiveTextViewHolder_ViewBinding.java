/*
 * Copies the time, avatar and content views for a ChatAdapter.ReceiveTextViewHolder out of its row
 * view, and nulls them on unbind.
 */
package com.braviza.mmke.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class ChatAdapter$ReceiveTextViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ReceiveTextViewHolder target;

  public ChatAdapter$ReceiveTextViewHolder_ViewBinding(ChatAdapter.ReceiveTextViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ReceiveTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind fails the null check above
    // with IllegalStateException instead of touching the holder again.
    this.target = null;

    target.tvTime = null;
    target.ivAvatar = null;
    target.tvContent = null;
  }
}
