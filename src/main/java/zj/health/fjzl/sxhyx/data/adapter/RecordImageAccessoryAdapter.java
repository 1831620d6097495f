/*
 * Adapter for imaging attachment rows that loads each item's file path into the row's image view
 * through ImageLoader, one image per file.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.RecordImageModel;

/**
 * 影像附件：每个文件一张图
 */
public class RecordImageAccessoryAdapter extends SuperAdapter<RecordImageModel.ListBean> {

    /**
     * The layout passed here must contain mRecordImageAccessoryItemImg, the view onBind loads each
     * image into.
     */
    public RecordImageAccessoryAdapter(Context context, List<RecordImageModel.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RecordImageModel.ListBean item) {
        ImageLoader.loadImage(mContext, item.getFile_path(), holder.findViewById(R.id.mRecordImageAccessoryItemImg));
    }
}
