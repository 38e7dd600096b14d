package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.DialogSureBinding;

/**
 * Notice with an optional title, a message and a single OK button. OK closes the dialog until a
 * caller gives it a listener of its own. The views exist from construction, so the texts may be
 * set before or after show().
 */
public class RxDialogSure extends RxDialog {
    private final DialogSureBinding binding;

    public RxDialogSure(Context context) {
        super(context, R.style.CustomDialog);
        binding = DialogSureBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvSure.setOnClickListener(v -> dismiss());
    }

    /** The title row stays hidden until a title is set. */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public TextView getSureView() {
        return binding.tvSure;
    }

    public void setSureListener(View.OnClickListener listener) {
        binding.tvSure.setOnClickListener(listener);
    }
}
