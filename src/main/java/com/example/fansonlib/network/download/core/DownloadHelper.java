/*
 * Streams an HTTP response body into a file inside an Observable. The blocking OkHttp call and the
 * copy run on the io scheduler, which also reports progress. The finished File, or any thrown
 * error, reaches the callback on the main thread. Disposing the returned Disposable stops the copy
 * at the next chunk.
 */
package com.example.fansonlib.network.download.core;

import com.example.fansonlib.http.client.HttpClientProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：在io线程把url下载到 dir/fileName
 */
public class DownloadHelper {

    /**
     * @return 用于取消下载
     */
    public static Disposable download(final String url, final String dir, final String fileName,
                                      final DownloadCallback<File> callback) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                File file = new File(dir, fileName);
                // The result of mkdirs is ignored, so a directory that cannot be created only
                // surfaces later, when FileOutputStream fails to open the file.
                file.getParentFile().mkdirs();
                Response response = HttpClientProvider.getClient()
                        .newCall(new Request.Builder().url(url).build()).execute();
                try {
                    // A non-2xx status becomes an IOException, so onFailure receives a message
                    // such as HTTP 404.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and that value is
                    // passed through unchanged as total.
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int progress = 0;
                        int len;
                        // isDisposed is checked before each read, so a cancelled download stops
                        // within one 8192-byte chunk; the partial file stays on disk.
                        while (!emitter.isDisposed() && (len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            progress += len;
                            // Example: a 20000-byte body reports 8192, 16384 and then 20000,
                            // provided each read fills the buffer.
                            callback.onProgress(progress, total);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    // Closing here releases the connection even when the status check or the copy
                    // throws.
                    response.close();
                }
                emitter.onNext(file);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        callback.onSuccess(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onFailure(e);
                    }
                });
    }
}
