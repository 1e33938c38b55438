/*
 * Maps each data-binding variable and property name to a fixed int id, numbered alphabetically
 * from zero. The binding classes use these ids in setVariable to route a value to its typed
 * setter, in notifyPropertyChanged calls, and in onFieldChange to tell which property of an
 * observed object changed.
 */
package com.app.vipc;

/**
 * All members are compile-time int constants, so they are inlined into the switch statements of
 * the binding classes. The ids must stay distinct, because a switch with duplicate case labels
 * does not compile.
 */
public class BR {
  /**
   * Id 0 stands for the whole object rather than one property. The post detail binding treats a
   * change reported with this id on its included comment bar as a reason to mark that bar dirty.
   */
  public static final int _all = 0;

  public static final int bg = 1;

  public static final int blueText = 2;

  public static final int bonus = 3;

  public static final int bonusVisible = 4;

  public static final int bottomIconLeft = 5;

  public static final int bottomIconRight = 6;

  public static final int btnGone = 7;

  public static final int chat = 8;

  public static final int chatInfo = 9;

  public static final int color = 10;

  public static final int commentCount = 11;

  public static final int content = 12;

  /**
   * The circle home page binding routes this id to setIsMySheet, which picks the toolbar
   * background color.
   */
  public static final int data = 13;

  public static final int dateVisible = 14;

  public static final int deleteVisible = 15;

  public static final int futureMatch = 16;

  public static final int guestTextColor = 17;

  public static final int headerVisible = 18;

  public static final int homeTextColor = 19;

  public static final int hot = 20;

  public static final int imageCount = 21;

  public static final int imageUrl = 22;

  public static final int index = 23;

  public static final int info = 24;

  public static final int info1 = 25;

  public static final int info2 = 26;

  public static final int isEditplanHide = 27;

  public static final int isHide = 28;

  public static final int isHome = 29;

  public static final int isJianHaoEmpty = 30;

  public static final int isMySheet = 31;

  public static final int isNew = 32;

  public static final int isShaHao = 33;

  public static final int isShowRedPoint = 34;

  public static final int issue = 35;

  public static final int issueInfo = 36;

  public static final int ivStart = 37;

  public static final int listSize = 38;

  public static final int loginState = 39;

  public static final int match = 40;

  public static final int match1 = 41;

  public static final int match2 = 42;

  public static final int matchTips = 43;

  public static final int maxLines = 44;

  public static final int name = 45;

  public static final int newFans = 46;

  public static final int pk = 47;

  public static final int pl3Fc3dBallPosition = 48;

  public static final int placeHolder = 49;

  public static final int player = 50;

  public static final int pos = 51;

  public static final int pos2 = 52;

  public static final int pos3 = 53;

  public static final int position = 54;

  public static final int rank = 55;

  public static final int redText = 56;

  public static final int replyInfo = 57;

  public static final int result = 58;

  public static final int resultTextColor = 59;

  public static final int showRedLine = 60;

  public static final int size = 61;

  public static final int solution = 62;

  public static final int ssqDltBallData = 63;

  public static final int ssqDltBallPosition = 64;

  public static final int status = 65;

  public static final int tag = 66;

  public static final int tagType = 67;

  public static final int text = 68;

  public static final int text1 = 69;

  public static final int text1Red = 70;

  public static final int text2 = 71;

  public static final int text3 = 72;

  public static final int text4 = 73;

  public static final int text5 = 74;

  public static final int textRed = 75;

  public static final int title = 76;

  public static final int titleImage = 77;

  public static final int tvEnd = 78;

  public static final int tvStart = 79;

  public static final int type = 80;

  public static final int unit = 81;

  public static final int userInfo = 82;
}
