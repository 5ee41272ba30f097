package app.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.zhy.view.flowlayout.FlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 关键词标签流布局的适配器
 */
public class KeywordTagAdapter extends TagAdapter<String> {
    public final SouDataCallback souDataCallback;

    public KeywordTagAdapter(SouDataCallback souDataCallback, List list) {
        super(list);
        this.souDataCallback = souDataCallback;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // One TextView per keyword. tagLayout supplies layout params, and passing false leaves
        // adding the view to the flow layout.
        TextView tv = (TextView) LayoutInflater.from(this.souDataCallback.msgAgreeCallback.activity).inflate(R.layout.sourse,
                this.souDataCallback.msgAgreeCallback.tagLayout, false);
        tv.setText(s);
        return tv;
    }
}
