package app.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;

import com.talrivan.chain.R;
import com.zhihu.matisse.internal.entity.Item;

import d.z.a.b_2;
import d.z.a.e.a_2;
import d.z.a.f.e.d_2;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends a_2 {
    public int mMinWidth;
    public int mMinHeight;
    public double mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, double size) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = size;
    }

    @Override
    public Set<b_2> a() {
        // A new set is built on every call.
        return new HashSet<b_2>() {
            {
                add(b_2.PNG);
                add(b_2.JPEG);
            }
        };
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public d.z.a.f.a.b_2 b(Context context, Item item) {
        // Items for which c returns false get null without any size check.
        if (!c(context, item)) {
            return null;
        }

        Point size = d_2.a(context.getContentResolver(), item.a());
        // Fails when either side is below its minimum or d_4 exceeds mMaxSize.
        if (size.x < mMinWidth || size.y < mMinHeight || item.d_4 > mMaxSize) {
            // mMaxSize is truncated to a long before formatting, so any fraction is dropped from
            // the message.
            return new d.z.a.f.a.b_2(1,
                    context.getString(R.string.errorGif, mMinWidth,
                            String.valueOf(d_2.d((new Double(mMaxSize)).longValue()))));
        }
        return null;
    }
}
