/*
 * Fixed integer ids for the bindable property names used by data binding in this module, with _all
 * at 0 and the others running from 1 to 10 in name order.
 */
package com.prirario.nft.android.collectx.user;

public class BR {
  public static final int _all = 0;

  public static final int idCardNum = 1;

  public static final int isAgree = 2;

  public static final int isUserLogin = 3;

  public static final int name = 4;

  public static final int originPassword = 5;

  public static final int password = 6;

  public static final int passwordAgain = 7;

  public static final int phone = 8;

  public static final int userInvite = 9;

  public static final int verifyCode = 10;
}
