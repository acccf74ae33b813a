/*
 * Scans QR and Code 39 codes, either continuously from the camera or from one photo picked from
 * the album. Both paths pass the decoded text to parseQRCode. parseQRCode checks it with checkScan
 * and, if accepted, returns it as "request_url" with RESULT_OK and finishes the host activity.
 * Picking a photo starts from checkPermissions, which asks for storage access and opens the album
 * with REQUEST_CODE_PICK_IMAGE. onActivityResult then decodes the image on an io thread while the
 * camera is paused. The camera also pauses and resumes with the fragment, and the photo-decoding
 * subscription is disposed when the view is destroyed.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.config.QRScanConstant;
import com.baijiayun.weilin.module_main.utils.UrlUtils;
import com.baijiayun.weilin.module_main.utils.zxing.GlideEngine;
import com.baijiayun.weilin.module_main.utils.zxing.PicUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import www.baijiayun.module_common.webview.PlainLazyFragment;

public class QrCaptureFragment extends PlainLazyFragment {
    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Request code shared by the album launch and the check in onActivityResult.
     */
    private final int REQUEST_CODE_PICK_IMAGE = 257;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Because decodeContinuous is used, this fires for every decoded frame until the activity
     * finishes. Results with null text are skipped.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() == null) {
                return;
            }
            barcodeScannerView.setStatusText(result.getText());

            parseQRCode(result.getText(), new Bundle());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Accepts three forms. The first is either of the two "/code" hosts. The second is either of
     * the two share-detail hosts, where the id and type are read but not checked. The third is a
     * bare query with no base URL, where type is "2" or "3" and code is not empty. Any other input
     * shows a toast and is rejected. The hosts are those MainActivity routes (QRScanConstant).
     */
    private boolean checkScan(String url) {
        // Splits the scanned text into a base URL and a parameter map, and every branch below
        // checks one of these.
        UrlUtils.UrlEntity urlEntity = UrlUtils.parse(url);
        if (QRScanConstant.isCodeUrl(urlEntity.baseUrl)) {
            return true;
        } else if (QRScanConstant.isShareDetailUrl(urlEntity.baseUrl)) {
            String id = urlEntity.params.get("id");
            String type = urlEntity.params.get("type");
            return true;
        } else if (StringUtils.isEmpty(urlEntity.baseUrl) && urlEntity.params != null) {


            String type = urlEntity.params.get("type");
            String code = urlEntity.params.get("code");

            // Example: a bare query with type=3 and a non-empty code is accepted, while type=1 or
            // a missing code falls through to the toast.
            if (!StringUtils.isEmpty(type) && !StringUtils.isEmpty(code)) {
                if ("2".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type)) {
                    return true;
                }
            }


        }

        // Every rejected input ends here with a toast and false, so the screen stays open.
        ToastUtils.show("无法识别该二维码！，请确认二维码是否是本店商品");
        return false;
    }

    private void parseQRCode(String result, Bundle bundle) {
        // Covers both null and empty text, which can come from the photo path.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(mActivity, "照片中未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkScan(result)) {
            Intent intent = new Intent();
            intent.putExtra("request_url", result);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    @SuppressLint("CheckResult")
    public void checkPermissions() {
        // Only storage read access is requested, and the album opens only if it is granted.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)

                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Limits the album to a single photo, uses the package's
                            // ".fileprovider" authority and launches with REQUEST_CODE_PICK_IMAGE
                            // so onActivityResult recognizes the result.
                            EasyPhotos.createAlbum(mActivity, true, GlideEngine.getInstance())
                                    .setFileProviderAuthority(mActivity.getPackageName() + ".fileprovider")
                                    .setCount(1)
                                    .start(REQUEST_CODE_PICK_IMAGE);
                        } else {
                            Toast.makeText(mActivity, "请给予权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void registerListener() {

    }

    @Override
    public void initView() {

        barcodeScannerView = initializeContent();

        // Only these two formats are decoded. Other barcodes never reach the callback.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeScannerView.decodeContinuous(callback);

        barcodeScannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
            }

            @Override
            public void onTorchOff() {
            }
        });
    }


    /**
     * Subclasses may replace the layout, but it must contain a DecoratedBarcodeView with id
     * zxing_barcode_scanner.
     */
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.main_fragment_qrcapture);
        return (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected photo is scanned; a result without photos is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            if (photos == null || photos.isEmpty()) {
                return;
            }

            String picturePath = photos.get(0);
            // Stops live scanning so a camera result cannot finish the activity while the photo is
            // being decoded.
            barcodeScannerView.pause();

            // 在后台线程识别所选图片中的二维码
            Observable.create(new ObservableOnSubscribe<Result>() {
                @Override
                public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                    // Runs on the io thread. An exception here, or a null result (which RxJava 2
                    // turns into an error), goes to onError, which resumes the camera and shows a
                    // toast.
                    emitter.onNext(PicUtils.scanningImage(picturePath));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {


                        @Override
                        public void onError(Throwable e) {
                            barcodeScannerView.resume();
                            Toast.makeText(mActivity, "照片中未识别到二维码", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The composite is created on first use and recreated after
                            // onDestroyViewLazy sets it to null.
                            if (mCompositeDisposable == null) {
                                mCompositeDisposable = new CompositeDisposable();
                            }
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {

                            // An empty or null text is reported by parseQRCode with the no-QR-code
                            // toast.
                            parseQRCode(result.getText(), new Bundle());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Disposes the subscription and clears the field, so a later photo decode creates a new
        // composite.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Not a lifecycle override: the host activity has to forward its key events here so the
     * scanner view can handle them.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeScannerView.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // The camera runs only while the fragment is visible, and onResumeLazy restarts it.
        barcodeScannerView.pause();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        barcodeScannerView.resume();
    }
}
