// Stand-in for Matisse's SelectionCreator (not served): opens the device's document picker for the chosen media types.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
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

    public SelectionCreator choose(Set<MimeType> types) {
        mimeTypes.clear();
        for (MimeType type : types) {
            mimeTypes.add(type.toString());
        }
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    /** The picked items come back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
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
