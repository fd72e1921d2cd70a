/*
 * Opens PictureSelector's gallery for a single image and sends the result to the caller's
 * listener. The selector draws its thumbnails, folder covers and previews through the private
 * GlideEngine, so picking and display both go through Glide. selectorSingle needs no set-up call
 * beforehand; each call builds a fresh selector from the activity.
 */
package com.braviza.mmke.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Picture picking through PictureSelector.
 */
public class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * Opens the gallery for one picture (optionally cropped); the chosen picture, or a cancel,
     * goes to the listener.
     */
    public static void selectorSingle(Activity activity, boolean isCrop, OnResultCallbackListener<LocalMedia> listener) {
        // In SINGLE mode, isSingleDirectReturn lets a tap return the picture without a confirm
        // step; with isCrop true, the crop screen comes first.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(isCrop)
                .forResult(listener);
    }

    /**
     * Lets PictureSelector show its thumbnails and previews through Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * The engine keeps no state, so one instance serves every selector.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * The long-image view and the completion callback are not used here; the picture goes into
         * the plain ImageView.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers are decoded as still bitmaps and centre-cropped to fill the square
            // cover.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
