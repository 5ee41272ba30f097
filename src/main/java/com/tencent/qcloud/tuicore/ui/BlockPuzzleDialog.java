/*
 * Shows a slide-to-fit jigsaw: load() fetches a background and a piece over HttpGetMessage, the
 * seek bar moves the piece, and letting go sends the drop position to check(). The token and
 * secretKey from the latest load() are shared with check(), so a check always answers the puzzle
 * currently shown. Any failed or errored check calls load() again, so the user gets a fresh
 * puzzle.
 */
package com.tencent.qcloud.tuicore.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.slide.AESUtil;
import com.tencent.qcloud.tuicore.slide.CaptchaCheckIt;
import com.tencent.qcloud.tuicore.slide.CaptchaGetIt;
import com.tencent.qcloud.tuicore.slide.ImageUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 滑动验证: the server's jigsaw puzzle (getAsync), slid into place with a seek bar and checked
 * (checkAsync). A passed check hands the verification string to the listener; a failed one loads
 * a new puzzle.
 */
public class BlockPuzzleDialog extends Dialog {

    public interface OnResultsListener {
        void onResultsClick(String result);
    }

    /**
     * Sent as captchaType in both the fetch and the check request.
     */
    private static final String CAPTCHA_TYPE = "blockPuzzle";

    private final ImageView backgroundImage;
    private final ImageView pieceImage;
    private final SeekBar slider;
    private final TextView tipText;
    private OnResultsListener listener;
    /**
     * Replaced on every successful load(); check() sends it back and also builds the result string
     * from it.
     */
    private String token;
    private String secretKey;
    /** How far the piece can move, in the puzzle image's pixels. */
    private int slideWidth;

    public BlockPuzzleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_block_puzzle);
        backgroundImage = findViewById(R.id.puzzle_background);
        pieceImage = findViewById(R.id.puzzle_piece);
        slider = findViewById(R.id.puzzle_slider);
        tipText = findViewById(R.id.puzzle_tip);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses on-screen view widths only for drawing: with a 300 px background view, a 50
                // px piece view and max 100, progress 40 gives 250 * 40 / 100 = 100 px.
                pieceImage.setTranslationX((backgroundImage.getWidth() - pieceImage.getWidth()) * progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts to bitmap pixels instead of view pixels, so scaling on screen does not
                // change the sent value: slideWidth 260 with progress 40 of 100 gives 104.0.
                check(slideWidth * seekBar.getProgress() / (double) seekBar.getMax());
            }
        });
    }

    public void setOnResultsListener(OnResultsListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Every show() fetches a new puzzle, so reopening the dialog never reuses an old token.
        super.show();
        load();
    }

    private static RequestBody json(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /** Asks the server for a new puzzle. */
    public void load() {
        // Resetting progress fires onProgressChanged, which moves the piece back to the left edge;
        // the slider stays disabled until a new token and images arrive.
        slider.setProgress(0);
        slider.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("captchaType", CAPTCHA_TYPE);
        HttpGetMessage.getInstance().getAsync(json(map), new ModelCallback<CaptchaGetIt>() {
            @Override
            public void onSuccess(CaptchaGetIt data) {
                token = data.getData().getToken();
                secretKey = data.getData().getSecretKey();
                Bitmap background = ImageUtil.base64ToBitmap(data.getData().getOriginalImageBase64());
                Bitmap piece = ImageUtil.base64ToBitmap(data.getData().getJigsawImageBase64());
                // Measured from the decoded bitmaps, so it is in the puzzle image's own pixels,
                // the unit that check() reports.
                slideWidth = background.getWidth() - piece.getWidth();
                backgroundImage.setImageBitmap(background);
                pieceImage.setImageBitmap(piece);
                tipText.setText("向右拖动滑块填充拼图");
                slider.setEnabled(true);
            }

            @Override
            public void onError(String msg) {
                tipText.setText(msg);
            }

            @Override
            public void onFailure(String msg) {
                tipText.setText(msg);
            }
        });
    }

    /** Sends where the piece was let go, in the puzzle image's own pixels. */
    private void check(double x) {
        // Kept as the exact JSON text, because the same string is reused in the result handed to
        // the listener.
        String point = new Gson().toJson(pointOf(x));
        Map<String, Object> map = new HashMap<>();
        map.put("captchaType", CAPTCHA_TYPE);
        map.put("token", token);
        // The point is encoded with the puzzle's secretKey before it is sent.
        map.put("pointJson", AESUtil.encode(point, secretKey));
        HttpGetMessage.getInstance().checkAsync(json(map), new ModelCallback<CaptchaCheckIt>() {
            @Override
            public void onSuccess(CaptchaCheckIt data) {
                // With no listener set, even a passing check takes the else branch, shows the
                // message and loads a new puzzle.
                if (Boolean.TRUE.equals(data.getSuccess()) && listener != null) {
                    // The listener gets the token and the point joined by "---", encoded with the
                    // same secretKey.
                    listener.onResultsClick(AESUtil.encode(token + "---" + point, secretKey));
                } else {
                    tipText.setText(data.getMsg());
                    load();
                }
            }

            @Override
            public void onError(String msg) {
                tipText.setText(msg);
                load();
            }

            @Override
            public void onFailure(String msg) {
                tipText.setText(msg);
                load();
            }
        });
    }

    private static Map<String, Object> pointOf(double x) {
        // A LinkedHashMap keeps x before y in the serialized JSON.
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("x", x);
        point.put("y", 5.0);
        return point;
    }
}
