/*
 * Loads the image at a URL into an ImageView with Glide, center-cropped and faded in.
 */
package zj.health.fjzl.pt.global.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadImage(Context context, String url, ImageView img){
        Glide.with(context).load(url).centerCrop().crossFade().into(img);
    }
}
