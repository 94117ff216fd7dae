/*
 * Password gate for leaving child mode. The close button checks the typed password through
 * ChildModeManager against the host activity. On a match it shows a confirmation toast, dismisses
 * the dialog and calls onConfirm; on a mismatch it shows a wrong-password toast and stays open.
 * The back button calls onCancel, then dismisses. onAttach picks the listener from the parent
 * fragment first, else the host context, and leaves it null when neither implements CloseListener.
 */
package com.drasabex.app.news.protocal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import childmode.ChildModeManager;

import com.drasabex.app.news.infostream.R;

import java.util.Objects;

public class ChildrenModeCloseDialog extends DialogFragment {

    private static final String TAG = ChildrenModeCloseDialog.class
            .getSimpleName();
    private EditText passwordField;

    /**
     * The field is read at click time, so it reflects what was typed up to the tap.
     * requireActivity throws if the fragment has been detached.
     */
    private void onCloseClick(View v) {
        String password = passwordField.getText().toString();

        if (ChildModeManager.getInstance().checkPassword(this.requireActivity(), password)) {
            Toast.makeText(
                    getContext(),
                    getString(R.string.pro_quit_child_mode),
                    Toast.LENGTH_SHORT).show();

            // Dismiss is requested before onConfirm, so the listener runs with the dialog already
            // on its way out.
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            dialog.dismiss();

            if (listener != null)
                listener.onConfirm();

        } else {
            Toast.makeText(
                    getContext(),
                    getString(R.string.pro_pwd_wrong),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike onCloseClick, the listener is notified before dismissal.
     */
    private void onBackClick(View v) {
        if (listener != null)
            listener.onCancel();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    public interface CloseListener {

        void onConfirm();

        void onCancel();
    }

    private CloseListener listener;

    /**
     * A parent fragment takes priority over the host activity. If neither implements
     * CloseListener, listener stays null and both buttons still dismiss without a callback.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof CloseListener) {
            listener = (CloseListener) getParentFragment();
        } else if (context instanceof CloseListener) {
            listener = (CloseListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built. Applying it
        // later would not restyle an existing dialog.
        setStyle(STYLE_NO_FRAME, R.style.Pro_Round_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.dialog_children_close_protocol, container);

        passwordField = view.findViewById(R.id.et_password);

        view.findViewById(R.id.btn_close).setOnClickListener(v -> onCloseClick(v));
        view.findViewById(R.id.btn_back).setOnClickListener(v -> onBackClick(v));

        // getDialog is non-null here when the fragment is shown as a dialog, since the dialog
        // exists before the view is created. requireNonNull fails fast otherwise. Turning off
        // touch-outside and back-key cancel means leaving goes through the two buttons.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        return view;
    }

}
