// Stand-in for ImageSelector's picking screen (com.yancy.imageselector; not served): the device's image picker, the picked images copied to the app's files, their paths handed back.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Answers RESULT_OK with "select_result", the copies' paths (at most "maxCount"), or cancels when nothing was copied. */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String MAX_COUNT = "maxCount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_COUNT, 1) > 1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && data.getData() != null) {
                picked.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        File folder = new File(getFilesDir(), "picked");
        folder.mkdirs();
        for (Uri uri : picked.subList(0, Math.min(picked.size(), getIntent().getIntExtra(MAX_COUNT, 1)))) {
            String type = getContentResolver().getType(uri);
            // The library's own screen hands back the paths of the picked images themselves, but
            // this stub hands back paths of copies in the app's "picked" folder, so the paths
            // never point at the originals.
            File copy = new File(folder, System.currentTimeMillis() + "_" + paths.size() + "."
                    + (type != null && type.startsWith("image/") ? type.substring(6) : "jpg"));
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Files.copy(in, copy.toPath());
                paths.add(copy.getAbsolutePath());
            } catch (IOException e) {
                copy.delete();
            }
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
