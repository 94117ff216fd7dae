/*
 * Dialog shown when a child-mode session times out, with three ways out. Quit calls onQuit and
 * dismisses with no password. Close and delay first compare the typed password with the "password"
 * entry in the "ChildMode" SharedPreferences. On a match they call closeChildMode or
 * setDelayed(true), notify the listener and dismiss; on a mismatch they show a toast and return
 * with the dialog still open. The listener is resolved in onAttach and cleared in onDetach.
 */
package com.drasabex.app.news.protocal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import childmode.ChildModeManager;

import com.drasabex.app.news.infostream.R;

import java.util.Objects;

public class ChildrenModeTimeoutDialog extends DialogFragment {

    private static final String TAG = ChildrenModeTimeoutDialog.class
            .getSimpleName();

    /**
     * onDelayed and onClose fire only after a matching password. onQuit fires on every tap of the
     * quit button.
     */
    public interface TimeoutListener {

        void onDelayed();

        void onClose();

        void onQuit();
    }

    private TimeoutListener listener;

    EditText passwordInput;

    TextView quitButton;

    TextView closeButton;

    TextView delayedButton;

    LinearLayout passwordView;

    /**
     * No password is checked here, so quitting is always allowed. The listener is notified before
     * dismissal.
     */
    private void onQuitClick(View v) {
        if (listener != null)
            listener.onQuit();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    private void onCloseClick(View v) {
        // The stored password is reread on each click, so a change saved elsewhere takes effect
        // without reopening the dialog.
        SharedPreferences dal = requireContext().getSharedPreferences("ChildMode", Context.MODE_PRIVATE);

        String cachedPwd = dal.getString("password", null);

        String inputPwd = passwordInput.getText().toString();

        // Both values must be non-empty and equal. A missing stored password (null) always fails.
        // Example: stored "1234" with typed "1234" closes child mode, while typed "" or "123"
        // shows the toast.
        if (!TextUtils.isEmpty(cachedPwd) && !TextUtils.isEmpty(inputPwd)
                && cachedPwd.equals(inputPwd)) {
            ChildModeManager.getInstance().closeChildMode(dal);
        } else {
            Toast.makeText(
                    getContext(),
                    getString(R.string.pro_pwd_wrong),
                    Toast.LENGTH_SHORT).show();

            // Returning keeps the dialog open and skips the listener, so the user can retry.
            return;
        }

        // closeChildMode has already run, so the listener is notified after the mode change.
        if (listener != null)
            listener.onClose();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    private void onDelayedClick(View v) {
        SharedPreferences dal = requireContext().getSharedPreferences("ChildMode", Context.MODE_PRIVATE);

        String cachedPwd = dal.getString("password", null);

        String inputPwd = passwordInput.getText().toString();

        // Same password rule as onCloseClick, but a match calls setDelayed(true) instead of
        // closing child mode.
        if (!TextUtils.isEmpty(cachedPwd) && !TextUtils.isEmpty(inputPwd)
                && cachedPwd.equals(inputPwd)) {
            ChildModeManager.getInstance().setDelayed(true);
        } else {
            Toast.makeText(
                    getContext(),
                    getString(R.string.pro_pwd_wrong),
                    Toast.LENGTH_SHORT).show();

            return;
        }

        if (listener != null)
            listener.onDelayed();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    /**
     * The parent fragment wins over the host context. With neither implementing TimeoutListener,
     * the buttons still act but report to nobody.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof TimeoutListener) {
            listener = (TimeoutListener) getParentFragment();
        } else if (context instanceof TimeoutListener) {
            listener = (TimeoutListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops clicks from reaching a host the fragment is no longer
        // attached to.
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Pro_Round_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.dialog_children_timeout, container);

        delayedButton = view.findViewById(R.id.btn_delayed);
        closeButton = view.findViewById(R.id.btn_close);
        quitButton = view.findViewById(R.id.btn_quit);

        passwordInput = view.findViewById(R.id.et_password);
        passwordView = view.findViewById(R.id.password_view);

        quitButton.setOnClickListener(v -> onQuitClick(v));

        closeButton.setOnClickListener(v -> onCloseClick(v));

        delayedButton.setOnClickListener(v -> onDelayedClick(v));

        // Back-key and outside-touch cancel are disabled, so dismissal goes through the three
        // buttons.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        return view;
    }

}
