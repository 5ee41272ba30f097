/*
 * Makes the text between an opening and a closing html tag, as reported by Html.fromHtml, into one
 * clickable span, and sends its taps to a callback supplied by the caller.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

public class MxgsaTagHandler implements Html.TagHandler {

    private final Context mContext;
    private int sIndex = 0;
    private int eIndex = 0;
    private click mClick;

    public MxgsaTagHandler(Context context, click click) {
        mContext = context;
        mClick = click;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Offsets are the output length at each tag. For example, "Hi " before the opening tag and
        // "Hi link" at the closing tag give a span from 3 to 7. A second opening tag would
        // overwrite sIndex.
        if (tag.toLowerCase().equals("html")) {
            if (opening) {
                sIndex = output.length();
            } else {
                eIndex = output.length();
                output.setSpan(new MxgsaSpan(), sIndex, eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Only this handler can create the span, and a tap on it just calls setclick on the callback
     * given to the constructor.
     */
    public class MxgsaSpan extends ClickableSpan implements View.OnClickListener {
        private MxgsaSpan() {
        }

        @Override
        public void onClick(View widget) {
            mClick.setclick();
        }
    }

    public interface click{
        void setclick();
    }

}
