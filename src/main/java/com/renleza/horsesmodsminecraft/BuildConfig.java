package com.renleza.horsesmodsminecraft;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
