/*
 * Downloads a share image through Glide and emits the resulting cached file once, then completes.
 */
package www.baijiayun.module_common.helper;

import com.bumptech.glide.Glide;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

class ShareImageSubscriber implements ObservableOnSubscribe<File> {
    final ShareImageLoader loader;

    ShareImageSubscriber(ShareImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void subscribe(ObservableEmitter<File> e) throws Exception {
        // get() blocks until the download finishes, so this must run on a background scheduler. A
        // failed load throws, and Observable.create turns that into onError.
        File file = Glide.with(this.loader.context).load(this.loader.imageUrl).downloadOnly(800, 800).get();
        Logger.debug("shareImg Path = " + file.getPath());
        e.onNext(file);
        e.onComplete();
    }
}
