/*
 * Binds each news item to a row with its title, its description, and an image that ImageLoader
 * loads into the row's image view from the item's image URL.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.MainNewsModel;

public class MainNewsAdapter extends SuperAdapter<MainNewsModel.ListBean> {


    public MainNewsAdapter(Context context, List<MainNewsModel.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MainNewsModel.ListBean item) {
        holder.setText(R.id.mNewsTitleTxt, item.getTitle());
        holder.setText(R.id.mNewsContentTxt, item.getDes());
        ImageLoader.loadImage(mContext, item.getImg().replace("https", "http"), holder.findViewById(R.id.mNewsImg));
    }
}
