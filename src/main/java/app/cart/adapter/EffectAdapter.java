/*
 * Shows two rows of effect_layout with no data; binding does nothing, so both rows look as the
 * layout defines them.
 */
package app.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;

public class EffectAdapter  extends RecyclerView.Adapter<EffectAdapter.EffectHolder>{



    public class EffectHolder extends RecyclerView.ViewHolder{
        public EffectHolder(@NonNull View itemView) {
            super(itemView);



        }
    }

    /**
     * Nothing is bound, so each row keeps its freshly inflated content.
     */
    @Override
    public void onBindViewHolder(@NonNull EffectHolder holder, int position) {

    }

    @NonNull
    @Override
    public EffectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_layout,parent,false);
        return  new EffectHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always has two rows whatever data exists elsewhere.
        return 2;
    }
}
