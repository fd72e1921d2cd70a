/*
 * Copies the time, avatar and picture views for a ChatAdapter.ReceiveImgViewHolder out of its row
 * view, and clears them again on unbind. The constructor looks up each id under the source view as
 * the expected class. unbind may run only once, and afterwards the holder's three fields are null.
 */
package com.braviza.mmke.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;
import com.braviza.mmke.widget.BubbleImageView;

public class ChatAdapter$ReceiveImgViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ReceiveImgViewHolder target;

  public ChatAdapter$ReceiveImgViewHolder_ViewBinding(ChatAdapter.ReceiveImgViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is absent or the
    // view has a different class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.bivPic = Utils.findRequiredViewAsType(source, R.id.biv_pic, "field 'bivPic'", BubbleImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ReceiveImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivAvatar = null;
    target.bivPic = null;
  }
}
