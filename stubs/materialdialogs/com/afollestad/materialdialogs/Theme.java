// Stand-in for material-dialogs 0.9.6 (needs the old support libraries): the dialog theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
