// Stand-in for material-dialogs 0.9.6 (needs the old support libraries): which button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
