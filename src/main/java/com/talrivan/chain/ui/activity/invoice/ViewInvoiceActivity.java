/*
 * Downloads the invoice PDF at the URL the caller passes and displays it in a PDFView.
 * handleIntent stores the URL and initViews starts an asynchronous OkHttp request for it. The
 * reply is written to a file in the app's external files directory, and the file is then loaded
 * into the view on the UI thread. HTTP errors and I/O failures are shown as toasts.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.content.Intent;
import android.widget.TextView;

import app.util.LogUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ViewInvoiceActivity extends BaseActivity {

    private TextView invoiceNameView;
    private PDFView pdfView;
    private String pdfUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_invoice;
    }

    @Override
    public void initViews() {
        invoiceNameView = findViewById(R.id.invoice_name);
        pdfView = findViewById(R.id.pdfView);

        // The title is fixed text and does not depend on the invoice shown.
        invoiceNameView.setText("示例科技·产品服务发票");
        LogUtil.log("mPdfUrl = " + pdfUrl);

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(pdfUrl).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                ToastUtil.toastLongMessage(e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) {

                // try-with-resources closes the response, and its body with it, on every path,
                // including the early return for a non-2xx code.
                try (Response closing = response) {

                    if (!response.isSuccessful()) {
                        ToastUtil.toastLongMessage("HTTP " + response.code());
                        return;
                    }
                    InputStream is = response.body().byteStream();
                    // The file name is fixed, so each preview overwrites the previous download.
                    File file = new File(getExternalFilesDir(null), "InvoicePreview.pdf");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] bytes = new byte[1024];
                        int temp;
                        // Copies in 1 KB chunks until read reports end of stream (-1).
                        while ((temp = is.read(bytes)) > 0) {
                            fos.write(bytes, 0, temp);
                        }
                        fos.close();//关闭文件输出流
                    }
                    is.close();//关闭输入流
                    // OkHttp runs this callback off the main thread, so the view is updated
                    // through runOnUiThread.
                    runOnUiThread(() -> showPdf(file));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtil.toastLongMessage(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.toastLongMessage(e.getMessage());
                }
            }

            private void showPdf(File pdfFile){
                pdfView.fromFile(pdfFile).enableSwipe(true).load();
            }
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handleIntent(Intent intent) {
        // Must run before initViews, which builds the request from this URL.
        pdfUrl = intent.getStringExtra("url");
    }
}
