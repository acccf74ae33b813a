/*
 * Builds and shares study images. buildShareDrawable frames a content bitmap on a background
 * image. shareStudyImage writes the bitmap to a file inside an Rx Observable and passes the path
 * with ShareParams to ShareImagePathObserver. showShareView requests share resources from
 * RemoteApi and hands them to ShareBeanObserver with the chosen platform.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import cn.jiguang.share.android.api.ShareParams;

import com.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.downloader.utils.StorageUtils;
import com.nj.baijiayun.logger.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.widget.StudyHelperShareImgView;

public class ShareImageHelper {
    /**
     * 获取分享图drawable
     */
    public static LayerDrawable buildShareDrawable(Context context, Bitmap bitmap) {

        // The background resource must be a bitmap drawable, or this cast throws
        // ClassCastException.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.common_share_img_bac);
        Bitmap botoomBitmap = bitmapDrawable.getBitmap();
        Drawable[] layers = new Drawable[]{
                new BitmapDrawable(botoomBitmap),
                //上层内容图bitmap
                new BitmapDrawable(bitmap),
        };

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Layer 0 fills the bounds. Layer 1 is inset 20 px on each side, so the background shows
        // as a 20 px frame around the content.
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 20, 20, 20, 20);
        return layerDrawable;
    }

    static void shareStudyImage(final Context context, final Bitmap bitmap1) {
        final ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        io.reactivex.Observable.<String>create(emitter -> {
                    String filename = "study_share.jpg";
                    // The filename comes back only when the bitmap is null; otherwise the path of
                    // the fixed saved file is emitted.
                    String imgPath = saveShareImage(bitmap1, filename);

                    Logger.d("shareimg url = " + imgPath);
                    emitter.onNext(imgPath);
                }

        ).compose(RetrofitManager.createTransformer()).subscribe(new ShareImagePathObserver(context, shareParams));
    }

    //分享图片
    public static void showShareView(int platform, Context mContext, StudyHelperShareImgView shareView) {
        RemoteApi remoteApi = new RemoteApi();
        // The result reaches ShareBeanObserver, which receives the platform and context.
        RetrofitManager.getInstance().request(
                remoteApi.getShareRes(),
                new ShareBeanObserver(platform, mContext));
    }

    /**
     * Each call overwrites the same study_share.png in the download directory, whatever filename
     * is given. On an IOException the trace is printed and the path is still returned.
     */
    public static String saveShareImage(Bitmap bitmap1, String filename) {
        if (null != bitmap1) {
            //保存图片到本地文件
            File fileDir = StorageUtils.getDownloadDir(AppUtils.getContext());
            File file = new File(fileDir, "study_share.png");
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }

                BufferedOutputStream bos = null;
                bos = new BufferedOutputStream(new FileOutputStream(file));
                // The bitmap is written as JPEG at quality 90 despite the .png name.
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                bos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return file.getAbsolutePath();

        } else {
            return filename;
        }
    }
}
