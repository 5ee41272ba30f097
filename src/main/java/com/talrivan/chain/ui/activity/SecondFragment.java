/*
 * Shows the FragmentSecondBinding layout and moves to FirstFragment through the navigation action
 * when its skip view is tapped; the binding is held only while the fragment's view exists.
 */
package com.talrivan.chain.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talrivan.chain.R;
import app.databinding.FragmentSecondBinding;

public class SecondFragment extends Fragment {

    public FragmentSecondBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSecondBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the fragment does not hold the destroyed view tree; it is valid only
        // between onCreateView and this call.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action id is resolved from the current destination, which must be
                // SecondFragment.
                NavHostFragment.findNavController(SecondFragment.this)
                        .navigate(R.id.action_SecondFragment_to_FirstFragment);

            }
        });
    }

}
