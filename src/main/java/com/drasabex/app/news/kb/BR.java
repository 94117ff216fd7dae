/*
 * Integer ids of the data-binding variables: 0 is _all, followed by details and vm.
 */
package com.drasabex.app.news.kb;

public class BR {
  public static final int _all = 0;

  public static final int details = 1;

  public static final int vm = 2;
}
