// Stand-in for Matisse's SelectionCreator (not served): opens the device's document picker for the chosen media types.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.a_2;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Only the media types and the count reach the device's picker. The other options (filters,
 * numbering, orientation, thumbnail scale, image engine, original-size switch, camera entry,
 * theme) belong to the library's own picking screen, which the device's picker replaces.
 */
public final class SelectionCreator {
    private final Activity activity;
    private final List<String> mimeTypes = new ArrayList<>();
    private int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    /** choose(mime types): a set of either spelling of MimeType. */
    public SelectionCreator a(Set<?> types) {
        mimeTypes.clear();
        for (Object type : types) {
            mimeTypes.add(type.toString());
        }
        return this;
    }

    /** addFilter. */
    public SelectionCreator a(d.z.a.e.a_2 filter) {
        return this;
    }

    /** countable. */
    public SelectionCreator d(boolean countable) {
        return this;
    }

    /** maxSelectable. */
    public SelectionCreator g(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** restrictOrientation. */
    public SelectionCreator h(int orientation) {
        return this;
    }

    /** thumbnailScale. */
    public SelectionCreator k(float scale) {
        return this;
    }

    /** imageEngine. */
    public SelectionCreator f(a_2 engine) {
        return this;
    }

    /** originalEnable. */
    public SelectionCreator i(boolean enable) {
        return this;
    }

    /** capture. */
    public SelectionCreator b(boolean enable) {
        return this;
    }

    /** captureStrategy. */
    public SelectionCreator c(CaptureStrategy captureStrategy) {
        return this;
    }

    /** theme. */
    public SelectionCreator j(int themeId) {
        return this;
    }

    /** forResult: the picked items come back to the activity's onActivityResult. */
    public void e(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        boolean images = !mimeTypes.isEmpty();
        for (String type : mimeTypes) {
            images &= type.startsWith("image/");
        }
        intent.setType(images ? "image/*" : "*/*");
        if (!images && !mimeTypes.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
