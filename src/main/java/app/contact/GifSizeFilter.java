/*
 * Matisse filter that rejects a picked image when its pixel bounds fall under a minimum width or
 * height, or when its size exceeds a maximum. constraintTypes names PNG and JPEG as the types the
 * base Filter's needFiltering matches against. filter returns null to accept an item, or an
 * IncapableCause carrying a formatted error string to reject it.
 */
package app.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;

import com.talrivan.chain.R;
import com.zhihu.matisse.internal.entity.Item;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {
    public int mMinWidth;
    public int mMinHeight;
    public double mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, double size) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = size;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {
            {
                add(MimeType.PNG);
                add(MimeType.JPEG);
            }
        };
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public com.zhihu.matisse.internal.entity.IncapableCause filter(Context context, Item item) {
        // Items for which needFiltering returns false get null without any size check.
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Fails when either side is below its minimum or size exceeds mMaxSize.
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            // The message gets mMinWidth and the maximum converted by getSizeInMB. mMaxSize is
            // truncated to a long first and compared directly with item.size, so it is taken in
            // the same unit as item.size. The minimum height is not shown in the message.
            return new com.zhihu.matisse.internal.entity.IncapableCause(1,
                    context.getString(R.string.errorGif, mMinWidth,
                            String.valueOf(PhotoMetadataUtils.getSizeInMB((new Double(mMaxSize)).longValue()))));
        }
        return null;
    }
}
