/*
 * Holds two fixed int constants: _all is 0 and details is 1.
 */
package com.drasabex.app.news.infostream;

public class BR {
  public static final int _all = 0;

  public static final int details = 1;
}
