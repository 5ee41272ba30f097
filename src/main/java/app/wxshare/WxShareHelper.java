/*
 * Builds and sends WeChat OpenSDK requests (mini-program share cards, image shares, mini-program
 * launches, opening WeChat and app payment) and also shares files through an Android send intent
 * aimed at WeChat. Most WeChat calls first create an IWXAPI, then show a toast and return when
 * WeChat is not installed. Share cards get their thumbnail from padToAspect, which draws the image
 * onto a larger canvas and calls shrinkToMaxSize while exceedsSize reports it above maxSizeKb.
 * Payment fetches signed order fields from the server and sends a PayReq once registerWeChat
 * confirms WeChat is present. State kept across calls is the static maxSizeKb limit, the single
 * refresh receiver and ConstantUtil.WXORDERID.
 */
package app.wxshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.WXPayBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WxShareHelper {
    /**
     * Thumbnail budget in kilobytes, read by padToAspect's loop and by shrinkToMaxSize; it is
     * public and mutable, so changing it affects every later thumbnail.
     */
    public static int maxSizeKb = 64;
    /**
     * Set only on the first registerWeChat call and used there as the guard that stops a second
     * receiver from being registered.
     */
    private static BroadcastReceiver refreshReceiver;
    /**
     * PNG is lossless, so the quality of 100 has no effect on the output. When autoRecycle is true
     * the bitmap is recycled after encoding, so the caller must not draw or reuse it afterwards.
     */
    public static byte[] compressToPng(Bitmap src, boolean autoRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (autoRecycle) {
            src.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current millisecond time to shareType. For example, "img" at time 1234 gives
     * "img1234", and a null type yields just the digits. Two calls in the same millisecond with
     * the same type give equal ids.
     */
    public static String newImageTransactionId(String shareType) {
        return shareType == null ? String.valueOf(System.currentTimeMillis()) :
                shareType + System.currentTimeMillis();
    }

    /**
     * Behaves the same as newImageTransactionId. The mini-program share methods call this one with
     * "miniProgram".
     */
    public static String newTransactionId(String shareType) {
        return shareType == null ? String.valueOf(System.currentTimeMillis()) :
                shareType + System.currentTimeMillis();
    }

    /**
     * Starts with a PNG encoding. While the output is larger than maxBytes, it re-encodes as JPEG
     * at quality 100, then 90, and so on down to 20. After the quality-20 attempt the quality
     * reaches 10 and the loop stops, so the result can still exceed maxBytes. The bytes are PNG
     * only if the first encoding already fits.
     */
    public static byte[] compressToMaxBytes(Bitmap src, int maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int quality = 100;
        while (baos.toByteArray().length > maxBytes) {
            if (quality == 10) {
                break;
            }
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }


    /**
     * Draws the source onto a canvas of roughly 5:4 width to height, filled with
     * R.color.mn_ib_trans, then shrinks the result until its JPEG size fits maxSizeKb. Landscape
     * example, 1000x600: the target is 1000x800, the canvas is 1250x1000, and the source is drawn
     * at y (1000-600)/4 = 100. Square inputs take the portrait branch: 500x500 gives a 781x625
     * canvas.
     */
    public static Bitmap padToAspect(Bitmap source) {
        boolean isLandscape = source.getWidth() > source.getHeight();
        int targetWidth, targetHeight;
        if (isLandscape) {
            targetWidth = source.getWidth();
            targetHeight = (targetWidth * 4 / 5);
        } else {
            targetHeight = source.getHeight();
            targetWidth = (targetHeight * 5 / 4);
        }

        // The canvas is a further 5/4 larger than the target in both directions. The ratio
        // therefore stays near 5:4, and the canvas is at least as large as the source on each
        // side.
        int canvasWidth = targetWidth * 5 / 4;
        int canvasHeight = targetHeight * 5 / 4;

        Bitmap canvasBitmap =
                Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawColor(TUILogin.getAppContext().getResources().getColor(R.color.mn_ib_trans));
        Paint paint = new Paint();
        canvas.drawBitmap(canvasBitmap, 0, 0, paint);
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        if (isLandscape) {
            // The offset is a quarter of the spare height rather than half, so the image sits
            // above centre. For example, 400 spare pixels give a top of 100.
            int top = (canvasHeight - sourceHeight) / 4;
            canvas.drawBitmap(source, 0, top, paint);
        } else {
            // Same quarter rule horizontally. A 600x1000 source on a 1562-wide canvas is drawn at
            // left (1562-600)/4 = 240.
            int left = (canvasWidth - sourceWidth) / 4;
            canvas.drawBitmap(source, left, 0, paint);
        }
        canvas.save();
        canvas.restore();
        // Each pass scales the bitmap down by the square root of its size ratio. The loop ends
        // once the whole-kilobyte JPEG size is at most maxSizeKb, and canvasBitmap may then refer
        // to a new bitmap.
        while (exceedsSize(canvasBitmap, maxSizeKb)) {
            canvasBitmap = shrinkToMaxSize(canvasBitmap);
        }
        return canvasBitmap;
    }

    /**
     * Measures the JPEG-100 size and, if it is above maxSizeKb, scales both sides by 1/sqrt(ratio)
     * so the pixel area drops by the ratio. For example, 200 KB against 64 gives a ratio of 3.125
     * and a divisor of about 1.768, so 1000x800 becomes about 565x452. Otherwise the source is
     * returned unchanged.
     */
    public static Bitmap shrinkToMaxSize(Bitmap source) {
        double x;
        double y;
        double MAX_SIZE_KB = maxSizeKb;
        Bitmap newBitmap = source;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = baos.toByteArray().length;
        // size / 1024 is integer division before widening. So 66,559 bytes counts as 64 KB, which
        // is not above a 64 limit.
        double kbSize = size / 1024;
        if (kbSize > MAX_SIZE_KB) {
            double ratio = kbSize / MAX_SIZE_KB;
            x = (double) source.getWidth() / Math.sqrt(ratio);
            y = (double) source.getHeight() / Math.sqrt(ratio);
            newBitmap = scaleBitmap(source, x, y);
        }
        return newBitmap;
    }

    /**
     * Uses the same whole-kilobyte JPEG-100 measure as shrinkToMaxSize, so the two agree on when
     * shrinking stops. The parameter shadows the static field, and padToAspect passes that field
     * in.
     */
    public static boolean exceedsSize(Bitmap bitmap, int maxSizeKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = baos.toByteArray().length;
        double kbSize = size / 1024;
        return kbSize > maxSizeKb;
    }

    /**
     * Registers the app id with a new IWXAPI and returns whether WeChat is installed, showing a
     * toast when it is not. The receiver re-registers the app id whenever WeChat broadcasts its
     * refresh action.
     */
    public static boolean registerWeChat(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        // Only the first call's receiver is registered, on the application context so it is not
        // tied to the caller's context. Receivers built on later calls are discarded, and the
        // registered one keeps using the IWXAPI from that first call.
        if (refreshReceiver == null) {
            refreshReceiver = receiver;
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        if (!api.isWXAppInstalled()) {
            ToastUtil.toastLongMessage("请先安装微信");
            return false;
        }
        return true;
    }

    /**
     * Checks installation with one IWXAPI and opens WeChat through a second, freshly created
     * instance.
     */
    public static void openWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(),
                "YOUR_WECHAT_APP_ID",
                true);
        boolean appInstalled = api.isWXAppInstalled();
        if (!appInstalled) {
            ToastUtil.toastLongMessage("请先安装微信");
            return;
        }
        WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID", true).openWXApp();
    }

    /**
     * Puts shareId, with showWXButton=0, into both the web URL and the mini-program path. The to
     * argument is used directly as the WeChat scene, such as a chat session, and title fills both
     * the title and the description.
     */
    public static void shareMiniProgramPage(Bitmap thumb, int to, String shareId, String title) {
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID"
                , true);
        boolean appInstalled = api.isWXAppInstalled();
        if (!appInstalled) {
            ToastUtil.toastLongMessage("请先安装微信");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = ConstantUtil.LINGXIAOXI_MPZF + "?showWXButton=0" +
                "&shareId=" + shareId;
        miniProgramObj.miniprogramType = ConstantUtil.getMiniProgramType();
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = "/cardView/cardShare?showWXButton=0"  + "&shareId=" + shareId;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = title;
        // The thumbnail is padded and size-limited by padToAspect, then encoded to bytes by
        // BitmapUtil.
        Bitmap bmp = padToAspect(thumb);
        msg.thumbData = BitmapUtil.bitmapToPngBytes(bmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = newTransactionId("miniProgram");
        req.message = msg;
        req.scene = to;
        api.sendReq(req);
    }
 /**
  * Same flow as shareMiniProgramPage, but it addresses the card by cardId=thirdCardID in CARD_URL
  * and in the path, without the showWXButton flag.
  */
 public static void shareMiniProgramCard(Bitmap thumb, int to, String thirdCardID, String title) {
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(),
                "YOUR_WECHAT_APP_ID", true);
        boolean appInstalled = api.isWXAppInstalled();
        if (!appInstalled) {
            ToastUtil.toastLongMessage("请先安装微信");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = ConstantUtil.CARD_URL + "?cardId=" + thirdCardID;
        miniProgramObj.miniprogramType = ConstantUtil.getMiniProgramType();
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = "/cardView/cardShare?cardId=" + thirdCardID;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = title;
        Bitmap bmp = padToAspect(thumb);
        msg.thumbData = BitmapUtil.bitmapToPngBytes(bmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = newTransactionId("miniProgram");
        req.message = msg;
        req.scene = to;
        api.sendReq(req);
    }

    /**
     * Sends the full bitmap to a chat session with a 150x150 thumbnail. The thumbnail is scaled
     * before bmp is recycled, and compressToPng then recycles the thumbnail, so the caller cannot
     * use bmp after this returns.
     */
    public static void shareImage(Bitmap bmp) {
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID"
                , true);
        boolean appInstalled = api.isWXAppInstalled();
        if (!appInstalled) {
            ToastUtil.toastLongMessage("请先安装微信");
            return;
        }

        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = compressToPng(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = newImageTransactionId("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Opens the mini-program named username at path, using the configured mini-program type. When
     * WeChat is missing it shows a toast and sends nothing.
     */
    public static void launchMiniProgram(String username, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID"
                , true);
        boolean appInstalled = api.isWXAppInstalled();
        if (!appInstalled) {
            ToastUtil.toastLongMessage("请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;
        req.path = path;
        req.miniprogramType = ConstantUtil.getMiniProgramType();
        api.sendReq(req);
    }

    /**
     * Unlike the other share methods, this one makes no installation check. The 128 passed to
     * compressToMaxBytes is a byte count, so any larger encoding drives the JPEG quality loop. The
     * Base64 text is passed through Uri.encode so its +, / and = characters survive in the path.
     * The same thumb is then padded separately for the card image.
     */
    public static void shareCardThumbnail(Bitmap thumb, int to, String cardInforFormat) {
        String start = "http://www.qq.com";
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = start;
        miniProgramObj.miniprogramType = ConstantUtil.getMiniProgramType();
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = "/pages/index/index?cardInfor=" + cardInforFormat + "&" +
                "thumbData=" + Uri.encode(Base64.encodeToString(compressToMaxBytes(thumb, 128), Base64.NO_WRAP));
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "您好，请惠存！";
        msg.description = "您好，请惠存！";
        final Bitmap bmp = padToAspect(thumb);
        msg.thumbData = BitmapUtil.bitmapToPngBytes(bmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = newTransactionId("miniProgram");
        req.message = msg;
        req.scene = to;
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(),
                "YOUR_WECHAT_APP_ID", true);
        api.sendReq(req);
    }

    /**
     * The FileProvider authority must be the package name plus ".fileprovider". Otherwise
     * getUriForFile throws IllegalArgumentException, which happens outside the try block.
     */
    public static void shareFileToWeChat(Context context, File file) {
        if (file == null || !file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        // 使用 FileProvider 获取 URI
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);

        // 创建分享 Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*"); // 支持所有文件类型
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Grants the receiving app temporary read access to the content URI. Without it, WeChat
        // cannot open the stream.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 指定微信包名，直接跳转至微信
        shareIntent.setPackage("com.tencent.mm");

        // Any exception from startActivity, including ActivityNotFoundException when no WeChat
        // activity accepts the intent, is reported as WeChat not being installed.
        try {
            context.startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records wxOrderId in ConstantUtil.WXORDERID before asking the server, through
     * HttpGetMessage.wxPay, for signed payment parameters. Server error and failure messages are
     * shown as long toasts.
     */
    public static void payWithWeChat(String wxOrderId) {
        ConstantUtil.WXORDERID = wxOrderId;
        AliAppPayDTO aliAppPayDTO = new AliAppPayDTO(wxOrderId);
        HttpGetMessage.getInstance().wxPay(aliAppPayDTO, new ModelCallback<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean response) {
                // Registers the app id before sendReq and reports whether WeChat is installed. The
                // PayReq is sent only when WeChat is installed, the response reports success and
                // its data is non-null.
                boolean wxInstalled = registerWeChat(Application.getContext());
                if (wxInstalled && response.isSuccess() && response.getData() != null) {
                    PayReq request = new PayReq();
                    request.appId = response.getData().getAppId();
                    request.partnerId = response.getData().getPartnerId();
                    request.prepayId = response.getData().getPrepayId();
                    request.nonceStr = response.getData().getNonceStr();
                    request.timeStamp = response.getData().getTimeStamp();
                    // packageValue is a fixed string. Every other field, including the signature,
                    // is copied unchanged from the server response.
                    request.packageValue = "Sign=WXPay";
                    request.sign = response.getData().getSign();
                    IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(),
                            "YOUR_WECHAT_APP_ID", true);
                    api.sendReq(request);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * 动态定位缩放比例
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double dx, double dy) {
        // dx and dy are target width and height in pixels, not scale factors: the matrix scales by
        // dx/w and dy/h. For example, 1000x800 with dx 565.7 and dy 452.5 scales by about 0.566,
        // giving roughly 565x452.
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) dx / w, (float) dy / h);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
        return bitmap;
    }
}
