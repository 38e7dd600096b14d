/*
 * Gives each bindable property name a distinct int id for Android data binding, numbered
 * alphabetically from 1. Names such as title, content, date and time match the setters that the
 * item bindings in the adapters call, such as setTitle and setDate. The ids exist only as
 * constants, so code that fires change events by property refers to these numbers.
 */
package com.sysato.remoteAbroad;

public class BR {
  /**
   * Id 0 means every property at once in data binding, so the named ids begin at 1.
   */
  public static final int _all = 0;

  public static final int add = 1;

  public static final int anti = 2;

  public static final int code = 3;

  public static final int container = 4;

  public static final int content = 5;

  public static final int date = 6;

  public static final int detect_state = 7;

  public static final int deviceSize = 8;

  public static final int display = 9;

  public static final int endDate = 10;

  public static final int info = 11;

  public static final int isSn = 12;

  public static final int mixingPump = 13;

  public static final int ml = 14;

  public static final int msgRecord = 15;

  public static final int name = 16;

  public static final int plan = 17;

  public static final int pump = 18;

  public static final int realValue = 19;

  public static final int replayDate = 20;

  public static final int saltPump = 21;

  public static final int sb = 22;

  public static final int sendDate = 23;

  public static final int serial = 24;

  public static final int sn = 25;

  public static final int sodiumPump = 26;

  public static final int startDate = 27;

  public static final int startTime = 28;

  public static final int state = 29;

  public static final int temp = 30;

  public static final int testPump = 31;

  public static final int time = 32;

  public static final int title = 33;

  public static final int total = 34;

  public static final int volume = 35;

  public static final int wastPump = 36;

  public static final int workingTime = 37;
}
