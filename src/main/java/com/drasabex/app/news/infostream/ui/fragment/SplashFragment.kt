/*
 * Declares an empty Fragment subclass with no view or behaviour of its own.
 */
package com.drasabex.app.news.infostream.ui.fragment

import androidx.fragment.app.Fragment

class SplashFragment : Fragment() {

}
