package com.braviza.mmke.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    /**
     * Loads a path or URL as it is.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a path or URL cropped to a circle (avatars); the placeholder shows while loading and
     * when the url is empty or fails.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .fallback(placeholder))
                .into(imageView);
    }

    /**
     * Loads a chat picture into its bubble, which does the clipping itself.
     */
    public static void loadChatImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
