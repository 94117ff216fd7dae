/*
 * Two-step dialog for entering child mode. First it shows protocol text in a scroll view, either
 * from the "content" argument or from the children_mode raw resource. The first tap on the open
 * button hides the text, reveals the password field and relabels the button. A later tap with a
 * non-empty password opens child mode through ChildModeManager, calls onConfirm and dismisses. The
 * visibility of the scroll view is the only record of which step the dialog is in.
 */
package com.drasabex.app.news.protocal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import childmode.ChildModeManager;

import com.drasabex.app.news.infostream.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;

public class ChildrenModeDialog extends DialogFragment {

    private static final String TAG = ChildrenModeDialog.class
            .getSimpleName();

    /**
     * The host implements this to learn whether the user opened child mode (onConfirm) or backed
     * out with the close button (onCancel).
     */
    public interface ChildrenModeListener {

        void onConfirm();

        void onCancel();
    }

    private ChildrenModeListener listener;

    private NestedScrollView scrollView;
    private LinearLayout passwordView;
    private EditText passwordInput;
    private TextView openButton;

    /**
     * Optional override for the protocol text. A null value makes onCreateView load the raw
     * resource instead.
     */
    private String content;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is preferred over the host context. When neither implements
        // ChildrenModeListener, listener stays null and the callbacks are skipped.
        if (getParentFragment() instanceof ChildrenModeListener) {
            listener = (ChildrenModeListener) getParentFragment();
        } else if (context instanceof ChildrenModeListener) {
            listener = (ChildrenModeListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Pro_Round_Dialog);

        Bundle args = getArguments();
        // Missing arguments and a missing key both leave content null, which selects the bundled
        // text.
        this.content = args != null ? args.getString("content", null) : null;
    }

    private void onOpenClick(View view) {
        // A visible scroll view means step one: swap to the password view and relabel the button.
        // Any later tap lands in the else branch. Example: first tap hides the text, second tap
        // with "1234" opens child mode.
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.setVisibility(View.GONE);
            passwordView.setVisibility(View.VISIBLE);

            openButton.setText(R.string.pro_ok);
        } else {
            String password = passwordInput.getText().toString();

            // An empty field does nothing, with no toast and no dismissal, so the user can keep
            // typing. Any non-empty text is passed on as the new password without further checks.
            if (!TextUtils.isEmpty(password)) {
                ChildModeManager
                        .getInstance()
                        .openChildMode(getContext(),
                                password);

                if (listener != null)
                    listener.onConfirm();

                Dialog dialog = getDialog();
                Objects.requireNonNull(dialog);
                dialog.dismiss();
            }
        }
    }

    /**
     * The listener is told before dismissal, the same order as in onOpenClick.
     */
    private void onCloseClick(View v) {
        if (listener != null)
            listener.onCancel();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_children_protocol,
                container);

        scrollView = view.findViewById(R.id.scrollView);
        passwordView = view.findViewById(R.id.password_view);
        passwordInput = view.findViewById(R.id.et_password);
        // Hidden at creation so every new view starts at step one, with the protocol text showing.
        passwordView.setVisibility(View.GONE);

        TextView tv = view.findViewById(R.id.tv);
        if (this.content == null) {
            tv.setText(loadProtocolText());
        } else {
            tv.setText(this.content);
        }

        openButton = view.findViewById(R.id.btn_open);

        openButton.setOnClickListener(v -> onOpenClick(v));
        view.findViewById(R.id.btn_close).setOnClickListener(v -> onCloseClick(v));

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Unlike the other child-mode dialogs, the back key can dismiss this one. That path skips
        // onCloseClick, so onCancel is not called from here.
        getDialog().setCancelable(true);

        return view;
    }

    /**
     * Reads the raw resource as UTF-8 line by line and appends the platform line separator after
     * every line, including the last. On an IOException it prints the trace and returns whatever
     * text was read so far, possibly empty.
     */
    private String loadProtocolText() {
        StringBuilder result = new StringBuilder();
        try (BufferedReader bufferReader =
                     new BufferedReader(
                             new InputStreamReader(
                                     getResources()
                                             .openRawResource(R.raw.children_mode),
                                     "utf-8"))) {
            String line;
            while ((line = bufferReader.readLine()) != null) {
                result.append(line);
                result.append(System.getProperty("line.separator"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

}
