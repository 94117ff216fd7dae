// Stand-in for material-dialogs 0.9.6 (needs the old support libraries): a plain AlertDialog with the members the project calls.
package com.afollestad.materialdialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Unlike the library's class, which is itself a Dialog with show and dismiss, this stub wraps an
 * AlertDialog that callers cannot reach, so only Builder.show() displays it.
 */
public class MaterialDialog {
    private final AlertDialog dialog;

    MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private Theme theme = Theme.LIGHT;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * The theme is kept but build() never reads it, unlike the library, which styles the
         * dialog light or dark.
         */
        public Builder theme(@NonNull Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) builder.setTitle(title);
            if (content != null) builder.setMessage(content);
            final MaterialDialog[] holder = new MaterialDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, w) -> {
                    if (onPositive != null) onPositive.onClick(holder[0], DialogAction.POSITIVE);
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, w) -> {
                    if (onNegative != null) onNegative.onClick(holder[0], DialogAction.NEGATIVE);
                });
            }
            holder[0] = new MaterialDialog(builder.create());
            return holder[0];
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.dialog.show();
            return dialog;
        }
    }
}
