/*
 * Shows a centered, full-width privacy dialog that the back key and outside touches cannot close.
 * Its text is the privacy_policies string followed by the formatted privacy_personal string, with
 * two locale-dependent ranges of the second part made into blue, non-underlined links. Each link
 * opens UserProtocolActivity with a different "tutorial" extra. Both buttons store a privacy flag
 * through PreferenceUtils, dismiss the dialog and then call the OnLaterListener. That listener
 * must be set with setOnLater before the user taps, or the buttons do nothing.
 */
package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.PrivacyPolicyDialogBinding;
import com.sysato.remoteAbroad.main.ui.UserProtocolActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;

public class PrivacyPolicyDialog extends RxDialog implements View.OnClickListener {
    /**
     * Assigned in onCreate; initView and onClick read it, so they only work after the dialog has
     * been created.
     */
    private PrivacyPolicyDialogBinding binding;

    /**
     * Uses the CustomDialog style; the second constructor lets callers pass their own theme.
     */
    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public PrivacyPolicyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.privacy_policy_dialog, null, false);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        // Stretches the window to MATCH_PARENT width, then re-applies the params so the width and
        // centering take effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // With both cancel paths off, only the later and agree buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        binding.tvLater.setOnClickListener(this);
        binding.tvAgree.setOnClickListener(this);
        String result = getContext().getResources().getConfiguration().locale.getLanguage();
        String privacy = getContext().getResources().getString(R.string.privacy_policies);
        String personal = getContext().getResources().getString(R.string.privacy_personal);
        // Both placeholders in privacy_personal get the same name, so the link offsets must match
        // the text after formatting.
        String privacyPolicyStr = privacy + String.format(personal, "Aquaflow Link", "Aquaflow Link");
        SpannableString spanString = new SpannableString(privacyPolicyStr);
        // Link ranges per language, relative to the end of the policy text
        int start = 0;
        int end1 = 0;
        int start1 = 0;
        int end2 = 0;
        // The offsets count from the start of the formatted personal text; English falls to the
        // last branch, and any other language not listed also uses the English ranges.
        if (result.equals("zh")) {
            start = 5;
            end1 = 26;
            start1 = 27;
            end2 = 46;
        } else if (result.equals("ja")) {
            start = 0;
            end1 = 25;
            start1 = 28;
            end2 = 53;
        } else {
            start = 11;
            end1 = 49;
            start1 = 52;
            end2 = 82;
        }
        // Shifting by privacy.length() skips the leading policy text; for a 200-character prefix
        // in English, the first link covers 211 to 249.
        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_00AFFF)), start + privacy.length(), end1 + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The first link passes tutorial=1; the second passes 100, and
                // UserProtocolActivity picks its content from that value.
                getContext().startActivity(new Intent(getContext(), UserProtocolActivity.class).putExtra("tutorial", 1));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link colour from the ForegroundColorSpan but drops the default
                // underline.
                ds.setUnderlineText(false);
            }
        }, start + privacy.length(), end1 + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_00AFFF)), start1 + privacy.length(), end2 + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                getContext().startActivity(new Intent(getContext(), UserProtocolActivity.class).putExtra("tutorial", 100));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start1 + privacy.length(), end2 + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spanString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the links would not respond.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_later) {
            // When no listener is set, the tap is ignored and the non-cancelable dialog stays
            // open.
            if (onLater != null) {
                PreferenceUtils.getInstance(getContext()).setPrivacy(true);
                // Dismisses before the callback, so the listener acts after the dialog is gone.
                dismiss();
                onLater.onBack();
            }
        } else if (id == R.id.tv_agree) {
            if (onLater != null) {
                // Agree stores false and later stores true, and the callback differs as well.
                PreferenceUtils.getInstance(getContext()).setPrivacy(false);
                dismiss();
                onLater.sure();
            }
        }
    }

    public void setOnLater(OnLaterListener onLater) {
        this.onLater = onLater;
    }

    private OnLaterListener onLater;

    public interface OnLaterListener {
        void onBack();

        void sure();

    }


}
