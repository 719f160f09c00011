/*
 * Lists the three server environments with short tags, and reports whether the build constant
 * ServerEnvs.SERVER selects the test one.
 */
package com.callenia.luyan.config;

public final class ServerConfig {
  public enum ServerEnv {
    TEST("t"), PRE_REL("p"), REL("r");

    String tag;

    private ServerEnv(String tag) {
      this.tag = tag;
    }
  }

  public static boolean testServer() {
    return ServerEnvs.SERVER == ServerConfig.ServerEnv.TEST;
  }
}
